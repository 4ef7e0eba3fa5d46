/*
 * Declares what every ad manager offers: read-only ads and a play head, custom analytics data,
 * skipping, and paired set and remove calls for an adapter and a listener.
 */
package com.ad.core.adBaseManager

import app.analytics2.AnalyticsCustomData

/**
 * The part every ad manager shares: its ads, the play head of the current ad, the adapter that
 * may change the URLs it fires, the listener told of its events, and skipping.
 */
interface AdBaseManager {
    val ads: List<AdData>
    var analyticsCustomData: AnalyticsCustomData?
    val currentTime: Double

    fun setAdapter(adapter: AdBaseManagerAdapter)
    fun removeAdBaseManagerAdapter()
    fun setListener(listener: AdBaseManagerListener)
    fun removeAdBaseManagerListener()
    fun skipAd()
}
