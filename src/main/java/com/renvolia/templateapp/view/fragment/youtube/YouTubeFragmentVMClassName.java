package com.renvolia.templateapp.view.fragment.youtube;

/**
 * Supplies the fully qualified class name of YouTubeFragmentVM, its key in the view-model map.
 */
public final class YouTubeFragmentVMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.fragment.youtube.YouTubeFragmentVM";
    }
}
