/*
 * Creates OnDemandChannelsFragmentVM instances with the no-argument constructor, then writes a
 * style from the provider with the members injector's static setter. create only stores the
 * provider, and each get fetches the style again.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels;

import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a OnDemandChannelsFragmentVM and sets the style its page binding reads.
 */
public final class OnDemandChannelsFragmentVMFactory implements Factory<OnDemandChannelsFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  public OnDemandChannelsFragmentVMFactory(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  @Override
  public OnDemandChannelsFragmentVM get() {
    OnDemandChannelsFragmentVM instance = newInstance();
    // The style can only be set after construction, because the constructor takes no arguments;
    // until this line runs the field is unset.
    OnDemandChannelsFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }

  public static OnDemandChannelsFragmentVMFactory create(Provider<Styles.Style> styleProvider) {
    return new OnDemandChannelsFragmentVMFactory(styleProvider);
  }

  public static OnDemandChannelsFragmentVM newInstance() {
    return new OnDemandChannelsFragmentVM();
  }
}
