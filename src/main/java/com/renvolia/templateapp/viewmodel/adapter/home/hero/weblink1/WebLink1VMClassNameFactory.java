/*
 * Dagger factory for the WebLink1VM class-name string; get and the static provide both return the
 * constant from WebLink1VMClassName after a null check.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless provider of the WebLink1VM class name, the key HiltViewModelFactory looks the model up by.
 */
public final class WebLink1VMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebLink1VMClassNameFactory create() {
    // Every call hands back the same shared instance, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WebLink1VMClassName.provide());
  }

  private static final class InstanceHolder {
    private static final WebLink1VMClassNameFactory INSTANCE = new WebLink1VMClassNameFactory();
  }
}
