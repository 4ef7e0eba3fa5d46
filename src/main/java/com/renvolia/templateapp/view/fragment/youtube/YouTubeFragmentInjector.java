/*
 * Declares the injection entry point for YouTubeFragment, which its component must implement.
 */
package com.renvolia.templateapp.view.fragment.youtube;

public interface YouTubeFragmentInjector {
    void injectYouTubeFragment(YouTubeFragment youTubeFragment);
}
