/*
 * Writes the style into the style field of an OnDemandChannelsFragmentVM that already exists.
 * injectMembers reads the provider once per call, and the factory reuses injectStyle directly
 * after it constructs a model.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels;

import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the style straight into the OnDemandChannelsFragmentVM fields.
 */
public final class OnDemandChannelsFragmentVMMembersInjector implements MembersInjector<OnDemandChannelsFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  public OnDemandChannelsFragmentVMMembersInjector(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  public static MembersInjector<OnDemandChannelsFragmentVM> create(Provider<Styles.Style> styleProvider) {
    return new OnDemandChannelsFragmentVMMembersInjector(styleProvider);
  }

  @Override
  public void injectMembers(OnDemandChannelsFragmentVM instance) {
    injectStyle(instance, styleProvider.get());
  }

  /**
   * This is a plain assignment with no null check; a second call replaces the first style.
   */
  public static void injectStyle(OnDemandChannelsFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }
}
