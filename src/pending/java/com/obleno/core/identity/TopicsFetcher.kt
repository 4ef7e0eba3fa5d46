/*
 * Reads the current topics from TopicsPlugin and has the service map them into the pair of
 * nullable String and nullable String set that QueryParamsBuilder awaits.
 */
package com.obleno.core.identity

import ad.request.AdRequestUri
import topics.plugin.TopicsPlugin

internal class TopicsFetcher(private val service: AdRequestUri) {
    suspend fun fetch(): Pair<String?, Set<String>?> =
        service.mapTopicsResult(TopicsPlugin.getCurrentTopics())
}
