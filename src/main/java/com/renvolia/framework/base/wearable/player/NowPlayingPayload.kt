/*
 * Now-playing notification text and image URLs, all non-null strings.
 */
package com.renvolia.framework.base.wearable.player

class NowPlayingPayload(
  val messageTitle: String,
  val messageText: String,
  val largeImageUrl: String,
  val largeImageErrorUrl: String
)
