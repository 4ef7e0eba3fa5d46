/*
 * Creates WebDetailItemViewVM instances in two stages. The style and strings go into the
 * constructor, and the primary colour is written afterwards with the members injector's static
 * setter. The three providers are kept from create onwards and are asked again on every get call.
 */
package com.renvolia.templateapp.viewmodel.adapter.web;

import app.theme.PrimaryColor;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a WebDetailItemViewVM from the style and strings, then sets the primary colour its row reads.
 */
public final class WebDetailItemViewVMFactory implements Factory<WebDetailItemViewVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public WebDetailItemViewVMFactory(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public WebDetailItemViewVM get() {
    // The constructor needs the style and strings, so both providers are read before the object
    // exists. The colour can only be set once the object exists, which fixes this order.
    WebDetailItemViewVM instance = newInstance(styleProvider.get(), stringsProvider.get());
    WebDetailItemViewVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static WebDetailItemViewVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new WebDetailItemViewVMFactory(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * Takes values that are already resolved rather than providers. A model built here alone has
   * primaryColor unset until injectPrimaryColor runs.
   */
  public static WebDetailItemViewVM newInstance(Styles.Style style, Languages.Language.Strings strings) {
    return new WebDetailItemViewVM(style, strings);
  }
}
