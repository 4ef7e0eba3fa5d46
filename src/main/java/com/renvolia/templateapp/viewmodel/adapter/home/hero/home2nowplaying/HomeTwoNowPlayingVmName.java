/*
 * Returns a fixed string with the fully qualified name of HomeTwoNowPlayingVM in this package.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.home2nowplaying;

public final class HomeTwoNowPlayingVmName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.home.hero.home2nowplaying.HomeTwoNowPlayingVM";
  }
}
