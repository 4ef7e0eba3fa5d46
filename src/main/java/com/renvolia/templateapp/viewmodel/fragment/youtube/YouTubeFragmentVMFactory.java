/*
 * Creates YouTubeFragmentVM objects in two steps: newInstance runs the no-argument constructor,
 * then get fills the style and primary colour fields through the members injector's static
 * setters. Each get call asks both providers again, so the providers' own scope decides whether
 * instances share values.
 */
package com.renvolia.templateapp.viewmodel.fragment.youtube;

import com.renvolia.templateapp.core.styles.Styles;
import app.theme.PrimaryColor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a YouTubeFragmentVM and sets the style and primary colour its page binding reads.
 */
public final class YouTubeFragmentVMFactory implements Factory<YouTubeFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public YouTubeFragmentVMFactory(Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public YouTubeFragmentVM get() {
    // Construction comes before injection, so style and primaryColor are still unset while the
    // constructor runs and are assigned only after it returns.
    YouTubeFragmentVM instance = newInstance();
    YouTubeFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    YouTubeFragmentVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static YouTubeFragmentVMFactory create(Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new YouTubeFragmentVMFactory(styleProvider, primaryColorProvider);
  }

  public static YouTubeFragmentVM newInstance() {
    return new YouTubeFragmentVM();
  }
}
