/*
 * Serializable read-only view of a calendar event: ID, title, description, optional start and end
 * times in milliseconds, a content URI and a map of extra values.
 */
package com.renvolia.framework.base.calendar

import java.io.Serializable
import java.util.HashMap

@Suppress("unused", "SERIALIZER_TYPE_INCOMPATIBLE", "RedundantSuppression")
interface AIMCalendarEventMetaDataType : Serializable {

    val ID: String
    val title: String
    val description: String
    val startTimeMs: Long?
    val endTimeMs: Long?
    val contentUri: String
    val extras: HashMap<String, Serializable?>

    companion object {
        const val EXTRA_STORAGE_TYPE = "storage_type"
    }
}
