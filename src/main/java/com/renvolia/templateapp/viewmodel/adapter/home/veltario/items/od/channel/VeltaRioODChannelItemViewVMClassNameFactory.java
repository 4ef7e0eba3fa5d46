/*
 * Dagger factory for the VeltaRioODChannelItemViewVM class-name string; it delegates to
 * VeltaRioODChannelItemViewVMClassName and shares one instance through InstanceHolder.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless provider of the VeltaRioODChannelItemViewVM class name, the key HiltViewModelFactory looks the model up by.
 */
public final class VeltaRioODChannelItemViewVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VeltaRioODChannelItemViewVMClassNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws instead of returning null, so callers of get and provide can
    // rely on a non-null name.
    return Preconditions.checkNotNullFromProvides(VeltaRioODChannelItemViewVMClassName.provide());
  }

  private static final class InstanceHolder {
    private static final VeltaRioODChannelItemViewVMClassNameFactory INSTANCE = new VeltaRioODChannelItemViewVMClassNameFactory();
  }
}
