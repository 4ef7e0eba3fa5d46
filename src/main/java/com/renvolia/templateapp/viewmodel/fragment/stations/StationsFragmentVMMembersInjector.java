/*
 * Writes the style into an StationsFragmentVM that already exists. injectMembers reads the
 * provider once per call, and the factory calls injectStyle directly after it constructs a model.
 */
package com.renvolia.templateapp.viewmodel.fragment.stations;

import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the style straight into the StationsFragmentVM field.
 */
public final class StationsFragmentVMMembersInjector implements MembersInjector<StationsFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  public StationsFragmentVMMembersInjector(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  public static MembersInjector<StationsFragmentVM> create(Provider<Styles.Style> styleProvider) {
    return new StationsFragmentVMMembersInjector(styleProvider);
  }

  @Override
  public void injectMembers(StationsFragmentVM instance) {
    injectStyle(instance, styleProvider.get());
  }

  /**
   * This is a plain assignment with no null check; a later call replaces the earlier style.
   */
  public static void injectStyle(StationsFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }
}
