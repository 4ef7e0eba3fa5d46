/*
 * Turns a four-argument module result into the (AdParameters, InLine) callback. An error, or a
 * null or empty module list, yields (null, null); otherwise the first module's parameters and
 * inline ad are passed on.
 */
package com.obleno.core.callback

import kotlin.jvm.internal.Lambda
import ad.module.ModuleAd
import ad.vast.model.AdParameters
import ad.vast.model.InLine

internal class InlineAdResultLambda(private val callback: Function2<AdParameters?, InLine?, Unit>) :
    Lambda<Unit>(4),
    Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(
        modules: Any?,
        meta: Any?,
        error: Any?,
        raw: Any?
    ) {
        val adModules = modules as List<*>?
        if (error as Error? != null || adModules.isNullOrEmpty()) {
            callback.invoke(null, null)
        } else {
            // Only the first module counts, and either value may still be null if that module
            // lacks it.
            val first = adModules.firstOrNull() as ModuleAd?
            callback.invoke(
                first?.adParameters,
                first?.inlineAd?.inLine
            )
        }
    }
}
