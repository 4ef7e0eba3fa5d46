package com.renvolia.templateapp.viewmodel.fragment.defaultstationselection;

import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.b_2;

import j00.a_2;

/**
 * Builds a DefaultStationSelectionFragmentVM with only its style field injected.
 */
public final class DefaultStationSelectionFragmentVmFactory
    implements b_2<DefaultStationSelectionFragmentVM> {
  private final a_2<Styles.Style> styleProvider;

  public DefaultStationSelectionFragmentVmFactory(a_2<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  @Override
  public DefaultStationSelectionFragmentVM get() {
    // The style field is set after construction, so it is unset while the constructor runs.
    DefaultStationSelectionFragmentVM instance = newInstance();
    DefaultStationSelectionFragmentVmMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }

  public static DefaultStationSelectionFragmentVmFactory create(
      a_2<Styles.Style> styleProvider) {
    return new DefaultStationSelectionFragmentVmFactory(styleProvider);
  }

  /**
   * Creates the bare instance with no injected fields set.
   */
  public static DefaultStationSelectionFragmentVM newInstance() {
    return new DefaultStationSelectionFragmentVM();
  }
}
