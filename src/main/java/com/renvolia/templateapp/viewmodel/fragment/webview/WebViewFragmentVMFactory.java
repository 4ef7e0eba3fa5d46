/*
 * Creates WebViewFragmentVM instances with the no-argument constructor, then writes a style and a
 * primary colour taken from the two providers with the members injector's static setters. create
 * only stores the providers, and each get call asks both of them again, so how much two models
 * share depends on how the providers are scoped.
 */
package com.renvolia.templateapp.viewmodel.fragment.webview;

import com.renvolia.templateapp.core.styles.Styles;
import app.theme.PrimaryColor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a WebViewFragmentVM and sets the style and primary colour its page binding reads.
 */
public final class WebViewFragmentVMFactory implements Factory<WebViewFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public WebViewFragmentVMFactory(Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public WebViewFragmentVM get() {
    WebViewFragmentVM instance = newInstance();
    // Both fields can only be written after construction, because the constructor takes no
    // arguments; until these two lines run, both fields are unset.
    WebViewFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    WebViewFragmentVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static WebViewFragmentVMFactory create(Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new WebViewFragmentVMFactory(styleProvider, primaryColorProvider);
  }

  public static WebViewFragmentVM newInstance() {
    return new WebViewFragmentVM();
  }
}
