/*
 * Gathers a set of drawable resource ids into one holder of public static final int fields, each
 * copied from the R.drawable field of the same name, so other code can refer to them through this
 * class. It keeps no state beyond these values, and it cannot be instantiated.
 */
package com.renvolia.templateapp;

/**
 * Drawable resource ids the app sets on its views and notifications, as aapt assigns them in R.drawable.
 * Constants, so they serve in switch labels like the generated table they stand for.
 */
public final class DrawableIds {

    /**
     * Each value is whatever aapt generated for the matching R.drawable entry, so renaming or
     * deleting that resource makes this line fail to compile. A new drawable added here follows
     * the same one-line pattern, with the field named exactly like the resource.
     */
    public static final int aim_actionsheet_defaultstation_layered = R.drawable.aim_actionsheet_defaultstation_layered;
    public static final int aim_actionsheet_delete_layered = R.drawable.aim_actionsheet_delete_layered;
    public static final int aim_actionsheet_download_layered = R.drawable.aim_actionsheet_download_layered;
    public static final int aim_actionsheet_openinbrowser_layered = R.drawable.aim_actionsheet_openinbrowser_layered;
    /**
     * The ids are plain ints, so the type system cannot tell them apart from layout, string or
     * other resource ids; passing one where another kind is expected compiles and only fails at
     * runtime.
     */
    public static final int aim_btn_check_off = R.drawable.aim_btn_check_off;
    public static final int aim_btn_check_on = R.drawable.aim_btn_check_on;
    public static final int aim_button_email = R.drawable.aim_button_email;
    public static final int aim_button_phone = R.drawable.aim_button_phone;
    public static final int aim_button_playlarge_playicon = R.drawable.aim_button_playlarge_playicon;
    public static final int aim_button_playlarge_playicon_dark = R.drawable.aim_button_playlarge_playicon_dark;
    public static final int aim_button_record = R.drawable.aim_button_record;
    public static final int aim_button_sms = R.drawable.aim_button_sms;
    public static final int aim_button_web = R.drawable.aim_button_web;
    public static final int aim_button_whatsapp = R.drawable.aim_button_whatsapp;
    public static final int aim_error_feed = R.drawable.aim_error_feed;
    public static final int aim_icon_big_pause = R.drawable.aim_icon_big_pause;
    public static final int aim_icon_big_play = R.drawable.aim_icon_big_play;
    public static final int aim_like_large_selector = R.drawable.aim_like_large_selector;
    public static final int aim_like_large_selector_selected = R.drawable.aim_like_large_selector_selected;
    public static final int aim_like_small_selector = R.drawable.aim_like_small_selector;
    public static final int aim_like_small_selector_selected = R.drawable.aim_like_small_selector_selected;
    /**
     * The noentries group has seven ids, one for each suffix as it stands: downloads, favourites,
     * podcasts, rss, schedule, social and youtube.
     */
    public static final int aim_noentries_downloads = R.drawable.aim_noentries_downloads;
    public static final int aim_noentries_favourites = R.drawable.aim_noentries_favourites;
    public static final int aim_noentries_podcasts = R.drawable.aim_noentries_podcasts;
    public static final int aim_noentries_rss = R.drawable.aim_noentries_rss;
    public static final int aim_noentries_schedule = R.drawable.aim_noentries_schedule;
    public static final int aim_noentries_social = R.drawable.aim_noentries_social;
    public static final int aim_noentries_youtube = R.drawable.aim_noentries_youtube;
    public static final int aim_player_controls_play = R.drawable.aim_player_controls_play;
    public static final int aim_social_facebook = R.drawable.aim_social_facebook;
    public static final int aim_social_instagram = R.drawable.aim_social_instagram;
    public static final int aim_social_twitter = R.drawable.aim_social_twitter;
    /**
     * The socialbelt ids name separate resources from the social ones above, so facebook,
     * instagram and twitter each appear twice with different id values. Tiktok, whatsapp and
     * youtube appear only in this group.
     */
    public static final int aim_socialbelt_facebook = R.drawable.aim_socialbelt_facebook;
    public static final int aim_socialbelt_instagram = R.drawable.aim_socialbelt_instagram;
    public static final int aim_socialbelt_tiktok = R.drawable.aim_socialbelt_tiktok;
    public static final int aim_socialbelt_twitter = R.drawable.aim_socialbelt_twitter;
    public static final int aim_socialbelt_whatsapp = R.drawable.aim_socialbelt_whatsapp;
    public static final int aim_socialbelt_youtube = R.drawable.aim_socialbelt_youtube;
    public static final int home_button_share_android = R.drawable.home_button_share_android;
    public static final int ic_download_cancel_black_24dp = R.drawable.ic_download_cancel_black_24dp;
    /**
     * The field type is int whatever kind of drawable the resource file defines, animated or not.
     */
    public static final int live_animation = R.drawable.live_animation;
    public static final int status = R.drawable.status;

    /**
     * With the class final and this constructor private, no instance can be created and the fields
     * are reached only statically.
     */
    private DrawableIds() {
    }
}
