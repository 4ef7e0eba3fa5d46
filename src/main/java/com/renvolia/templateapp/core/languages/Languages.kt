/*
 * Holds the parsed languages feed and picks one language's texts by code. A caller asks
 * getLanguage for a code and takes that entry's strings, with DEFAULT_STRINGS standing in when no
 * feed has loaded or the code is unknown. Any single text read from either may still be null. The
 * Strings property names keep their mixed underscores and camelCase exactly, since a field matched
 * by name from the feed stays null once its name no longer matches.
 */
package com.renvolia.templateapp.core.languages

/**
 * The languages feed: the app's texts in each language it ships, picked by language code.
 */
class Languages {

    /**
     * Null until something sets it; getLanguage then returns null for every code, just as it does
     * for an empty list.
     */
    var languages: List<Language>? = null

    /**
     * The language with [code] (case ignored), or null when the feed has none for it.
     */
    fun getLanguage(code: String): Language? = languages?.firstOrNull { it.code.equals(code, ignoreCase = true) }

    /**
     * One entry of the feed. Several entries may share a code, and getLanguage returns the first
     * of them in list order.
     */
    class Language {

        /**
         * Matched ignoring case, so a request for "EN" finds an entry "en". An entry with a null
         * code never matches, since the requested code is never null.
         */
        var code: String? = null
        /**
         * Not read by getLanguage, which looks up by code alone.
         */
        var name: String? = null
        /**
         * Null when the entry carries no texts. getLanguage still returns such an entry, so a
         * found language does not guarantee any texts.
         */
        var strings: Strings? = null

        /**
         * The texts of one language. A text missing from the feed stays null, and callers use their
         * own fallback for it.
         */
        class Strings {
            /**
             * Two prefixes, access_ and accessibility_, both hold accessibility texts. Look-alike
             * pairs such as access_back_button and access_button_back are separate keys, each null
             * unless its own key arrives.
             */
            var access_back_button: String? = null
            var access_button_back: String? = null
            var access_button_overflow_options: String? = null
            var access_button_sleep_timer: String? = null
            var access_home_facebook_button: String? = null
            var access_home_instagram_button: String? = null
            var access_home_more_button: String? = null
            var access_home_pause_button: String? = null
            var access_home_play_button: String? = null
            var access_home_see_all: String? = null
            var access_home_stop_button: String? = null
            var access_home_tiktok_button: String? = null
            var access_home_twitter_button: String? = null
            var access_home_whatsapp_button: String? = null
            var access_home_youtube_button: String? = null
            var access_more_options: String? = null
            var access_return_to_live: String? = null
            var access_schedule_catchup_button: String? = null
            var access_settings_button: String? = null
            var accessibility_add_to_favourites: String? = null
            var accessibility_button_info: String? = null
            var accessibility_collapse_player: String? = null
            var accessibility_copy: String? = null
            var accessibility_maximize: String? = null
            var accessibility_minimize: String? = null
            var accessibility_more_info: String? = null
            var accessibility_remove_from_favourites: String? = null
            var accessibility_seek_backward: String? = null
            var accessibility_seek_forward: String? = null
            var accessibility_skip_backward: String? = null
            var accessibility_skip_forward: String? = null
            var account_delete_alert_text: String? = null
            var account_delete_alert_title: String? = null
            var account_deleted: String? = null
            var advert: String? = null
            /**
             * alarmCancel, alarmNotificationText and alarmSnooze use camelCase while their
             * neighbours use underscores. Read and add keys with the exact spelling, since nothing
             * here maps one style to the other.
             */
            var alarmCancel: String? = null
            var alarmNotificationText: String? = null
            var alarmSnooze: String? = null
            var alarm_exact_alarms_dialog_title_text: String? = null
            var alarm_exact_alarms_permission_required: String? = null
            var alarm_page_title: String? = null
            var alarm_repeat_everyday: String? = null
            var alarm_repeat_none: String? = null
            var alarm_repeat_weekdays: String? = null
            var alarm_repeat_weekends: String? = null
            var alarm_settings: String? = null
            var all_downloads_complete: String? = null
            var android_auto_on_demand_tab: String? = null
            var android_auto_station_tab: String? = null
            var android_permissions_confirmation: String? = null
            var android_permissions_location_request: String? = null
            var android_permissions_record_audio_request: String? = null
            var android_permissions_retry: String? = null
            /**
             * The app_disabled_ texts come as a title, an exit button and three error texts: one
             * generic and two narrowed by app version or device. Choosing among them is left to
             * the caller.
             */
            var app_disabled_dialog_error_text: String? = null
            var app_disabled_dialog_exit_button_text: String? = null
            var app_disabled_dialog_title_text: String? = null
            var app_disabled_for_app_version_dialog_error_text: String? = null
            var app_disabled_for_device_dialog_error_text: String? = null
            var app_name: String? = null
            var are_you_sure: String? = null
            var cancel: String? = null
            var catchup_latest_episodes: String? = null
            var connectivity_dialog_error_text: String? = null
            var connectivity_dialog_exit_button_text: String? = null
            var connectivity_dialog_settings_button_text: String? = null
            var connectivity_dialog_title_text: String? = null
            /**
             * The short day names day_mon to day_sun are what Episode.getDateTime shows for a
             * start more than one calendar day away. Its else branch serves Sunday with day_sun.
             */
            var day_fri: String? = null
            /**
             * The long names such as day_friday are not read by getDateTime, which uses only the
             * short ones.
             */
            var day_friday: String? = null
            var day_mon: String? = null
            var day_monday: String? = null
            var day_sat: String? = null
            var day_saturday: String? = null
            var day_sun: String? = null
            var day_sunday: String? = null
            var day_thu: String? = null
            var day_thursday: String? = null
            /**
             * getDateTime takes day_today for an offset of 0, day_yesterday for -1 and
             * day_tomorrow for 1. When the chosen text is null, listOfNotNull drops it and the
             * result is the time alone, e.g. "14:00".
             */
            var day_today: String? = null
            var day_tomorrow: String? = null
            var day_tue: String? = null
            var day_tuesday: String? = null
            var day_wed: String? = null
            var day_wednesday: String? = null
            var day_yesterday: String? = null
            var debug_dialog_home_title: String? = null
            var error: String? = null
            var error_deleting_account: String? = null
            /**
             * The ex_alarm_perm_ keys mix underscores with camelCase tails (cancelBtnText,
             * settingsBtnText), and those tails are part of the key.
             */
            var ex_alarm_perm_cancelBtnText: String? = null
            var ex_alarm_perm_message: String? = null
            var ex_alarm_perm_settingsBtnText: String? = null
            var ex_alarm_perm_title: String? = null
            /**
             * facebookGenericError and the six googleSignIn keys are camelCase throughout. Each is
             * a separate text, with no shared fallback among them.
             */
            var facebookGenericError: String? = null
            var favourite_tracks_no_data: String? = null
            var fcm_token: String? = null
            var googleSignInCanceled: String? = null
            var googleSignInCurrentlyInProgress: String? = null
            var googleSignInFailed: String? = null
            var googleSignInInternalError: String? = null
            var googleSignInInvalidAccount: String? = null
            var googleSignInRequired: String? = null
            var home_navigation_button_see_all: String? = null
            var listen_live: String? = null
            var login_email_verification_continue: String? = null
            var media_session_custom_action_return_to_live: String? = null
            var menu_other_stations: String? = null
            var misc_no_connection: String? = null
            /**
             * networkError is camelCase, unlike misc_no_connection above it; the two are separate
             * texts.
             */
            var networkError: String? = null
            var obtaining_location: String? = null
            var ok: String? = null
            var options_menu_call_studio: String? = null
            var options_menu_email: String? = null
            var options_menu_open_link: String? = null
            var options_menu_record_message: String? = null
            var options_menu_share: String? = null
            var options_menu_sms: String? = null
            var options_menu_whatsapp: String? = null
            var player_dvr_control_live: String? = null
            var player_dvr_control_start: String? = null
            var playlist_parse_error: String? = null
            var podcast_search_placeholder: String? = null
            var podcasts_channel_list_episodes: String? = null
            var podcasts_downloads: String? = null
            var podcasts_latest_episode: String? = null
            var podcasts_menu_option_download_cancel: String? = null
            var podcasts_menu_option_download_delete: String? = null
            var podcasts_menu_option_download_start: String? = null
            var podcasts_menu_option_play: String? = null
            var podcasts_menu_option_share: String? = null
            var podcasts_no_data: String? = null
            var podcasts_no_downloads: String? = null
            var privacy_consent_accept: String? = null
            var privacy_consent_accept_the_following: String? = null
            var privacy_consent_close_app: String? = null
            var privacy_consent_decline: String? = null
            var privacy_consent_declined_message: String? = null
            var privacy_consent_declined_message_no_tos: String? = null
            var privacy_consent_declined_title: String? = null
            var privacy_consent_location_message: String? = null
            var privacy_consent_location_title: String? = null
            var privacy_consent_message: String? = null
            var privacy_consent_message_no_tos: String? = null
            var privacy_consent_title: String? = null
            var record_message_re_record: String? = null
            var record_message_terms: String? = null
            var record_page_title: String? = null
            var record_press_record_start: String? = null
            var record_send: String? = null
            var remove_favourite: String? = null
            var rss_no_data: String? = null
            var rss_search_no_results: String? = null
            var rss_search_placeholder: String? = null
            /**
             * rss_search_result_suffix and rss_search_results_suffix differ by one letter and are
             * separate keys; nothing here picks between them by count.
             */
            var rss_search_result_suffix: String? = null
            var rss_search_results_suffix: String? = null
            var schedule_no_data: String? = null
            var schedule_programme_nowplaying: String? = null
            var schedule_programme_onair: String? = null
            var send_email: String? = null
            var set_default_station: String? = null
            var settings_menu_change_default_station: String? = null
            var settings_menu_option_privacy: String? = null
            var settings_menu_option_terms: String? = null
            var settings_menu_user_profile: String? = null
            var settings_page_title: String? = null
            var share_article_text: String? = null
            var share_podcast_text: String? = null
            var share_track_text: String? = null
            var share_with: String? = null
            /**
             * sleep_timer_hour and sleep_timer_hours are likewise separate texts, with no plural
             * rule applied here.
             */
            var sleep_timer_hour: String? = null
            var sleep_timer_hours: String? = null
            var sleep_timer_minutes: String? = null
            var sleep_timer_off: String? = null
            var social_no_data: String? = null
            /**
             * The time_abbrev_ texts come as four units, from day down to second; composing a
             * duration from them is left to the caller.
             */
            var time_abbrev_day: String? = null
            var time_abbrev_hour: String? = null
            var time_abbrev_minute: String? = null
            var time_abbrev_second: String? = null
            var token_copied: String? = null
            var track_added_to_favourites: String? = null
            var track_removed_from_favourites: String? = null
        }
    }

    /**
     * A single shared instance. Strings has public setters, so a write to DEFAULT_STRINGS shows in
     * every place that falls back to it.
     */
    companion object {
        /** Used while no languages feed has loaded or the language code is unknown: every text is unset. */
        val DEFAULT_STRINGS = Language.Strings()
    }

}
