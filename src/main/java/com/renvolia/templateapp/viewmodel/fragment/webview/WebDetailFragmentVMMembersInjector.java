/*
 * Writes the style into a WebDetailFragmentVM that already exists. injectMembers reads the
 * provider once per call, and the factory calls injectStyle directly after it constructs a model.
 */
package com.renvolia.templateapp.viewmodel.fragment.webview;

import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the style straight into the WebDetailFragmentVM fields.
 */
public final class WebDetailFragmentVMMembersInjector implements MembersInjector<WebDetailFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  public WebDetailFragmentVMMembersInjector(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  public static MembersInjector<WebDetailFragmentVM> create(Provider<Styles.Style> styleProvider) {
    return new WebDetailFragmentVMMembersInjector(styleProvider);
  }

  @Override
  public void injectMembers(WebDetailFragmentVM instance) {
    injectStyle(instance, styleProvider.get());
  }

  /**
   * This is a plain assignment with no null check; a later call replaces the earlier style.
   */
  public static void injectStyle(WebDetailFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }
}
