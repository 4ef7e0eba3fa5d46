/*
 * Uploads every locally stored event in one protobuf frame and clears the uploaded rows when the
 * upload succeeds. All stored events are read through the DAO, and each payload is encoded; the
 * ones that encode are packed into an EventFrameV2 under a fresh random frame UUID. The frame
 * bytes are sent in a synchronous POST. Any exception is logged and treated the same as a null
 * response. A non-null response deletes the events that were read, while a null one lets the
 * worker's attempt count choose between retry and failure.
 */
package com.obleno.mercury.upload

import androidx.work.ListenableWorker

import com.obleno.common.Utils
import com.obleno.mercury.events.proto.EventFrameV2
import com.obleno.mercury.events.proto.EventPacketV2
import com.obleno.mercury.plugin.internal.work.MercuryEventSyncWorker
import com.google.protobuf.ByteString

import java.util.UUID

import com.obleno.mercury.di.MercuryDependencies
import logging.DefaultLogger

internal class EventUploadAction(
    private val worker: MercuryEventSyncWorker,
    private val url: String,
    private val dependencies: MercuryDependencies,
) {
    fun run(): ListenableWorker.Result {
        val eventDatabase = dependencies.database.value
        val events = eventDatabase.eventDao().getAll()
        // With nothing stored, the run reports success without making any request.
        if (events.isEmpty()) {
            return ListenableWorker.Result.success()
        }

        val encoder = dependencies.encoder.value
        val frame = EventFrameV2.newBuilder()
            .setFrameUuid(UUID.randomUUID().toString())
            .apply {
                events.forEach { e ->
                    val payloadBase64 = encoder.encode(e.event)
                    // Events whose payload cannot be encoded are left out of the frame
                    if (payloadBase64 == null) return@forEach

                    addEvents(
                        EventPacketV2.newBuilder()
                            .setEventUuid(e.uuid)
                            .setClientFields(ByteString.copyFrom(e.clientFields))
                            .setPayloadMessageType(e.type)
                            .setPayload(payloadBase64),
                    )
                }
            }.build()
        val headers = mapOf("Content-Type" to "application/octet-stream")
        val resp = try {
            Utils.synchronousApiCall(url, Utils.HttpMethodEnum.POST, headers, frame.toByteArray(), 10000)
        } catch (e: Exception) {
            DefaultLogger.e("MercurySimpleHttp", "unable to submit POST request", e)
            null
        }

        return if (resp != null) {
            // Deletes the whole list read at the start, including events whose payload failed to
            // encode, so rows stored after that read are not in this list.
            eventDatabase.eventDao().delete(events)
            ListenableWorker.Result.success()
        } else {
            // Retried while fewer than three attempts have run, then given up
            if (worker.runAttemptCount < 3) ListenableWorker.Result.retry() else ListenableWorker.Result.failure()
        }
    }
}
