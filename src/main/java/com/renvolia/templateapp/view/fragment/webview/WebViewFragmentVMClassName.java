package com.renvolia.templateapp.view.fragment.webview;

/**
 * Supplies the fully qualified class name of WebViewFragmentVM, its key in the view-model map.
 */
public final class WebViewFragmentVMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.fragment.webview.WebViewFragmentVM";
    }
}
