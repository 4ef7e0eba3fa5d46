/*
 * Describes one analytics event as a mutable record: an event type, an optional page class, a map
 * of placeholder-keyed values and a map of free-form string parameters. Callers build an instance,
 * fill values with the chainable putValue, then pass it to AnalyticsService.sendAnalyticEvent;
 * providers receive the event's name, type and both maps through AnalyticsProvider.sendEvent. The
 * three small interfaces let other code define its own event names, parameter names and
 * placeholders. The nested PlaceHolder and Event enums are the built-in implementations, and each
 * constant returns a fixed string from a getter. Nothing here checks that a value is set for any
 * placeholder or that either map is non-empty.
 */
package com.renvolia.framework.base.analytics

import java.util.HashMap

/**
 * Both properties are var, so an event's type or page can be replaced after creation; page
 * defaults to null, matching the null default of AnalyticsService.newEvent.
 */
class AIMAnalyticEvent(var eventType: EventName, var page: Class<*>? = null) {
    /**
     * Keyed by the PlaceHolderName interface rather than the enum, so custom placeholder types
     * share this map with PlaceHolder constants; it is a plain HashMap, so concurrent writers need
     * outside synchronisation.
     */
    var values = HashMap<PlaceHolderName, String>()
    /**
     * Holds free-form string pairs with no placeholder type; no method in this class fills it, so
     * callers write to it directly.
     */
    var additionalParameters = HashMap<String, String>()

    /**
     * Writes into values and returns the same instance so calls can be chained, e.g.
     * event.putValue(SCREEN_NAME, "Home").putValue(PLATFORM, "android"); putting the same key
     * twice keeps only the last value.
     */
    fun putValue(key: PlaceHolderName, value: String): AIMAnalyticEvent {
        values[key] = value
        return this
    }

    /**
     * Implemented by Event below; eventName is the string that is sent, which often differs from
     * the constant's own name.
     */
    interface EventName {
        val eventName: String
    }

    interface ParameterName {
        val parameterName: String
    }

    /**
     * Used as the key type of values; each implementation supplies its token through
     * placeHolderName.
     */
    interface PlaceHolderName {
        val placeHolderName: String
    }

    /**
     * Every token except one is the constant's name wrapped in '#', e.g. AD_ID gives #AD_ID#;
     * LOCALE_LANG is the exception, so code that matches tokens must use placeHolderName and not
     * name().
     */
    enum class PlaceHolder : PlaceHolderName {

        APP_PACKAGE_NAME {
            override val placeHolderName get() = "#APP_PACKAGE_NAME#"
        },                              // app package name

        SCREEN_NAME {
            override val placeHolderName get() = "#SCREEN_NAME#"
        },

        APP_NAME {
            override val placeHolderName get() = "#APP_NAME#"
        },

        VERSION_NUMBER {
            override val placeHolderName get() = "#VERSION_NUMBER#"
        },

        NOW_PLAYING_STATION_ID {
            override val placeHolderName get() = "#NOW_PLAYING_STATION_ID#"
        },

        NOW_PLAYING_STATION_NAME {
            override val placeHolderName get() = "#NOW_PLAYING_STATION_NAME#"
        },

        AUDIO_ROUTE {
            override val placeHolderName get() = "#AUDIO_ROUTE#"
        },

        STREAM_LISTENING_DURATION {
            override val placeHolderName get() = "#STREAM_LISTENING_DURATION#"
        },

        STREAM_TOTAL_LISTENING_DURATION {
            override val placeHolderName get() = "#STREAM_TOTAL_LISTENING_DURATION#"
        },

        NOW_PLAYING_PODCAST_ID {
            override val placeHolderName get() = "#NOW_PLAYING_PODCAST_ID#"
        },

        NOW_PLAYING_PODCAST_TITLE {
            override val placeHolderName get() = "#NOW_PLAYING_PODCAST_TITLE#"
        },

        PODCAST_LISTENING_DURATION {
            override val placeHolderName get() = "#PODCAST_LISTENING_DURATION#"
        },

        PODCAST_TOTAL_LISTENING_DURATION {
            override val placeHolderName get() = "#PODCAST_TOTAL_LISTENING_DURATION#"
        },

        PODCAST_POSITION {
            override val placeHolderName get() = "#PODCAST_POSITION#"
        },

        PODCAST_DURATION {
            override val placeHolderName get() = "#PODCAST_DURATION#"
        },

        LOCATION_ENABLED {
            override val placeHolderName get() = "#LOCATION_ENABLED#"
        },

        NETWORK_CONNECTION_TYPE {
            override val placeHolderName get() = "#NETWORK_CONNECTION_TYPE#"
        },

        NETWORK_CARRIER_NAME {
            override val placeHolderName get() = "#NETWORK_CARRIER_NAME#"
        },

        PLATFORM {
            override val placeHolderName get() = "#PLATFORM#"
        },

        ERROR_DESCRIPTION {
            override val placeHolderName get() = "#ERROR_DESCRIPTION#"
        },                              // The description of the error

        CHROMECAST_CONNECTION_NAME {
            override val placeHolderName get() = "#CHROMECAST_CONNECTION_NAME#"
        },

        CAR_DIRECTORY_NAME {
            override val placeHolderName get() = "#CAR_DIRECTORY_NAME#"
        },

        CAR_PLATFORM {
            override val placeHolderName get() = "#CAR_PLATFORM#"
        },

        CAR_ITEM_NAME {
            override val placeHolderName get() = "#CAR_ITEM_NAME#"
        },

        YOUTUBE_TOTAL_VIDEO_LISTENING_DURATION {
            override val placeHolderName get() = "#YOUTUBE_TOTAL_VIDEO_LISTENING_DURATION#"
        },

        YOUTUBE_VIDEO_LISTENING_DURATION {
            override val placeHolderName get() = "#YOUTUBE_VIDEO_LISTENING_DURATION#"
        },

        YOUTUBE_VIDEO_TITLE {
            override val placeHolderName get() = "#YOUTUBE_VIDEO_TITLE#"
        },

        ALARM_STATE {
            override val placeHolderName get() = "#ALARM_STATE#"
        },

        AD_ID {
            override val placeHolderName get() = "#AD_ID#"
        },

        AD_TITLE {
            override val placeHolderName get() = "#AD_TITLE#"
        },                                                // the title of the advert

        AD_DURATION {
            override val placeHolderName get() = "#AD_DURATION#"
        },

        DEVICE_ID {
            override val placeHolderName get() = "#DEVICE_ID#"
        },

        DEVICE_MANUFACTURER {
            override val placeHolderName get() = "#DEVICE_MANUFACTURER#"
        },

        DEVICE_MODEL {
            override val placeHolderName get() = "#DEVICE_MODEL#"
        },

        DEVICE_OS_VERSION {
            override val placeHolderName get() = "#DEVICE_OS_VERSION#"
        },

        DEVICE_TIMEZONE {
            override val placeHolderName get() = "#DEVICE_TIMEZONE#"
        },

        TIMESTAMP {
            override val placeHolderName get() = "#TIMESTAMP#"
        },

        LAT {
            override val placeHolderName get() = "#LAT#"
        },

        LON {
            override val placeHolderName get() = "#LON#"
        },

        /**
         * The token spells LANGUAGE in full while the constant is LOCALE_LANG, so renaming either
         * side changes the text that is matched.
         */
        LOCALE_LANG {
            override val placeHolderName get() = "#LOCALE_LANGUAGE#"
        },

        LOCALE_COUNTRY {
            override val placeHolderName get() = "#LOCALE_COUNTRY#"
        },

        NETWORK_CARRIER_COUNTRY_CODE {
            override val placeHolderName get() = "#NETWORK_CARRIER_COUNTRY_CODE#"
        }
    }

    /**
     * Maps each constant to a lowercase snake_case name, and several differ from the constant,
     * e.g. OPEN_APPLICATION sends session_start, PAGE_VIEW sends screen_view and
     * PODCAST_ITEM_DOWNLOAD_STARTED sends podcast_download_started; search for the sent string
     * when tracing an event back to code.
     */
    enum class Event : EventName {

        OPEN_APPLICATION {
            override val eventName get() = "session_start"
        },

        CLOSE_APPLICATION {
            override val eventName get() = "session_stop"
        },

        /**
         * Has the same constant name as PlaceHolder.LOCATION_ENABLED but belongs to a different
         * type, so qualify the enum when both are in scope.
         */
        LOCATION_ENABLED {
            override val eventName get() = "location_enabled"
        },

        STREAM_START {
            override val eventName get() = "stream_start"
        },

        STREAM_PAUSE {
            override val eventName get() = "stream_pause"
        },

        STREAM_RESUME {
            override val eventName get() = "stream_resume"
        },

        STREAM_STOP {
            override val eventName get() = "stream_stop"
        },

        STREAM_ERROR {
            override val eventName get() = "stream_error"
        },

        PODCAST_START {
            override val eventName get() = "podcast_start"
        },

        PODCAST_PAUSE {
            override val eventName get() = "podcast_pause"
        },

        PODCAST_RESUME {
            override val eventName get() = "podcast_resume"
        },

        PODCAST_STOP {
            override val eventName get() = "podcast_stop"
        },

        PODCAST_ERROR {
            override val eventName get() = "podcast_error"
        },

        YOUTUBE_VIDEO_START {
            override val eventName get() = "youtube_video_start"
        },

        YOUTUBE_VIDEO_PAUSE {
            override val eventName get() = "youtube_video_pause"
        },

        YOUTUBE_VIDEO_RESUME {
            override val eventName get() = "youtube_video_resume"
        },

        YOUTUBE_VIDEO_STOP {
            override val eventName get() = "youtube_video_stop"
        },

        YOUTUBE_VIDEO_ERROR {
            override val eventName get() = "youtube_video_error"
        },

        PAGE_VIEW {
            override val eventName get() = "screen_view"
        },

        PODCAST_ITEM_DOWNLOAD_STARTED {
            override val eventName get() = "podcast_download_started"
        },

        PODCAST_ITEM_DOWNLOAD_COMPLETE {
            override val eventName get() = "podcast_download_complete"
        },

        NETWORK_CONNECTION_CHANGE {
            override val eventName get() = "network_connection_changed"
        },

        CAR_DIRECTORY_NAVIGATION {
            override val eventName get() = "car_directory_navigation"
        },

        CAR_DIRECTORY_ITEM_SELECTED {
            override val eventName get() = "car_directory_item_selected"
        },

        CHROMECAST_SESSION_START {
            override val eventName get() = "chromecast_session_start"
        },

        CHROMECAST_SESSION_END {
            override val eventName get() = "chromecast_session_end"
        },

        ALARM_SET {
            override val eventName get() = "alarm_set"
        },

        PRE_ROLL_START {
            override val eventName get() = "preroll_ad_start"
        },

        PRE_ROLL_COMPLETE {
            override val eventName get() = "preroll_ad_complete"
        },

        PRE_ROLL_NO_FILL {
            override val eventName get() = "preroll_ad_no_fill"
        },

        /**
         * The OD constants mirror the three PRE_ROLL constants above, inserting an od segment
         * after preroll, e.g. preroll_od_ad_start.
         */
        PRE_ROLL_OD_START {
            override val eventName get() = "preroll_od_ad_start"
        },

        PRE_ROLL_OD_COMPLETE {
            override val eventName get() = "preroll_od_ad_complete"
        },

        PRE_ROLL_OD_NO_FILL {
            override val eventName get() = "preroll_od_ad_no_fill"
        },

        LOGIN {
            override val eventName get() = "login"
        },

        SIGN_UP {
            override val eventName get() = "sign_up"
        },

        AD_IMPRESSION_SENT {
            override val eventName get() = "ad_impression_sent"
        },

        AD_IMPRESSION_SEND_FAILED {
            override val eventName get() = "ad_impression_send_failed"
        }

    }
}
