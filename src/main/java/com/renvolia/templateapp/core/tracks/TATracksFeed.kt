/*
 * Parses the tracks feed's JSON into a TracksResponse with a Gson that runs post-processing hooks,
 * so each NowPlaying computes its times, service data and link types during parsing. When
 * hasInStreamAds is false, tracks typed as spots are filtered out before the response becomes the
 * feed result's data.
 */
package com.renvolia.templateapp.core.tracks

import com.google.gson.GsonBuilder
import com.renvolia.framework.feed.tracks.TracksFeed
import com.renvolia.framework.gson.PostProcessingEnabler
import feed2.FeedConfig
import feed2.FeedResult
import feed2.ProviderResult
import java.io.BufferedReader
import java.io.InputStreamReader

class TATracksFeed(feedConfig: FeedConfig, val hasInStreamAds: Boolean) :
    TracksFeed<TracksResponse>(feedConfig) {

    private var tracksResponse: TracksResponse? = null

    override fun onParseData(
        providerResult: ProviderResult,
        handlerResult: FeedResult<TracksResponse>
    ): FeedResult<TracksResponse> {
        tracksResponse = GsonBuilder()
            .registerTypeAdapterFactory(PostProcessingEnabler())
            .create()
            .fromJson(
                BufferedReader(InputStreamReader(providerResult.inputStream)),
                TracksResponse::class.java
            )
        // The non-"spot" tracks are assigned to nowPlaying, and a null response leaves nothing to
        // filter.
        if(!hasInStreamAds) {
            val tracksWithoutAds = ArrayList<NowPlaying>()
            tracksResponse?.tracks?.forEach {
                if(it.type != "spot") {
                    tracksWithoutAds.add(it)
                }
            }
            tracksResponse?.nowPlaying = tracksWithoutAds
        }
        handlerResult.data = tracksResponse
        return handlerResult
    }

}
