package app.player

import com.renvolia.framework.base.player.AIMPlayerEvent
import player.core.Bearer
import player.core.MediaService
import player.core.MediaSource
import player.core.PlayerEventListener

/**
 * A [PlayerControls] should provide methods and properties for managing playback
 */
interface PlayerControls<BearerType : Bearer> {
  // region Accessors
  /**
   * @property startTimeMs the start time in ms
   */
  val startTimeMs: Long

  /**
   * @property positionMs the current playback position in ms
   */
  val positionMs: Long

  /**
   * @property durationMs the duration in ms
   */
  val durationMs: Long

  /**
   * @property bufferedPositionMs the current buffer position in ms
   * @see [bufferProgress]
   */
  val bufferedPositionMs: Long

  /**
   * @property bufferedDurationMs the current buffered duration in ms
   */
  val bufferedDurationMs: Long

  /**
   * @property volume the current volume
   */
  val volume: Float

  /**
   * @property playbackSpeed the current playback speed
   */
  var playbackSpeed: Float

  /**
   * @property playbackState the current [AIMPlayerEvent.PlaybackState]
   */
  val playbackState: AIMPlayerEvent.PlaybackState

  /**
   * @property bearer the [BearerType]
   */
  val bearer: BearerType?

  /**
   * @property bufferProgress an Int representing the percentage of buffered content
   */
  val bufferProgress: Int

  /**
   * @property audioSessionId the audio session id to allow to attach effects such as [Equalizer]
   */
  val audioSessionId: Int?

  val isHandlingRetries: Boolean

  /**
   * When true the player manages audio focus itself, so callers should not request or abandon
   * focus around play and pause.
   */
  val isHandlingAudioFocus: Boolean
  // endregion

  /**
   * Start playback
   */
  fun play()

  /**
   * Start playback
   *
   * @param bearer the [BearerType] to start playing
   * @param source the [MediaSource] to start playing
   * @param service the [MediaService] to start playing
   * @param startPosition the position to start playing from
   */
  fun play(bearer: BearerType, source: MediaSource, service: MediaService, startPosition: Long)

  /**
   * Pause playback
   */
  fun pause()

  /**
   * Stop playback
   */
  fun stop()

  /**
   * Clear player down
   */
  fun clearDown()

  /**
   * @param mute whether to mute the player
   */
  fun setMute(mute: Boolean)

  /**
   * @param position the position to seek to
   */
  fun seekTo(position: Long)

  /**
   * Add a [PlayerEventListener] to the player
   *
   * @param listener the [PlayerEventListener] to add
   */
  fun addPlayerEventListener(listener: PlayerEventListener)

  /**
   * Remove a [PlayerEventListener] from the player
   *
   * @param listener the [PlayerEventListener] to remove
   */
  fun removePlayerEventListener(listener: PlayerEventListener)

  /**
   * Adjust for overscan
   */
  fun adjustForOverscan()

  /**
   * Init the player with a [BearerType], [MediaSource] & start position
   *
   * @param bearer the [BearerType] to init the player with
   * @param source the [MediaSource] to init the player with
   * @param service the [MediaService] to init the player with
   * @param startPosition the position to initially start seeking from
   */
  fun init(bearer: BearerType, source: MediaSource, service: MediaService, startPosition: Long)

  /**
   * Show the controller [VideoView] if controls are present
   */
  fun showController()

  /**
   * Hide the controller [VideoView] if controls are present
   */
  fun hideController()
}
