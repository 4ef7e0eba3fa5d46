/*
 * A top-level shortcut that hands a service list and a start index to the shared Player object.
 */
package app.playback

import com.renvolia.framework.player.Player
import player.core.MediaService

/**
 * Plays [services] on the app's player from [startIndex], replacing its playlist.
 */
fun play(services: List<MediaService>, startIndex: Int) {
    Player.play(services, startIndex)
}
