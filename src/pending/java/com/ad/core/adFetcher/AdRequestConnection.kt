/*
 * Fetches a VAST ad tree for one AdRequest, following wrapper ads down to their inline ads, and
 * turns the tree into ad data plus per-ad error URLs. requestAds and requestAdsList enter through
 * fetchAdTree, which checks the host and starts resolveWrapperNode on an empty root node. Each
 * request registers with a shared Phaser, and its children are resolved before it deregisters, so
 * the phaser only advances once the whole tree has answered. processFinalAdTree then flattens the
 * tree, fires wrapper error URLs for failed leaves and hands the result to the caller on the main
 * dispatcher. Errors along the way are logged through reportError, and the mutable responseTime
 * field is read by those logs.
 */
package com.ad.core.adFetcher

import com.ad.core.AdSDK
import com.ad.core.AdvertisementSettings
import com.ad.core.adBaseManager.internal.AdDataImpl
import com.ad.core.adFetcher.model.Ad
import com.ad.core.adFetcher.model.VastContainer
import com.ad.core.adFetcher.model.Wrapper
import com.ad.core.adManager.AdManager
import com.ad.core.macro.MacroContext
import com.ad.core.macro.internal.replaceMacros
import com.ad.core.module.AdDataForModules
import com.ad.core.utils.phone.ResultIO
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.macro.VASTErrorCode
import fetcher.AdFetcherManager
import fetcher.IAdFetcherManager
import java.net.URL
import java.util.UUID
import java.util.concurrent.Phaser
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import manager.BaseAdManager
import position.AdPositionHelper
import transform.AnalyticsTransformer

/**
 * One instance serves one AdRequest; responseTime and adFetcherManager are shared by every request
 * it sends.
 */
class AdRequestConnection(val adRequest: AdRequest) {
    /**
     * Internal and mutable so another fetcher can be put in; every HTTP and tracking call of this
     * class goes through it.
     */
    internal var adFetcherManager: IAdFetcherManager = AdFetcherManager()
    /**
     * The setter keeps the value at 3.0 or above: setting 1.5 stores 3.0, while 5.0 is stored as
     * is.
     */
    var timeout = 3.0
        set(value) {
            field = max(value, 3.0)
        }
    /**
     * Each fetch callback overwrites this with its own duration, so it holds the duration of the
     * last request that completed; it stays null until one has.
     */
    private var responseTime: Long? = null

    /**
     * Matched against the request host exactly or as a dot-separated suffix in fetchAdTree.
     */
    private val allowedHosts = listOf(
        "adhost.example",
        "musicservice.example",
        "musicgroup.example",
        "localhost",
    )

    /**
     * Cancels through the fetcher manager, which covers requests of every tree this instance
     * started.
     */
    fun cancelAll() {
        adFetcherManager.cancelAllRequests()
    }

    /**
     * Unlike requestAds, this takes a caller-made MacroContext, skips the advertising settings
     * lookup and builds no AdManager.
     */
    internal fun requestAdsList(
        macroContext: MacroContext,
        responseHandler: (List<AdDataForModules>?, Map<Int, List<String>>?, Error?, String?) -> Unit
    ) {
        // Only the first element of the root node's response pair is passed on; the header map is
        // dropped.
        fetchAdTree(macroContext) { adsList, vastErrors, error, responseData ->
            responseHandler(adsList, vastErrors, error, responseData?.first)
        }
    }

    /**
     * A new session id per call means each fetch gets its own MacroContext, and the request-ads
     * event is logged before any network work.
     */
    fun requestAds(responseHandler: (AdManager?, Error?) -> Unit) {
        val sessionId = UUID.randomUUID().toString()
        val macroContext = MacroContext(sessionId = sessionId)
        val event = AnalyticsEvent(
            "request-ads",
            "ADRET",
            AnalyticsCollector.Level.INFO,
            buildMap<String, Any> {
                putAll(AnalyticsTransformer.transform(null, null, macroContext))
                put("adsLifecycleId", adRequest.analyticsLifecycle.id)
            },
            adRequest.analyticsLifecycle.customData?.params?.toMap()
        )
        AdSDK.analytics?.log(event)

        // The tree is fetched only inside this callback, so the ifa and limitAdTracking values are
        // already on the context when macros in ad tag URLs are replaced.
        AdvertisementSettings.getAdvertisingSettings { ifa, limitAdTracking ->
            macroContext.ifa = ifa
            macroContext.limitAdTracking = limitAdTracking
            // An AdManager is built when there is at least one ad or at least one non-empty error
            // URL list; with neither, the handler gets null together with any error.
            fetchAdTree(macroContext = macroContext) { adsList, vastErrors, error, _ ->
                val adManager =
                    if (!adsList.isNullOrEmpty() || vastErrors?.values?.any { it.isNotEmpty() } == true) {
                        AdManager(
                            fetchedAdsList = adsList.orEmpty(),
                            impressionsTrackingUrlsList = vastErrors.orEmpty(),
                            analyticsLifecycle = adRequest.analyticsLifecycle,
                            responseTime = responseTime,
                            xxRequestUri = adRequest.uri
                        )
                    } else {
                        null
                    }
                // The created event is logged only for a non-null manager, before the caller's
                // handler runs.
                adManager?.let { logAdManagerCreated(it) }
                responseHandler(adManager, error)
            }
        }
    }

    /**
     * The handler receives the ad list, error URLs keyed by ad index, an error and the root node's
     * response pair.
     */
    private fun fetchAdTree(
        macroContext: MacroContext,
        responseHandler: (List<AdDataForModules>?, Map<Int, List<String>>?, Error?, Pair<String, Map<String, List<String>>>?) -> Unit,
    ) {
        // A null uri or host skips this check. With "localhost" allowed, "a.localhost" passes
        // through the suffix rule, while "alocalhost" fails because the suffix needs the leading
        // dot.
        adRequest.uri?.host?.let { host ->
            if (allowedHosts.none { host == it || host.endsWith(".$it") }) {
                println("request uri = $host")
                val error = SDKError.buildSdkError(SDKError.SDKErrorCode.UNSUPPORTED_HOST)
                reportError(sdkError = error, macroContext = macroContext)
                responseHandler(null, null, error, null)
                return
            }
        }

        // The root holds no content, so resolveWrapperNode loads the request URL itself for it.
        val rootNode = AdNode()

        // Returning true from onAdvance terminates the phaser, so processing is started at most
        // once through this path.
        val onComplete: () -> Boolean = {
            CoroutineScope(Dispatchers.Main).launch {
                processFinalAdTree(rootNode, responseHandler)
            }
            true
        }
        // advances once every pending request has arrived
        val phaser = object : Phaser() {
            // Called when the last registered party deregisters, which leaves zero unarrived
            // parties.
            override fun onAdvance(phase: Int, registeredParties: Int): Boolean = onComplete()
        }
        // Runs synchronously only up to sendRequest; the rest of the tree is resolved in fetch
        // callbacks.
        resolveWrapperNode(
            node = rootNode,
            timeout = timeout,
            phaser = phaser,
            macroContext = macroContext
        )
        // No party was registered when the root failed before its request, for example on an
        // invalid URL, so nothing would ever advance the phaser. Phase 0 also rules out a phaser
        // that already advanced and terminated, whose phase is negative.
        if (phaser.registeredParties == 0 && phaser.phase == 0) {
            onComplete()
        }
    }

    /**
     * Validates one node, fetches its URL and builds child nodes from the parsed VAST, recursing
     * into each child. Inline nodes return without a request, and failures are stored on
     * node.error and reported instead of thrown.
     */
    @Suppress("SameParameterValue")
    private fun resolveWrapperNode(
        node: AdNode,
        timeout: Double,
        phaser: Phaser,
        macroContext: MacroContext
    ) {
        // Stays null for the root and for ad nodes without a wrapper, which makes them fall back
        // to the request URI below.
        var adSourceUrl: String? = null
        val content = node.content
        if (content is AdNode.NodeContent.AdContent) {
            content.ad?.wrapper?.let { wrapper ->
                adSourceUrl = wrapper.vastAdTagUri

                // A false followAdditionalWrappers on the parent's wrapper blocks this wrapper; a
                // null value does not.
                val parentContent = node.parent?.content
                if (parentContent is AdNode.NodeContent.AdContent) {
                    parentContent.ad?.wrapper?.let { parentWrapper ->
                        if (parentWrapper.followAdditionalWrappers == false) {
                            val error = SDKError.buildSdkError(SDKError.SDKErrorCode.WRAPPER_NOT_ALLOWED)
                            node.error = error
                            reportError(sdkError = error, macroContext = macroContext)
                            return
                        }
                    }
                }

                // Counts ancestors above the parent. A child of the root gives 0, so a value of 5
                // means five wrapper ads already sit between the root and this node. As depth
                // grows by one per level, the equality check is reached before it can be passed.
                var wrapperDepth = 0
                var rootCandidate: AdNode? = node.parent
                while (rootCandidate?.parent != null) {
                    wrapperDepth += 1
                    rootCandidate = rootCandidate.parent
                }
                if (wrapperDepth == 5) {
                    val error = SDKError.buildSdkError(SDKError.SDKErrorCode.WRAPPER_LIMIT)
                    node.error = error
                    reportError(sdkError = error, macroContext = macroContext)
                    return
                }
            }
            // Reached both by inline ads and by ads that carry a wrapper and an inline part, so
            // neither makes a request.
            if (content.ad?.inLine != null) {
                return
            }
        }

        // nodes without a wrapper url load the url of the request itself
        var errorCode = SDKError.SDKErrorCode.BAD_VAST_WRAPPER_URL
        // The error code follows the source: a bad wrapper tag gives BAD_VAST_WRAPPER_URL, a bad
        // request URI gives BAD_URL. A null uri becomes the string "null", which fails the URL
        // check.
        var urlString = adSourceUrl
        if (urlString == null) {
            urlString = adRequest.uri.toString()
            errorCode = SDKError.SDKErrorCode.BAD_URL
        }
        // Only the URL syntax is checked here; the URL object is discarded.
        try {
            URL(urlString)
        } catch (ex: Exception) {
            val error = SDKError.buildSdkError(errorCode)
            node.error = error
            reportError(sdkError = error, macroContext = macroContext)
            return
        }

        // Player state is read at request time, so each wrapper level can see a different
        // playhead.
        val currentTime = AdSDK.integratorContext?.contentPlayer?.currentTime
        val macroContextTotal = MacroContext(
            streamPlayhead = currentTime,
            contentPlayhead = currentTime,
            serverApiVersion = 1,
            adBreakType = AdSDK.integratorContext?.adType,
            adPosition = AdPositionHelper.inferAdPosition(AdSDK.integratorContext?.contentPlayer),
            playerCapabilities = AdSDK.integratorContext?.contentPlayer?.playerCapabilities
        )
        // The request's context, including session, ifa and blocked categories, is applied on top
        // of the player values.
        macroContextTotal.updateContext(macroContext)

        val macroReplacementAdTagUrl = urlString.replaceMacros(macroContextTotal)

        // Registered before sending, so the phaser cannot advance while this request is in flight.
        phaser.register()

        val requestStartTimestamp = System.currentTimeMillis()
        // Children are resolved and registered inside this callback before the finally block
        // deregisters this node, which keeps the party count above zero until the deepest request
        // completes.
        adFetcherManager.sendRequest(macroReplacementAdTagUrl, timeout) { result ->
            responseTime = System.currentTimeMillis() - requestStartTimestamp
            try {
                when (result) {
                    is ResultIO.Success -> {
                        // The first element of the response pair is parsed as VAST XML; a null
                        // body is reported as BAD_DATA_FROM_REMOTE by the outer elvis.
                        result.success?.first?.let { vastXMLContentString ->
                            val vastContainer =
                                VastContainer.Builder().vastXMLContentString(vastXMLContentString).build()
                            // Kept even when parsing fails, so the root's raw response reaches the
                            // caller.
                            node.responseData = result.success

                            // The let block ends in an if without else and so yields Unit, not
                            // null; the PARSING_ERROR branch therefore runs only when the builder
                            // returns null.
                            vastContainer?.let {
                                val error: List<String>? = it.errorList
                                val ads: List<Ad>? = it.ads
                                // The root has no content, so its VAST error URLs are wrapped in
                                // new ErrorContent; ad nodes get them on their existing content.
                                if (error != null) {
                                    val nodeContent = node.content
                                    if (nodeContent != null) {
                                        nodeContent.errors = error
                                    } else {
                                        node.content = AdNode.NodeContent.ErrorContent(error)
                                    }
                                }

                                // An empty ads list gives the node an empty children list, which
                                // makes it neither a leaf nor a source of ads.
                                if (ads != null) {
                                    val ns = mutableListOf<AdNode>()
                                    ads.map { ad ->
                                        val n = AdNode()
                                        n.parent = node
                                        n.content = AdNode.NodeContent.AdContent(ad = ad)
                                        ns.add(n)
                                    }
                                    node.children = ns

                                    // Needs node.children set first, since it looks for inline ads
                                    // among them.
                                    updateXPaidValue(node.children, node.responseData)

                                    node.children?.forEach {
                                        val wrp = it.content?.ad?.wrapper
                                        // Each child gets its own context, so categories blocked
                                        // by one wrapper do not reach its siblings.
                                        val updatedMacroContext = buildBlockedCategoriesContext(
                                            macroContext, wrapper = wrp
                                        )
                                        resolveWrapperNode(
                                            node = it,
                                            timeout = timeout,
                                            phaser = phaser,
                                            macroContext = updatedMacroContext
                                        )
                                    }
                                }

                                // A response with an error list but no ads is not treated as
                                // empty.
                                if (error == null && ads == null) {
                                    val e = SDKError.buildSdkError(SDKError.SDKErrorCode.NO_ADS_OR_ERRORS_IN_VAST)
                                    node.error = e
                                    reportError(sdkError = e, macroContext = macroContextTotal)
                                }
                            } ?: SDKError.buildSdkError(SDKError.SDKErrorCode.PARSING_ERROR).also { error ->
                                node.error = error
                                reportError(sdkError = error, macroContext = macroContextTotal)
                            }
                        } ?: SDKError.buildSdkError(SDKError.SDKErrorCode.BAD_DATA_FROM_REMOTE).also { error ->
                            node.error = error
                            reportError(sdkError = error, macroContext = macroContextTotal)
                        }
                    }
                    is ResultIO.Failure -> {
                        // Failures that are not an SDKError are reported as UNDEFINED.
                        val error = result.failure as? SDKError
                            ?: SDKError.buildSdkError(SDKError.SDKErrorCode.UNDEFINED)
                        node.error = error
                        reportError(sdkError = error, macroContext = macroContextTotal)
                    }
                }
            } finally {
                // Runs even if parsing or the recursion throws, so the phaser still completes and
                // the caller is answered.
                phaser.arriveAndDeregister()
            }
        }
    }

    /**
     * Runs on the main dispatcher after every request finished, so the tree is no longer changed
     * by callbacks.
     */
    private fun processFinalAdTree(
        root: AdNode,
        responseHandler: (List<AdDataForModules>?, Map<Int, List<String>>?, Error?, Pair<String, Map<String, List<String>>>?) -> Unit
    ) {
        // Pre-order: each node comes before its children, so wrapper errors are met before the
        // inline ads below them.
        val nodes = root.flattenAll

        // error urls of a node are kept under the index of the next inline ad
        val vastEventsPerAd = mutableMapOf<Int, MutableList<String>>()
        // Index of the last inline ad emitted, starting at -1. Error URLs met before any inline ad
        // go under 0; those met after the first inline ad go under 1, and so on.
        var adIndex = -1
        val adDataImpl: List<AdDataImpl> = nodes.mapNotNull { node ->
            val content = node.content
            val errors = content?.errors
            if (errors != null && errors.isNotEmpty()) {
                val errorsAdIndex = adIndex + 1
                if (vastEventsPerAd[errorsAdIndex] == null) { vastEventsPerAd[errorsAdIndex] = mutableListOf() }
                // Every error URL collected here uses the same VAST error code, whatever went
                // wrong at that node.
                val macroContext = createErrorMacroContext(VASTErrorCode.NO_VAST_RESPONSE_AFTER_WRAPPER)
                errors.map { error ->
                    vastEventsPerAd[errorsAdIndex]?.add(error.replaceMacros(macroContext))
                }
            }
            // Only leaf ad nodes can become ads; wrapper leaves whose request failed return null
            // on the next line and add no index.
            if (node.children == null && content is AdNode.NodeContent.AdContent) {
                content.ad?.let {
                    it.inLine ?: return@mapNotNull null

                    val wrappers = mutableListOf<AdNode>()
                    // Wrappers are gathered nearest first, up to the root; the root has no
                    // AdContent, so mapNotNull drops it.
                    var currentNode = node.parent
                    while (currentNode != null) {
                        wrappers.add(currentNode)
                        currentNode = currentNode.parent
                    }

                    val wrapperAds = wrappers.mapNotNull { wn ->
                        (wn.content as? AdNode.NodeContent.AdContent)?.ad
                    }
                    // Incremented only for emitted ads, so indexes in vastEventsPerAd match
                    // positions in the returned list.
                    adIndex += 1
                    AdDataImpl(
                        baseId = it.id,
                        ad = it,
                        wrappers = wrapperAds
                    )
                }
            } else {
                null
            }
        }
        val adListProcessingResult = adDataImpl to vastEventsPerAd
        val adsList = adListProcessingResult.first
        val vastErrors = adListProcessingResult.second

        // Leaves are the nodes with null children, so failed requests, inline ads and nodes that
        // ended with an error all appear here.
        val leaves = root.leaves
        leaves.forEach { leaf ->
            leaf.error?.let { error ->
                val sdkError = error as? SDKError
                val errorCode = sdkError?.sdkErrorCode
                // A non-SDKError error yields a null code in the error macro context.
                val vastErrorCode: VASTErrorCode? = errorCode?.vastErrorCode()
                val macroContext = createErrorMacroContext(vastErrorCode)

                // The failing leaf comes first, so its own wrapper error URLs fire along with
                // those of each wrapper above it.
                val nodes = mutableListOf<AdNode>(leaf)
                var currentNode = leaf.parent
                while (currentNode != null) {
                    nodes.add(currentNode)
                    currentNode = currentNode.parent
                }
                for (node in nodes) {
                    val ad = (node.content as? AdNode.NodeContent.AdContent)?.ad ?: continue
                    ad.wrapper?.errors?.map { url ->
                        adFetcherManager.sendTrackingRequest(url, macroContext, null)
                    }
                }
            }
        }

        // Launched as a second coroutine, so the handler runs after this function returns.
        CoroutineScope(Dispatchers.Main).launch {
            // An error reaches the caller only when no ad was produced, and then it is the first
            // leaf error in tree order.
            val error = if (adsList.isEmpty()) leaves.firstNotNullOfOrNull { it.error } else null
            responseHandler(adsList, vastErrors, error, root.responseData)
        }
    }

    /**
     * Builds one of three analytics events from the error code and logs it when analytics is set;
     * responseTime is added only once a request has completed.
     */
    private fun reportError(sdkError: SDKError, macroContext: MacroContext?) {
        // branches follow the ordinal of the error code
        val event = when (sdkError.sdkErrorCode.ordinal) {
            1, 2 -> AnalyticsEvent(
                "no-ad-manager",
                "ADRET",
                AnalyticsCollector.Level.ERROR,
                buildMap<String, Any> {
                    putAll(AnalyticsTransformer.transform(null, null, macroContext))

                    put("adsLifecycleId", adRequest.analyticsLifecycle.id)
                    put("error", "${sdkError.sdkErrorCode.rawValue}")
                    responseTime?.let { put("responseTime", it) }
                },
                adRequest.analyticsLifecycle.customData?.params?.toMap()
            )
            13 -> AnalyticsEvent(
                "cancel-request-ads",
                "ADRET",
                AnalyticsCollector.Level.INFO,
                buildMap<String, Any> {
                    putAll(AnalyticsTransformer.transform(null, null, macroContext))

                    put("adsLifecycleId", adRequest.analyticsLifecycle.id)
                },
                adRequest.analyticsLifecycle.customData?.params?.toMap()
            )
            else -> AnalyticsEvent(
                "request-ads-error",
                "ADRET",
                AnalyticsCollector.Level.ERROR,
                buildMap<String, Any> {
                    putAll(AnalyticsTransformer.transform(null, null, macroContext))

                    put("adsLifecycleId", adRequest.analyticsLifecycle.id)
                    put("error", "${sdkError.sdkErrorCode.rawValue}")
                    responseTime?.let { put("responseTime", it) }
                    // Only this generic branch also reports the mapped VAST error code.
                    put("vastError", "${sdkError.sdkErrorCode.vastErrorCode().toInt()}")
                },
                adRequest.analyticsLifecycle.customData?.params?.toMap()
            )
        }

        AdSDK.analytics?.log(event)
    }

    /**
     * Only the composed error code is set; no session or player values are carried.
     */
    private fun createErrorMacroContext(vastErrorCode: VASTErrorCode?) =
        MacroContext(
            composedErrorCode = vastErrorCode
        )

    /**
     * Stores the first value of the xpaid response header globally, but only when this response
     * contains at least one inline ad.
     */
    private fun updateXPaidValue(
        adsNodesList: List<AdNode>?,
        responseData: Pair<String, Map<String, List<String>>>?
    ) {
        try {
            // getValue throws when the header is missing, which the catch below turns into doing
            // nothing.
            val xpaidHeaderValue = responseData?.second?.getValue(XPAID_HEADER_KEY)
            if (!xpaidHeaderValue.isNullOrEmpty()) {
                val inLineAdsNodesList = (adsNodesList?.filter {
                    (it.content?.ad?.inLine) != null
                })

                if (!inLineAdsNodesList.isNullOrEmpty()) {
                    // Later responses with inline ads overwrite the stored value.
                    AdSDK.xpaid = xpaidHeaderValue[0]
                    println("Setting new xpaid header: ${AdSDK.xpaid}")
                }
            }
        } catch (e: Exception) {
            // Do nothing
        }
    }

    /**
     * Logged from the manager itself rather than from a macro context, unlike the other events
     * here.
     */
    private fun logAdManagerCreated(adManager: BaseAdManager) {
        val event = AnalyticsEvent(
            "ad-manager-created",
            "ADRET",
            AnalyticsCollector.Level.INFO,
            buildMap<String, Any> {
                putAll(AnalyticsTransformer.transform(adManager, null, null))

                responseTime?.let { put("responseTime", it) }
            },
            adRequest.analyticsLifecycle.customData?.params?.toMap()
        )
        AdSDK.analytics?.log(event)
    }

    /**
     * A node of the fetched tree: the root stands for the request URL and every other node for one
     * ad from its parent's VAST response.
     */
    private class AdNode {
        var parent: AdNode? = null
        var content: NodeContent? = null
        var children: List<AdNode>? = null
        /**
         * Set when resolving the node failed; processFinalAdTree reads it only on leaves.
         */
        var error: Error? = null

        /**
         * The raw response pair for the URL this node fetched; processFinalAdTree only passes on
         * the root's.
         */
        var responseData: Pair<String, Map<String, List<String>>>? = null

        /**
         * Recurses through children; a node with a null children list is its own only leaf, while
         * an empty list adds nothing.
         */
        val leaves: List<AdNode>
        get() {
            val leaves = mutableListOf<AdNode>()
            children?.let {
                it.forEach { child ->
                    leaves.addAll(child.leaves)
                }
            } ?: leaves.add(this)
            return leaves
        }

        /**
         * Pre-order list of this node and every descendant.
         */
        val flattenAll: List<AdNode>
            get() {
                val nodes = mutableListOf<AdNode>(this)
                children?.let {
                    it.forEach { child ->
                        nodes.addAll(child.flattenAll)
                    }
                }
                return nodes
            }

        /**
         * errors is mutable so a VAST response's error URLs can be attached to an existing
         * AdContent.
         */
        sealed class NodeContent(
            val ad: Ad?,
            var errors: List<String>?
        ) {
            class ErrorContent(errors: List<String>) : NodeContent(null, errors)
            class AdContent(ad: Ad) : NodeContent(ad, null)
        }
    }

    companion object {
        /**
         * Looked up by exact key in the response header map.
         */
        const val XPAID_HEADER_KEY = "aw_0_awz.xpaid"

        /**
         * Returns a copy with this wrapper's blocked categories appended after the existing ones,
         * in first-seen order without duplicates. Existing ["a", "b"] with a wrapper value "b, c,"
         * gives ["a", "b", "c"].
         */
        fun buildBlockedCategoriesContext(macroContext: MacroContext, wrapper: Wrapper?): MacroContext {
            // If the copy is null, or the wrapper has no blocked categories, the original context
            // is returned and so shared with the caller.
            val adsNodeContext = Utils.deepCopy(macroContext)

            if (adsNodeContext != null) {
                wrapper?.blockedAdCategories?.let {
                    // Each value is split on commas, trimmed and emptied entries dropped, so "b,
                    // c," yields "b" and "c".
                    val blockedCategories = it.flatMap { it.value?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList() }

                    val mutableBlockedCategories = mutableListOf<String>()
                    adsNodeContext.blockedAdCategories?.let {
                        mutableBlockedCategories.addAll(it)
                    }
                    mutableBlockedCategories.addAll(blockedCategories)
                    val underlyingSet: MutableSet<String> = mutableSetOf()
                    // Set.add returns false for a repeat, so only the first occurrence of each
                    // category is kept.
                    val removeDups = mutableBlockedCategories.filter { underlyingSet.add(it) }

                    adsNodeContext.blockedAdCategories = removeDups
                    return adsNodeContext
                }
                return macroContext
            }
            return macroContext
        }
    }
}
