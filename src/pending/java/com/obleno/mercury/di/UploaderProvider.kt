package com.obleno.mercury.di

import com.obleno.mercury.plugin.config.ConfigMercuryAnalyticsPlugin
import core.MercuryDependencies
import mercury.event.EventSyncScheduler

/** Creates the [EventSyncScheduler] from the plugin configuration and dependencies. */
class UploaderProvider(
    private val config: ConfigMercuryAnalyticsPlugin,
    private val dependencies: MercuryDependencies
) : () -> EventSyncScheduler {

    /**
     * Reading the database and work manager values here forces those lazy dependencies to be
     * created.
     */
    override fun invoke(): EventSyncScheduler {
        return EventSyncScheduler(
            endpointUrl = config.mercuryEndpoint,
            database = dependencies.database.value,
            workManager = dependencies.workManager.value,
            pageSize = config.eventBatchSize
        )
    }
}
