/*
 * Reads the provider's stream with Gson as one JSON array, stores it as a list on the result
 * passed in, and returns that same result. A body that is JSON null leaves data null.
 */
package com.renvolia.templateapp.core.social

import com.google.gson.Gson
import com.renvolia.framework.feed.Feed
import feed2.FeedConfig
import feed2.FeedResult
import feed2.ProviderResult
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * A social feature's feed: the response is a JSON array of [SocialItem]s, kept in feed order.
 */
class SocialFeed(feedConfig: FeedConfig) : Feed<List<SocialItem>>(feedConfig) {

    /**
     * A new Gson is made for each parse, and InputStreamReader decodes the stream with the
     * platform's default charset.
     */
    override fun onParseData(providerResult: ProviderResult, handlerResult: FeedResult<List<SocialItem>>): FeedResult<List<SocialItem>> {
        // A malformed body throws from Gson, so the feed reports the failure.
        handlerResult.data = Gson().fromJson(
            BufferedReader(InputStreamReader(providerResult.inputStream)),
            Array<SocialItem>::class.java
        )?.toList()
        return handlerResult
    }
}
