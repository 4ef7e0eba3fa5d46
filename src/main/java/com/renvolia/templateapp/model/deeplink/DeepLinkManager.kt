/*
 * Keeps one pending deep link taken from a launch intent, acts on it to start playback, and builds
 * shareable Firebase Dynamic Links for stations and on-demand items. On the incoming side,
 * parsePotentialDeeplink stores the link through setLink into currentLink.
 * handleAnyDeepLinkPlayAction later reads it, plays a station or resolves an on-demand item, and
 * clears it, so parsing must finish before the play action is asked for. On the outgoing side, the
 * generate methods check startup config and resources, build a long link carrying an "ofl"
 * fallback, show a progress dialog, and ask Firebase to shorten the link. A completion handler
 * then dismisses the dialog and reports either the short or the long link.
 */
package com.renvolia.templateapp.model.deeplink

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.renvolia.framework.mvvvm.view.ViewDialogs
import com.renvolia.framework.player.DefaultService
import com.renvolia.templateapp.App
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import logging.Logger

object DeepLinkManager {

    /**
     * Receives the outcome of parsePotentialDeeplink: false when the intent has no data or the
     * Firebase lookup fails. True is reported after a successful lookup even if no link ended up
     * stored.
     */
    interface DeepLinkCallback {
        fun onComplete(hasDeepLink: Boolean)
    }

    /**
     * Receives the outcome of a share-link request. linkCreated is false only when a config or id
     * check fails. After shortening is attempted it is always true, carrying the short link or the
     * long link.
     */
    interface ShareLinkCallback {
        fun onComplete(linkCreated: Boolean, ipShareLink: String?)
    }

    /**
     * Receives the outcome of a play attempt. On the on-demand path success is true whenever
     * resolution finishes, and podItem is null when no matching item was found.
     */
    interface PlayCallback {
        fun onPlay(success: Boolean, podItem: ODItem? = null)
    }


    /**
     * Holds the single pending link shared by parsing and playback. Each setLink replaces it, and
     * clearLink or a null Uri empties it.
     */
    private var currentLink: DeepLinkUri? = null

    /**
     * Read from TemplateAppCore on every access rather than cached, so changes to the startup
     * config are seen at once.
     */
    val dynamicLink: Startup.DynamicLink?
        get() = TemplateAppCore.dynamicLink

    fun getDeepLink(): DeepLinkUri? = currentLink

    /**
     * Null when there is no pending link or it lacks the stationId query parameter.
     */
    fun getDeepLinkStationId(): String? = currentLink?.getQueryValueFor(QUERY_KEY_STATION_ID)

    /**
     * Both share-link generators check this first and stop with a failed callback when it is
     * false.
     */
    fun dynamicLinkPopulated(): Boolean = !getDomainPrefix().isNullOrEmpty()

    fun hasLink(): Boolean = currentLink != null

    fun clearLink() {
        Logger.d(this, "clearLink()")
        currentLink = null
    }


    fun setLink(link: Uri?) {
        Logger.d(this, "setLink(${link?.toString()})")
        // A null Uri clears the pending link instead of wrapping it.
        currentLink = if (link == null) null else DeepLinkUri(link)
    }


    /**
     * Listeners are registered with the activity, so Play services removes them when that activity
     * stops and the callback may then never fire.
     */
    fun parsePotentialDeeplink(activity: Activity, intent: Intent, callback: DeepLinkCallback) {
        val initialLink: Uri? = intent.data
        if (initialLink == null) {
            callback.onComplete(false)
            return
        }
        // Only the missing, invalid and disabled states skip Firebase and store the intent's raw
        // data. Any other status, including ones that need an update, still goes through
        // getDynamicLink.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity).let { it == ConnectionResult.SERVICE_MISSING || it == ConnectionResult.SERVICE_INVALID || it == ConnectionResult.SERVICE_DISABLED }) {
            // Without Google Play services the link is used immediately
            setLink(initialLink)
            callback.onComplete(true)
            return
        }
        // pendingDynamicLinkData is null when the intent is not a dynamic link, so the raw intent
        // data, which is non-null here, is stored instead.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnSuccessListener(activity) { pendingDynamicLinkData ->
            // Get deep link from result, falling back to the intent's link
            val deepLink: Uri? = if (pendingDynamicLinkData != null)
                pendingDynamicLinkData.link
            else
                initialLink
            if (deepLink != null)
                setLink(deepLink)
            callback.onComplete(true)
        }.addOnFailureListener(activity, FailureListener(callback))
    }

    /**
     * Returns false and leaves the pending link in place when there is no link or its action is
     * not PLAY. Only the PLAY cases consume the link.
     */
    fun handleAnyDeepLinkPlayAction(deepLinkPlayCallback: PlayCallback) {
        val deepLink: DeepLinkUri? = getDeepLink()
        if (deepLink == null) {
            deepLinkPlayCallback.onPlay(false)
            return
        }
        if (deepLink.actionType != DeepLinkActionType.PLAY) {
            deepLinkPlayCallback.onPlay(false)
            return
        }
        Logger.i(deepLink, "Attempting to begin playback of deep link content")
        // For on-demand links the link is cleared only inside the resolver's callback, after the
        // feed lookup returns. Until then hasLink() stays true.
        if (currentLink?.contentType == DeepLinkContentType.ON_DEMAND)
            resolveAndPlayOdContentFromDeepLink(deepLink) { podItem ->
                clearLink()
                deepLinkPlayCallback.onPlay(true, podItem)
            }
        else {
            // For non-OD links the link is cleared before playing. When a station exists,
            // station.play() runs and the callback reports success.
            clearLink()
            // Plays whatever station TemplateAppCore currently holds, not the stationId carried in
            // the link. The link is already cleared, so it is consumed even when no station
            // exists.
            val station = TemplateAppCore.currentStation
            if (station != null) {
                station.play()
                deepLinkPlayCallback.onPlay(true)
            } else deepLinkPlayCallback.onPlay(false)
        }
    }

    /**
     * Needs all four query values. If any one is missing it logs a warning and calls back with
     * null at once, without starting a feed. Otherwise it starts the feed and matches items whose
     * guid equals itemId.
     */
    fun resolveAndPlayOdContentFromDeepLink(deepLink: DeepLinkUri, callback: (ODItem?) -> Unit) {
        Logger.i(this, "resolveAndPlayOdContentFromDeepLink $deepLink")
        val stationId = deepLink.getQueryValueFor(QUERY_KEY_STATION_ID)
        val featureId = deepLink.getQueryValueFor(QUERY_KEY_FEATURE_ID)
        val feedId = deepLink.getQueryValueFor(QUERY_KEY_FEED_ID)
        val itemId = deepLink.getQueryValueFor(QUERY_KEY_ITEM_ID)
        if (stationId != null && featureId != null && feedId != null && itemId != null) {
            TemplateAppCore.startODFeed(stationId = stationId, featureId = featureId, feedId = feedId) { odItems ->
                var found = false
                // A null item list counts as no match. Each item whose guid matches is played and
                // reported, so duplicate guids would call the callback more than once. The found
                // flag only stops the null callback.
                odItems?.forEach { odItem ->
                    if (odItem.guid == itemId) {
                        odItem.play()
                        callback(odItem)
                        found = true
                    }
                }
                if (!found) {
                    Logger.w(this@DeepLinkManager,"Unable to source Deep Link OD Item for feedId = $feedId itemId = $itemId")
                    callback(null)
                }
            }
        } else {
            Logger.w(this, "Invalid OD feed and/or item id, feedId = $feedId itemId = $itemId")
            callback(null)
        }
    }


    /**
     * The deep link's path is the STATION content type and PLAY action, taken from their toString
     * values, followed by a stationId query. For example, station id 42 adds stationId=42. The
     * link is then wrapped in a dynamic link for this Android package and the iOS bundle id.
     */
    fun generateStationDynamicLink(activity: Activity, station: Startup.Station, callback: ShareLinkCallback) {
        if (!dynamicLinkPopulated()) {
            Logger.e(this, "Startup dynamic link object not incorrectly populated")
            callback.onComplete(false, null)
            return
        }
        // All three values must be non-empty. Each missing one is logged separately before a
        // single failed callback.
        val iosBundleId: String? = TemplateAppCore.getIOSBundleId()
        val baseUrl: String? = getBaseUrl()
        val domainPrefix: String? = getDomainPrefix()

        if (iosBundleId.isNullOrEmpty() || baseUrl.isNullOrEmpty() || domainPrefix.isNullOrEmpty()) {
            if (iosBundleId.isNullOrEmpty()) Logger.e(this, "iOSBundleId is empty")
            if (baseUrl.isNullOrEmpty()) Logger.e(this, "baseUrl is empty")
            if (domainPrefix.isNullOrEmpty()) Logger.e(this, "domainPrefix is empty")
            callback.onComplete(false, null)
            return
        }
        // Construct uri for deep link
        val link: Uri = Uri.parse(baseUrl).buildUpon()
                .appendEncodedPath(DeepLinkContentType.STATION.toString())
                .appendEncodedPath(DeepLinkActionType.PLAY.toString())
                .appendQueryParameter(QUERY_KEY_STATION_ID, station.stationId)
                .build()
        // Build the dynamic link
        val dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(link)
                .setDomainUriPrefix(domainPrefix)
                .setAndroidParameters(
                        DynamicLink.AndroidParameters.Builder(activity.packageName)
                                .build())
                .setIosParameters(
                        DynamicLink.IosParameters.Builder(iosBundleId)
                                .build())
                .buildDynamicLink()
        // Add "ofl" parameter to dynamic link so it falls back to the HQ stream if the app is not installed
        var stationHqStream: String? = station.getHQStream()
        // Fallback order: the station's HQ stream, then the startup fallbackUrl. If neither exists
        // the ofl parameter is left out entirely.
        if (stationHqStream == null) stationHqStream = getFallbackUrl()
        // ofl is added to the long dynamic link's URI itself, not to the inner deep link, and
        // Uri.Builder encodes its value.
        val longDynamicLinkOutputBuilder: Uri.Builder = dynamicLink.uri.buildUpon()
        val longDynamicLinkOutput: String = if (stationHqStream == null) longDynamicLinkOutputBuilder.build().toString() else longDynamicLinkOutputBuilder
                .appendQueryParameter("ofl", stationHqStream).build().toString()

        // The dialog stays up during the asynchronous shortening request. The completion handler
        // cancels it first, before anything else.
        val progress = ViewDialogs.dialog(activity, "Processing...")
        progress.show()
        // Shortening is requested from the long link. The result is handled on completion, whether
        // it succeeded or failed, in onStationLinkShortened.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(longDynamicLinkOutput))
                .buildShortDynamicLink()
                .addOnCompleteListener(activity) { task: Task<ShortDynamicLink> ->
                    onStationLinkShortened(progress, callback, this, longDynamicLinkOutput, task)
                }
    }

    /**
     * Feature id, feed id and the current station's id must all be non-empty, and each failure
     * returns without logging. The station id comes from TemplateAppCore's current station, not
     * from the item.
     */
    fun generateOdDynamicLink(activity: Activity, item: ODItem, callback: ShareLinkCallback) {
        val featureId: String? = item.feature.id
        val feedId: String? = item.feed.id
        val stationId: String? = TemplateAppCore.currentStation?.stationId
        if (featureId.isNullOrEmpty() || feedId.isNullOrEmpty() || stationId.isNullOrEmpty()) {
            callback.onComplete(false, null)
            return
        }
        createOdDynamicLink(activity, stationId, featureId, feedId, item, callback)
    }

    /**
     * Repeats the startup-config check and adds a check that the item's guid is non-empty, logging
     * each failing condition before one failed callback.
     */
    private fun createOdDynamicLink(activity: Activity, stationId: String?, featureId: String?, feedId: String?, item: ODItem, callback: ShareLinkCallback) {
        if (!dynamicLinkPopulated() || item.guid.isNullOrEmpty()) {
            if (!dynamicLinkPopulated()) Logger.e(this, "Startup dynamic link object not incorrectly populated")
            if (item.guid.isNullOrEmpty()) Logger.e(this, "ODItem guid is empty")
            callback.onComplete(false, null)
            return
        }
        val iosBundleId = TemplateAppCore.getIOSBundleId()
        val baseUrl: String? = getBaseUrl()
        val domainPrefix: String? = getDomainPrefix()

        if (iosBundleId.isNullOrEmpty() || baseUrl.isNullOrEmpty() || domainPrefix.isNullOrEmpty()) {
            if (iosBundleId.isNullOrEmpty()) Logger.e(this, "iOSBundleId is empty")
            if (baseUrl.isNullOrEmpty()) Logger.e(this, "baseUrl is empty")
            if (domainPrefix.isNullOrEmpty()) Logger.e(this, "domainPrefix is empty")
            callback.onComplete(false, null)
            return
        }
        // Construct uri for deep link
        val link: Uri = Uri.parse(baseUrl).buildUpon()
                .appendEncodedPath(DeepLinkContentType.ON_DEMAND.toString())
                .appendEncodedPath(DeepLinkActionType.PLAY.toString())
                .appendQueryParameter(QUERY_KEY_STATION_ID, stationId)
                .appendQueryParameter(QUERY_KEY_FEATURE_ID, featureId)
                .appendQueryParameter(QUERY_KEY_FEED_ID, feedId)
                .appendQueryParameter(QUERY_KEY_ITEM_ID, item.guid)
                .build()
        // Build the dynamic link
        val dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(link)
                .setDomainUriPrefix(domainPrefix)
                .setAndroidParameters(
                        DynamicLink.AndroidParameters.Builder(activity.packageName)
                                .build())
                .setIosParameters(
                        DynamicLink.IosParameters.Builder(iosBundleId)
                                .build())
                .buildDynamicLink()
        // Add "ofl" parameter to dynamic link so it falls back to the item's media if the app is not installed
        var stationHqStream: String? = item.rssItem?.link
        // Fallback order: the RSS item's link, then the offline source's HQ stream media URL, then
        // the startup fallbackUrl. A null source moves straight to the fallbackUrl.
        if (stationHqStream == null) {
            val source: DefaultService.OfflineSource? = (item.sourceForService as DefaultService.OfflineSource?)
            stationHqStream = source?.theHqStream?.mediaUrl
            if (stationHqStream == null)
                stationHqStream = getFallbackUrl()
        }
        val longDynamicLinkOutputBuilder: Uri.Builder = dynamicLink.uri.buildUpon()
        val longDynamicLinkOutput: String = if (stationHqStream == null) longDynamicLinkOutputBuilder.build().toString() else longDynamicLinkOutputBuilder
                .appendQueryParameter("ofl", stationHqStream).build().toString()

        val progress = ViewDialogs.dialog(activity, "Processing...")
        progress.show()
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(longDynamicLinkOutput))
                .buildShortDynamicLink()
                .addOnCompleteListener(activity) { task: Task<ShortDynamicLink> ->
                    onOdLinkShortened(progress, callback, this, longDynamicLinkOutput, task)
                }
    }

    /**
     * Reports the short link only when the task succeeded with a non-null result and shortLink.
     * Every other outcome ends in the long link with linkCreated still true. A null shortLink
     * falls through without an error log. pm is this object, used as the log tag.
     */
    private fun onStationLinkShortened(progressDialog: Dialog, callback: ShareLinkCallback, pm: DeepLinkManager, longDynamicLinkOutput: String, task: Task<ShortDynamicLink>) {
        progressDialog.cancel()
        // Return short URI or long URI if shortening fails
        if (task.isSuccessful) {
            // Shortened dynamic link
            if (task.result != null) {
                Logger.d(this, "Dynamic link successfully created")
                if (task.result.shortLink != null) {
                    callback.onComplete(true, task.result.shortLink!!.toString())
                    return
                }
            } else
                Logger.e(pm, "There was a problem generating the dynamic link, task result null")
        } else
            task.exception?.let { Logger.e(pm, it, "There was a problem generating the dynamic link") }
                    ?: Logger.e(pm, "There was a problem generating the dynamic link")
        callback.onComplete(true, longDynamicLinkOutput)
    }

    /**
     * Same outcome rules as the station handler. The short link is read once into a local so the
     * null check needs no forced unwrap.
     */
    private fun onOdLinkShortened(progressDialog: Dialog, callback: ShareLinkCallback, pm: DeepLinkManager, longDynamicLinkOutput: String, task: Task<ShortDynamicLink>) {
        progressDialog.cancel()
        // Return short URI or long URI if shortening fails
        if (task.isSuccessful) {
            // Shortened dynamic link
            if (task.result != null) {
                Logger.d(this, "Dynamic link successfully created")
                val uri: Uri? = task.result.shortLink
                if (uri != null) {
                    callback.onComplete(true, uri.toString())
                    return
                }
            } else
                Logger.e(pm, "There was a problem generating the dynamic link, task result null")
        } else
            task.exception?.let { Logger.e(pm, it, "There was a problem generating the dynamic link") }
                    ?: Logger.e(pm, "There was a problem generating the dynamic link")
        callback.onComplete(true, longDynamicLinkOutput)
    }

    /** Get the "baseUrl" value from resource strings. Used in the creation of Startup dynamic link.  */
    private fun getBaseUrl(): String? {
        // With no App instance the base URL is null, which makes both generators fail their config
        // check.
        val context: Context? = App.instance?.context
        return context?.getString(R.string.dynamic_link_base_url)
    }

    /** Get the "domainPrefix" value from the Startup dynamic link.  */
    private fun getDomainPrefix(): String? = dynamicLink?.domainPrefix

    /** Get the "fallbackUrl" value from the Startup dynamic link, or null if it is empty.  */
    private fun getFallbackUrl(): String? {
        val link = dynamicLink
        // Null both when there is no startup dynamic link and when its fallbackUrl is empty. The
        // link null check also lets the compiler smart-cast link.fallbackUrl.
        return if (!link?.fallbackUrl.isNullOrEmpty() && link != null) link.fallbackUrl else null
    }


    /**
     * Handles a failed getDynamicLink lookup. It logs a warning and reports false, leaving any
     * earlier pending link untouched.
     */
    class FailureListener(private val callback: DeepLinkCallback) : OnFailureListener {
        override fun onFailure(e: Exception) {
            Logger.w(this@FailureListener, e, "getDynamicLink:onFailure")
            callback.onComplete(false)
        }
    }

    /**
     * These query keys are shared between link building and link parsing, so renaming one breaks
     * links that were already shared.
     */
    const val QUERY_KEY_STATION_ID: String = "stationId"
    const val QUERY_KEY_FEATURE_ID: String = "featureId"
    const val QUERY_KEY_FEED_ID: String = "feedId"
    const val QUERY_KEY_ITEM_ID: String = "itemId"
    const val QUERY_KEY_SCHEDULE_SERIES_ID: String = "seriesId"
    const val QUERY_KEY_SCHEDULE_EPISODE_ID: String = "episode"
}
