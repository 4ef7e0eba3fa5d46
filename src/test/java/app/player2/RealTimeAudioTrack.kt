/*
 * A Robolectric shadow for AudioTrack: play records a start time, and each head query adds the
 * frames due for the time elapsed while playing.
 */
package app.player2

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * Robolectric's AudioTrack counts every frame written as played at once (its playback head is the
 * number of frames received, even before play()). ExoPlayer's playback position follows that head,
 * so the buffer ahead of it never fills and a stream that does not end stays BUFFERING. This track
 * plays in time instead: once playing, its head moves on at the sample rate with the (test) clock,
 * never past what was written.
 */
@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    /**
     * playedFrames is the number of frames counted as played so far. clockMs is the uptime of the
     * last update.
     */
    private var playedFrames = 0L
    private var clockMs = 0L

    @Implementation
    override fun play() {
        super.play()
        // Starting the clock at play() keeps time spent before playback from being counted.
        clockMs = SystemClock.uptimeMillis()
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val now = SystemClock.uptimeMillis()
        // For example, at 8000 Hz, 100 ms of elapsed uptime adds 100 × 8000 / 1000 = 800 frames.
        if (track.playState == AudioTrack.PLAYSTATE_PLAYING) playedFrames += (now - clockMs) * track.sampleRate / 1000
        // The clock moves on even when the track is not playing, so paused time is never counted
        // later.
        clockMs = now
        // The count is capped at the superclass head, which is the number of frames written, so
        // the head never passes the written data.
        playedFrames = minOf(playedFrames, super.getPlaybackHeadPosition().toLong())
        return playedFrames.toInt()
    }
}
