/*
 * Serves the NowPlaying1VM name string as a Dagger Factory. get delegates to the static provide,
 * which null-checks NowPlaying1VmName.provide. create hands out one lazily built shared instance.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying1;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class NowPlaying1VmNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NowPlaying1VmNameProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NowPlaying1VmName.provide());
  }

  /**
   * The holder class is initialized on first use, so the single instance exists only once create
   * has been called.
   */
  private static final class InstanceHolder {
    private static final NowPlaying1VmNameProvider INSTANCE = new NowPlaying1VmNameProvider();
  }
}
