/*
 * Supplies one fixed fully qualified class name; provide() returns the same string literal each
 * time.
 */
package injection.youtubedetail;

public final class YouTubeDetailPagerFragmentVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetailpager.YouTubeDetailPagerFragmentVM"; 
  }
}
