/*
 * Converts player-side objects into wearable payloads and back. A PlayerController snapshot
 * becomes a PlaybackStatePayload, and NotificationDetail converts to and from NowPlayingPayload.
 */
package com.renvolia.framework.base.wearable.player

import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlayerController

fun PlayerController.createPlaybackStateWearablePayload(): PlaybackStatePayload {

  // canPause is false when there is no current source.
  return PlaybackStatePayload(
    playbackState,
    positionMs,
    playbackSpeed,
    hasNext(),
    hasPrevious(),
    currentSource?.canPause() ?: false
  )

}

/**
 * Null fields become empty strings, so a round trip gives back empty strings, not nulls.
 */
fun NotificationDetail.toNowPlayingWearablePayload(): NowPlayingPayload {

  return NowPlayingPayload(
    messageTitle ?: "",
    messageText ?: "",
    largeImageUrl ?: "",
    largeImageErrorUrl ?: ""
  )

}

fun NowPlayingPayload.toPlayerNotificationDetail(): NotificationDetail {

  return NotificationDetail(
    largeImageUrl = largeImageUrl,
    largeImageErrorUrl = largeImageErrorUrl,
    messageTitle = messageTitle,
    messageText = messageText
  )

}
