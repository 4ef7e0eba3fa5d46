/*
 * Pairs a reassignable integer key, defaulting to 0, with a uuid and an optional payload string.
 */
package com.obleno.core.analytics.internal.model

internal data class AWSPinpointTask(
    var key: Int = 0,
    val uuid: String,
    val payload: String?
)
