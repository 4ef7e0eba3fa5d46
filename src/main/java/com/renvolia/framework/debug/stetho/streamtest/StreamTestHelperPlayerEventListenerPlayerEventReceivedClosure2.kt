/*
 * Callback that finishes the test for the listener's config, passing the helper's shared results
 * map to handleTestComplete.
 */
package com.renvolia.framework.debug.stetho.streamtest

internal class StreamTestHelperPlayerEventListenerPlayerEventReceivedClosure2(
    private val helper: StreamTestHelper,
    private val listener: StreamTestHelper.PlayerEventListener
) : () -> Unit {

    override fun invoke() {
        helper.handleTestComplete(listener.testConfig, listener, helper.results)
    }
}
