package com.renvolia.templateapp.core.tracks

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * JsonKey names map the feed's "playing" and "history" values to these constants.
 */
enum class TrackStatus {
    @JsonKey("playing") PLAYING,
    @JsonKey("history") HISTORY
}
