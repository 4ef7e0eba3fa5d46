/*
 * Turns search results into the media session queue and starts the first result. The results are
 * converted to metadata and stored in the provider's search map. The controller shares that map
 * and starts at index zero. On the main dispatcher, the station is switched first when the first
 * result is another station, and playback then starts.
 */
package com.renvolia.templateapp.autmotiveservicelib.service

import com.renvolia.framework.androidauto.AndroidAutoController
import com.renvolia.framework.androidauto.QueueHelper
import com.renvolia.templateapp.core.startup.Startup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.auto.media.MediaTreeProvider
import playback.PlaybackController
import player.core.MediaService

/**
 * Builds the queue from the search results and starts playing the first result on the main thread.
 * @param services List<MediaService>
 * @param autoLibService AutoLibService
 */
internal class AutoLibServiceHandleSearchResultsClosure(
    private val services: List<MediaService>,
    private val autoLibService: AutoLibService
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        with(MediaTreeProvider) {
            // Replaces any earlier search map; the queue below is built from this map's values.
            searchListById = createMediaMetaDataForSearchResults(services)
            val searchResultsList = ArrayList(QueueHelper.convertToQueue(searchListById.values))
            AndroidAutoController.mCurrentList = searchListById
            autoLibService.setMediaSessionQueue(searchResultsList, "MEDIA_ID_SEARCH")
            // Index zero matches the position passed to play below.
            AndroidAutoController.mCurrentIndexOnQueue = 0
            val scope = CoroutineScope(Dispatchers.Main)
            scope.launch {
                // The services list must be non-empty, or this lookup throws.
                val service = services[0]
                if (service is Startup.Station) {
                    val stationId = service.id
                    if (stationId != null) {
                        // The station switch happens before play, so playback starts on the
                        // result's own station.
                        if (!MediaTreeProvider.isCurrentStation(stationId)) MediaTreeProvider.switchStationTo(stationId)
                    }
                }
                PlaybackController.play(services, 0)
            }
        }
    }
}
