/*
 * Feed that parses the provider's stream as JSON into a schedule response with Gson and returns it
 * through the feed result.
 */
package com.renvolia.templateapp.core.schedule

import com.google.gson.GsonBuilder
import com.renvolia.framework.feed.Feed
import com.renvolia.framework.gson.PostProcessingEnabler
import feed2.FeedConfig
import feed2.FeedResult
import feed2.ProviderResult
import java.io.BufferedReader
import java.io.InputStreamReader

class ScheduleFeed(feedConfig: FeedConfig) :
    Feed<ScheduleResponse>(feedConfig) {

    /* Response -------------------------------------------------------------------------------- */

    private var scheduleResponse: ScheduleResponse? = null

    /* Parsing --------------------------------------------------------------------------------- */

    override fun onParseData(
        providerResult: ProviderResult,
        handlerResult: FeedResult<ScheduleResponse>
    ): FeedResult<ScheduleResponse> {
        val br = BufferedReader(InputStreamReader(providerResult.inputStream))
        // The Gson instance is built with PostProcessingEnabler registered. The parsed response is
        // kept in the field and also set as the result's data.
        scheduleResponse = GsonBuilder()
            .registerTypeAdapterFactory(PostProcessingEnabler())
            .create()
            .fromJson(br, ScheduleResponse::class.java)
        handlerResult.data = scheduleResponse
        return handlerResult
    }

}
