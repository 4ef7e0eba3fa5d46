/*
 * Turns a feed provider's raw input stream into an AdFeed by parsing it as JSON with Gson, with
 * PostProcessingEnabler registered as a type adapter factory. It then stores the result on the
 * FeedResult it was handed and returns that same object.
 */
package adverts

import com.google.gson.GsonBuilder
import com.renvolia.framework.feed.Feed
import com.renvolia.framework.gson.PostProcessingEnabler
import feed2.FeedConfig
import feed2.FeedResult
import feed2.ProviderResult
import java.io.BufferedReader
import java.io.InputStreamReader

class AdFeedManager(feedConfig: FeedConfig) : Feed<AdFeed>(feedConfig) {

    private var response: AdFeed? = null

    override fun onParseData(
            providerResult: ProviderResult,
            handlerResult: FeedResult<AdFeed>
    ): FeedResult<AdFeed> {
        val reader = BufferedReader(InputStreamReader(providerResult.inputStream))
        response = GsonBuilder()
                .registerTypeAdapterFactory(PostProcessingEnabler())
                .create()
                .fromJson(reader, AdFeed::class.java)

        handlerResult.data = response

        return handlerResult
    }
}
