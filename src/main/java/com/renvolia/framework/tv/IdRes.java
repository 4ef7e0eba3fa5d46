package com.renvolia.framework.tv;

/**
 * View ids that this package reads, as aapt assigns them in the app's R.id.
 */
public final class IdRes {

    public static final int focusable_tag_key = com.renvolia.templateapp.R.id.focusable_tag_key;
    public static final int lb_search_bar_speech_orb = com.renvolia.templateapp.R.id.lb_search_bar_speech_orb;
    public static final int lb_search_text_editor = com.renvolia.templateapp.R.id.lb_search_text_editor;
    public static final int lytPlaybackControls = com.renvolia.templateapp.R.id.lytPlaybackControls;
    public static final int spaceMenu = com.renvolia.templateapp.R.id.spaceMenu;

    private IdRes() {
    }
}
