/*
 * For each ad break of the setup, in list order, passes its index, the break itself and the first
 * argument cast to a String to the manager's processAdContext.
 */
package com.obleno.core.callback

import podcast.AdDownloadSetup
import kotlin.jvm.internal.Lambda
import app.podcast.OblenoPodcastManager

internal class AdContextIterationLambda(
    private val baseManager: AdDownloadSetup,
    private val adFetcher: OblenoPodcastManager
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(adId: Any?, skipAd: Any?) {
        baseManager.getAdBreaks().forEachIndexed { index, item ->
            adFetcher.processAdContext(index, item, adId as String?)
        }
    }
}
