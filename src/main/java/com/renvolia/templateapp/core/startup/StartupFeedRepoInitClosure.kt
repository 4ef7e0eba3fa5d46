/*
 * Listens to every update of the startup feed for as long as the subscription stays open.
 * Successful data is cached in StartupFeedRepo and its language code is pushed to
 * LanguagesFeedRepo, while failures are only logged.
 */
package com.renvolia.templateapp.core.startup

import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import logging.Logger

/**
 * Observe the startup Feed and automatically set the languageCode of the [LanguagesFeedRepo] to the
 * languageCode of the retrieved Startup data
 */
internal class StartupFeedRepoInitClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the feed is null, nothing is subscribed and invoke returns at once; otherwise this
        // suspends until the subscription closes.
        StartupFeedRepo.feed?.openSubscription()?.consumeEach {
            when (it.successful) {
                true -> {
                    Logger.i(scope, "Startup feed refreshed successfully")
                    StartupFeedRepo.startup = it.data
                    // A null data or a null languageCode leaves the current language untouched.
                    it.data?.languageCode?.let { languageCode ->
                        LanguagesFeedRepo.setLanguageCode(languageCode)
                    }
                }
                else -> {
                    val exception = it.exception
                    when (exception != null) {
                        true -> Logger.e(exception, exception, "Problem loading startup feed")
                        else -> Logger.e(scope, "Problem loading startup feed")
                    }
                }
            }
        }
    }
}
