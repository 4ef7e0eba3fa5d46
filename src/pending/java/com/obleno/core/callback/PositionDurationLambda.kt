/*
 * Returns the vastExtension position converted with parseToDurationInDouble, or null when the
 * extension value or its position is null.
 */
package com.obleno.core.callback

import app.util2.parseToDurationInDouble
import adbreak.AdBreakItem
import kotlin.jvm.functions.Function0 as Provider
import kotlin.jvm.internal.Lambda

internal class PositionDurationLambda(private val holder: AdBreakItem) : Lambda<Any?>(0), Provider {
    override fun invoke() = holder.vastExtension.value?.position?.let { position ->
        position.parseToDurationInDouble()
    }
}
