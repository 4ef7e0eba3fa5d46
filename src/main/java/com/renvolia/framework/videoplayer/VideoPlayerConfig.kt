/*
 * Holds the settings for a video player view: the player view provider, analytics, seek steps,
 * image requests, exit and picture-in-picture buttons, and the network, playlist, URL and skip
 * handlers. Base-class values go to PlayerViewConfig and are also re-declared here as overrides,
 * all but the provider as var, so they can change after construction.
 */
package com.renvolia.framework.videoplayer

import android.app.PictureInPictureParams
import app.image2.ImageRequestFactory
import app.player.PlayerService
import app.player.PlayerViewConfig
import app.player3.NoOpVideoPlayerFactory
import com.renvolia.framework.base.analytics.AnalyticsService
import com.renvolia.framework.player.common.DefaultNetworkListener
import com.renvolia.framework.player.common.DefaultSkipPolicy
import com.renvolia.framework.player.common.NetworkAdapterListener
import player.core.MediaUrlTransformer
import player.core.PlaylistParser
import player.core.SkipPolicy

class VideoPlayerConfig(
  videoPlayerViewProvider: PlayerService<*>,
  analytics: AnalyticsService? = null,
  seekForwardIntervalMs: Long = 10000, // 10 seconds
  seekBackwardIntervalMs: Long = 10000, // 10 seconds
  imageRequestFactory: ImageRequestFactory? = null,
  exitButtonEnabled: Boolean = false,
  pipButtonEnabled: Boolean = false,
  pipParams: PictureInPictureParams? = null,
  val ipRensaViaBehaviour: NetworkAdapterListener = DefaultNetworkListener(),
  val playlistInterceptor: PlaylistParser? = null,
  var mediaURLTransformer: MediaUrlTransformer? = null,
  val adjustForOverscan: Boolean = false,
  var skipBehaviour: SkipPolicy = DefaultSkipPolicy()
) : PlayerViewConfig(videoPlayerViewProvider, analytics, seekForwardIntervalMs, seekBackwardIntervalMs, imageRequestFactory) {

  companion object {
    /**
     * Built once, when the class is first loaded, with a NoOpVideoPlayerFactory and every other
     * default; as one shared instance with var fields, a change made through it is seen by every
     * caller.
     */
    val defaultConfig = VideoPlayerConfig(NoOpVideoPlayerFactory())
  }

  override val videoPlayerViewProvider: PlayerService<*> = videoPlayerViewProvider


  override var analytics: AnalyticsService? = analytics
  override var seekForwardIntervalMs: Long = seekForwardIntervalMs
  override var seekBackwardIntervalMs: Long = seekBackwardIntervalMs
  override var imageRequestFactory: ImageRequestFactory? = imageRequestFactory
  /**
   * These last three are not passed to the superclass constructor and are set only here.
   */
  override var exitButtonEnabled: Boolean = exitButtonEnabled
  override var pipButtonEnabled: Boolean = pipButtonEnabled
  override var pipParams: PictureInPictureParams? = pipParams

}
