/*
 * Returns the first extension of the holder's ad parameters whose type is "AdServer", or null if
 * none matches. Each element is cast to VastExtension during the search.
 */
package com.obleno.core.callback

import adbreak.AdBreakItem
import kotlin.jvm.functions.Function0 as Provider
import kotlin.jvm.internal.Lambda
import ad.vast.model.VastExtension

internal class AdServerExtensionLambda(private val holder: AdBreakItem) : Lambda<Any?>(0), Provider {
    override fun invoke() = holder.adParameters.extensions.firstOrNull {
        (it as VastExtension).type == "AdServer"
    } as VastExtension?
}
