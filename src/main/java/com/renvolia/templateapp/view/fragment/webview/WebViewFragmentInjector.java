/*
 * Declares the injection entry point for WebViewFragment, which its component must implement.
 */
package com.renvolia.templateapp.view.fragment.webview;

public interface WebViewFragmentInjector {
    void injectWebViewFragment(WebViewFragment webViewFragment);
}
