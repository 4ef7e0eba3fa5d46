package com.renvolia.framework.videoplayer

import com.renvolia.framework.base.player.PlayerController

/**
 * A PlayerController that shows its content in a view, with playback controls it can show and hide.
 */
interface VideoPlayer: PlayerController {

    /** Shows the playback controls, if the view has any. */
    fun showController()

    /** Hides the playback controls, if the view has any. */
    fun hideController()
}
