package com.renvolia.templateapp.autmotiveservicelib.service

import android.support.v4.media.MediaBrowserCompat.MediaItem
import kotlinx.coroutines.CoroutineScope
import app.auto.media.MediaTreeProvider

/**
 * Adds the OD feature media items of a station and sends them as the pending result.
 * @param stationId String
 * @param mediaItems MutableList<MediaItem>
 * @param autoLibService AutoLibService
 */
internal class AutoLibServiceLoadODFeaturesClosure(
    private val stationId: String,
    private val mediaItems: MutableList<MediaItem>,
    private val autoLibService: AutoLibService
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The station id is passed unchecked, so an empty id still reaches getODFeatureMediaItems.
        val odFeatureMediaItems: List<MediaItem> = MediaTreeProvider.getODFeatureMediaItems(stationId)
        // Appending keeps any existing entries first; the pending result is sent even when the
        // station has no features.
        mediaItems.addAll(odFeatureMediaItems)
        autoLibService.onMediaItemsLoaded(mediaItems)
    }
}
