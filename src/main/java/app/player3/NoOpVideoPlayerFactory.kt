/*
 * A player service that offers no video view and keeps no config of its own.
 */
package app.player3

import android.content.Context
import app.player.PlayerService
import app.player.PlayerView2
import app.player.PlayerViewConfig

class NoOpVideoPlayerFactory : PlayerService<RetryConfig>() {

    /**
     * The setter discards the value, so reads return whatever RetryConfig.defaultConfig holds at
     * that moment.
     */
    override var config: RetryConfig
        get() = RetryConfig.defaultConfig
        set(config) {}

    override fun getVideoViewFor(
        context: Context,
        config: PlayerViewConfig
    ): PlayerView2? {
        // Callers get null for every context and config.
        return null
    }

    override fun clearDown() {}
}
