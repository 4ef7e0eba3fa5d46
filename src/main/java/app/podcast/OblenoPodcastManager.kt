/*
 * Plays podcast episodes with ads, downloads them with their ad data, and fetches companion ads.
 * play() checks the location first. A web URL is decorated and streamed through
 * DecoratedUriCallback. Any other location is treated as a downloaded episode: its stored VAST XML
 * is read from a file named by the MD5 of the location and turned into ad breaks by
 * processVastResponse. The download path decorates the URL without the live marker, and the fetch
 * methods then get a session id and the metadata, which saveVastFile and the preference set
 * persist. moduleConnector, radUpdateTask and handler are set up at construction and released in
 * cleanup().
 */
package app.podcast

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import app.ads.analytics.AdAnalyticsParams
import app.ads.playback.AdContextDecoder
import ad.module.AdBaseManagerForModules
import ad.module.ModuleEventDispatcher
import ad.module.ModuleEventListener
import ad.request.AdRequestBuilder
import ad.request.SdkInfo
import ad.vast.model.AdParameters
import ad.vast.model.InLine
import ad.vast.model.VastContainer
import com.ad.core.adFetcher.AdRequest
import ads.manager.AdRequestManager
import com.ad.core.podcast.AdPodcastManager as AdPlayerManager
import com.ad.core.podcast.AdPodcastManagerSettings as PlayerSettings
import podcast.ad.AdBreakItem
import podcast.ad.AdModuleConnector
import podcast.ad.RadUpdateRunnable
import talrolin.AdCreative as AdDataImpl
import com.ad.core.AdvertisementSettings
import com.ad.core.macro.MacroContext
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.LogType
import com.obleno.core.callback.AdContextIterationLambda
import com.obleno.core.callback.AdDataUpdateLambda
import com.obleno.core.callback.AfrResponseCallback
import com.obleno.core.callback.AdCompanionCallback as AfrResultCallback
import com.obleno.core.callback.UpdateAdDataFieldsCallback as CompanionAdsListCallback
import com.obleno.core.callback.DecoratedUriCallback
import com.obleno.core.callback.DecoratedUriSessionLambda
import com.obleno.core.callback.HexByteFormatter
import com.obleno.core.callback.InlineAdResultLambda
import com.obleno.core.callback.PlayLocalFileCallback
import com.obleno.core.callback.RadUpdateLambda as PlayerEventListener
import com.obleno.core.callback.RemoveLocationAndPlayCallback
import com.obleno.core.callback.RemoveLocationAndPlayLocalFileCallback
import com.obleno.core.callback.SessionIdResponseCallback
import com.obleno.core.callback.SmcVastDownloadCallback as SmcFileContinuationCallback
import com.obleno.core.callback.SmcFetchResultCallback as SmcFileResponseCallback
import com.obleno.core.callback.VastDownloadCallback as VastFileContinuationCallback
import com.obleno.core.callback.VastPlaybackCallback as VastFileResponseCallback
import com.obleno.core.podcast.internal.model.smcModel
import com.obleno.core.identity.AdRequestKey as QueryParameter
import logging.SdkLogger
import app.core.misc.HttpRequest as NetworkRequest
import app.core.misc.HttpResult as NetworkResult
import podcast.AdDownloadSetup as PodcastAdBaseManager
import tracking.RadAdManager
import rad.control.RadController
import app.sdk.core.AppContextHolder
import app.core2.SdkEvents as AdSdkSettings
import com.ad.core.utils.common.extension.toStringPosition
import app.zc.ZcConfigHolder
import java.io.File
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Random

class OblenoPodcastManager @JvmOverloads constructor(settings: PlayerSettings? = null) :
    AdPlayerManager(settings) {

    companion object {

        fun decorateUrl(url: String): Uri {
            val schema = if (url.trim().startsWith("https", true)) "https" else "http"
            return AdRequestBuilder().withServer(url).withScheme(schema).withRepoKey().isPlayingLive()
                .build().buildSynchronizedUri()
        }

        /**
         * Uses the same scheme rule as decorateUrl, but adds the live marker only when playingLive
         * is true. play() passes true and startDownloadPodcast passes false. The result is handed
         * to callback from buildUri and is not returned.
         */
        private fun buildServerUri(server: String, playingLive: Boolean, callback: (Uri) -> Unit) {
            val schema = if (server.trim().startsWith("https", true)) "https" else "http"
            AdRequestBuilder().withServer(server).withScheme(schema).withRepoKey().apply {
                if (playingLive) {
                    isPlayingLive()
                }
            }.build().buildUri(callback)
        }

        /**
         * Wraps the URI in an AdRequest and passes completion through InlineAdResultLambda. The
         * lambda receives the AdParameters and InLine of the answer, and either one may be null.
         */
        private fun requestAdsList(uri: Uri, completion: (AdParameters?, InLine?) -> Unit) {
            val adRequest = AdRequest.Builder().withUrlString(uri.toString()).build()
            AdRequestManager(adRequest).requestAdsList(MacroContext(), InlineAdResultLambda(completion))
        }

        // file name used for the stored VAST of a podcast: MD5 of its location, as hex
        private fun md5Hex(value: String): String =
            MessageDigest.getInstance("MD5").digest(value.toByteArray(Charsets.UTF_8))
                .joinToString("", transform = HexByteFormatter)
    }


    /**
     * Names the shared-preferences file holding the set of downloaded locations under
     * downloadedUrlsKey. saveLocationToPreference and removeLocationFromPreference write that set,
     * and play() reads it.
     */
    private val prefsName = "obleno_podcast_shared_prefs"
    private val downloadedUrlsKey = "downloadedUrls"
    /**
     * Read once at construction as the inverse of the config's disableClientSideReporting flag. In
     * play() it picks both the continuation callback and the reporting flag given to
     * processVastResponse.
     */
    private val clientSideReportingEnabled: Boolean =
        !ZcConfigHolder.zcConfig.podcast.disableClientSideReporting


    /**
     * Shared by processVastResponse and vastFromScmFile to decode ad contexts. It is built with
     * the base class's automaticallySecureConnectionForAdURL value.
     */
    private val contextDecoder: AdContextDecoder = AdContextDecoder(automaticallySecureConnectionForAdURL)


    // region Module communication

    internal var moduleConnector: ModuleEventListener? = AdModuleConnector(this)

    /**
     * Registers the connector with the global dispatcher for the life of this instance. cleanup()
     * removes it and sets it to null, so the dispatcher holds no reference after cleanup.
     */
    init {
        moduleConnector?.let {
            ModuleEventDispatcher.add(it)
        }
    }
    // endregion


    // region Analytics

    internal fun logAfrRequest(
        companionZoneId: String,
        adId: String?,
        abmfm: AdBaseManagerForModules?
    ) {
        // Starts from the default analytics params for abmfm and adds adId only when it is
        // non-null. companionZone is always added. The custom data of abmfm's analytics lifecycle
        // goes along as a separate map.
        val params = AdAnalyticsParams.defaultAnalyticsParams(abmfm, null, null).toMutableMap()
        adId?.let { params["adId"] = it }
        params["companionZone"] = companionZoneId
        val event = AnalyticsEvent(
            "companion-ad-afr-request",
            "ADRET",
            AnalyticsCollector.Level.INFO,
            params,
            abmfm?.analyticsLifecycle?.customData?.params?.toMap()
        )
        // When no analytics collector is set, the event is dropped without any error.
        AppContextHolder.analytics?.log(event)
    }

    internal fun logAfrRequestError(
        companionZoneId: String,
        adId: String?,
        abmfm: AdBaseManagerForModules?,
        customParams: Map<String, Any>? = null
    ) {
        // The error code is AFR_ERROR unless customParams is given.
        val params = AdAnalyticsParams.defaultAnalyticsParams(abmfm, null, null).toMutableMap()
        params["error"] = SDKError.SDKErrorCode.AFR_ERROR.rawValue.toString()
        // customParams are merged first and the error is set afterwards, so any "error" key in
        // customParams is overwritten with AFR_BANNER_ERROR. For example, {"error": "x", "w": "1"}
        // ends with error = AFR_BANNER_ERROR's raw value and w = "1".
        customParams?.let {
            params.putAll(it)
            params["error"] = SDKError.SDKErrorCode.AFR_BANNER_ERROR.rawValue.toString()
        }
        adId?.let { params["adId"] = it }
        params["companionZone"] = companionZoneId
        val event = AnalyticsEvent("companion-ad-afr-request-error",
            "ADRET",
            AnalyticsCollector.Level.INFO,
            params,
            abmfm?.analyticsLifecycle?.customData?.params?.toMap()
        )
        AppContextHolder.analytics?.log(event)
    }

    /**
     * Unlike the AFR logs, this logs at ERROR level and also reports the failure to every listener
     * reference whose get() is non-null.
     */
    internal fun logErrorFetchingSessionId(url: String?, reason: String?) {
        val params = AdAnalyticsParams.defaultAnalyticsParams(null, null, null).toMutableMap()
        url?.let { params["url"] = it }
        reason?.let { params["reason"] = it }
        val event = AnalyticsEvent("ad-podcast-manager-error-fetching-session-id",
            "ADREN",
            AnalyticsCollector.Level.ERROR,
            params
        )
        AppContextHolder.analytics?.log(event)
        // The reason is interpolated as is, so a null reason gives the message "error fetching
        // sessionId null".
        listeners.forEach { it.get()?.onError(this, Error("error fetching sessionId $reason")) }
    }

    /**
     * Same shape as logErrorFetchingSessionId. It differs only in the event name and the "error
     * fetching VAST" message given to listeners.
     */
    internal fun logErrorFetchingVast(url: String?, reason: String?) {
        val params = AdAnalyticsParams.defaultAnalyticsParams(null, null, null).toMutableMap()
        url?.let { params["url"] = it }
        reason?.let { params["reason"] = it }
        val event = AnalyticsEvent("ad-podcast-manager-error-fetching-vast",
            "ADREN",
            AnalyticsCollector.Level.ERROR,
            params
        )
        AppContextHolder.analytics?.log(event)
        listeners.forEach { it.get()?.onError(this, Error("error fetching VAST $reason")) }
    }

    /**
     * The reason itself becomes the listeners' Error message, so a null reason gives an Error with
     * no message.
     */
    internal fun logInvalidStreamURL(streamURL: String?, reason: String?) {
        val params = AdAnalyticsParams.defaultAnalyticsParams(null, null, null).toMutableMap()
        streamURL?.let { params["url"] = it }
        reason?.let { params["reason"] = it }
        val event = AnalyticsEvent("ad-podcast-manager-invalid-stream-url",
            "ADREN",
            AnalyticsCollector.Level.ERROR,
            params
        )
        AppContextHolder.analytics?.log(event)
        listeners.forEach { it.get()?.onError(this, Error(reason)) }
    }

    /**
     * Only logs and does not notify listeners. There is no companionZone param because no zone id
     * exists in this case.
     */
    internal fun logMissingCompanionZone(adId: String?, abmfm: AdBaseManagerForModules?) {
        val params = AdAnalyticsParams.defaultAnalyticsParams(abmfm, null, null).toMutableMap()
        adId?.let { params["adId"] = it }
        val event = AnalyticsEvent("ad-podcast-manager-missing-companion-zone",
            "ADREN",
            AnalyticsCollector.Level.INFO,
            params,
            abmfm?.analyticsLifecycle?.customData?.params?.toMap()
        )
        AppContextHolder.analytics?.log(event)
    }

    // endregion


    // region Handling PlayEvents

    override fun onEndPlayback() {
        // Takes the pending RAD update runnable off the main handler. The runnable field is kept,
        // so it can be posted again on a later playback.
        radUpdateTask?.let { handler.removeCallbacks(it) }
    }

    override fun play(uri: Uri) {
        val location = uri.toString()
        //check for valid Uri and uri location
        try {
            // Local resources are rejected before any other check. If the check itself throws,
            // playback is also aborted, and the exception message is used as the reason.
            if(Utils.isLocalResource(uri)) {
                SdkLogger.log(LogType.e, "OblenoAdPodcastManager", "Invalid podcast URL provided (${uri}). The playback is aborted!")
                logInvalidStreamURL(location, "stream URL failed SDK validation")
                return
            }
        } catch (e: Exception) {
            SdkLogger.log(LogType.e, "OblenoAdPodcastManager", "Invalid podcast URL provided (${uri}). The playback is aborted!")
            logInvalidStreamURL(location, e.message)
            return
        }
        // A full match against the platform WEB_URL pattern selects streaming. Anything else is
        // treated as the location key of a downloaded episode.
        val urlMatcher = Patterns.WEB_URL.matcher(location)
        val isValidURL = urlMatcher.matches()
        var provider: (PodcastAdBaseManager) -> Unit
        // The provider is assigned only inside the local-episode branch. The streaming branch
        // hands the decorated URI to DecoratedUriCallback instead.
        if (!isValidURL) {
            //play local episode

            //reads the VAST file
            var fileContents: String? = null
            val appContext = AppContextHolder.applicationContext
            if (appContext != null) {
                // The path must equal the one saveVastFile writes, because both derive the name
                // from the MD5 hex of the whole location string. If the file is missing,
                // fileContents stays null and play() ends with no callback and no error.
                val fileName = "${md5Hex(location)}.xml"
                val directoryPath =
                    "${appContext.filesDir}/OblenoDocuments/VASTfiles/$fileName"
                val file = File(directoryPath)

                if (file.exists()) {
                    fileContents = file.readText()
                }
            } else {
                SdkLogger.logCritical("Context required when you retrieve the VAST file ! Have you initialized the SDK ?")

            }
            fileContents?.let {
                // acceptInvalidPayload(true) lets a faulty payload through. processVastResponse
                // then treats null ads or a non-null errorList as invalid. A null container ends
                // play() with nothing done.
                val vastContainer =
                    VastContainer.VastContainerBuilder().vastXMLContentString(it)
                        .acceptInvalidPayload(true).build()
                vastContainer?.let {
                    val fileUri = Uri.fromFile(File(uri.toString()))
                    // There are three cases. With reporting on and the location in the downloaded
                    // set, RemoveLocationAndPlayCallback runs with reporting false. With reporting
                    // on and the location not in the set, PlayLocalFileCallback runs with
                    // reporting true. With reporting off, RemoveLocationAndPlayLocalFileCallback
                    // runs with reporting false.
                    if (clientSideReportingEnabled) {
                        var isEpisodeAutoDownloaded = false

                        val appContext = AppContextHolder.applicationContext
                        if (appContext != null) {
                            val sharedPrefs = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                            val existingUrls = sharedPrefs.getStringSet(downloadedUrlsKey, emptySet())
                             // The comparison with true treats a null set the same as a location
                             // that was not downloaded.
                             isEpisodeAutoDownloaded = existingUrls?.contains(uri.toString()) == true
                        } else {
                            SdkLogger.logCritical("Context required when you retrive location for podcast ! Have you initialized the SDK ?")
                        }
                        if (isEpisodeAutoDownloaded) {
                            provider =
                                RemoveLocationAndPlayCallback(this, uri, fileUri)
                            processVastResponse(it, false, provider)
                        } else {
                            provider = PlayLocalFileCallback(this, fileUri)
                            processVastResponse(it, true, provider)
                        }
                    } else {
                        provider =
                            RemoveLocationAndPlayLocalFileCallback(this, uri, fileUri)
                        processVastResponse(it, false, provider)
                    }
                }
            }

        } else {
            //Stream episode
            buildServerUri(location, true, DecoratedUriCallback(this))

        }
    }

    //delete the VAST Payload and the Podcast file
    fun removePodcast(location: Uri) {
        // Deletes the stored VAST file and ignores the result, so a missing file is a no-op.
        // Without a context the file step is skipped, but the download manager is still asked to
        // delete. The downloaded-locations preference set is not changed here.
        val podcastUri = location.toString()

        val appContext = AppContextHolder.applicationContext
        if (appContext != null) {
            val fileName = "${md5Hex(podcastUri)}.xml"
            val directoryPath =
                "${appContext.filesDir}/OblenoDocuments/VASTfiles/$fileName"
            val file = File(directoryPath)

            file.delete()
        }

        adDownloadManager?.deleteDownloadFile(location)

    }

    // endregion


    // region Download support

    fun startDownloadPodcast(
        uri: Uri,
        location: Uri,
        completion: ((Boolean, Exception?) -> Unit)? = null
    ) {
        // Only a full WEB_URL match proceeds. Otherwise the failure is logged and the method
        // returns without calling completion. The URL is decorated without the live marker, and
        // DecoratedUriSessionLambda carries uri, completion and location on to the next steps.
        val podcastUri = uri.toString()
        if(!Patterns.WEB_URL.matcher(podcastUri).matches()) {
            logInvalidStreamURL(podcastUri, "provide a valid Uri to download")
            return
        }
        buildServerUri(podcastUri, false, DecoratedUriSessionLambda(this, uri, completion, location))
    }

   //delete the VAST Payload and stop the downloading podcast
    fun stopDownloadPodcast(location: Uri) {
        // Uses the same file path rule as removePodcast. The VAST file is deleted before the
        // download manager is told to stop.
        val podcastUri = location.toString()

        val appContext = AppContextHolder.applicationContext
        if (appContext != null) {
            val fileName = "${md5Hex(podcastUri)}.xml"
            val directoryPath =
                "${appContext.filesDir}/OblenoDocuments/VASTfiles/$fileName"
            val file = File(directoryPath)

            file.delete()
        }

        adDownloadManager?.stopDownloadFile(location)
    }

    /**
     * The manager is created first so that even an invalid VAST still yields one. Null ads or any
     * errorList skip setup, but the dispatcher is still notified and callback is still invoked.
     */
    internal fun processVastResponse(vastContainer: VastContainer, reporting: Boolean,
                                     callback: (PodcastAdBaseManager) -> Unit) {
        val abmfm = PodcastAdBaseManager(this)
        val ads = vastContainer.ads
        if (ads == null || vastContainer.errorList != null) {
            // invalid VAST
            ModuleEventDispatcher.adBaseManagerCreatedWith(abmfm)
            callback.invoke(abmfm)
            return
        }
        // The reporting flag comes from the caller. play() sets it from clientSideReportingEnabled
        // and whether the location is in the downloaded set.
        abmfm.setup(ads, reporting)

        // The decoder expects the context in the "ctx=" form. Its first value is a companion URL
        // string, parsed only when non-null. Its second value is the companion flag, which is
        // copied to both the break item and its adData.
        abmfm.getAdBreaks().forEach {
            it.context?.let { adContext ->
                val encodedAdContext = "ctx=$adContext"
                val decodedAdContext = contextDecoder.getUrlFromEncodedAdContext(encodedAdContext)
                val companionUri: Uri? = decodedAdContext.first?.let { Uri.parse(it) }
                it.directSelectionUri = companionUri
                it.hasCompanion = decodedAdContext.second
                it.adData.hasCompanion = decodedAdContext.second
            }
        }
        // Only the first break's direct-selection URI is requested here, and callback is delayed
        // until AdDataUpdateLambda handles the answer. processAdContext skips index 0 for that
        // reason. When there is no first break or no URI, callback runs at once.
        val firstBreakItem = abmfm.getAdBreaks().firstOrNull()
        val x = if (firstBreakItem != null) firstBreakItem.directSelectionUri else null
        x?.let {
            requestAdsList(it, AdDataUpdateLambda(
                this,
                firstBreakItem!!,
                abmfm,
                callback))
        } ?: run {
            ModuleEventDispatcher.adBaseManagerCreatedWith(abmfm)
            callback.invoke(abmfm)
        }

        // Called on both paths above, so the advertising settings are requested even after
        // callback may already have run.
        AdvertisementSettings.getAdvertisingSettings(AdContextIterationLambda(abmfm, this))
    }

    // Asks the stream server for a listening session id (only the first bytes of the stream are requested)
    internal fun fetchSessionId(uri: Uri, completion: (String?) -> Unit) {
        // Uses a 3000 ms timeout. SessionIdResponseCallback receives the original uri and
        // completion to continue once the answer arrives.
        val headers = mapOf("Range" to "bytes=0-1")
        NetworkRequest(uri.toString(), headers = headers, timeout = 3000)
            .executeForApiResponse(SessionIdResponseCallback(this, uri, completion))
    }

    internal fun fetchSMCFile(uri: Uri, sessionId: String, completion: (PodcastAdBaseManager?) -> Unit) {
        val smcUri = uri.buildUpon().clearQuery().path("metadata")
            .appendQueryParameter("reporting", "false")
            .appendQueryParameter("listeningSessionID", sessionId)
            .appendQueryParameter("type", "json")
        val headers = mapOf("Cookie" to "AISSessionId=$sessionId")
        NetworkRequest(smcUri.toString(), headers = headers, timeout = 3000)
            .execute(SmcFileResponseCallback(this, uri, completion, smcUri))
    }

    /**
     * Builds the same kind of JSON metadata request as fetchSMCFile, but the callback continues to
     * a VastContainer and also gets the request URI.
     */
    internal fun fetchSmcFileWithContinuation(uri: Uri, sessionId: String, completion: (VastContainer?) -> Unit) {
        val vastUri = uri.buildUpon().clearQuery().path("metadata")
            .appendQueryParameter("reporting", "false")
            .appendQueryParameter("listeningSessionId", sessionId)
            .appendQueryParameter("type", "json")
        val headers = mapOf("Cookie" to "AISSessionId=$sessionId")
        NetworkRequest(vastUri.toString(), headers = headers, timeout = 3000)
            .execute(SmcFileContinuationCallback(this, uri, completion, vastUri))
    }

    /**
     * Asks for the XML form of the metadata with reporting=true. VastFileResponseCallback then
     * turns the answer into a PodcastAdBaseManager for completion.
     */
    internal fun fetchVastFile(uri: Uri, sessionId: String, completion: (PodcastAdBaseManager?) -> Unit) {
        val vastUri = uri.buildUpon().clearQuery().path("metadata")
            .appendQueryParameter("reporting", "true")
            .appendQueryParameter("listeningSessionID", sessionId)
            .appendQueryParameter("type", "xml")
        val headers = mapOf("Cookie" to "AISSessionId=$sessionId")
        NetworkRequest(vastUri.toString(), headers = headers, timeout = 3000)
            .execute(VastFileResponseCallback(this, uri, completion))
    }

    /**
     * Also sets reporting=true but sends no type parameter. The callback hands completion a
     * String.
     */
    internal fun fetchVastFileWithContinuation(uri: Uri, sessionId: String, completion: (String?) -> Unit) {
        val vastUri = uri.buildUpon().clearQuery().path("metadata")
            .appendQueryParameter("reporting", "true")
            .appendQueryParameter("listeningSessionId", sessionId)
        val headers = mapOf("Cookie" to "AISSessionId=$sessionId")
        NetworkRequest(vastUri.toString(), headers = headers, timeout = 3000)
            .execute(VastFileContinuationCallback(this, uri, completion))
    }

    // Builds a VAST document out of the ad entries of the SMC metadata
    internal fun vastFromScmFile(model: smcModel): VastContainer? {
        // Each entry's "start" is read as an integer, and a missing or non-integer value counts as
        // 0. Entries without metadata, or whose metadata starts with "title=" in any case, are
        // skipped.
        var vastContent = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<VAST version=\"2.0\">"
        for (entry in model.metadataList) {
            val start = entry["start"] ?: "0"
            val startMs = start.toIntOrNull() ?: 0
            val metadata = entry["metadata"]
            if (metadata != null && !metadata.startsWith("title=", true)) {
                // The metadata is URL-decoded before the context decoder sees it. An entry that
                // decodes to null adds no Ad element.
                val decodedAdContext = contextDecoder.decodeString(URLDecoder.decode(metadata, "UTF-8"))
                if (decodedAdContext != null) {
                    val duration = decodedAdContext.duration.toStringPosition()
                    // start is divided by 1000 before formatting, so "12500" gives 12.5 as the
                    // position.
                    val position = (startMs.toDouble() / 1000).toStringPosition()
                    val companionZoneId = decodedAdContext.czId
                    // The CompanionZoneId element is written only when the decoded context has a
                    // zone id.
                    val companionZoneTag =
                        if (companionZoneId != null) "<CompanionZoneId>$companionZoneId</CompanionZoneId>" else ""
                    vastContent = vastContent + "<Ad id=\"" + decodedAdContext.adId +
                        "\"><InLine><AdSystem>Adswizz</AdSystem><AdTitle>" + decodedAdContext.adId +
                        "</AdTitle><Creatives><Creative><Linear><Duration>" + duration +
                        "</Duration></Linear></Creative></Creatives><Extensions><Extension type=\"AdServer\"><AdContext>" +
                        decodedAdContext.oblenoContext + "</AdContext><Position>" + position + "</Position>" +
                        companionZoneTag + "</Extension></Extensions></InLine></Ad>"
                }
            }
        }
        // With no usable entries the result is an empty VAST element. It is still built with
        // invalid payloads accepted.
        val vastXml = "$vastContent</VAST>"
        return VastContainer.VastContainerBuilder().vastXMLContentString(vastXml)
            .acceptInvalidPayload(true).build()
    }

    /**
     * A companion ads list is requested only for breaks after the first, since processVastResponse
     * already requested the first break's list.
     */
    internal fun processAdContext(index: Int, adBreakItem: AdBreakItem, listenerId: String?) {
        val companionUri = adBreakItem.directSelectionUri
        if (companionUri != null && index != 0) {
            requestAdsList(companionUri, CompanionAdsListCallback(this, adBreakItem))
        }
        if (adBreakItem.hasCompanion) {
            adBreakItem.adData.hasCompanion = true
            val afrCompletion = AfrResultCallback(this, adBreakItem)
            val gdprConsent = AdSdkSettings.getGdprConsent().stringValue()
            val afrConfig = AdSdkSettings.getAfrConfig()
            val adId = adBreakItem.adData.id ?: ""
            val adContext = adBreakItem.context ?: ""
            // The break's own zone id wins over the config's. With no zone at all, the event is
            // only logged and afrCompletion is never invoked.
            val companionZoneId = adBreakItem.companionZoneId ?: afrConfig?.companionZone
            if (companionZoneId == null) {
                logMissingCompanionZone(adId, adBreakManager)
            } else if (afrConfig == null) {
                // Without a config the error is logged and afrCompletion gets an AFR_ERROR failure
                // right away.
                logAfrRequestError(companionZoneId, adId, adBreakManager)
                afrCompletion.invoke(NetworkResult.Failure(SDKError.buildSdkError(SDKError.SDKErrorCode.AFR_ERROR)))
            } else {
                var server = afrConfig.server
                // A trailing slash is added so the endpoint can be appended directly, for example
                // "a.host/x" becomes "a.host/x/". An empty server is left unchanged.
                if (server.isNotEmpty() && server[server.length - 1] != '/') {
                    server = server + "/"
                }
                // aw_0_1st.cb gets a new random long on each call. The listener id and GDPR value
                // are added only when present, and the SDK version is always added.
                val queryParams = mutableMapOf(
                    "aw_0_1st.zoneId" to companionZoneId,
                    "aw_0_1st.context" to adContext,
                    "aw_0_1st.cb" to Random().nextLong().toString()
                )
                if (!listenerId.isNullOrEmpty()) {
                    queryParams["aw_0_awz.listenerid"] = listenerId
                }
                if (gdprConsent != null) {
                    queryParams["aw_0_req.gdpr"] = gdprConsent
                }
                queryParams[QueryParameter.SDK_VERSION.key] = SdkInfo().getSdkVersion()
                val queryString = Utils.urlQueryStringFor(queryParams.toMap())
                NetworkRequest(
                    afrConfig.protocol.rawValue + "://" + server + afrConfig.endpoint + queryString,
                    Utils.HttpMethodEnum.GET,
                    null,
                    null,
                    3000
                ).execute(AfrResponseCallback(this, companionZoneId, adId, afrCompletion))
            }
        }
    }

    internal fun updateAdDataFields(adBreakItem: AdBreakItem, adParameters: AdParameters?, inLine: InLine?) {
        // adData must be an AdDataImpl, or the cast throws. A null adParameters or inLine clears
        // the matching fields. When adData has no inLine, those three assignments are skipped.
        val adData = adBreakItem.adData as AdDataImpl
        adData.adParametersString = adParameters?.value
        adData.inlineAd.inLine?.adVerifications = inLine?.adVerifications
        adData.inlineAd.inLine?.pricing = inLine?.pricing
        adData.inlineAd.inLine?.advertiser = inLine?.advertiser
    }

    /**
     * Returns false only when no context is set. Write failures are not caught.
     */
    internal fun saveVastFile(vastContent: String, location: Uri): Boolean {
        val fileName = "${md5Hex(location.toString())}.xml"
        val appContext = AppContextHolder.applicationContext
        return if (appContext != null) {
            val documentsDir = File("${appContext.filesDir}/OblenoDocuments")
            // Each level is created with mkdir, which makes one directory, so the parent has to
            // exist before VASTfiles is made.
            if (!documentsDir.exists()) {
                documentsDir.mkdir()
            }
            val vastDir = File("${appContext.filesDir}/OblenoDocuments/VASTfiles")
            if (!vastDir.exists()) {
                vastDir.mkdir()
            }
            // Overwrites any earlier VAST stored for the same location.
            File("${appContext.filesDir}/OblenoDocuments/VASTfiles/$fileName").writeText(vastContent)
            true
        } else {
            SdkLogger.logCritical("Context required when you save the VAST file ! Have you initialized the SDK ?")
            false
        }
    }

    /**
     * Adds the location to the downloaded set unless it is already there.
     */
    internal fun saveLocationToPreference(location: Uri) {
        val appContext = AppContextHolder.applicationContext
        if (appContext != null) {
            val sharedPrefs = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            val existingUrls = sharedPrefs.getStringSet(downloadedUrlsKey, emptySet())
            if (existingUrls == null || !existingUrls.contains(location.toString())) {
                // The stored set is copied to a new mutable set before the change is written back
                // with commit(), which writes synchronously.
                val updatedUrls = existingUrls?.toMutableSet() ?: mutableSetOf()
                updatedUrls.add(location.toString())
                sharedPrefs.edit().putStringSet(downloadedUrlsKey, updatedUrls).commit()
            }
        } else {
            SdkLogger.logCritical("Context required when you save location for podcast ! Have you initialized the SDK ?")
        }
    }

    /**
     * Mirrors saveLocationToPreference. An absent location or a missing context leaves the set
     * unchanged, and no critical log is written here.
     */
    internal fun removeLocationFromPreference(location: Uri) {
        val appContext = AppContextHolder.applicationContext
        if (appContext != null) {
            val sharedPrefs = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            val existingUrls = sharedPrefs.getStringSet(downloadedUrlsKey, emptySet())
            if (existingUrls != null && existingUrls.contains(location.toString())) {
                val updatedUrls = existingUrls.toMutableSet()
                updatedUrls.remove(location.toString())
                sharedPrefs.edit().putStringSet(downloadedUrlsKey, updatedUrls).commit()
            }
        }
    }
    // endregion


    // region RadTime

    internal val handler = Handler(Looper.getMainLooper())

    /**
     * Replaced by a new instance on every onRadMetadata call.
     */
    internal var adRadManager: RadAdManager? = null

    /**
     * Passed to each RadAdManager as its update delay in milliseconds.
     */
    internal val radUpdateDelayMs: Long = 50L

    /**
     * Created with the manager and taken off the handler by onEndPlayback and cleanup. It is set
     * to null in cleanup, so later removals do nothing.
     */
    internal var radUpdateTask: RadUpdateRunnable? = RadUpdateRunnable(this)

    override fun onRadMetadata(podcastUri: String, json: String) {
        // When RAD is disabled, the previous adRadManager stays in place and the metadata is
        // ignored.
        if (RadController.disabled) {
            return
        }
        adRadManager = RadAdManager(radUpdateDelayMs)
        // Events are registered under latestUri's string, and PlayerEventListener receives them.
        adRadManager?.registerEventsFromJson(latestUri.toString(), json, PlayerEventListener(this))
    }

    override fun cleanup() {
        super.cleanup()

        // Both players are reset after the base cleanup, which has detached them from the manager.
        player.reset()
        extendedPlayer.reset()

        // Removing the connector before setting it to null stops the dispatcher from reaching this
        // manager after cleanup.
        moduleConnector?.let { ModuleEventDispatcher.remove(it) }
        moduleConnector = null

        radUpdateTask?.let { handler.removeCallbacks(it) }
        radUpdateTask = null
    }
    // endregion
}
