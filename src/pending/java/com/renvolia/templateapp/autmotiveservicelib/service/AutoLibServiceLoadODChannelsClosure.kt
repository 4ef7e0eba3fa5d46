package com.renvolia.templateapp.autmotiveservicelib.service

import android.support.v4.media.MediaBrowserCompat.MediaItem
import com.renvolia.templateapp.core.startup.Startup
import kotlinx.coroutines.CoroutineScope
import app.auto.media.MediaTreeProvider

/**
 * Adds the OD channel media items of a feature and sends them as the pending result.
 * @param channels List<Feed>
 * @param stationId String
 * @param featureId String
 * @param mediaItems MutableList<MediaItem>
 * @param autoLibService AutoLibService
 */
internal class AutoLibServiceLoadODChannelsClosure(
    private val channels: List<Startup.Station.Feed>,
    private val stationId: String,
    private val featureId: String,
    private val mediaItems: MutableList<MediaItem>,
    private val autoLibService: AutoLibService
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val odChannelsMediaItemsFor: List<MediaItem> =
            MediaTreeProvider.getODChannelsMediaItemsFor(channels, stationId, featureId)
        // Items are appended, not replacing, so anything already in mediaItems stays ahead of the
        // channel items.
        mediaItems.addAll(odChannelsMediaItemsFor)
        // Sending after the add means the pending result always holds the channel items; an empty
        // channel list still sends.
        autoLibService.onMediaItemsLoaded(mediaItems)
    }
}
