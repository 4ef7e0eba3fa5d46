package com.renvolia.templateapp.view.fragment.webview;

/**
 * Supplies the fully qualified class name of WebDetailFragmentVM, its key in the view-model map.
 */
public final class WebDetailFragmentVMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.fragment.webview.WebDetailFragmentVM";
    }
}
