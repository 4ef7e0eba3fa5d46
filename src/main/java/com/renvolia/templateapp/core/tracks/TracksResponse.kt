package com.renvolia.templateapp.core.tracks

import com.google.gson.annotations.SerializedName
import feed2.FeedTracksResponse

/**
 *  The top level response container
 */
class TracksResponse : FeedTracksResponse<NowPlaying> {

    /**
     * Accepts either "nowplaying" or "nowPlaying" as the JSON key for the same list.
     */
    @SerializedName(alternate = ["nowPlaying"], value = "nowplaying")
    var nowPlaying: List<NowPlaying>? = null

    /**
     * Empty when the response carried neither key.
     */
    override val tracks: List<NowPlaying>
        get() = nowPlaying ?: emptyList()

}
