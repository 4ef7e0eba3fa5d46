package app.player

import android.content.Context

/**
 * A VideoViewProvider provides a [PlayerView2] from the given [PlayerViewConfig]
 */
interface VideoViewProvider {
  /**
   * Provide our player
   *
   * @param context the [Context]
   * @param config the [PlayerViewConfig]
   *
   * @return a [PlayerView2] for the given [context] & [config]
   */
  fun getVideoViewFor(context: Context, config: PlayerViewConfig): PlayerView2?

  /**
   * Clear player down if we have one
   */
  fun clearDown()
}
