/*
 * Creates WebDetailFragmentVM instances with the no-argument constructor, then writes a style from
 * the provider with the members injector's static setter. create only stores the provider, and
 * each get fetches the style again.
 */
package com.renvolia.templateapp.viewmodel.fragment.webview;

import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a WebDetailFragmentVM and sets the style its page binding reads.
 */
public final class WebDetailFragmentVMFactory implements Factory<WebDetailFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  public WebDetailFragmentVMFactory(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  @Override
  public WebDetailFragmentVM get() {
    WebDetailFragmentVM instance = newInstance();
    // The style can only be set after construction, because the constructor takes no arguments.
    WebDetailFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }

  public static WebDetailFragmentVMFactory create(Provider<Styles.Style> styleProvider) {
    return new WebDetailFragmentVMFactory(styleProvider);
  }

  public static WebDetailFragmentVM newInstance() {
    return new WebDetailFragmentVM();
  }
}
