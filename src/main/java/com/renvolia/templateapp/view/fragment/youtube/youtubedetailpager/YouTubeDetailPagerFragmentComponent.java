/*
 * Injection entry point that YouTubeDetailPagerFragmentBase calls once, when the fragment
 * attaches.
 */
package com.renvolia.templateapp.view.fragment.youtube.youtubedetailpager;

public interface YouTubeDetailPagerFragmentComponent {
  void injectYouTubeDetailPagerFragment(YouTubeDetailPagerFragment uncheckedYouTubeDetailPagerFragment);
}
