/*
 * Carries one state change for a download request, with optional metadata and a Bundle of extras
 * read with the companion keys.
 */
package com.renvolia.framework.base.download

import android.os.Bundle
import download.DownloadRequest

/**
 * Only source, request and event are required, so events such as ALL_REQUESTS_PROCESSED can be
 * sent without metadata or extras.
 */
class AIMDownloadEvent(
    val source: Any,
    val request: DownloadRequest,
    val event: DownloadEventType,
    val metadata: AIMDownloadMetaDataType? = null,
    val data: Bundle? = null
) {

    companion object {

        const val KEY_URI_FOR_CONTENT = "uri_for_content"
        const val KEY_PROGRESS = "progress"
    }

    enum class DownloadEventType(private val state: Int) {
        UNKNOWN(0),
        PENDING(1),
        IN_PROGRESS(2),
        PAUSED(3),
        COMPLETE_SUCCESS(4),
        COMPLETE_FAILED(5),
        CANCELED(6),
        META_DATA_UPDATED(7),
        ALL_REQUESTS_PROCESSED(8);
    }

    override fun toString(): String {
        // Printing an event calls getDownloadTitle on the request content, so logging depends on
        // that call.
        val downloadTitle = request.content.getDownloadTitle()

        return "AIMDownloadEvent(content=$downloadTitle, event=$event, data=$data)"
    }
}
