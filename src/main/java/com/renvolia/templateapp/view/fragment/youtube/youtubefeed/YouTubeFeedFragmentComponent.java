/*
 * Injection entry point that YouTubeFeedFragmentBase calls once, on attach.
 */
package com.renvolia.templateapp.view.fragment.youtube.youtubefeed;

public interface YouTubeFeedFragmentComponent {
  void injectYouTubeFeedFragment(YouTubeFeedFragment uncheckedYouTubeFeedFragment);
}
