/*
 * Bundles the inputs for fetching one VAST tag. The Builder sets only the URL and custom analytics
 * data. build parses the URL into a Uri, wraps the data in a new analytics lifecycle, and leaves
 * maxAds, enableEmptyAdsReporting and palNonceHandler at their defaults.
 */
package com.ad.core.adFetcher

import android.net.Uri
import app.ads.PalNonceHandler
import app.analytics2.AnalyticsCustomData
import app.analytics2.AnalyticsLifecycle

/**
 * A request for the ads of one VAST tag: the tag's URI (wrappers are followed from it), the
 * analytics lifecycle its events are logged under, and how the ad manager made from its ads plays
 * them (maxAds 0: no limit; empty-ad URLs fired only when enableEmptyAdsReporting is set).
 */
class AdRequest(
    val uri: Uri?,
    val analyticsLifecycle: AnalyticsLifecycle,
    val maxAds: Int = 0,
    val enableEmptyAdsReporting: Boolean = false,
    val palNonceHandler: PalNonceHandler? = null
) {

    class Builder {
        /**
         * Stays null when withUrlString is never called, and build then makes a request with a
         * null uri.
         */
        private var urlString: String? = null
        private var analyticsCustomData: AnalyticsCustomData? = null

        /**
         * A second call replaces the earlier URL; the string is parsed only in build.
         */
        fun withUrlString(urlString: String): Builder {
            this.urlString = urlString
            return this
        }

        /**
         * Accepts null, which build passes on unchanged into the lifecycle.
         */
        fun withAnalyticsCustomData(analyticsCustomData: AnalyticsCustomData?): Builder {
            this.analyticsCustomData = analyticsCustomData
            return this
        }

        // Each built request gets its own lifecycle id.
        fun build(): AdRequest = AdRequest(urlString?.let { Uri.parse(it) }, AnalyticsLifecycle(analyticsCustomData))
    }
}
