/*
 * Sets the style field of an existing VeltaRioODChannelItemViewVM, either from its own provider in
 * injectMembers or from a given value in the static injectStyle, the path the factory takes.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel;

import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the style of a VeltaRioODChannelItemViewVM, which its channel cell binding reads.
 */
public final class VeltaRioODChannelItemViewVMMembersInjector implements MembersInjector<VeltaRioODChannelItemViewVM> {
  private final Provider<Styles.Style> styleProvider;

  public VeltaRioODChannelItemViewVMMembersInjector(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  public static MembersInjector<VeltaRioODChannelItemViewVM> create(Provider<Styles.Style> styleProvider) {
    return new VeltaRioODChannelItemViewVMMembersInjector(styleProvider);
  }

  @Override
  public void injectMembers(VeltaRioODChannelItemViewVM instance) {
    // Reads the provider on every call, so a second injection replaces the style set earlier.
    injectStyle(instance, styleProvider.get());
  }

  public static void injectStyle(VeltaRioODChannelItemViewVM instance, Styles.Style style) {
    instance.style = style;
  }
}
