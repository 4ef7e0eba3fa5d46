/*
 * Acts as a callback that receives a session id. It stores the id on the RadAdManager, turns each
 * raw event map in eventsRef into a MetadataWriteRequest carrying the manager's top parameters,
 * and keeps the list sorted. The callback gets false when either events or tracking urls are
 * missing.
 */
package com.obleno.core.tracking

import app.util2.toTimeInMiliSeconds
import com.obleno.common.log.LogType
import kotlin.jvm.internal.Ref
import logging.SdkLogger
import tracking.EventTimeComparator
import tracking.RadAdManager
import upload.RadEvent as MetadataWriteRequest

/**
 * Parses tracking events into session.events and reports through the callback whether both events and
 * tracking urls exist.
 */
internal class TrackingEventsParser(
    private val session: RadAdManager, private val eventsRef: Ref.ObjectRef<*>,
    private val callback: (Boolean) -> Unit,
) :
    (String) -> Unit {
    override fun invoke(adRadMetaData: String) {
        session.sessionId = adRadMetaData;
        for (event: Map<String, Any> in eventsRef.element as Iterable<Map<String, Any>>) {
            // Maps without an eventTime key are skipped entirely.
            event.get("eventTime")?.let { eventTime ->
                val seconds = eventTime.toString().toTimeInMiliSeconds()
                // The raw eventTime string is kept next to the numeric time, and the remaining
                // keys, with eventTime removed, become the event's params.
                session.events.add(
                    MetadataWriteRequest(
                        if (seconds != null) {
                            // The parsed value is divided by 1000.0, so 90500 becomes 90.5. A time
                            // that does not parse gives 0.0 rather than dropping the event.
                            seconds / 1000.0
                        } else {
                            0.0
                        }, eventTime.toString(), session.topParameters,
                        event.filter { item -> item.key != "eventTime" }
                    )
                )
                if (session.events.size > 1) {
                    // Keeps session.events ordered by EventTimeComparator after each insert.
                    session.events.sortWith(EventTimeComparator())
                }
            }

        }
        // Success needs at least one event and a non-empty session.trackingUrls.
        if (session.events.size > 0 && session.trackingUrls.isNotEmpty()) {
            callback(true)
        } else {
            SdkLogger.log(
                LogType.e,
                "AdPodcastRadManager",
                """json missing events or tracking urls"""
            )
            callback(false)
        }
    }
}
