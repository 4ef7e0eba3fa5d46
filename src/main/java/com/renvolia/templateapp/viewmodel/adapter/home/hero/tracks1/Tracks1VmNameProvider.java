/*
 * Serves the Tracks1VM name string as a Dagger Factory. get and the static provide both null-check
 * Tracks1VmName.provide. create returns one shared, lazily built instance.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class Tracks1VmNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static Tracks1VmNameProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null source value would raise a NullPointerException here. The literal source never
    // returns null.
    return Preconditions.checkNotNullFromProvides(Tracks1VmName.provide());
  }

  private static final class InstanceHolder {
    private static final Tracks1VmNameProvider INSTANCE = new Tracks1VmNameProvider();
  }
}
