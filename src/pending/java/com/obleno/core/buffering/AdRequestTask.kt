/*
 * Requests an ad list for url and inserts exactly one ad into the controller's ad break manager at
 * offset and timeMillis. Each call builds a MacroContext with a fresh request UUID and the
 * cached-ad arguments, and stores it and the request's analytics lifecycle on the manager before
 * the request is sent. Three outcomes are possible. The first fetched ad is used, padded out to a
 * full creative structure when it is an AdCreative. A VAST parsing error instead yields a new ad
 * that carries only the ad verifications from the document's extension. Every other case inserts
 * the constructor's ad under adId.
 */
package com.obleno.core.buffering

import app.util2.getExtensionStringForAdVerifications
import com.ad.core.adFetcher.model.Ad
import com.ad.core.macro.MacroContext
import com.obleno.common.SDKError
import talrolin.AdCreative
import vast.VastParser
import ads.manager.AdRequest
import ads.manager.AdRequestManager
import vast.parser.ExtensionParser
import ad.vast.model.CompanionAds
import ad.vast.model.Creative
import ad.vast.model.InlineAd
import ad.vast.model.Linear
import belmefen.AdPlaybackController
import java.util.UUID

/**
 * Requests ads for [url] and inserts the result into the controller's ad break manager.
 */
class AdRequestTask(
    val controller: AdPlaybackController,
    val url: String,
    val ad: AdCreative, // Inserted when the request yields no usable ad
    val adId: String,
    val offset: Double,
    val timeMillis: Long
) : (String, Boolean) -> Unit {
    /**
     * cachedAdUUID and cachedAdProvided are only passed into the macro context. They do not change
     * which ad is chosen.
     */
    override fun invoke(cachedAdUUID: String, cachedAdProvided: Boolean) {
        // A new UUID is made on every call, so repeated invocations of the same task produce
        // distinct request ids.
        val requestUUID = UUID.randomUUID().toString()

        val macroContext = MacroContext(
            requestUUID = requestUUID,
            cachedAdUUID = cachedAdUUID,
            cachedAdProvided = cachedAdProvided
        )
        // If adBreakManager is null, this and every later insertAd call are skipped, so the
        // request still runs but nothing is inserted.
        controller.adBreakManager?.macroContext = macroContext

        val adRequest = AdRequest
            .Builder()
            .withUrlString(url)
            .withAnalyticsCustomData(controller.adBreakManager?.analyticsCustomData)
            .build()

        // The lifecycle is taken from the built request, so it must be read after build().
        controller.adBreakManager?.analyticsLifecycle = adRequest.analyticsLifecycle

        AdRequestManager(adRequest = adRequest).requestAdsList(
            macroContext = macroContext
        ) { ads, _, error, vastDoc ->
            // Handle successfully fetched ads
            if (ads != null && error == null) {
                // Only the first ad is used. An empty list skips this block and falls through to
                // the fallback insertion at the end.
                ads.firstOrNull()?.let { ad ->
                    // An AdCreative gets the requested id and a complete creative structure
                    val adCreative = ad as? AdCreative
                    // An ad that is not an AdCreative goes to the elvis branch and is inserted
                    // without its id being changed to adId.
                    adCreative?.let { creative ->
                        creative.id = adId

                        // Create the inline ad when it is missing
                        if (creative.inlineAd.inLine == null) {
                            // The structure is filled in so that inLine, its first creative,
                            // companionAds and companionList are all non-null, each with empty
                            // contents.
                            creative.inlineAd.inLine = InlineAd(creatives = mutableListOf(
                                Creative(linear = Linear(), companionAds = CompanionAds(companionList = ArrayList()))
                            ))
                        } else {
                            creative.inlineAd.inLine?.let { inline ->
                                val firstCreative = inline.creatives?.firstOrNull()
                                if (firstCreative == null) {
                                    // If creatives itself is null, the safe call skips the add and
                                    // the creative is inserted without one.
                                    inline.creatives?.add(
                                        Creative(linear = Linear(), companionAds = CompanionAds(companionList = ArrayList()))
                                    )
                                } else {
                                    if (firstCreative.companionAds == null) {
                                        firstCreative.companionAds = CompanionAds(companionList = ArrayList())
                                    } else firstCreative.companionAds?.let { companionAds ->
                                        if (companionAds.companionList == null) {
                                            companionAds.companionList = ArrayList()
                                        }
                                    }
                                }
                            }
                        }

                        controller.adBreakManager?.insertAd(
                            creative,
                            offset,
                            timeMillis,
                            false
                        )
                    } ?: controller.adBreakManager?.insertAd(
                        ad,
                        offset,
                        timeMillis,
                        false
                    )
                    // Returning here prevents the fallback at the end from inserting a second ad.
                    return@requestAdsList
                }
            } else if (error is SDKError && error.sdkErrorCode == SDKError.SDKErrorCode.PARSING_ERROR && vastDoc != null) {
                // Without an extension string, control falls through to the fallback insertion.
                vastDoc.getExtensionStringForAdVerifications()?.let { verificationString ->

                    try {
                        val extension = VastParser(verificationString)
                            .parse(ExtensionParser::class.java, "Extension").extension

                        val newAd = Ad(
                            id = adId,
                            inLine = InlineAd(
                                adVerifications = extension?.adVerifications,
                                creatives = mutableListOf(
                                    Creative(linear = Linear(), companionAds = CompanionAds(companionList = ArrayList()))
                                )
                            )
                        )
                        // The AdCreative is built from the new ad's id, the ad itself and an empty
                        // list.
                        val newCreative = AdCreative(newAd.id, newAd, ArrayList())
                        controller.adBreakManager?.insertAd(
                            newCreative,
                            offset,
                            timeMillis,
                            false
                        )
                        // Any exception thrown by parsing or insertion skips this return and
                        // reaches the fallback below.
                        return@requestAdsList
                    } catch (e: Exception) {
                        // Falls back to inserting the original ad
                    }
                }
            }
            // Reached on any error other than a handled parsing error, on an empty ad list, or
            // when the verification path fails. The constructor's ad is mutated to carry adId.
            ad.id = adId
            controller.adBreakManager?.insertAd(
                ad,
                offset,
                timeMillis,
                false
            )
        }
    }
}
