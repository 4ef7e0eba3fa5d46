/*
 * Mirrors one Downloadable item's download state into three LiveData values, and turns a single
 * user action into download, cancel or delete. init must run first: it stores the manager and
 * item, seeds the values, builds the request and registers this listener, which onCleared
 * unregisters. Starting a download is delegated to the DownloadStarter given to setView.
 */
package app.download2

import androidx.lifecycle.MutableLiveData
import app.download.DownloadEventListener
import app.download.DownloadRequest2 as DownloadRequest
import app.download.Downloadable
import app.download.DownloadManager2 as IDownloadManager
import app.permission.AIMPermissionsRationalText as PermissionRationalText
import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.player.PlayerController
import player.core.MediaService

open class DownloadViewModel : PlayerControlsViewModel(), DownloadEventListener {
    val downloadProgress = MutableLiveData<Float>()
    val downloaded       = MutableLiveData<Boolean>()
    val requested = MutableLiveData<Boolean>()

    private var service2: Downloadable? = null
    private var view          : DownloadStarter? = null
    private var downloadManager: IDownloadManager? = null
    /**
     * Set only in init, together with the manager.
     */
    private lateinit var downloadRequest: DownloadRequest

    interface DownloadStarter{
        fun startDownload(request: DownloadRequest)
    }

    fun delete(){
        downloadManager?.deleteDownload(downloadRequest)
    }

    /**
     * Does nothing until init sets the item. The downloaded flag is refreshed only for
     * metadata-update events whose id matches the item's metadata id.
     */
    override fun downloadEventReceived(evt: AIMDownloadEvent) {
        service2?.let {
            if ((evt.request.content == service)) {
                downloadProgress.value = evt.request.progress
                requested.value = downloadManager?.isRequested(it)
            }

            if (evt.event == AIMDownloadEvent.DownloadEventType.META_DATA_UPDATED){
                if (downloadManager?.getMetadataIdFor(it) == evt.metadata?.id){
                    downloaded.value = downloadManager?.isContentDownloaded(it)
                }
            }
        }

    }

    /**
     * Downloaded content is deleted and a pending request is cancelled. Otherwise the view starts
     * the download, and requested is re-read right after.
     */
    fun downloadOrDelete(){


        downloadManager?.run {
            service2?.let {
                if (isContentDownloaded(it))
                    deleteDownload(downloadRequest)
                else {
                    if (isRequested(it)){
                         getRequestForContent(it)?.let { cancel(it)}
                    } else {
                        view?.startDownload(downloadRequest)
                        service2?.let {
                            requested.value = isRequested(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * The notification title is the prefix, a space, then the item's download title. Player
     * controls are set up only when the item is a MediaService.
     */
    fun init(downloadNotificationTextPrefix:String = "",
              downloadPermissionRationalText: PermissionRationalText = PermissionRationalText("","",""),
              service: Downloadable,
              list: List<MediaService>? = null,
              player: PlayerController,
              downloadManager: IDownloadManager){
        this.downloadManager = downloadManager

        downloaded.value = downloadManager.isContentDownloaded(service)
        downloadProgress.value = downloadManager.getProgress(service)
        requested.value = downloadManager.isRequested(service)

        downloadRequest  = DownloadRequest(
            "$downloadNotificationTextPrefix ${service.getDownloadTitle()}",
            downloadPermissionRationalText,
            service)

        service2 = service

        downloadManager.addDownloadListener(this)
        if (service is MediaService)
            super.init(service, list, player, liveTimeFormatter, odTimeFormatter)

    }

    override fun isCurrentService(service: MediaService?): Boolean {
        // Also true when the manager finds matching metadata ids for the given service and the
        // player's current one.
        return super.isCurrentService(service) || (service != null && this.player?.currentService?.let { downloadManager?.metadataIdsMatch(service, it) } == true)
    }

    /**
     * Removes the listener registration made in init.
     */
    override fun onCleared() {
        super.onCleared()
        downloadManager?.removeDownloadListener(this)
    }


    fun setView(view: DownloadStarter){
        this.view = view
    }
}
