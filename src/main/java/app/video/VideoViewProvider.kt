/*
 * A singleton PlayerService that builds ExoVideoView players. A view is built only when the
 * service-wide config has a lifecycle manager; the per-view settings for exit button, PiP button
 * and PiP parameters then come from the config passed in.
 */
package app.video

import android.content.Context
import app.player.PlayerService
import app.player.PlayerView2
import app.player.PlayerViewConfig
import player.exo.view.ExoVideoView

/**
 * VideoViewProvider
 *
 * [PlayerService] providing [ExoVideoView]s.
 *
 */

object VideoViewProvider : PlayerService<PlayerConfig>() {

    override var config: PlayerConfig = PlayerConfig.defaultConfig

    /**
     * Returns null while this.config has no trackActivityLifecycle, which is the case for
     * PlayerConfig.defaultConfig.
     */
    override fun getVideoViewFor(context: Context, config: PlayerViewConfig): PlayerView2? {
        // This is this.config, the service config, and not the parameter named config, which only
        // carries the per-view button and PiP settings.
        val lifecycleManager = this.config.trackActivityLifecycle
        return if (lifecycleManager != null) ExoVideoView(
            context
        ).apply {
            init(lifecycleManager)
            enableExitButton(config.exitButtonEnabled)
            enablePipButton(config.pipButtonEnabled)
            setPipParams(config.pipParams)
        } else null
    }

    override fun clearDown() {
    }

}
