/*
 * Measures continuous ad play by comparing the player cursor with elapsed uptime minus time spent
 * buffering. start/stopRecordingContinuousPlay open and close a recording window, and
 * start/stopBuffering add stall time inside it. checkNow returns the player-reported played
 * duration only when both clocks agree within a tolerance. Otherwise it clears all state, restarts
 * recording if the player is still playing, and returns null.
 */
package app.sdk.ads

import com.obleno.common.AdPlayer
import com.obleno.common.Utils
import kotlin.math.abs

class BufferController(private val audioPlayer: AdPlayer?) {
  private var playStartTime: Double? = null // Internal player cursor at the time playback started.
  private var wallStartTime: Double? = null // Wall-clock time at the time playback started.
  private var bufferStartTime: Double? = null
  private var playedDuration: Double = 0.0 // Playback duration from player cursor
  private var bufferedDuration: Double = 0.0 // Total stalled duration

  private var bufferCount = 0

  companion object

  internal fun startRecordingContinuousPlay(previousPlayedTime: Double = 0.0) {
    // Does nothing while a recording window is already open.
    if (playStartTime != null || wallStartTime != null) return

    val audioPlayer = audioPlayer

    if (audioPlayer != null) {
      // Both start points move back by previousPlayedTime so earlier play counts; a cursor of 12.0
      // with 2.0 previous gives 10.0.
      playStartTime = audioPlayer.currentTime - previousPlayedTime
      wallStartTime = Utils.getUptimeMillis() / 1000.0 - previousPlayedTime
    } else {
      playStartTime = 0.0
      wallStartTime = Utils.getUptimeMillis() / 1000.0
    }
  }

  internal fun stopRecordingContinuousPlay() {
    if (playStartTime == null || wallStartTime == null) return

    // Adds only the cursor delta; without a player that delta is 0.
    playedDuration += (audioPlayer?.currentTime ?: playStartTime!!) - playStartTime!!
    playStartTime = null
    wallStartTime = null
    bufferCount = 0
    // Not resetting buffered & buffering durations
  }

  internal fun startBuffering() {
    // Buffering is counted only inside an open window and only once per stall, each stall raising
    // bufferCount.
    if ((playStartTime == null && wallStartTime == null) || bufferStartTime != null) return

    bufferStartTime = Utils.getUptimeMillis() / 1000.0
    bufferCount += 1
  }

  internal fun stopBuffering() {
    if ((playStartTime == null && wallStartTime == null) || bufferStartTime == null) return

    bufferedDuration += Utils.getUptimeMillis() / 1000.0 - bufferStartTime!!
    bufferStartTime = null
  }

  internal fun checkNow(): Double? { // Returns the duration played according to the player, or null if the check failed
    val startTime = playStartTime
    val time = audioPlayer?.currentTime
    val oldStartTime = wallStartTime
    val oldBufferStartTime = bufferStartTime
    val newStartTime = Utils.getUptimeMillis() / 1000.0
    var playedDuration = playedDuration
    var bufferedDuration = bufferedDuration

    // Adds the still-open wall and buffer intervals to local copies, leaving the fields unchanged.
    if (oldStartTime != null) {
      playedDuration += newStartTime - oldStartTime

      if (oldBufferStartTime != null) {
        bufferedDuration += newStartTime - oldBufferStartTime
      }
    }

    if (startTime == null || time == null) {
      // No player time available: reset and restart recording if still playing
      this.playStartTime = null
      this.wallStartTime = null
      this.bufferStartTime = null
      this.playedDuration = 0.0
      this.bufferedDuration = 0.0
      this.bufferCount = 0
      if (audioPlayer?.status() == AdPlayer.Status.PLAYING) startRecordingContinuousPlay()
      return null
    }

    val playerDuration = time - startTime

    // Tolerance grows 0.05 per stall: with 2 stalls it is 0.8, so a player duration of 10.0
    // against 12.0 wall minus 1.5 buffered (diff 0.5) passes.
    if (abs(playerDuration - (playedDuration - bufferedDuration)) > 0.7 + bufferCount * 0.05) {
      this.playStartTime = null
      this.wallStartTime = null
      this.bufferStartTime = null
      this.playedDuration = 0.0
      this.bufferedDuration = 0.0
      this.bufferCount = 0
      if (audioPlayer?.status() == AdPlayer.Status.PLAYING) startRecordingContinuousPlay()
      return null
    }

    return playerDuration
  }
}
