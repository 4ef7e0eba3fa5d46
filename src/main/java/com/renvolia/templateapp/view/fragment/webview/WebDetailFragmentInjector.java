/*
 * Declares the injection entry point for WebDetailFragment, which its component must implement.
 */
package com.renvolia.templateapp.view.fragment.webview;

public interface WebDetailFragmentInjector {
    void injectWebDetailFragment(WebDetailFragment webDetailFragment);
}
