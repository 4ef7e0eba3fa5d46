/*
 * Mirrors nine R.dimen ids one for one, each field equal to the R field of the same name. They are
 * resource ids, so a pixel size still has to be resolved through Resources, for example with
 * getDimensionPixelSize.
 */
package com.renvolia.templateapp;

/**
 * Dimension resource ids the app reads, as aapt assigns them in R.dimen.
 * Constants, so they serve in switch labels like the generated table they stand for.
 */
public final class DimenRes {

    public static final int default_spacing = R.dimen.default_spacing;
    public static final int drawer_fade_overlay_height = R.dimen.drawer_fade_overlay_height;
    public static final int drawer_width = R.dimen.drawer_width;
    public static final int hero_background_blurred_image_size = R.dimen.hero_background_blurred_image_size;
    public static final int large_spacing = R.dimen.large_spacing;
    public static final int play_bar_card_width = R.dimen.play_bar_card_width;
    public static final int play_bar_height = R.dimen.play_bar_height;
    public static final int small_corner_radius = R.dimen.small_corner_radius;
    public static final int zero_dp = R.dimen.zero_dp;

    /**
     * Private, so no instance is ever made.
     */
    private DimenRes() {
    }
}
