/*
 * Starts the social feed in the given scope and passes each response's data, which may be null, to
 * the callback. It runs until the subscription channel closes, and consume then cancels the
 * subscription.
 */
package com.renvolia.templateapp.core

import com.renvolia.templateapp.core.social.SocialFeed
import com.renvolia.templateapp.core.social.SocialItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

internal class TemplateAppCoreStartSocialFeedClosure1x1(
    private val socialFeed: SocialFeed,
    private val callback: (List<SocialItem>?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        socialFeed.startFeedAsync(scope).openSubscription().consume {
            for (feedResponse in this)
                callback(feedResponse.data)
        }
    }
}
