package com.renvolia.framework.base.wearable.player

import player.core.MediaService
import player.core.MediaSource
import player.core.UrlStream

/**
 * Command a player to begin playing a service [MediaService]
 */
class PlayerCommandPayload(

  val bearer: UrlStream,
  val source: MediaSource,
  val service: MediaService,
  val startPosition: Long,
  val playWhenReady: Boolean = false

)
