/*
 * Serves the NowPlaying3VM name string as a Dagger Factory. get delegates to provide, which
 * null-checks NowPlaying3VmName.provide. create returns one shared instance.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class NowPlaying3VmNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NowPlaying3VmNameProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NowPlaying3VmName.provide());
  }

  /**
   * The JVM builds INSTANCE once, when this holder is first touched by create.
   */
  private static final class InstanceHolder {
    private static final NowPlaying3VmNameProvider INSTANCE = new NowPlaying3VmNameProvider();
  }
}
