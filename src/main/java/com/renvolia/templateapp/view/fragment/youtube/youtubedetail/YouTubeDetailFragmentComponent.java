/*
 * Injection entry point that YouTubeDetailFragmentBase calls once, on attach.
 */
package com.renvolia.templateapp.view.fragment.youtube.youtubedetail;

public interface YouTubeDetailFragmentComponent {
  void injectYouTubeDetailFragment(YouTubeDetailFragment uncheckedYouTubeDetailFragment);
}
