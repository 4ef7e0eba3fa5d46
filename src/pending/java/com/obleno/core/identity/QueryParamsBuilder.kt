/*
 * Appends identity, topics and watch parameters to a shared Uri.Builder in a fixed order, then
 * hands the builder to the service to finish. It suspends only while waiting for topics, so the
 * identity parameters are already present by then.
 */
package com.obleno.core.identity

import android.net.Uri
import com.ad.core.AdvertisementSettings
import kotlinx.coroutines.Deferred
import ad.request.AdRequestUri

internal class QueryParamsBuilder(
    private val service: AdRequestUri,
    private val builder: Uri.Builder,
    private val advertisingId: String,
    private val limitedAdTracking: Boolean,
    private val ifaType: AdvertisementSettings.IfaType,
    private val topicsDeferred: Deferred<Pair<String?, Set<String>?>>,
    private val watchCapabilityInfo: Int,
    private val isWatchTapTapCapable: Boolean?,
    private val onComplete: (Boolean) -> Unit,
) {
    suspend fun build() {
        builder.appendQueryParameter(AdRequestKey.LISTENER_ID.rawValue, advertisingId)
        builder.appendQueryParameter(
            AdRequestKey.LIMIT_AD_TRACKING.rawValue,
            if (limitedAdTracking) "1" else "0",
        )
        builder.appendQueryParameter(AdRequestKey.IFA_TYPE.rawValue, ifaType.rawValue)
        val topicsResult = topicsDeferred.await()
        service.appendTopicsResults(builder, topicsResult)

        service.addWatchCapabilityInfo(builder, watchCapabilityInfo, isWatchTapTapCapable)
        // For AMAZON_DEVICE the advertising id is sent twice, under both LISTENER_ID and IFA.
        // Every other IFA type sends it only as LISTENER_ID.
        if (ifaType == AdvertisementSettings.IfaType.AMAZON_DEVICE) {
            builder.appendQueryParameter(AdRequestKey.IFA.rawValue, advertisingId)
        }

        // This call runs last so that it sees every appended parameter. onComplete is passed on
        // here, not called.
        service.completeUriBuild(builder, limitedAdTracking, advertisingId, onComplete)
    }
}
