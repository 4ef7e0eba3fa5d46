package com.renvolia.templateapp.viewmodel.fragment.defaultstationselection;

import com.renvolia.templateapp.core.styles.Styles;

import j00.a_2;

import uz.b_2;

/**
 * Fills the style field of an existing DefaultStationSelectionFragmentVM.
 */
public final class DefaultStationSelectionFragmentVmMembersInjector implements b_2<DefaultStationSelectionFragmentVM> {
  private final a_2<Styles.Style> styleProvider;

  public DefaultStationSelectionFragmentVmMembersInjector(a_2<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  @Override
  public void injectMembers(DefaultStationSelectionFragmentVM instance) {
    injectStyle(instance, styleProvider.get());
  }

  public static b_2<DefaultStationSelectionFragmentVM> create(
      a_2<Styles.Style> styleProvider) {
    return new DefaultStationSelectionFragmentVmMembersInjector(styleProvider);
  }

  /**
   * This setter writes the field directly, so the field must not be private.
   */
  public static void injectStyle(DefaultStationSelectionFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }
}
