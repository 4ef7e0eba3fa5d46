/*
 * Reads the provider's input stream as JSON with Gson into NuidData and returns it on the feed
 * result passed in.
 */
package auth

import com.google.gson.Gson
import com.renvolia.framework.feed.Feed
import feed2.FeedConfig
import feed2.FeedResult
import feed2.ProviderResult
import java.io.BufferedReader
import java.io.InputStreamReader

class NuidFeed(
    feedConfig: FeedConfig,

    ) : Feed<NuidData>(feedConfig) {
    private var data: NuidData? = null

    override fun onParseData(
        providerResult: ProviderResult,
        handlerResult: FeedResult<NuidData>
    ): FeedResult<NuidData> {
        val reader = BufferedReader(InputStreamReader(providerResult.inputStream))
        // Only a top-level nuid key is mapped; the parsed object is also kept in data.
        data = Gson().fromJson(reader, NuidData::class.java)
        handlerResult.data = data
        return handlerResult
    }
}
