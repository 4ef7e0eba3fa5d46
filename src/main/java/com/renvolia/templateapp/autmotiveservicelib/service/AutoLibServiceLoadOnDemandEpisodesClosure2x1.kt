package com.renvolia.templateapp.autmotiveservicelib.service

import android.support.v4.media.MediaBrowserCompat.MediaItem
import com.renvolia.templateapp.core.od.ODItem
import kotlinx.coroutines.CoroutineScope
import app.auto.media.MediaTreeProvider

/**
 * Adds the media items of the loaded OD items, if any, and sends them as the pending result.
 * @param odItems List<ODItem>?
 * @param autoLibService AutoLibService
 * @param mediaItems MutableList<MediaItem>
 * @param featureId String
 * @param feedId String
 */
internal class AutoLibServiceLoadOnDemandEpisodesClosure2x1(
    private val odItems: List<ODItem>?,
    private val autoLibService: AutoLibService,
    private val mediaItems: MutableList<MediaItem>,
    private val featureId: String,
    private val feedId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // A null list is treated like no items rather than an error.
        if (odItems != null) {
            mediaItems.addAll(
                MediaTreeProvider.getODMediaItemsFor(
                    featureId, feedId, odItems
                )
            )
        }
        // Sending outside the null check means a pending result is always delivered, empty when
        // odItems was null, so the browser request never waits unanswered.
        autoLibService.onMediaItemsLoaded(mediaItems)
    }
}
