/*
 * Runs after playback of a service starts. It logs, waits the config's minimum playback duration,
 * then hands the check of whether the stream is still playing to a new coroutine.
 */
package com.renvolia.framework.debug.stetho.streamtest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

internal class StreamTestHelperPlayerEventListenerPlayerEventReceivedClosure(
    private val helper: StreamTestHelper,
    private val listener: StreamTestHelper.PlayerEventListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Logger.i(
            helper,
            "Streaming has started for service, test in ${listener.testConfig.minServicePlaybackDurationMs} ms to see if stream is still playing..."
        )
        // delay suspends without blocking a thread; with the default of 15_000 ms, the check is
        // scheduled about 15 seconds after this point.
        delay(listener.testConfig.minServicePlaybackDurationMs)

        // launch back on main dispatcher after delay
        CoroutineScope(Dispatchers.Main).launch(
            block = StreamTestHelperPlayerEventListenerPlayerEventReceivedClosure1x1(listener, helper)
        )
    }
}
