/*
 * Dagger factory that builds a VeltaRioODChannelItemViewVM with its no-argument constructor and
 * sets its style through VeltaRioODChannelItemViewVMMembersInjector.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel;

import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a VeltaRioODChannelItemViewVM and sets the style its channel cell reads.
 */
public final class VeltaRioODChannelItemViewVMFactory implements Factory<VeltaRioODChannelItemViewVM> {
  private final Provider<Styles.Style> styleProvider;

  public VeltaRioODChannelItemViewVMFactory(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  @Override
  public VeltaRioODChannelItemViewVM get() {
    // Each call builds a new model and asks styleProvider again; style is the only field this
    // factory sets.
    VeltaRioODChannelItemViewVM instance = newInstance();
    VeltaRioODChannelItemViewVMMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }

  public static VeltaRioODChannelItemViewVMFactory create(Provider<Styles.Style> styleProvider) {
    return new VeltaRioODChannelItemViewVMFactory(styleProvider);
  }

  /**
   * Returns a model whose style is still unset.
   */
  public static VeltaRioODChannelItemViewVM newInstance() {
    return new VeltaRioODChannelItemViewVM();
  }
}
