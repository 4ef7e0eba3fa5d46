/*
 * Serves the OnDemandChannelsFragmentVM class name as an injectable String. create always returns
 * the single holder instance, and get and provide both pass the value through Dagger's not-null
 * check.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless provider of the OnDemandChannelsFragmentVM class name, the key HiltViewModelFactory looks the model up by.
 */
public final class OnDemandChannelsFragmentVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnDemandChannelsFragmentVMClassNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OnDemandChannelsFragmentVMClassName.provide());
  }

  /**
   * The singleton is built only when this holder class is first loaded, which the JVM does once
   * and thread-safely.
   */
  private static final class InstanceHolder {
    private static final OnDemandChannelsFragmentVMClassNameFactory INSTANCE = new OnDemandChannelsFragmentVMClassNameFactory();
  }
}
