/*
 * Builds YouTubeFeedFragmentVM instances with Dagger. Each get() creates a new object and sets its
 * style field through YouTubeFeedFragmentVMInjector.injectStyle.
 */
package com.renvolia.templateapp.viewmodel.fragment.youtube.youtubefeed;

import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class YouTubeFeedFragmentVMFactory implements Factory<YouTubeFeedFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  public YouTubeFeedFragmentVMFactory(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  @Override
  public YouTubeFeedFragmentVM get() {
    // The no-argument constructor leaves style unset. The next line fills it from a fresh call to
    // the provider.
    YouTubeFeedFragmentVM instance = newInstance();
    YouTubeFeedFragmentVMInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }

  public static YouTubeFeedFragmentVMFactory create(Provider<Styles.Style> styleProvider) {
    return new YouTubeFeedFragmentVMFactory(styleProvider);
  }

  public static YouTubeFeedFragmentVM newInstance() {
    return new YouTubeFeedFragmentVM();
  }
}
