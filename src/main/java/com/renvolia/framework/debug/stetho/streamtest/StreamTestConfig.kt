package com.renvolia.framework.debug.stetho.streamtest

import player.core.MediaService

/**
 * Configuration for running stream tests
 *
 * @param testName      The name to use for the test e.g. "CDN check"
 * @param services      The [MediaService]s to be played for the test
 * @param minServicePlaybackDurationMs The minimum time a service should play before determining it to be successful
 * @param shareReport   Whether the report is shared once the test completes
 */
data class StreamTestConfig(
    val testName: String,
    val services: List<MediaService>,
    val minServicePlaybackDurationMs: Long = 15_000,
    val shareReport: Boolean = true
) {
    /**
     * Prints as "TestConfiguration(...)" rather than the data class name.
     */
    override fun toString(): String =
        "TestConfiguration(testName=$testName, services=$services, minServicePlaybackDurationMs=$minServicePlaybackDurationMs, shareReport=$shareReport)"
}
