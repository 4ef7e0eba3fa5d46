package com.renvolia.framework.videoplayer

import app.player.PlayerController

/**
 * Adds no members of its own; it only marks a PlayerController as a video player.
 */
interface VideoPlayer: PlayerController {

}
