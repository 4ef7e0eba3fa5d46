/*
 * Runs a VAST ad request from the request URI down through its wrapper chain to inline ads, and
 * reports the outcome to analytics and to a caller callback. requestAds logs the request and hands
 * over to the advertising-settings lookup through an AdvertisingIdCallback that holds this
 * manager. resolveAds checks the request host, then builds a root VastNode and an AdTreePhaser
 * wrapping a FinalAdTreeLauncher. fetchVastTree registers one phaser party for each URL it
 * fetches, and passes a VastResultHandler that receives the node, phaser and context.
 * processFinalAdTree turns the finished tree into ad data and error URLs, fires wrapper error
 * trackers, and calls the handler on the main dispatcher.
 */
package ads.manager

import ad.macro.replaceMacros
import ad.module.ModuleAd
import ad.result.AdSuccessResult
import ad.result.AdTreePhaser
import ad.result.VastNode
import ad.module.AdBaseManagerForModules as BaseAdManager
import talrolin.AdCreative as AdData
import com.ad.core.adFetcher.AdRequest
import com.ad.core.adManager.AdManager
import app.ads.analytics.AdAnalyticsParams
import app.analytics2.AnalyticsLogger
import app.network.AdFetcherManager
import app.network.UrlFetcher
import app.sdk.core.AppContextHolder
import com.ad.core.AdvertisementSettings
import com.ad.core.adFetcher.model.Ad
import com.ad.core.macro.BreakPosition
import com.ad.core.macro.MacroContext
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.macro.VASTErrorCode
import com.obleno.core.adrequest.AdvertisingIdCallback
import com.obleno.core.adrequest.FinalAdTreeLauncher
import com.obleno.core.adrequest.VastResultHandler
import com.obleno.core.macro.MacroType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.URL
import java.util.UUID
import java.util.concurrent.Phaser

@Suppress("KotlinConstantConditions")
class AdRequestManager(val adRequest: AdRequest) {
    /**
     * Null until assigned; once set, it is added as "responseTime" to no-ad, generic error and
     * ad-manager-created events, but not to cancel events.
     */
    internal var responseTime: Long? = null

    /**
     * The setter clamps to a floor of 3.0 seconds: assigning 1.5 stores 3.0, while assigning 10.0
     * stores 10.0.
     */
    var timeout: Double = 3.0
        set(value) {
            field = maxOf(value, 3.0)
        }

    /**
     * Read from the request once, when the manager is constructed.
     */
    val maxAds: Int = adRequest.maxAds

    /**
     * cancelAll, processFinalAdTree and fetchVastTree cast this to UrlFetcher, so any replacement
     * must be a UrlFetcher.
     */
    internal var adFetcherManager: AdFetcherManager = UrlFetcher()

    // Requests are only sent when the request host is one of these or a subdomain of one.
    private val allowedHosts = listOf("adplatform.example", "musicservice.example", "parentco.example", "localhost")

    /**
     * Picks the event name, level and extra fields from the error code, and always adds the
     * default params for the context plus the request's lifecycle id.
     */
    fun handleError(error: SDKError, context: MacroContext) {
        val analyticEvent: AnalyticsEvent
        val analytics: AnalyticsLogger?

        when (error.sdkErrorCode) {
            // An empty or error-only VAST result is logged at ERROR level as "no-ad-manager", with
            // the raw code and the response time when known.
            SDKError.SDKErrorCode.NO_ADS_OR_ERRORS_IN_VAST, SDKError.SDKErrorCode.NO_ADS ->
            {
                val params = mutableMapOf<String, Any?>()
                params.putAll(AdAnalyticsParams.defaultAnalyticsParams(null, null, context))
                params["adsLifecycleId"] = adRequest.analyticsLifecycle.id
                params["error"] = error.sdkErrorCode.rawValue.toString()

                responseTime?.let {
                    params["responseTime"] = it
                }

                analyticEvent = AnalyticsEvent("no-ad-manager",
                                               "ADRET",
                                               AnalyticsCollector.Level.ERROR,
                                               params,
                                               adRequest.analyticsLifecycle.customData?.params?.toMap())

                analytics = AppContextHolder.analytics
            }
            // A cancellation is logged at INFO level and carries neither an error code nor a
            // response time.
            SDKError.SDKErrorCode.REQUEST_CANCELED -> {
                val params = mutableMapOf<String, Any?>()
                params.putAll(AdAnalyticsParams.defaultAnalyticsParams(null, null, context))
                params["adsLifecycleId"] = adRequest.analyticsLifecycle.id

                analyticEvent = AnalyticsEvent("cancel-request-ads",
                                               "ADRET",
                                               AnalyticsCollector.Level.INFO,
                                               params,
                                               adRequest.analyticsLifecycle.customData?.params?.toMap())

                analytics = AppContextHolder.analytics
            }
            else -> {
                val params = mutableMapOf<String, Any?>()
                params.putAll(AdAnalyticsParams.defaultAnalyticsParams(null, null, context))
                params["adsLifecycleId"] = adRequest.analyticsLifecycle.id
                params["error"] =  error.sdkErrorCode.rawValue.toString()

                responseTime?.let {
                    params["responseTime"] = it
                }
                // Only this branch adds the VAST error code, turned into an Int and then into its
                // decimal string.
                params["vastError"] = error.sdkErrorCode.vastErrorCode().toInt().toString()

                analyticEvent = AnalyticsEvent("request-ads-error",
                                               "ADRET",
                                               AnalyticsCollector.Level.ERROR,
                                               params,
                                               adRequest.analyticsLifecycle.customData?.params?.toMap())

                analytics = AppContextHolder.analytics
            }
        }

        // When no analytics logger is set, the event is dropped without notice.
        analytics?.log(analyticEvent)
    }

    /**
     * Default params here come from the manager rather than from a macro context, and no
     * adsLifecycleId is added.
     */
    internal fun logAdManagerCreated(adManager: BaseAdManager) {
        val params = mutableMapOf<String, Any?>()
        params.putAll(AdAnalyticsParams.defaultAnalyticsParams(adManager, null, null))

        responseTime?.let {
            params["responseTime"] = it
        }

        val analyticEvent = AnalyticsEvent("ad-manager-created",
                                           "ADRET",
                                           AnalyticsCollector.Level.INFO,
                                           params,
                                           adRequest.analyticsLifecycle.customData?.params?.toMap())

        AppContextHolder.analytics?.log(analyticEvent)
    }

    /**
     * The handler receives the inline ads in tree order, error URLs keyed by ad index, an error
     * only when no ad was found, and null for the string argument.
     */
    internal fun processFinalAdTree(rootNode: VastNode, responseHandler: (List<ModuleAd>?, Map<Int, List<String>>?, Error?, String?) -> Unit) {
        val (ads, errorUrls) = rootNode.allNodes().let { nodes ->
            // Error URLs keyed by the index of the inline ad they precede.
            val errorUrlsByIndex = mutableMapOf<Int, MutableList<String>>()
            // Starting at -1 lets errors met before the first inline ad go under key 0. For the
            // order wrapper(errors), inline A, wrapper(errors), inline B: the first errors go to
            // key 0, A takes index 0, the second errors go to key 1, and B takes index 1. A node's
            // own errors are filed before the index moves on.
            var inlineIndex = -1
            val inlineAds = nodes.mapNotNull { node ->
                var adData: AdData? = null
                val result = node.result
                val urls = result?.errors
                if (!urls.isNullOrEmpty()) {
                    val key = inlineIndex + 1
                    if (errorUrlsByIndex[key] == null) {
                        errorUrlsByIndex[key] = mutableListOf()
                    }
                    // Macros in these URLs are always filled with NO_VAST_RESPONSE_AFTER_WRAPPER,
                    // whatever the node's actual failure was.
                    val errorContext = MacroContext(errorCode = VASTErrorCode.NO_VAST_RESPONSE_AFTER_WRAPPER)
                    for (url in urls) {
                        errorUrlsByIndex[key]?.add(url.replaceMacros(errorContext))
                    }
                }
                // Only leaves whose result is a success with an inline ad become AdData; wrappers,
                // failures and other nodes map to null and are dropped.
                if (node.children == null && result is AdSuccessResult) {
                    val ad = result.ad
                    if (ad != null && ad.inLine != null) {
                        val parents = ArrayList<VastNode>()
                        // Following next climbs from the leaf toward the root, so wrapperAds runs
                        // from the nearest wrapper outward and skips nodes that have no successful
                        // ad.
                        var parent = node.next
                        while (parent != null) {
                            parents.add(parent)
                            parent = parent.next
                        }
                        val wrapperAds = parents.mapNotNull { (it.result as? AdSuccessResult)?.ad }
                        inlineIndex++
                        adData = AdData(ad.id, ad, wrapperAds)
                    }
                }
                adData
            }
            inlineAds to errorUrlsByIndex
        }

        val leafNodes = rootNode.leafNodes()
        for (leafNode in leafNodes) {
            // Leaves without an error are skipped; the same walk up through next then gathers
            // every enclosing node.
            val error = leafNode.error ?: continue
            // The VAST code is null when the error is not an SDKError.
            val errorContext = MacroContext(errorCode = (error as? SDKError)?.sdkErrorCode?.vastErrorCode())

            // Report the error to the failed node and all of its wrappers.
            val chain = mutableListOf(leafNode)
            val parents = ArrayList<VastNode>()
            var parent = leafNode.next
            while (parent != null) {
                parents.add(parent)
                parent = parent.next
            }
            chain.addAll(parents)

            // Fires the wrapper error URLs of the failed leaf and of every ancestor whose result
            // is a successful wrapper; other nodes add nothing.
            for (chainNode in chain) {
                (chainNode.result as? AdSuccessResult)?.ad?.wrapper?.errors?.forEach { url ->
                    (adFetcherManager as UrlFetcher).eventFetch(url, errorContext, null)
                }
            }
        }

        // Each call starts a new main-thread scope, so the handler runs after this method has
        // returned.
        CoroutineScope(Dispatchers.Main).launch {
            // When at least one ad exists, no error is passed even if some leaves failed;
            // otherwise the first leaf error in leafNodes order is passed.
            val error = if (ads.isEmpty()) leafNodes.firstNotNullOfOrNull { it.error } else null
            responseHandler(ads, errorUrls, error, null)
        }
    }

    /**
     * getValue throws when the header is absent, and the catch swallows that, so a missing header
     * leaves the stored xpaid unchanged. The first header value is stored only if the nodes
     * include an inline ad.
     */
    internal fun updateXPaidValue(nodes: List<VastNode>?, response: Pair<*, Map<String, List<String>>?>?) {
        try {
            val xpaidValues = response?.second?.getValue(XPAID_HEADER_KEY)
            if (xpaidValues != null && xpaidValues.size > 0) {
                val inlineNodes = nodes?.filter { it.result?.ad?.inLine != null }
                if (inlineNodes != null && inlineNodes.size > 0) {
                    AppContextHolder.xpaid = xpaidValues[0]
                    println("Setting new xpaid header: ${AppContextHolder.xpaid}")
                }
            }
        } catch (exception: Exception) {
        }
    }

    /**
     * Cancels every request still pending in the shared fetcher.
     */
    fun cancelAll() {
        (adFetcherManager as UrlFetcher).cancelAll()
    }

    @Suppress("DEPRECATION")
    fun requestAds(responseHandler: (AdManager?, Error?) -> Unit) {
        // A fresh UUID becomes the macro transaction id, separate from the request's lifecycle id
        // logged as adsLifecycleId.
        val adsLifecycleId = UUID.randomUUID().toString()
        val context = MacroContext(transactionId = adsLifecycleId)

        val params = mutableMapOf<String, Any?>()
        params.putAll(AdAnalyticsParams.defaultAnalyticsParams(null, null, context))
        params["adsLifecycleId"] = adRequest.analyticsLifecycle.id

        val analyticEvent = AnalyticsEvent("request-ads",
                                           "ADRET",
                                           AnalyticsCollector.Level.INFO,
                                           params,
                                           adRequest.analyticsLifecycle.customData?.params?.toMap())

        val analytics = AppContextHolder.analytics
        analytics?.log(analyticEvent)

        // requestAds returns at once; the callback receives this manager, the context and the
        // handler, and carries the flow on.
        AdvertisementSettings.getAdvertisingSettings(AdvertisingIdCallback(owner = this, macroContext = context, onResult = responseHandler))
    }

    @Suppress("DEPRECATION")
    fun fetchVastTree(node: VastNode, timeout: Double, phaser: Phaser, context: MacroContext) {
        var vastAdTagURI: String? = null
        // The reported code follows the URL's source: BAD_VAST_WRAPPER_URL for a wrapper URI, and
        // BAD_URL when the request URI is used.
        var code: SDKError.SDKErrorCode = SDKError.SDKErrorCode.NO_ADS_OR_ERRORS_IN_VAST

        if (node.result is AdSuccessResult) {
            val ad: Ad? = (node.result as AdSuccessResult).ad
            ad?.wrapper?.let { wrapper ->
                vastAdTagURI = wrapper.vastAdTagUri
                (node.next?.result as? AdSuccessResult)?.ad?.wrapper?.followAdditionalWrappers?.let { followAdditionalWrappers ->
                    if (!followAdditionalWrappers) {
                        // Raised only when the parent wrapper sets followAdditionalWrappers to
                        // false; a missing flag allows the child.
                        val error = SDKError.buildSdkError(SDKError.SDKErrorCode.WRAPPER_NOT_ALLOWED)
                        node.error = error
                        handleError(error, context)
                        return
                    }
                }

                // This counts links above node.next. For the chain node→A→B→C, where C has no
                // next, the steps are A→B (1) and B→C (2), giving 2; a node directly under the
                // root gives 0.
                var currentNode = node.next
                var wrapperCount = 0

                while (true) {
                    currentNode?.next ?: break
                    wrapperCount += 1
                    currentNode = currentNode.next
                }

                // WRAPPER_LIMIT is raised when the count equals 5; the node is marked failed and
                // is not fetched.
                if (wrapperCount == 5) {
                    val error = SDKError.buildSdkError(SDKError.SDKErrorCode.WRAPPER_LIMIT)
                    node.error = error
                    handleError(error, context)

                    return
                }
            }
            // Inline ads need no further fetch, so no phaser party is registered for them.
            if (ad?.inLine != null) {
                return
            }

            code = SDKError.SDKErrorCode.BAD_VAST_WRAPPER_URL
        }

        // With no wrapper URI, the request URI is used. A null URI turns into the string "null",
        // which the URL parse rejects.
        if (vastAdTagURI == null) {
            code = SDKError.SDKErrorCode.BAD_URL
            vastAdTagURI = adRequest.uri.toString()
        }
        // A malformed URI yields null here and is reported below with the code chosen above.
        val url: URL?  = try { URL(vastAdTagURI) } catch (exception: Exception) { null }

        if (url == null) {
            val error = SDKError.buildSdkError(code)
            node.error = error
            handleError(error, context)

            return
        }

        // Macros.
        val checkTime = AppContextHolder.integratorContext?.contentPlayer?.currentTime

        // The player's current time fills both play-head macros and the break is always PREROLL;
        // updateContext then merges the caller's context into this one.
        val requestContext = MacroContext(contentPlayHead = checkTime,
                                          mediaPlayHead = checkTime,
                                          breakPosition = BreakPosition.PREROLL,
                                          adType = AppContextHolder.integratorContext?.adType,
                                          clientUA = MacroType.Companion.getClientUA(AppContextHolder.integratorContext?.contentPlayer),
                                          playerCapabilities = AppContextHolder.integratorContext?.contentPlayer?.playerCapabilities)
        requestContext.updateContext(context)
        val requestUri = vastAdTagURI.replaceMacros(requestContext)

        // Registering before the fetch counts this request as outstanding, so the phaser cannot
        // advance before the result handler, which is given the phaser, has taken its turn.
        phaser.register()
        val startTime = Utils.getCurrentTimeMillis()
        (adFetcherManager as UrlFetcher).fetch(requestUri, timeout,
                VastResultHandler(this, startTime, node, requestContext, phaser, context, timeout)
        )
    }

    /**
     * A request with no URI skips the host check. Matches are exact or subdomain:
     * "ads.adplatform.example" passes, while "badadplatform.example" fails, because the suffix
     * must begin with a dot.
     */
    fun resolveAds(context: MacroContext, responseHandler: (List<ModuleAd>?, Map<Int, List<String>>?, Error?, String?) -> Unit) {
        adRequest.uri?.let { uri ->
            val host = uri.host?.lowercase()
            if (host == null || allowedHosts.none { host == it || host.endsWith(".$it") }) {
                println("request uri = $host")

                val error = SDKError.buildSdkError(SDKError.SDKErrorCode.UNSUPPORTED_HOST)
                handleError(error, context)
                // On rejection the handler is called at once on the caller's thread, and no tree
                // is built.
                responseHandler(null, null, error, null)

                return
            }
        }

        // The root node starts with no result, so fetchVastTree fetches the request URI for it.
        val node = VastNode()
        val launcher = FinalAdTreeLauncher(this, node, responseHandler)
        val phaser = AdTreePhaser(launcher)

        fetchVastTree(node, timeout, phaser, context)

        // Nothing was fetched, so the phaser never advances on its own.
        if (phaser.registeredParties == 0 && phaser.phase == 0) {
            // Covers the case where fetchVastTree returned before registering, for example after a
            // bad URL, so the launcher still reports the empty tree.
            launcher.invoke()
        }
    }

    internal fun requestAdsList(macroContext: MacroContext, responseHandler: (List<ModuleAd>?, Map<Int, List<String>>?, Error?, String?) -> Unit) {
        // resolveAds already hands on the ads with the error URLs by index, in the form asked for.
        resolveAds(macroContext, responseHandler)
    }

    companion object {
        /**
         * The response header name whose first value updateXPaidValue stores in
         * AppContextHolder.xpaid.
         */
        const val XPAID_HEADER_KEY = "aw_0_awz.xpaid"
    }
}
