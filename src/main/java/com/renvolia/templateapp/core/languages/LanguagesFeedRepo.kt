/*
 * Holds the app's language strings as a process-wide singleton. init builds an HTTP feed with
 * basic auth, the DISK_THEN_NETWORK strategy and a bundled languages.json descriptor, and a
 * main-thread coroutine copies each successful result into languages. strings then looks up the
 * selected language code, falling back to default strings. cleanUp stops the feed and resets the
 * data and the code to en.
 */
package com.renvolia.templateapp.core.languages

import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.resource.ResourceManager
import com.renvolia.templateapp.core.FeedIds
import app.config3.AppConfigReader
import feed2.FeedConfig
import app.feed.http.DefaultHeaderBuilder
import app.feed.http.FeedConfig as HttpFeedConfig
import app.feed.http.HttpFeedProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import logging.Logger

object LanguagesFeedRepo
{
	// Holds the last successfully parsed data; it stays null until the first success.
	var languages: Languages? = null
	var feed: LanguagesFeed? = null
		private set
	private var languageCode = "en"

	fun cleanUp()
	{
		stopFeed()
		feed = null
		languages = null
		languageCode = "en"
	}

	fun init(config: AppConfigReader, username: String, password: String)
	{
		Logger.d(this, "init")
		// A missing api/languages entry gives an empty endpoint rather than an error.
		val endPoint = config.getValue("api", "languages")
		val httpConfig = HttpFeedConfig("LanguagesFeed",
			endPoint
				?: "", FeedIds.languages, DefaultHeaderBuilder(basicAuthUsername = username,
				basicAuthPassword = password,
				contentType = "application/json"))
		val provider = HttpFeedProvider(httpConfig)
		val languageConfig = FeedConfig(loadingStrategy = LoadingStrategy.DISK_THEN_NETWORK,
			provider = provider,
			bundledResourceDescriptor = ResourceManager.resourceMap?.get("languages.json"))
		feed = LanguagesFeed(languageConfig)
		CoroutineScope(Dispatchers.Main).launch {
			// Only successful events replace languages, so a failed refresh keeps the previous
			// data and is just logged, with the exception when present.
			feed?.openSubscription()?.consumeEach { event ->
				if (event.successful == true)
				{
					Logger.i(this, "Languages feed refreshed successfully")
					languages = event.data
				}
				else
				{
					event.exception?.let {
						Logger.e(it, it, "Problem loading languages feed")
					} ?: run {
						Logger.e(this, "Problem loading languages feed")
					}
				}
			}
		}
	}

	fun stopFeed()
	{
		feed?.stopFeed()
	}

	// The code is stored as given and is not checked against the feed; it affects only later reads
	// of strings.
	fun setLanguageCode(languageCode: String)
	{
		Logger.d(this, "setLanguageCode($languageCode)")
		this.languageCode = languageCode
	}

	fun getLanguageCode() = languageCode

	// Recomputed on every read, so no data or an unknown code yields DEFAULT_STRINGS.
	val strings: Languages.Language.Strings
		get() = languages?.getLanguage(languageCode)?.strings
			?: Languages.DEFAULT_STRINGS
}
