/*
 * Supplies the NowPlaying2VM class name as a fixed string for a String binding.
 */
package nowplaying2.injection;

public final class NowPlaying2VMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying2.NowPlaying2VM";
  }
}
