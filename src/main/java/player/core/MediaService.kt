/*
 * Describes a playable item: its metadata, its sources grouped by type, and the player that runs
 * it. Playback resets failed flags through setAllSourcesFailedSate, then hands the item and player
 * to sourceForService. The item counts as failed whenever no source is chosen.
 */
package player.core

import advert.AdvertConfig
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.SourceType
import java.util.HashMap
import org.json.JSONObject

interface MediaService {

    val id: String?

    var additionalMetaData: JSONObject?

    val advertConfig: AdvertConfig?

    val title: String?

    val description: String?

    val imageUrl: String?

    val imageErrorUrl: String?

    val imageErrorRes: Int?

    val player: PlayerController

    val sources: HashMap<SourceType, MutableList<MediaSource>>

    val sourceForService: MediaSource?

    val duration: Long?

    fun canSkipService(): Boolean

    /**
     * Returns the first source in list order that is not marked failed. Returns null when the list
     * is empty or every source has failed.
     */
    fun getNextAvailableSource(sources: List<MediaSource>): MediaSource? {
        sources.forEach { source ->
            if (!source.hasFailed())
                return source
        }

        return null
    }

    fun hasFailed(): Boolean = sourceForService == null

    fun setAllSourcesFailedSate(failed: Boolean)

    /**
     * Sets the same flag on each source and on each bearer of that source.
     */
    fun setAllSourcesFailedSate(sources: List<MediaSource>, failed: Boolean) {
        sources.forEach { src ->
            src.setFailed(failed)
            src.getBearers().forEach { stream ->
                stream.setFailed(failed)
            }
        }
    }

    fun play(detail: NotificationDetail? = null) {
        play(player, null)
    }

    /**
     * Failed flags are cleared before playing. If sourceForService is null, nothing plays.
     */
    fun play(player: PlayerController, detail: NotificationDetail? = null) {
        setAllSourcesFailedSate(false)
        sourceForService?.play(this, player)
    }

}
