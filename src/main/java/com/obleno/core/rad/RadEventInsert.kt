/*
 * Stores one event as a database row. The event's params and topParams are serialized to JSON
 * strings with Moshi, then inserted through the event DAO along with the session id, event name,
 * event time and timestamp.
 */
package com.obleno.core.rad

import com.obleno.core.db.internal.OblenoCoreDatabase as RadEventDatabase
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.Ref
import model.EventModel
import upload.RadEvent as MetadataWriteRequest

internal class RadEventInsert(
    private val event: MetadataWriteRequest,
    private val database: RadEventDatabase,
    private val sessionId: String,
    private val eventName: String,
    private val timestamp: Long
) {
    suspend operator fun invoke() {
        val paramsType = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
        // Each param value is first turned into a string with toString, so a Map<String, String>
        // adapter can serialize params of any value type.
        val params = Moshi.Builder().build().adapter<Map<String, String>>(paramsType).toJson(event.params?.mapValues { it.value.toString() })
        val topParamsType = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        // topParams keep their original value types, so they go through a Map<String, Any> adapter
        // instead.
        val topParams = Moshi.Builder().build().adapter<Map<String, Any>>(topParamsType).toJson(event.topParams)
        database.radEventDao().insert(
            EventModel(
                0,
                sessionId,
                eventName, event.szEventTime, timestamp,
                topParams,
                params,
                0L
            )
        )
    }
}
