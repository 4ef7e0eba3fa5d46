/*
 * Two-argument callback that copies ad parameters and an inline ad into an ad break item. It then
 * announces the setup to the module dispatcher and hands the same setup to the callback.
 */
package com.obleno.core.callback

import podcast.ad.AdBreakItem
import podcast.AdDownloadSetup
import kotlin.jvm.internal.Lambda
import ad.module.ModuleEventDispatcher
import app.podcast.OblenoPodcastManager
import ad.vast.model.AdParameters
import ad.vast.model.InLine as InlineAd

internal class AdDataUpdateLambda(
    private val adFetcher: OblenoPodcastManager,
    private val holder: AdBreakItem,
    private val baseManager: AdDownloadSetup,
    private val callback: Function1<AdDownloadSetup, Unit>
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(first: Any?, second: Any?) {
        adFetcher.updateAdDataFields(
            holder,
            first as AdParameters?,
            second as InlineAd?
        )
        // The dispatch and the callback both come after the update, so each of them sees the
        // filled-in holder.
        ModuleEventDispatcher.adBaseManagerCreatedWith(baseManager)
        callback.invoke(baseManager)
    }
}
