/*
 * Produces OnDemandDownloadsFragmentVM objects for Dagger. Each get call constructs a new
 * instance, then assigns strings and then style through
 * OnDemandDownloadsFragmentVMMembersInjector's static methods. The parameter and field order here
 * is strings before style, the reverse of the sibling on-demand factories, so positional arguments
 * to the constructor or create must follow this order.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddownloads;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OnDemandDownloadsFragmentVMFactory implements Factory<OnDemandDownloadsFragmentVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  public OnDemandDownloadsFragmentVMFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
  }

  @Override
  public OnDemandDownloadsFragmentVM get() {
    // Both providers are queried once per get, so two instances receive the same objects only if
    // the providers return the same ones.
    OnDemandDownloadsFragmentVM instance = newInstance();
    OnDemandDownloadsFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
    OnDemandDownloadsFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }

  /**
   * Arguments are stored as given without null checks; a null provider fails only later, when get
   * calls it.
   */
  public static OnDemandDownloadsFragmentVMFactory create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider) {
    return new OnDemandDownloadsFragmentVMFactory(stringsProvider, styleProvider);
  }

  /**
   * The returned object has strings and style unset until they are injected.
   */
  public static OnDemandDownloadsFragmentVM newInstance() {
    return new OnDemandDownloadsFragmentVM();
  }
}
