/*
 * Sets the style field of an existing DefaultStationSelectionFragmentVM. injectMembers asks the
 * stored Provider for a value and passes it to the static injectStyle, which assigns the field
 * directly. The factory in this package calls the same static method.
 */
package com.renvolia.templateapp.viewmodel.fragment.defaultstationselection;

import com.renvolia.templateapp.core.styles.Styles;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DefaultStationSelectionFragmentVmMembersInjector implements MembersInjector<DefaultStationSelectionFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  public DefaultStationSelectionFragmentVmMembersInjector(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  @Override
  public void injectMembers(DefaultStationSelectionFragmentVM instance) {
    // Each call replaces style with a new Provider result, and a null result is stored as is.
    injectStyle(instance, styleProvider.get());
  }

  public static MembersInjector<DefaultStationSelectionFragmentVM> create(
      Provider<Styles.Style> styleProvider) {
    return new DefaultStationSelectionFragmentVmMembersInjector(styleProvider);
  }

  public static void injectStyle(DefaultStationSelectionFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }
}
