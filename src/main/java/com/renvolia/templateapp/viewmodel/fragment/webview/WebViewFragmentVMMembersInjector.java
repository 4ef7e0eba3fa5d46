/*
 * Fills the style and primary colour fields of a WebViewFragmentVM that already exists.
 * injectMembers reads each provider once per call and passes the values to the static setters. The
 * factory calls those same setters right after it constructs a model, so both paths leave the
 * fields in the same state.
 */
package com.renvolia.templateapp.viewmodel.fragment.webview;

import com.renvolia.templateapp.core.styles.Styles;
import app.theme.PrimaryColor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the style and primary colour straight into the WebViewFragmentVM fields.
 */
public final class WebViewFragmentVMMembersInjector implements MembersInjector<WebViewFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public WebViewFragmentVMMembersInjector(Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<WebViewFragmentVM> create(Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new WebViewFragmentVMMembersInjector(styleProvider, primaryColorProvider);
  }

  @Override
  public void injectMembers(WebViewFragmentVM instance) {
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  /**
   * This is a plain field write with no null check, so a null style is stored as it is, and a
   * later call replaces the earlier value.
   */
  public static void injectStyle(WebViewFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }

  /**
   * This behaves like injectStyle, but for the primaryColor field; after repeated calls only the
   * last colour remains.
   */
  public static void injectPrimaryColor(WebViewFragmentVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}
