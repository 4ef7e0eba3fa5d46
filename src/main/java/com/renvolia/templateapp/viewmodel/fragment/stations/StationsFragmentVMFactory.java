/*
 * Creates StationsFragmentVM instances with the no-argument constructor, then writes a style from
 * the provider with the members injector's static setter. create only stores the provider, and
 * every get fetches the style again.
 */
package com.renvolia.templateapp.viewmodel.fragment.stations;

import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a StationsFragmentVM and sets the style its page binding reads for the list background.
 */
public final class StationsFragmentVMFactory implements Factory<StationsFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  public StationsFragmentVMFactory(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  @Override
  public StationsFragmentVM get() {
    StationsFragmentVM instance = newInstance();
    // The constructor takes no arguments, so the style can only be set after construction; until
    // then the field is unset.
    StationsFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }

  public static StationsFragmentVMFactory create(Provider<Styles.Style> styleProvider) {
    return new StationsFragmentVMFactory(styleProvider);
  }

  public static StationsFragmentVM newInstance() {
    return new StationsFragmentVM();
  }
}
