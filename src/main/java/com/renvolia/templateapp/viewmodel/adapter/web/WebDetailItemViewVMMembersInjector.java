/*
 * Sets the one WebDetailItemViewVM field that is not passed to its constructor. injectMembers
 * fetches the colour from the provider on each call. The static setter is shared with the factory,
 * which calls it right after construction.
 */
package com.renvolia.templateapp.viewmodel.adapter.web;

import app.theme.PrimaryColor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the primary colour of a WebDetailItemViewVM (its style and strings come through the constructor).
 */
public final class WebDetailItemViewVMMembersInjector implements MembersInjector<WebDetailItemViewVM> {
  private final Provider<PrimaryColor> primaryColorProvider;

  public WebDetailItemViewVMMembersInjector(Provider<PrimaryColor> primaryColorProvider) {
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<WebDetailItemViewVM> create(Provider<PrimaryColor> primaryColorProvider) {
    return new WebDetailItemViewVMMembersInjector(primaryColorProvider);
  }

  @Override
  public void injectMembers(WebDetailItemViewVM instance) {
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  /**
   * This is a direct field write with no check, so after repeated calls only the last colour
   * remains.
   */
  public static void injectPrimaryColor(WebDetailItemViewVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}
