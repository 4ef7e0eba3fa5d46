/*
 * Fills the four injected fields of a NewsDetailFragmentVM that already exists. Each static inject
 * method assigns exactly one field, and NewsDetailFragmentVMFactory reuses these methods.
 * injectMembers() draws a value from each stored provider and applies all four in turn. This path
 * suits a view model that was built without the factory.
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newsdetail;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import dagger.MembersInjector;
import app.lifecycle2.AppLifecycleManager;
import javax.inject.Provider;
import app.theme.PrimaryColor;

public final class NewsDetailFragmentVMMembersInjector implements MembersInjector<NewsDetailFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<AppLifecycleManager> appLifecycleManagerProvider;

  public NewsDetailFragmentVMMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<Languages.Language.Strings> stringsProvider,
      Provider<AppLifecycleManager> appLifecycleManagerProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.stringsProvider = stringsProvider;
    this.appLifecycleManagerProvider = appLifecycleManagerProvider;
  }

  /**
   * Returns the MembersInjector interface type, and each call wraps the given providers in a new
   * injector.
   */
  public static MembersInjector<NewsDetailFragmentVM> create(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<Languages.Language.Strings> stringsProvider,
      Provider<AppLifecycleManager> appLifecycleManagerProvider) {
    return new NewsDetailFragmentVMMembersInjector(styleProvider, primaryColorProvider, stringsProvider, appLifecycleManagerProvider);
  }

  /**
   * Writes the field directly, so the field must stay reachable from this package; the value is
   * stored as given, with no null check.
   */
  public static void injectAppLifecyleManeger(NewsDetailFragmentVM instance,
      AppLifecycleManager appLifecyleManeger) {
    instance.appLifecyleManeger = appLifecyleManeger;
  }

  public static void injectPrimaryColor(NewsDetailFragmentVM instance,
      PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(NewsDetailFragmentVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(NewsDetailFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }

  @Override
  public void injectMembers(NewsDetailFragmentVM instance) {
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectAppLifecyleManeger(instance, appLifecycleManagerProvider.get());
  }
}
