package com.renvolia.framework.debug.stetho.streamtest

import com.renvolia.framework.base.player.AIMPlayerEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Records the current service as finished, successful if the player is still playing,
 * then moves on to the next service, completing the test once none remain.
 */
internal class StreamTestHelperPlayerEventListenerPlayerEventReceivedClosure1x1(
    private val listener: StreamTestHelper.PlayerEventListener,
    private val helper: StreamTestHelper
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs when the player reports PLAYING; the current playback state decides success.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Incremented before use, so the service after the one being recorded is played next.
        listener.idx++
        helper.onServiceFinished(
            listener.idx,
            listener.testConfig,
            listener.player.playbackState == AIMPlayerEvent.PlaybackState.PLAYING
        ) {
            helper.handleTestComplete(listener.testConfig, listener, helper.results)
        }
    }
}
