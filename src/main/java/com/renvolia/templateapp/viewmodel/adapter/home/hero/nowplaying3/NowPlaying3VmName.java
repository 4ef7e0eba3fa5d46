/*
 * Returns a fixed string with the fully qualified name of NowPlaying3VM in this package.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3;

public final class NowPlaying3VmName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VM";
  }
}
