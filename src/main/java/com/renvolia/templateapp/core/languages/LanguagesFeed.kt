/*
 * Parses a languages feed response by reading the provider's input stream as JSON into a Languages
 * object with Gson. It stores that object on the handler result and returns the same result
 * instance.
 */
package com.renvolia.templateapp.core.languages

import com.google.gson.Gson
import com.renvolia.framework.feed.Feed
import feed2.FeedConfig
import feed2.FeedResult
import feed2.ProviderResult
import java.io.BufferedReader
import java.io.InputStreamReader

class LanguagesFeed(feedConfig: FeedConfig)
	: Feed<Languages>(feedConfig)
{
	override fun onParseData(providerResult: ProviderResult, handlerResult: FeedResult<Languages>): FeedResult<Languages>
	{
		handlerResult.data = Gson().fromJson(BufferedReader(InputStreamReader(providerResult.inputStream)), Languages::class.java)
		return handlerResult
	}
}
