/*
 * Gson model of an analytics mapping: screen names map to pages, and each provider entry holds
 * event mappings and global parameters. All maps are nullable and keyed by string; SerializedName
 * binds the snake_case keys.
 */
package com.renvolia.framework.analytics.model

import com.google.gson.annotations.SerializedName

class AnalyticsMap {
    class Page {
        var name: String? = null
        var parameters: HashMap<String, String>? = null
    }

    class Provider {
        class Event {
            var name: String? = null
            var parameters: HashMap<String, String>? = null
        }

        @SerializedName("event_mappings")
        var eventMappings: HashMap<String, Event>? = null
        @SerializedName("global_parameters")
        var globalParameters: HashMap<String, String>? = null
    }

    @SerializedName("screen_names")
    var screenNames: HashMap<String,Page>? = null
    var providers: HashMap<String,Provider>? = null
}
