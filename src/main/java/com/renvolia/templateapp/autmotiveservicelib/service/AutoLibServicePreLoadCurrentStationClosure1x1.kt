/*
 * Prepares Android Auto state for a chosen station: it publishes the current stations map to
 * AndroidAutoController, sets the service's session queue from that map's stations under
 * MEDIA_ID_STATIONS, and stores the station's queue position. When the station has a
 * sourceForService, controller setup and a STOPPED playback state are pushed from a main-thread
 * coroutine.
 */
package com.renvolia.templateapp.autmotiveservicelib.service

import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import com.renvolia.framework.androidauto.AndroidAutoController
import com.renvolia.framework.androidauto.QueueHelper
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.templateapp.core.startup.Startup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.auto.media.MediaTreeProvider
import java.util.ArrayList

internal class AutoLibServicePreLoadCurrentStationClosure1x1(
    private val station: Startup.Station,
    private val service: AutoLibService
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AndroidAutoController.mCurrentList =
            MediaTreeProvider.currentStationsMediaItemMap

        val stations: Collection<MediaMetadataCompat> =
            MediaTreeProvider.currentStationsMediaItemMap.values

        // Copying the map's values into a list fixes the queue in the map's iteration order.
        val stationList: List<MediaMetadataCompat> = ArrayList<MediaMetadataCompat>(stations)

        //android auto
        station.sourceForService?.let {
            // This coroutine runs in its own scope, not the passed one, and launch returns at
            // once, so the queue below is set without waiting for init.
            CoroutineScope(Dispatchers.Main).launch {
                AndroidAutoController.init(station, it)

                val channelInfo = AndroidAutoController.currentSource

                channelInfo?.let {
                    val notificationDetails = NotificationDetail()
                    AndroidAutoController.updateNotification(notificationDetails)
                    AndroidAutoController.setMediaSessionPlaybackState(
                        AIMPlayerEvent.PlaybackState.STOPPED,
                        channelInfo,
                        0
                    )
                }
            }
        }

        service.setMediaSessionQueue(QueueHelper.convertToQueue(stationList), "MEDIA_ID_STATIONS")

        val stationIdx: Int = MediaTreeProvider.getStationIdx(station)

        // A negative index leaves the previous queue position untouched.
        if (stationIdx >= 0) {
            AndroidAutoController.mCurrentIndexOnQueue = stationIdx
        }
    }
}
