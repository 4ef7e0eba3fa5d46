package com.renvolia.templateapp.core.tracks

import com.google.gson.annotations.SerializedName

/**
 * SerializedName names map the feed's "playing" and "history" values to these constants.
 */
enum class TrackStatus {
    @SerializedName("playing") PLAYING,
    @SerializedName("history") HISTORY
}
