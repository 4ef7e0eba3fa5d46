/*
 * Declares the injection entry point for VideoFragment, which its component must implement.
 */
package com.renvolia.templateapp.view.fragment.video;

public interface VideoFragmentInjector {
    void injectVideoFragment(VideoFragment videoFragment);
}
