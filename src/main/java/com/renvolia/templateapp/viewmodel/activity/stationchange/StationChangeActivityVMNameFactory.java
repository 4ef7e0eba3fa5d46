/*
 * Singleton factory for the StationChangeActivityVM name. get and the static provide both return
 * StationChangeActivityVMName.provide() after Dagger's not-null check.
 */
package com.renvolia.templateapp.viewmodel.activity.stationchange;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StationChangeActivityVMNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StationChangeActivityVMNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StationChangeActivityVMName.provide());
  }

  /**
   * Holder idiom: INSTANCE is created on the first create call, and every later call returns that
   * same object.
   */
  private static final class InstanceHolder {
    private static final StationChangeActivityVMNameFactory INSTANCE = new StationChangeActivityVMNameFactory();
  }
}
