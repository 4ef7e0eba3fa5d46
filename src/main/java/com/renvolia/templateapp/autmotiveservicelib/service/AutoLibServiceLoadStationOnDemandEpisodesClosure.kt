/*
 * Loads the episodes of one on-demand feature, keeps at most the first ten, appends them to the
 * passed-in mediaItems list and reports that list to the service.
 */
package com.renvolia.templateapp.autmotiveservicelib.service

import android.support.v4.media.MediaBrowserCompat
import kotlinx.coroutines.CoroutineScope
import app.auto.media.MediaTreeProvider

internal class AutoLibServiceLoadStationOnDemandEpisodesClosure(
    private val featureId: String,
    private val mediaItems: MutableList<MediaBrowserCompat.MediaItem>,
    private val service: AutoLibService
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val onDemandMediaItems = MediaTreeProvider.getODMediaItemsFor(featureId)
        // Example: 14 items give 10, 6 give 6, and 0 gives an empty sublist.
        val returnSize = when (onDemandMediaItems.size >= 10) {
            true -> 10
            false -> onDemandMediaItems.size
        }
        mediaItems.addAll(onDemandMediaItems.subList(0, returnSize))
        service.onMediaItemsLoaded(mediaItems)
    }
}
