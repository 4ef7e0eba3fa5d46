/*
 * Takes the result of the pre-roll advert lookup, a pair of an optional advert and a flag, and
 * either plays the advert ahead of the requested service or starts the service directly. With an
 * advert, it builds a MediaService for it, places it just before the requested service in Player's
 * current list, or in a new two-item list, updates the wearable playlist and plays from the
 * advert. Without one, it starts playback and, if the flag is set, fires a pre-roll no-fill event.
 */
package com.renvolia.framework.player

import advert.AdvertMedia
import com.renvolia.framework.base.player.AIMPlayerEvent
import logging.d
import player.core.MediaService
import player.core.MediaSource

/**
 * PlayerInternalPlayClosure (PlayerInternalPlayClosure.kt)
 * Handles the result of the advertising lookup and initiates a new playlist or continues with normal
 * playback.
 *
 */
internal class PlayerInternalPlayClosure(
    private val service: MediaService,
    private val source: MediaSource,
    private val player: Player
) : (Pair<AdvertMedia?, Boolean>) -> Unit {

    override fun invoke(callback: Pair<AdvertMedia?, Boolean>) {
        callback.first?.let {
            Player.d("Advert found creating a playlist for advert")
            val advertService: MediaService =
                it.toService(
                    it.ID,
                    service.imageUrl,
                    service.title,
                    service.description,
                    it.duration,
                    source.sourceType
                )
            var newServiceList = Player.serviceList
            var startService = advertService
            newServiceList?.let { list ->
                val position = list.indexOf(service).coerceAtLeast(0)
                newServiceList = list.toMutableList().apply { add(position, advertService) }
            } ?: run {
                newServiceList = listOf(advertService, service)
            }
            val newServicePosition = newServiceList!!.indexOf(startService).coerceAtLeast(0)
            Player.updateWearablePlaylist(
                newServiceList!!,
                newServicePosition,
                startService
            )
            Player.play(newServiceList!!, newServicePosition)

        } ?: run {
            Player.startPlayback(service, source)
            // The advert lookup callback always passes true, so an empty result from it counts as
            // no fill.
            if (callback.second) {
                Player.fireAudioEvent(
                    AIMPlayerEvent(
                        player,
                        AIMPlayerEvent.PlayerEvent.PRE_ROLL_NO_FILL
                    )
                )
            }
        }
    }
}
