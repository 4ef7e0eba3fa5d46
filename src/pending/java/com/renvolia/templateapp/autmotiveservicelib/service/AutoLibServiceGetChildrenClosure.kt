package com.renvolia.templateapp.autmotiveservicelib.service

import android.support.v4.media.MediaBrowserCompat.MediaItem
import com.renvolia.templateapp.core.TemplateAppCore
import kotlinx.coroutines.CoroutineScope
import app.auto.media.MediaTreeProvider

/**
 * Fills the browse root: with more than one station the station items are listed,
 * otherwise the directory of the current station is loaded.
 * @param mediaItems MutableList<MediaItem>
 * @param autoLibService AutoLibService
 */
internal class AutoLibServiceGetChildrenClosure(
    private val mediaItems: MutableList<MediaItem>,
    private val autoLibService: AutoLibService
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Only a count above one lists stations; a single station, or a count of zero, goes to the
        // directory branch.
        if (TemplateAppCore.numberOfStations > 1) {
            mediaItems.addAll(MediaTreeProvider.getStationsMediaItems())
            autoLibService.onMediaItemsLoaded(mediaItems)
        } else {
            // With no current station the id becomes an empty string rather than null, so the
            // directory load is still called and the result is still completed there.
            val stationId: String = TemplateAppCore.currentStation?.stationId.orEmpty()
            autoLibService.loadStationDirectory(stationId, mediaItems)
        }
    }
}
