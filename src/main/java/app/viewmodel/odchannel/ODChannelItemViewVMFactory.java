/*
 * Builds ODChannelItemViewVM objects in two steps: get passes a style and strings from their
 * providers to the constructor, then sets primaryColor through the members injector's static
 * setter. Every get call asks all three providers again, so whether instances share values depends
 * on those providers. create only wraps the providers, and newInstance skips the primary color.
 */
package app.viewmodel.odchannel;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelItemViewVM;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.theme.PrimaryColor;

public final class ODChannelItemViewVMFactory
    implements Factory<ODChannelItemViewVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ODChannelItemViewVMFactory(
      Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public ODChannelItemViewVM get() {
    // The constructor receives only style and strings, so primaryColor is not yet assigned while
    // the constructor runs.
    ODChannelItemViewVM instance = newInstance(styleProvider.get(), stringsProvider.get());
    ODChannelItemViewVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static ODChannelItemViewVMFactory create(
      Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new ODChannelItemViewVMFactory(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * Objects returned here still lack primaryColor until injectPrimaryColor is called on them.
   */
  public static ODChannelItemViewVM newInstance(Styles.Style style, Languages.Language.Strings strings) {
    return new ODChannelItemViewVM(style, strings);
  }
}
