package com.obleno.core.callback

import adbreak.AdBreakItem
import download.AdDownloadSetup
import kotlin.jvm.functions.Function2 as SuspendFunction2
import kotlin.jvm.internal.Lambda
import app.podcast.OblenoPodcastManager

internal class AdContextIterationLambda(
    private val baseManager: AdDownloadSetup,
    private val adFetcher: OblenoPodcastManager
) : Lambda<Any?>(2), SuspendFunction2 {
    /**
     * skipAd is ignored. Every item gets the same adId together with its index.
     */
    override fun invoke(adId: Any?, skipAd: Any?) {
        baseManager.adItems.forEachIndexed { index, item ->
            adFetcher.processAdContext(index, item as AdBreakItem, adId as String?)
        }
    }
}
