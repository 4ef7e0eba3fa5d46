/*
 * Field injection for YouTubeFragmentVM: injectMembers fetches a style and a primary colour from
 * the two providers and assigns them through the static setters, which YouTubeFragmentVMFactory
 * also calls directly with values it fetched itself. The setters assign without any check, so
 * whatever a provider returns, null included, ends up in the model's field.
 */
package com.renvolia.templateapp.viewmodel.fragment.youtube;

import com.renvolia.templateapp.core.styles.Styles;
import app.theme.PrimaryColor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the style and primary colour straight into the YouTubeFragmentVM fields.
 */
public final class YouTubeFragmentVMMembersInjector implements MembersInjector<YouTubeFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public YouTubeFragmentVMMembersInjector(Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<YouTubeFragmentVM> create(Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new YouTubeFragmentVMMembersInjector(styleProvider, primaryColorProvider);
  }

  @Override
  public void injectMembers(YouTubeFragmentVM instance) {
    // Style is set before primary colour, and each provider is queried once per call.
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  public static void injectStyle(YouTubeFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(YouTubeFragmentVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}
