/*
 * Returns a fixed string, so every lookup keys the detail view model under the same name.
 */
package com.renvolia.templateapp.view.fragment.youtube.youtubedetail;

/**
 * Supplies the fully qualified class name of YouTubeDetailFragmentVM, its key in the view-model map.
 */
public final class YouTubeDetailFragmentVMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetail.YouTubeDetailFragmentVM";
    }
}
