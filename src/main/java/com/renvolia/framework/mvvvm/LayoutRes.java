/*
 * Copies four layout ids from the app's R.layout so the mapper can name them under this package;
 * the copies are made when this class loads, and the private constructor rules out instances.
 */
package com.renvolia.framework.mvvvm;

/**
 * Layout resource ids that this package reads, as aapt assigns them in the app's R.layout.
 */
public final class LayoutRes {

    public static final int equalizer_bar = com.renvolia.templateapp.R.layout.equalizer_bar;
    public static final int equalizer_bar_wrapper = com.renvolia.templateapp.R.layout.equalizer_bar_wrapper;
    public static final int equalizer_layout = com.renvolia.templateapp.R.layout.equalizer_layout;
    public static final int expandable_playbar = com.renvolia.templateapp.R.layout.expandable_playbar;

    private LayoutRes() {
    }
}
