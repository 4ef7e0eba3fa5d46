package com.renvolia.templateapp.autmotiveservicelib.service

import android.support.v4.media.MediaBrowserCompat.MediaItem
import kotlinx.coroutines.CoroutineScope
import app.auto.media.MediaTreeProvider

/**
 * Adds the OD episode media items of a feed and sends them as the pending result.
 * @param featureId String
 * @param feedId String
 * @param mediaItems MutableList<MediaItem>
 * @param autoLibService AutoLibService
 */
internal class AutoLibServiceLoadOnDemandEpisodesClosure(
    private val featureId: String,
    private val feedId: String,
    private val mediaItems: MutableList<MediaItem>,
    private val autoLibService: AutoLibService
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val odMediaItemsFor: List<MediaItem> =
            MediaTreeProvider.getODMediaItemsFor(featureId, feedId)
        // New episode items are appended after anything already in mediaItems.
        mediaItems.addAll(odMediaItemsFor)
        // The result is sent every time, including when no episodes are found, so the browser
        // request is always answered.
        autoLibService.onMediaItemsLoaded(mediaItems)
    }
}
