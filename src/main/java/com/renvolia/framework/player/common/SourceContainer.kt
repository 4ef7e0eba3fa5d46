/*
 * A MediaService that keeps its streaming sources in a map keyed by SourceType and works only with
 * the IP entry. The current source is picked from that list, sources are added to and removed from
 * it, and the failed flag is set across it. The remaining overrides call super and keep the
 * MediaService defaults unchanged.
 */
package com.renvolia.framework.player.common

import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.SourceType
import advert.AdvertConfig
import org.json.JSONObject
import player.core.MediaService
import player.core.MediaSource
import player.core.StreamingSource

interface SourceContainer : MediaService {
    override val duration: Long?
    override val id: String?
    override val title: String?
    override val description: String?
    override val imageUrl: String?
    override val imageErrorUrl: String?
    override val imageErrorRes: Int?
    override val advertConfig: AdvertConfig?

    override val player: PlayerController
    override val sources: HashMap<SourceType, MutableList<MediaSource>>
    /**
     * Null when there is no IP list or getNextAvailableSource finds nothing in it.
     */
    override val sourceForService: MediaSource?
        get() = sources[SourceType.IP]?.let { getNextAvailableSource(it) }
    override var additionalMetaData: JSONObject?

    override fun canSkipService(): Boolean

    override fun setAllSourcesFailedSate(
        sources: List<MediaSource>,
        failed: Boolean
    ) {
        super.setAllSourcesFailedSate(sources, failed)
    }

    override fun getNextAvailableSource(sources: List<MediaSource>): MediaSource? {
        return super.getNextAvailableSource(sources)
    }

    override fun hasFailed(): Boolean {
        return super.hasFailed()
    }

    override fun play(
        player: PlayerController,
        notification: NotificationDetail?
    ) {
        super.play(player, notification)
    }

    override fun play(notification: NotificationDetail?) {
        super.play(notification)
    }

    fun addSource(source: StreamingSource) {
        val currentSources =
            this.sources.getOrPut(SourceType.IP) {
                mutableListOf()
            }

        // Duplicates are found by equals, so adding the same source twice leaves one entry.
        if (!currentSources.contains(source)) {
            currentSources += source
        }
    }

    fun removeSource(source: StreamingSource) {
        // filterKeys builds a new map, but its values are the same lists, so removing from them
        // changes the stored IP list.
        sources.filterKeys {
            it == SourceType.IP
        }.values.forEach {
            if (it?.isNotEmpty() == true) {
                it.remove(source)
            }
        }
    }

    override fun setAllSourcesFailedSate(failed: Boolean) {
        sources.filterKeys {
            it == SourceType.IP
        }.values.forEach {
            it?.let {
                setAllSourcesFailedSate(it, failed)
            }
        }
    }
}
