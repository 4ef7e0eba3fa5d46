/*
 * Parses the feed's input stream as JSON into an AnalyticsMap with Gson and returns it as the
 * handler result's data.
 */
package com.renvolia.framework.analytics

import com.google.gson.Gson
import com.renvolia.framework.analytics.model.AnalyticsMap
import com.renvolia.framework.feed.Feed
import java.io.BufferedReader
import java.io.InputStreamReader
import feed2.FeedConfig
import feed2.FeedResult
import feed2.ProviderResult

class AnalyticsFeed(feedConfig: FeedConfig) : Feed<AnalyticsMap>(feedConfig) {

    private var analyticsMap: AnalyticsMap? = null

    override fun onParseData(
            providerResult: ProviderResult,
            handlerResult: FeedResult<AnalyticsMap>
    ): FeedResult<AnalyticsMap> {
        val bufferedReader = BufferedReader(InputStreamReader(providerResult.inputStream))
        // Also keeps the mapping in analyticsMap; malformed JSON makes Gson throw here, and an
        // empty stream gives null data.
        analyticsMap = Gson().fromJson<AnalyticsMap>(bufferedReader, AnalyticsMap::class.java)
        handlerResult.data = analyticsMap
        return handlerResult
    }
}
