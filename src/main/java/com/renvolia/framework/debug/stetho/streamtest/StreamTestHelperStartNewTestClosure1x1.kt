/*
 * Callback that ends the test started by startNewTest, handing its config, event listener and the
 * helper's accumulated results to handleTestComplete.
 */
package com.renvolia.framework.debug.stetho.streamtest

internal class StreamTestHelperStartNewTestClosure1x1(
    private val helper: StreamTestHelper,
    private val testConfig: StreamTestConfig,
    private val eventListener: StreamTestHelper.PlayerEventListener
) : () -> Unit {

    override fun invoke() {
        helper.handleTestComplete(testConfig, eventListener, helper.results)
    }
}
