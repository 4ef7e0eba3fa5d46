package playback

import app.service.currentServiceIsCatchupOrPodcast
import com.renvolia.framework.base.player.PlayerController

/**
 * Checks on what a player is playing, for callers that pass the player in.
 */
object PlayerServiceUtils {

    /** True when [player]'s current service is an on-demand item or a schedule episode. */
    fun currentServiceIsCatchupOrPodcast(player: PlayerController): Boolean =
        player.currentServiceIsCatchupOrPodcast()
}
