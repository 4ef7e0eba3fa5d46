package app.player

import android.content.Context
import android.os.Binder

/**
 * A [PlayerService] provides a [PlayerView2] from the given [PlayerViewConfig]
 *
 * @param VPConfig a [PlayerRetryConfig] extension
 */
abstract class PlayerService<VPConfig : PlayerRetryConfig> : Binder(),
    VideoViewProvider {
    /**
     * Null until a config is assigned, so implementations must handle a missing retry config
     * before reading its values.
     */
    abstract var config: VPConfig

    /**
     * Get a [PlayerView2] for a given [Context] & [PlayerViewConfig]
     *
     * @param context the [Context]
     * @param config the [PlayerViewConfig]
     *
     * @return a [PlayerView2]
     */
    abstract override fun getVideoViewFor(context: Context, config: PlayerViewConfig): PlayerView2?

    /**
     * Clear down the player
     */
    abstract override fun clearDown()
}
