/*
 * Playlist, the index of the current entry, and that entry.
 */
package com.renvolia.framework.base.wearable.player

import player.core.MediaService

class PlaylistPayload(

  val playlist: List<MediaService>?,
  val currentServiceIdx: Int,
  val currentService: MediaService?

)
