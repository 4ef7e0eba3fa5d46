/*
 * Installs a new TopicsRepository built from the current configuration and asks the plugin for the
 * current topics. It then switches to the main dispatcher to run the optional callback.
 */
package com.obleno.core.topics

import topics.plugin.TopicsPlugin
import topics.TopicsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetupTopicsSuspendLambda(
    private val plugin: TopicsPlugin,
    private val callback: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        TopicsPlugin.topicsHelper = TopicsRepository(TopicsPlugin.currentConfiguration)
        plugin.getCurrentTopics()
        // The callback always runs on the main thread
        withContext(Dispatchers.Main, TopicsCallbackLambda(callback))
    }
}
