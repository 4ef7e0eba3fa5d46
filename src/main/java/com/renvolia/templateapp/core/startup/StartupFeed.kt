/*
 * Parses the provider's input stream as JSON into a Startup object with Gson, and stores it as the
 * data of the handler result that is passed in.
 */
package com.renvolia.templateapp.core.startup

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.renvolia.framework.feed.Feed
import com.renvolia.framework.gson.PostProcessingEnabler
import java.io.BufferedReader
import java.io.InputStreamReader
import feed2.FeedConfig
import feed2.FeedResult
import feed2.ProviderResult

/**
 * Startup [Feed] class
 *
 */
class StartupFeed(feedConfig: FeedConfig) : Feed<Startup>(feedConfig) {

    /**
     * Fills in and returns the same handlerResult it was given, rather than creating a new
     * FeedResult.
     */
    override fun onParseData(
        providerResult: ProviderResult,
        handlerResult: FeedResult<Startup>
    ): FeedResult<Startup> {

        // No charset is passed, so InputStreamReader decodes the stream with the platform default
        // charset.
        val data = BufferedReader(
            InputStreamReader(providerResult.inputStream)
        )
        handlerResult.data =
            // because JSON numbers are Doubles (IE, converts 6000 into 6000.0 if we don't set setObjectToNumberStrategy)
            GsonBuilder()
                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                .registerTypeAdapterFactory(PostProcessingEnabler())
                .create()
                .fromJson(data, Startup::class.java)

        return handlerResult
    }

}
