/*
 * Drives ad-enabled stream playback and the companion ad requests tied to it, and extends the
 * shared playback controller. At construction it registers an event listener with
 * ModuleEventDispatcher, and cleanup() removes it again. play(url) checks the URL first. With DVR
 * off it goes straight to requestStream; with DVR on it first asks the stream host for an SDK
 * session id, and play(url, timestamp) later adds the stored session parameters. Companion
 * requests are built from ConfigManager.afrConfig, and several helpers send analytics events
 * through AppContextHolder.analytics.
 */
package ads.companion

import android.net.Uri
import android.util.Patterns
import app.ads.analytics.AdAnalyticsParams
import app.ads.playback.AdContextDecoder
import app.ads.playback.AdPlaybackEventListener
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.LogType
import com.obleno.core.streaming.internal.model.DvrSession
import ad.module.AdBaseManagerForModules
import ad.module.ModuleEventDispatcher
import ad.module.ModuleEventListener
import ad.request.AdRequestBuilder
import ad.request.SdkVersionInfo
import config.ConfigManager
import logging.SdkLogger
import app.core.misc.HttpRequest
import app.core.misc.HttpResult
import playback.AdPlaybackController
import playback.AdPlaybackSettings
import app.sdk.core.AppContextHolder
import java.util.Random

internal class CompanionStreamManager(settings: AdPlaybackSettings? = null) : AdPlaybackController(settings) {

    /**
     * The base cleanup runs first, then the listener added in init is unregistered and cleared so
     * the dispatcher stops delivering to this manager, and the player is released last.
     */
    override fun cleanup() {
        super.cleanup()
        moduleConnector?.let {
            ModuleEventDispatcher.remove(it)
        }
        moduleConnector = null
        player.release()
    }

    var serverUrl: String? = null
    /**
     * The decoder is created once, during construction, with the value
     * automaticallySecureConnectionForAdURL has at that moment.
     */
    private val metadataDecoder = AdContextDecoder(automaticallySecureConnectionForAdURL)
    /**
     * Fixed for the manager's lifetime; a null settings object means DVR is off.
     */
    private val dvrEnabled: Boolean = settings?.dvrEnabled ?: false
    /**
     * Keyed by the exact stream URL string, which play(url, timestamp) must match character for
     * character.
     */
    private val dvrSessions: MutableMap<String, DvrSession> = mutableMapOf()
    internal var moduleConnector: ModuleEventListener? = null

    /**
     * Registration here pairs with the removal in cleanup(); skipping cleanup leaves this listener
     * in the dispatcher.
     */
    init {
        moduleConnector = AdPlaybackEventListener(this).also {
            ModuleEventDispatcher.add(it)
        }
    }

    /**
     * Builds the stream URI for the provided stream URL.
     *
     * @param originalStreamUrl: The stream URL.
     */
    fun requestStream(originalStreamUrl: String) {
        val scheme = if (originalStreamUrl.trim().startsWith("https", true)) "https" else "http"
        val adRequest = AdRequestBuilder().apply {
            server = originalStreamUrl
            protocol = scheme
        }.build()
        adRequest.buildUri(com.obleno.core.I.a_2(this))
    }

    /**
     * Requests the companion ad for [companionZoneId] from the configured AFR server.
     * Reports an AFR error to [completion] when no AFR configuration is available.
     */
    private fun requestCompanion(
        companionZoneId: String,
        context: String,
        listenerId: String,
        gdprConsent: String?,
        adId: String?,
        completion: (HttpResult<String, SDKError>) -> Unit
    ) {
        // The config is read on every call, so a config set later is picked up by the next
        // request.
        val afrConfig = ConfigManager.afrConfig
        if (afrConfig != null) {
            var server = afrConfig.server
            // A trailing slash is added so that server and endpoint join cleanly, e.g. "host"
            // becomes "host/". An empty server is left empty.
            if (server.isNotEmpty() && server.last() != '/') {
                server += "/"
            }
            // The cb value is a new random long on each call, so two otherwise identical requests
            // still get different URLs.
            val queryParams = mutableMapOf(
                "aw_0_1st.zoneId" to companionZoneId,
                "aw_0_1st.context" to context,
                "aw_0_1st.cb" to Random().nextLong().toString()
            )
            // An empty listenerId is left out. A non-null gdprConsent is always sent, even when it
            // is an empty string.
            if (listenerId.isNotEmpty()) {
                queryParams["aw_0_awz.listenerid"] = listenerId
            }
            gdprConsent?.let {
                queryParams["aw_0_req.gdpr"] = it
            }
            queryParams[com.obleno.core.B.c_2.SDK_VERSION.a] = SdkVersionInfo.sdkVersion
            val query = Utils.urlQueryStringFor(queryParams)
            // The URL is protocol raw value + "://" + server + endpoint + query, sent as a GET
            // with a 3000 timeout; completion is passed on with the zone and adId.
            HttpRequest(
                afrConfig.protocol.rawValue + "://" + server + afrConfig.endpoint + query,
                Utils.HttpMethodEnum.GET,
                null,
                null,
                3000
            ).execute(com.obleno.core.I.g_2(this, companionZoneId, adId, completion))
        } else {
            // Without a config, the error is logged with no custom params, so it carries
            // AFR_ERROR. Completion then gets a failure at once, on the calling thread.
            logAfrRequestError(
                companionZoneId,
                adId,
                currentAdBaseManager as? AdBaseManagerForModules
            )
            completion(HttpResult.Failure(SDKError.buildSdkError(SDKError.SDKErrorCode.AFR_ERROR)))
        }
    }

    /**
     * Logs an INFO "companion-ad-afr-request" event: default params, then adId when present and
     * the zone, which overwrite any default keys of the same name.
     */
    internal fun logAfrRequest(
        companionZoneId: String,
        adId: String?,
        abmfm: AdBaseManagerForModules?
    ) {
        // build analytics data
        val params = mutableMapOf<String, Any>().apply {
            putAll(
                AdAnalyticsParams.defaultAnalyticsParams(
                    abmfm,
                    null,
                    null
                )
            )
            adId?.let { put("adId", it) }
            put("companionZone", companionZoneId)
        }

        val event = AnalyticsEvent(
            "companion-ad-afr-request",
            "ADRET",
            AnalyticsCollector.Level.INFO,
            params,
            abmfm?.analyticsLifecycle?.getCustomData()?.params?.toMap()
        )
        AppContextHolder.analytics?.log(event)
    }

    internal fun logAfrRequestError(
        companionZoneId: String,
        adId: String?,
        abmfm: AdBaseManagerForModules?,
        customParams: Map<String, Any>? = null
    ) {
        // build analytics data
        val params = mutableMapOf<String, Any>().apply {
            putAll(
                AdAnalyticsParams.defaultAnalyticsParams(
                    abmfm,
                    null,
                    null
                )
            )
            // The default error code is AFR_ERROR. Any non-null customParams map, even an empty
            // one, is merged in and switches the code to AFR_BANNER_ERROR, which also overwrites
            // any "error" key inside customParams.
            put("error", SDKError.SDKErrorCode.AFR_ERROR.rawValue.toString())
            customParams?.let { param ->
                putAll(param)
                put("error", SDKError.SDKErrorCode.AFR_BANNER_ERROR.rawValue.toString())
            }
            // adId and companionZone are put last, so they win over custom keys with the same
            // names.
            adId?.let { put("adId", it) }
            put("companionZone", companionZoneId)
        }

        val event = AnalyticsEvent(
            "companion-ad-afr-request-error",
            "ADRET",
            AnalyticsCollector.Level.INFO,
            params,
            abmfm?.analyticsLifecycle?.getCustomData()?.params?.toMap()
        )
        AppContextHolder.analytics?.log(event)
    }

    /**
     * Unlike the other helpers, this one logs at ERROR level; a null URL or reason is simply left
     * out of the params.
     */
    internal fun logInvalidStreamURL(
        streamURL: String?,
        reason: String?,
        abmfm: AdBaseManagerForModules?
    ) {
        // build analytics data
        val params = mutableMapOf<String, Any>().apply {
            putAll(
                AdAnalyticsParams.defaultAnalyticsParams(
                    abmfm,
                    null,
                    null
                )
            )
            streamURL?.let {
                put("streamURL", it)
            }
            reason?.let {
                put("reason", it)
            }
        }

        val event = AnalyticsEvent(
            "ad-stream-manager-invalid-stream-url",
            "ADREN",
            AnalyticsCollector.Level.ERROR,
            params,
            abmfm?.analyticsLifecycle?.getCustomData()?.params?.toMap()
        )
        AppContextHolder.analytics?.log(event)
    }

    /**
     * Logs at INFO with only the default params and, when present, the adId.
     */
    internal fun logMissingCompanionZone(adId: String?, abmfm: AdBaseManagerForModules?) {
        // build analytics data
        val params = mutableMapOf<String, Any>().apply {
            putAll(
                AdAnalyticsParams.defaultAnalyticsParams(
                    abmfm,
                    null,
                    null
                )
            )
            adId?.let {
                put("adId", it)
            }
        }

        val event = AnalyticsEvent(
            "ad-stream-manager-missing-companion-zone",
            "ADREN",
            AnalyticsCollector.Level.INFO,
            params,
            abmfm?.analyticsLifecycle?.getCustomData()?.params?.toMap()
        )
        AppContextHolder.analytics?.log(event)
    }

    override fun onFirstChunkPlay() {
        // Works only with DVR on and a stream URI already present. For example,
        // ".../s?dvr_playback_session_id=abc&x=1" becomes
        // ".../metadata?dvrinfo=1&type=json&dvr_playback_session_id=abc". The scheme and host are
        // kept, but the old query and path are dropped.
        if (dvrEnabled) {
            latestUri?.let { uri ->
                val sessionId = uri.getQueryParameter("dvr_playback_session_id")
                val metadataUri = uri.buildUpon()
                    .clearQuery()
                    .path("metadata")
                    .appendQueryParameter("dvrinfo", "1")
                    .appendQueryParameter("type", "json")
                    .appendQueryParameter("dvr_playback_session_id", sessionId)
                    .build()
                SdkLogger.log(LogType.d, "OblenoBelmeFenManager", "onPlayStarted metadaUri=$metadataUri")
                HttpRequest(metadataUri.toString(), timeout = 5000).execute(com.obleno.core.I.c_2(this))
            }
        }
    }

    override fun onMetadataFromPlayer(metadataList: List<Any?>, timeOffset: Long) {
        // timeOffset goes to the decode callback with the decoded metadata.
        metadataDecoder.decode(metadataList, com.obleno.core.I.e_2(this, timeOffset))
    }

    /**
     * Validate the provided stream URL.
     * If it's valid, request the stream.
     * Otherwise, log the invalid URL.
     * @param url: The stream URL to play
     */
    override fun play(url: String) {
        // The whole string must match Patterns.WEB_URL. Both a failed match and a thrown exception
        // log, record the reason, and return without requesting anything.
        try {
            val urlPattern =
                Patterns.WEB_URL // just make sure it's a valid URL
            val isValidStreamUrl = urlPattern.matcher(url).matches()
            if (!isValidStreamUrl) {
                SdkLogger.log(
                    LogType.e,
                    "AdszwizzBelmeFenManager",
                    "Invalid stream URL provided. The playback is aborted!"
                )
                logInvalidStreamURL(
                    url,
                    "stream URL failed SDK validation",
                    currentAdBaseManager as? AdBaseManagerForModules
                )
                return
            }
        } catch (e: Exception) {
            SdkLogger.log(
                LogType.e,
                "AdszwizzBelmeFenManager",
                "Invalid stream URL provided. The playback is aborted!"
            )
            logInvalidStreamURL(
                url,
                e.message,
                currentAdBaseManager as? AdBaseManagerForModules
            )
            return
        }
        // With DVR on, the session-id request goes to the same host at path "generateSDKSessionId"
        // with no query, and both the parsed Uri and the raw url are passed to its handler.
        if (dvrEnabled) {
            Uri.parse(url).let {
                HttpRequest(
                    it.buildUpon().clearQuery().path("generateSDKSessionId").toString(),
                    timeout = 5000
                ).execute(com.obleno.core.I.f_2(this, it, url))
            }
        } else {
            requestStream(url)
        }
    }

    /**
     * Requests a stream to play based on a [url] + [timestamp] combination.
     *
     * @param url the URL to be queried
     * @param timestamp media timestamp for DVR playback
     */
    fun play(url: String, timestamp: Long) {
        // With DVR off, the timestamp is ignored and the url is requested as is.
        var targetUrl = url
        if (dvrEnabled) {
            // Throws NO_DVR_SESSION instead of playing when no session was stored for this exact
            // url.
            if (!dvrSessions.containsKey(url)) {
                throw SDKError.buildSdkError(SDKError.SDKErrorCode.NO_DVR_SESSION)
            }
            // dvr_start_ts comes first, followed by every key/value entry in the session's a map.
            // For example, "host/live" with 1200 becomes "host/live?dvr_start_ts=1200&k=v".
            val requestUrlBuilder = Uri.parse(url).buildUpon()
                .appendQueryParameter("dvr_start_ts", timestamp.toString())
            dvrSessions[url]?.let { session ->
                session.a.forEach { queryParam ->
                    requestUrlBuilder.appendQueryParameter(queryParam.key, queryParam.value)
                }
            }
            targetUrl = requestUrlBuilder.build().toString()
        }
        requestStream(targetUrl)
    }

    companion object {
        /**
         * Uses the same scheme rule as requestStream but needs no manager instance. It returns the
         * URI from buildSynchronizedUri instead of starting a request.
         */
        fun decorateUrl(url: String): Uri {
            val scheme = if (url.trim().startsWith("https", true)) "https" else "http"
            return AdRequestBuilder().apply {
                server = url
                protocol = scheme
            }.build().buildSynchronizedUri()
        }
    }
}
