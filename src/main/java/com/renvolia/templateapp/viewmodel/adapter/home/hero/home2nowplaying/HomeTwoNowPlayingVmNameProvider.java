/*
 * Serves the HomeTwoNowPlayingVM name string as a Dagger Factory. Both get and the static provide
 * read HomeTwoNowPlayingVmName.provide and pass the result through Dagger's null check. create
 * always returns the same shared instance, since the factory holds no state.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.home2nowplaying;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class HomeTwoNowPlayingVmNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeTwoNowPlayingVmNameProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if its argument is null. The source
    // here returns a string literal, so the check passes on every call.
    return Preconditions.checkNotNullFromProvides(HomeTwoNowPlayingVmName.provide());
  }

  /**
   * The JVM initializes this holder class once, on its first access from create, so INSTANCE is
   * built lazily and every later create call gets the same object.
   */
  private static final class InstanceHolder {
    private static final HomeTwoNowPlayingVmNameProvider INSTANCE = new HomeTwoNowPlayingVmNameProvider();
  }
}
