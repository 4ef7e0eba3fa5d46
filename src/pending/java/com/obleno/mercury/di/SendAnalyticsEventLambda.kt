package com.obleno.mercury.di

import com.obleno.common.analytics.AnalyticsEvent
import core.MercuryRepository
import mercury.event.AdLifecycleEventMapper
import logging.DefaultLogger
import records.EventRecord
import java.util.UUID

/**
 * Turns one analytics event into Mercury lifecycle records; mapping or saving failures are logged,
 * never rethrown to the caller.
 */
class SendAnalyticsEventLambda(
    private val repository: MercuryRepository,
    private val event: AnalyticsEvent
) {
    /** Maps the analytics event to Mercury event records and saves them. */
    suspend operator fun invoke() {

        // Any exception from mapping, encoding or saving is caught below, so a bad event never
        // breaks the caller.
        try {
            val source = repository.eventSource
            val models = source.lifecycleEvents(event)

            // if this is not a mapped event just return
            if (models.isEmpty()) {
                return
            }
            // generate common fields for models
            val commonFields = source.clientFields(event, models.first())
            // creates event records from the lifecycle event models
            val records =
                models.map { model ->
                    val mercuryEvent = AdLifecycleEventMapper.toProto(model)

                    // Each record gets a fresh random id; the first field is passed as 0 for every
                    // record.
                    EventRecord(
                        0,
                        UUID.randomUUID().toString(),
                        "sxmp_pax_beta1_media_ad_lifecycle",
                        mercuryEvent.toByteArray(),
                        commonFields.toByteArray()
                    )
                }
            // All records from one event are saved together in a single call after mapping
            // succeeds.
            repository.eventSync.saveEvents(records)
        } catch (e: Exception) {
            DefaultLogger.e(
                "MercuryAnalyticsConnect",
                "error while mapping analytics event",
                e
            )
        }
    }
}
