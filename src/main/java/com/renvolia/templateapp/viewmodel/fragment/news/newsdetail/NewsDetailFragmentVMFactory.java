/*
 * Builds a NewsDetailFragmentVM for the dagger graph. get() creates the object with its
 * no-argument constructor, takes one value from each of the four stored providers, and writes each
 * value in through the static setters of NewsDetailFragmentVMMembersInjector. The providers are
 * fixed at construction and are asked again on every get() call, so whether two view models share
 * a style, color, strings or lifecycle manager depends on how those providers are scoped.
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newsdetail;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import dagger.internal.Factory;
import app.lifecycle2.AppLifecycleManager;
import javax.inject.Provider;
import app.theme.PrimaryColor;

public final class NewsDetailFragmentVMFactory implements Factory<NewsDetailFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<AppLifecycleManager> appLifecycleManagerProvider;

  public NewsDetailFragmentVMFactory(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<Languages.Language.Strings> stringsProvider,
      Provider<AppLifecycleManager> appLifecycleManagerProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.stringsProvider = stringsProvider;
    this.appLifecycleManagerProvider = appLifecycleManagerProvider;
  }

  public static NewsDetailFragmentVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<Languages.Language.Strings> stringsProvider,
      Provider<AppLifecycleManager> appLifecycleManagerProvider) {
    return new NewsDetailFragmentVMFactory(styleProvider, primaryColorProvider, stringsProvider, appLifecycleManagerProvider);
  }

  /**
   * Returns an object with none of the four fields set; a caller that uses this instead of get()
   * must inject them itself.
   */
  public static NewsDetailFragmentVM newInstance() {
    return new NewsDetailFragmentVM();
  }

  @Override
  public NewsDetailFragmentVM get() {
    // Providers are asked once each, in the order style, primary color, strings, lifecycle
    // manager; if one throws, the partly filled instance is never returned.
    NewsDetailFragmentVM instance = newInstance();
    NewsDetailFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    NewsDetailFragmentVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    NewsDetailFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
    NewsDetailFragmentVMMembersInjector.injectAppLifecyleManeger(instance, appLifecycleManagerProvider.get());
    return instance;
  }
}
