/*
 * Returns the companion zone id from the holder's vastExtension value, or null when that value is
 * null.
 */
package com.obleno.core.callback

import adbreak.AdBreakItem
import kotlin.jvm.functions.Function0 as Provider
import kotlin.jvm.internal.Lambda

internal class CompanionZoneIdLambda(private val holder: AdBreakItem) : Lambda<Any?>(0), Provider {
    override fun invoke() = holder.vastExtension.value?.companionZoneId
}
