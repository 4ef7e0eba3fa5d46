package gfk

import app.context.PlaybackPositionSource
import com.renvolia.framework.base.analytics.ProviderConfig
import com.renvolia.framework.player.Player
import context.AgentConfigProvider

/**
 * @param player             the audio player, whose position on-demand measurement reads
 * @param agentConfigSource  gives the agent's config URL and media id for each new measurement
 * @param videoPosition      the position of the video playing (YouTube), read for video measurement
 */
class GfkConfig(
    val player: Player,
    val agentConfigSource: AgentConfigProvider,
    val videoPosition: PlaybackPositionSource,
) : ProviderConfig()
