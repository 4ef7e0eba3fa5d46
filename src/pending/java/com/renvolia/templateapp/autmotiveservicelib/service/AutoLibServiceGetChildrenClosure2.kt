package com.renvolia.templateapp.autmotiveservicelib.service

import android.support.v4.media.MediaBrowserCompat.MediaItem
import com.renvolia.templateapp.core.TemplateAppCore
import kotlinx.coroutines.CoroutineScope
import app.auto.media.MediaTreeProvider

/**
 * Fills the on demand root: with more than one station the stations' on demand items are listed,
 * otherwise the on demand features of the current station are loaded.
 * @param mediaItems MutableList<MediaItem>
 * @param autoLibService AutoLibService
 */
internal class AutoLibServiceGetChildrenClosure2(
    private val mediaItems: MutableList<MediaItem>,
    private val autoLibService: AutoLibService
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The branch mirrors the browse root: more than one station lists per-station on demand
        // items, otherwise one station's features are loaded directly.
        if (TemplateAppCore.numberOfStations > 1) {
            val stationsOnDemandBrowsableMediaItems: List<MediaItem> = MediaTreeProvider.getStationsOnDemandBrowsableMediaItems()
            mediaItems.addAll(stationsOnDemandBrowsableMediaItems)
            autoLibService.onMediaItemsLoaded(mediaItems)
        } else {
            // A missing current station yields an empty id, so loadStationOnDemandFeatures is
            // always reached and stays responsible for answering the pending result.
            val stationId: String = TemplateAppCore.currentStation?.stationId.orEmpty()
            autoLibService.loadStationOnDemandFeatures(stationId, mediaItems)
        }
    }
}
