/*
 * Runs once a stream test finishes: it shares the report URIs only when the config asks for it,
 * then tells each of the helper's listeners that the test is complete, passing the per-service
 * results.
 */
package com.renvolia.framework.debug.stetho.streamtest

import android.net.Uri
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import player.core.MediaService

internal class StreamTestHelperHandleTestCompleteClosure1x1(
    private val testConfig: StreamTestConfig,
    private val helper: StreamTestHelper,
    private val reportUris: List<Uri>,
    private val results: HashMap<MediaService, StreamTestResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (testConfig.shareReport) helper.sendReport(reportUris)

        helper.listeners.forEach { l -> l.onTestComplete(results) }
    }
}
