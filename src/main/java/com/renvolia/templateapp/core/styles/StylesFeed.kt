/*
 * Parses the styles feed's JSON stream into a Styles object with a plain Gson instance and stores
 * it as the data of the feed result that the base Feed hands in.
 */
package com.renvolia.templateapp.core.styles

import com.google.gson.Gson
import com.renvolia.framework.feed.Feed
import feed2.FeedConfig
import feed2.FeedResult
import feed2.ProviderResult
import java.io.BufferedReader
import java.io.InputStreamReader

class StylesFeed(feedConfig: FeedConfig) : Feed<Styles>(feedConfig) {

    override fun onParseData(
        providerResult: ProviderResult,
        handlerResult: FeedResult<Styles>
    ): FeedResult<Styles> {
        handlerResult.data =
            Gson().fromJson(BufferedReader(InputStreamReader(providerResult.inputStream)), Styles::class.java)
        return handlerResult
    }

}
