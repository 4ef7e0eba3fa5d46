/*
 * Snapshot of player state for a wearable: position, speed, and whether it can skip or pause.
 */
package com.renvolia.framework.base.wearable.player

import com.renvolia.framework.base.player.AIMPlayerEvent

class PlaybackStatePayload(

  val playbackState: AIMPlayerEvent.PlaybackState,
  val positionMs: Long,
  val playbackSpeed: Float,
  val hasNext: Boolean,
  val hasPrevious: Boolean,
  val canPause: Boolean

)
