/*
 * A single-method contract that hands a WebViewActivity to its implementer.
 */
package com.renvolia.templateapp.view.activity.webview;

public interface WebViewActivityInjector {
    void injectWebViewActivity(WebViewActivity testInjectActivity);
}
