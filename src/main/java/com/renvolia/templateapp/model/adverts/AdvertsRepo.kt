/*
 * Sets up the AIM advert provider, but only when the startup data lists adverts from the AIM ad
 * server. initAIMAdverts collects those advert ids, then asynchronously fetches the Google
 * advertising id and the limit-tracking flag. It assigns AdProviderAIM.config only inside both
 * callbacks, so the config stays unset until both have answered. The advert feed URL comes from a
 * config template whose placeholders buildAdvertsUrl fills in.
 */
package com.renvolia.templateapp.model.adverts

import android.content.Context
import com.renvolia.framework.adverts.aim.AdProviderAIM
import com.renvolia.framework.adverts.aim.AdProviderAIMConfig
import com.renvolia.framework.adverts.id.getGoogleAdvertisingId
import com.renvolia.framework.adverts.id.isGoogleAdTackingLimited
import com.renvolia.framework.player.Player
import com.renvolia.framework.utils.extensions.encodeUTF8
import com.renvolia.templateapp.App
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import app.config3.AppConfigReader
import app.device.isTabletDevice
import app.feed.http.DefaultHeaderBuilder
import feed2.FeedConfig
import app.feed.http.HttpFeedProvider
import app.context2.ActivityLifecycleTracker
import location.getCountryCode as countryCode
import logging.Logger
import app.feed.http.FeedConfig as HttpFeedConfig

object AdvertsRepo {

    /**
     * Replaces each placeholder with a URL-encoded value, and #IID# and #AAID# both take the
     * advertising id. Replacing #AAID# first leaves #AAID_LIMIT_TRACKING# intact, since that text
     * has an underscore where #AAID# has its closing #. With no template in config, it logs a
     * warning and returns an empty string.
     */
    internal fun buildAdvertsUrl(context: Context, config: AppConfigReader, googleAdvertisingId: String, isGoogleAdTrackingLimited: Boolean, advertIds: String) = config.getValue("ads", "templateAdvertsUrl")?.let {
        it.replace("#COUNTRY_CODE#", countryCode(context).encodeUTF8())
            .replace("#BUNDLE_ID#", TemplateAppCore.appPackageName.encodeUTF8())
            .replace("#PLATFORM#", "android".encodeUTF8())
            .replace("#IID#", googleAdvertisingId.encodeUTF8())
            .replace("#AAID#", googleAdvertisingId.encodeUTF8())
            .replace("#AAID_LIMIT_TRACKING#", isGoogleAdTrackingLimited.toString().encodeUTF8())
            .replace("#DEVICE#", if (isTabletDevice(context)) "tablet".encodeUTF8() else "phone".encodeUTF8())
            .replace("#ADVERT_IDS#", advertIds.encodeUTF8())
    } ?: run {
        Logger.w(this, "Could not find AIMAdvertFeed url in config")
        ""
    }

    private fun initAIMAdverts(config: AppConfigReader, username: String, password: String, context: Context) {
        // Joins the AIM adverts' ids with commas; adverts with ids 4 and 9 give "4,9".
        val advertIds: String = TemplateAppCore.getAppAdvertsBySource(Startup.AdvertSource.AIM_AD_SERVER).joinToString(",") { advert -> "${advert?.id}" }
        // The callbacks are nested, so the limit-tracking flag is requested only after the
        // advertising id arrives, and the config is built from both values.
        context.getGoogleAdvertisingId { googleAdvertisingId ->
            context.isGoogleAdTackingLimited { isGoogleAdTrackingLimited ->
                AdProviderAIM.config =
                    AdProviderAIMConfig(
                        ActivityLifecycleTracker,
                            FeedConfig(
                                provider = HttpFeedProvider(HttpFeedConfig(
                                    feedName = "AimAdvertFeed",
                                    url = buildAdvertsUrl(
                                        context,
                                        config,
                                        googleAdvertisingId,
                                        isGoogleAdTrackingLimited,
                                        advertIds
                                    ),
                                    headerBuilder = DefaultHeaderBuilder(
                                        basicAuthUsername = username,
                                        basicAuthPassword = password,
                                        contentType = "application/json"
                                    )
                                ))
                            ),
                        App.imageRequestFactory,
                        Player
                    )
            }
        }
    }

    /**
     * Does nothing unless an AIM ad server advert is present, which leaves AdProviderAIM.config
     * untouched.
     */
    fun init(config: AppConfigReader, username: String, password: String, context: Context) {
        if (TemplateAppCore.appHasAdvertsWithSourceType(Startup.AdvertSource.AIM_AD_SERVER))
            initAIMAdverts(config, username, password, context)
    }

}
