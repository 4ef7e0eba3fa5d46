/*
 * Builds an EventSyncScheduler by combining plugin configuration with shared dependencies: the
 * endpoint and batch size come from the config, and the database and work manager come from the
 * dependencies.
 */
package com.obleno.mercury.di

import com.obleno.mercury.plugin.config.ConfigMercuryAnalyticsPlugin
import mercury.event.EventSyncScheduler

/** Creates the [EventSyncScheduler] from the plugin configuration and dependencies. */
internal class UploaderProvider(
    private val config: ConfigMercuryAnalyticsPlugin,
    private val dependencies: MercuryDependencies
) : () -> EventSyncScheduler {

    override fun invoke(): EventSyncScheduler {
        // Each call builds a new scheduler, and the config's eventBatchSize becomes its threshold.
        return EventSyncScheduler(
            mercuryEndpoint = config.mercuryEndpoint,
            database = dependencies.database.value,
            workManager = dependencies.workManager.value,
            threshold = config.eventBatchSize
        )
    }
}
