/*
 * One play bar entry: its role, its service and the playlist containing it.
 */
package com.renvolia.templateapp.core.playbar

import player.core.MediaService

class PlayBarItem(
    val type: Type,
    val service: MediaService?,
    val playlist: List<MediaService>
) {
    enum class Type {
        NOW_PLAYING, SERVICE
    }
}
