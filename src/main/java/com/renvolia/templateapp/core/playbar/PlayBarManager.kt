/*
 * Keeps a LiveData list of play bar entries in step with the player's current service, acting as
 * the player's service-change listener. Each rebuild picks the collection the service belongs to:
 * all stations, the on-demand items of the same feature and feed, or the catch-up episodes of the
 * same series. The matching entry is marked NOW_PLAYING and the rest SERVICE. init must run first:
 * it stores the player, registers the listener and builds the first list, and clearDown undoes the
 * registration. The next and previous lookups search that list for the current service and wrap
 * around at its ends.
 */
package com.renvolia.templateapp.core.playbar

import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.playbar.PlayBarItem.Type.NOW_PLAYING
import com.renvolia.templateapp.core.playbar.PlayBarItem.Type.SERVICE
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import player.core.MediaService
import player.core.MediaSource
import player.core.ServiceSourceListener
import kotlin.math.abs

object PlayBarManager : ServiceSourceListener {

    /**
     * Set by init and cleared by clearDown; while it is null, getNextItem and getPreviousItem
     * return null.
     */
    private var player: PlayerController? = null

    /**
     * Has no value until the first buildItems call, and only this object replaces it.
     */
    var playBarItems = MutableLiveData<List<PlayBarItem>>()
        private set

    /**
     * Rebuilds the whole list on each call, keeping the collection's order, and publishes it even
     * when it is empty, which happens for a null service.
     */
    private fun buildItems(service: MediaService?) {
        val newItems = mutableListOf<PlayBarItem>()

        when {
            // For a station, every known station becomes an entry with a one-item playlist. The
            // NOW_PLAYING entry is chosen by TemplateAppCore.currentStation, not by the service
            // argument.
            service is Startup.Station -> {
                val cs = TemplateAppCore.currentStation
                TemplateAppCore.stations.forEach {
                    if (it != cs) {
                        newItems.add(
                            PlayBarItem(
                                type = SERVICE, service = it,
                                playlist = listOf(it)
                            )
                        )
                    } else {
                        newItems.add(
                            PlayBarItem(
                                type = NOW_PLAYING, service = cs,
                                playlist = listOf(it)
                            )
                        )
                    }
                }
            }

            service is ODItem -> {
                // Null feature or feed ids are passed as empty strings. A null result leaves the
                // list empty, which the fallback below handles. Every entry shares the whole
                // collection as its playlist.
                ODFeedRepo
                    .getODItemsForId(service.feature.id ?: "", service.feed.id ?: "")
                    ?.let {
                        it.forEach { serviceInCollection ->
                            if (serviceInCollection != service) {
                                newItems.add(
                                    PlayBarItem(
                                        type = SERVICE, service = serviceInCollection,
                                        playlist = it
                                    )
                                )
                            } else {
                                newItems.add(
                                    PlayBarItem(
                                        type = NOW_PLAYING, service = serviceInCollection,
                                        playlist = it
                                    )
                                )
                            }
                        }
                    }
            }

            service is Episode -> {
                // The catch-up lookup uses the series id, or an empty string when it is null, and
                // every entry shares the full series list as its playlist.
                ScheduleFeedRepo
                    .getCatchupForSeries(service.seriesId ?: "")
                    .let {
                        it.forEach { serviceInCollection ->
                            if (serviceInCollection != service) {
                                newItems.add(
                                    PlayBarItem(
                                        type = SERVICE, service = serviceInCollection,
                                        playlist = it
                                    )
                                )
                            } else {
                                newItems.add(
                                    PlayBarItem(
                                        type = NOW_PLAYING, service = serviceInCollection,
                                        playlist = it
                                    )
                                )
                            }
                        }
                    }
            }

            // Any other service type gets a single NOW_PLAYING entry.
            service != null -> {
                newItems.add(
                    PlayBarItem(
                        type = NOW_PLAYING, service = service,
                        playlist = listOf(service)
                    )
                )
            }
        }

        // Fallback for a lookup that found nothing, so a non-null service always ends up with at
        // least its own entry.
        if (newItems.isEmpty() && service != null) {
            newItems.add(
                PlayBarItem(
                    type = NOW_PLAYING, service = service,
                    playlist = listOf(service)
                )
            )
        }

        // setValue, unlike postValue, must be called on the main thread, so init and the
        // service-change callbacks have to arrive there.
        playBarItems.setValue(newItems)
    }

    /**
     * Detaches from the player, but the last published list stays in playBarItems.
     */
    fun clearDown() {
        player?.removeServiceChangeListener(this)
        this.player = null
    }

    /** Return the next PlayBarItem **/
    fun getNextItem(): PlayBarItem? {
        // Scans for the entry whose service equals the player's current one. With three entries
        // and the current one at index 2, (2 + 1) % 3 gives 0, so it wraps to the first entry, and
        // a single entry returns itself. Returns null when there is no player, no current service
        // or no match.
        player?.let { p ->
            p.currentService?.let { cupi ->
                var i = 0
                playBarItems.value?.forEach {
                    if (cupi == it.service) {
                        val nextPos = abs(i + 1) % (playBarItems.value?.size ?: 0)
                        return playBarItems.value?.get(nextPos)
                    }
                    i++
                }
            }
        }

        return null
    }

    /** Return the next Position **/
    fun getNextPosition(currentService: MediaService): Int {
        // Same wrap-around as getNextItem, but for a given service and without the player. With
        // one entry it returns 0, and -1 means the service is not in the list.
        var i = 0
        playBarItems.value?.forEach {
            if (currentService == it.service) {
                return (i + 1) % (playBarItems.value?.size ?: 0)
            }
            i++
        }

        return -1

    }

    /** Return the previous PlayBarItem **/
    fun getPreviousItem(): PlayBarItem? {

        // Needs at least two entries, otherwise it returns null. From index 0 it wraps to the last
        // entry, so with four entries the previous of index 0 is index 3.
        playBarItems.value?.let { items ->
            if (items.size > 1) {
                player?.let { p ->
                    p.currentService?.let { cupi ->
                        var i = 0
                        playBarItems.value?.forEach {
                            if (cupi == it.service) {
                                return if (i - 1 < 0) {
                                    playBarItems.value?.get(items.size - 1)
                                } else {
                                    playBarItems.value?.get(i - 1)
                                }
                            }
                            i++
                        }
                    }
                }
            }
        }

        return null
    }

    fun getPreviousPosition(currentService: MediaService): Int {
        // Index form of getPreviousItem. It gives -1 for fewer than two entries or no match, and
        // size - 1 when the service is first.
        playBarItems.value?.let { items ->
            if (items.size > 1) {

                var i = 0
                playBarItems.value?.forEach {

                    if (currentService == it.service) {
                        return if (i - 1 < 0) {
                            items.size - 1
                        } else {
                            i - 1
                        }
                    }
                    i++
                }
            }
        }

        return -1
    }

    fun init(player: PlayerController) {
        this.player = player

        // The current service is read before the listener is added, and the list is built from it
        // at once so it has a value before any change arrives.
        val startingService = player.currentService
        player.addServiceChangeListener(this)

        buildItems(startingService)
    }


    /**
     * Each service change rebuilds the list from the new service.
     */
    override fun onServiceChanged(service: MediaService?) {
        buildItems(service)
    }

    /**
     * Source changes don't affect which entries are shown.
     */
    override fun onSourceChanged(source: MediaSource?) {
        // N/A
    }

}
