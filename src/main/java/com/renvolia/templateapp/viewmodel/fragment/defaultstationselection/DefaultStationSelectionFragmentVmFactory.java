/*
 * Builds DefaultStationSelectionFragmentVM objects for Dagger. get constructs an empty instance,
 * then sets its only injected field, style, with a value freshly taken from the stored Provider.
 * The value is set through DefaultStationSelectionFragmentVmMembersInjector.injectStyle.
 */
package com.renvolia.templateapp.viewmodel.fragment.defaultstationselection;

import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultStationSelectionFragmentVmFactory
    implements Factory<DefaultStationSelectionFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  public DefaultStationSelectionFragmentVmFactory(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  @Override
  public DefaultStationSelectionFragmentVM get() {
    // style is set after construction, so it is still null inside the view model's constructor.
    DefaultStationSelectionFragmentVM instance = newInstance();
    DefaultStationSelectionFragmentVmMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }

  public static DefaultStationSelectionFragmentVmFactory create(
      Provider<Styles.Style> styleProvider) {
    return new DefaultStationSelectionFragmentVmFactory(styleProvider);
  }

  public static DefaultStationSelectionFragmentVM newInstance() {
    return new DefaultStationSelectionFragmentVM();
  }
}
