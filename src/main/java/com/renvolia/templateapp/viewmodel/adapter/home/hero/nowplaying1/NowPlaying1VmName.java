/*
 * Returns a fixed string with the fully qualified name of NowPlaying1VM in this package.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying1;

public final class NowPlaying1VmName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying1.NowPlaying1VM";
  }
}
