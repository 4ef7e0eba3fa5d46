/*
 * Sets the style field on an existing YouTubeFeedFragmentVM. The value comes either from the
 * stored provider in injectMembers or from the static injectStyle, which the factory calls.
 */
package com.renvolia.templateapp.viewmodel.fragment.youtube.youtubefeed;

import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class YouTubeFeedFragmentVMInjector implements MembersInjector<YouTubeFeedFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  public YouTubeFeedFragmentVMInjector(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  @Override
  public void injectMembers(YouTubeFeedFragmentVM instance) {
    injectStyle(instance, styleProvider.get());
  }

  public static MembersInjector<YouTubeFeedFragmentVM> create(Provider<Styles.Style> styleProvider) {
    return new YouTubeFeedFragmentVMInjector(styleProvider);
  }

  public static void injectStyle(YouTubeFeedFragmentVM instance, Styles.Style style) {
    // A direct field write with no null check; any earlier style is replaced.
    instance.style = style;
  }
}
