/*
 * Callback for download events, registered through addDownloadListener on managers and providers.
 */
package app.download

import com.renvolia.framework.base.download.AIMDownloadEvent

interface DownloadEventListener {
    fun downloadEventReceived(event: AIMDownloadEvent)
}
