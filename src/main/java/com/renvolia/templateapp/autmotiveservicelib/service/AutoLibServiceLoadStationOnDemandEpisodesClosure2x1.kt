/*
 * Builds on-demand media items from ODItems already in hand: at most the first ten are converted
 * for the feature and appended to the passed-in mediaItems list, and then the service is notified.
 */
package com.renvolia.templateapp.autmotiveservicelib.service

import android.support.v4.media.MediaBrowserCompat
import com.renvolia.templateapp.core.od.ODItem
import kotlinx.coroutines.CoroutineScope
import app.auto.media.MediaTreeProvider

internal class AutoLibServiceLoadStationOnDemandEpisodesClosure2x1(
    private val odItems: List<ODItem>?,
    private val service: AutoLibService,
    private val mediaItems: MutableList<MediaBrowserCompat.MediaItem>,
    private val featureId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With null odItems nothing is added, but onMediaItemsLoaded still runs with the list
        // unchanged.
        odItems?.let { items ->
            val returnSize = when (items.size >= 10) {
                true -> 10
                false -> items.size
            }
            val subitems = items.subList(0, returnSize)

            val onDemandMediaItems = MediaTreeProvider.getODMediaItemsFor(featureId, subitems)

            mediaItems.addAll(onDemandMediaItems)
        }

        service.onMediaItemsLoaded(mediaItems)
    }
}
