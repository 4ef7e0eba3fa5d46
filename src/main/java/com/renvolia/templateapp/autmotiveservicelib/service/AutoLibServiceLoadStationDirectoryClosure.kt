/*
 * Fills a station directory node: the station's own entry goes first when the station is known,
 * followed by its on-demand feature items, and the grown list is handed to the service's
 * onMediaItemsLoaded. The passed-in mediaItems list is appended to in place, so anything already
 * in it stays ahead.
 */
package com.renvolia.templateapp.autmotiveservicelib.service

import android.support.v4.media.MediaBrowserCompat
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import kotlinx.coroutines.CoroutineScope
import app.auto.media.MediaTreeProvider

internal class AutoLibServiceLoadStationDirectoryClosure(
    private val stationId: String,
    private val mediaItems: MutableList<MediaBrowserCompat.MediaItem>,
    private val service: AutoLibService
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val subtitle =
            LanguagesFeedRepo.strings.podcasts_latest_episode
                ?: ""
        val onDemandMediaItemList =
            MediaTreeProvider.getStationsODFeatureMediaItems(stationId, subtitle)

        val withListenLiveOnLabel =
            if (onDemandMediaItemList.isNotEmpty())
                LanguagesFeedRepo.strings.listen_live
            else null

        val station = TemplateAppCore.getStationWithId(stationId)
        station?.let {
            val librarySubitem = MediaTreeProvider.getStationDirectoryStationMediaItem(
                station,
                withListenLiveOnLabel
            )
            librarySubitem?.let {
                mediaItems.add(librarySubitem)
            }
        }

        mediaItems.addAll(onDemandMediaItemList)
        service.onMediaItemsLoaded(mediaItems)
    }
}
