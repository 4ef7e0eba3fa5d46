/*
 * Handles the HTTP result of one VAST fetch for a single ad tree node. Failures, an empty body,
 * unparseable XML or a document with neither ads nor errors set node.error and are reported
 * through owner.handleError. A parsed document has its errors stored on the node, and each ad
 * becomes a child node that is fetched in turn with the same phaser. The finally block deregisters
 * this handler's phaser party on every path, including the early returns.
 */
package com.obleno.core.adrequest

import com.ad.core.macro.MacroContext
import com.obleno.common.SDKError
import com.obleno.common.Utils
import ad.vast.model.VastContainer
import ad.result.AdSuccessResult as AdContent
import ad.result.BlockedCategoryMacros
import ad.result.ErrorResult as ErrorContent
import ad.result.VastNode as AdTreeNode
import ads.manager.AdRequestManager
import app.core.misc.HttpResult
import java.util.concurrent.Phaser

internal class VastResultHandler(
    private val owner: AdRequestManager,
    private val requestStartMillis: Long,
    private val node: AdTreeNode,
    private val macroContext: MacroContext,
    private val phaser: Phaser,
    private val adContext: MacroContext,
    private val paidValue: Double,
) : (HttpResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit {

    override fun invoke(result: HttpResult<Pair<String, Map<String, List<String>>>, Error>) {
        // The response time is recorded before the outcome is checked, so failed requests update
        // it too.
        owner.responseTime = Utils.getCurrentTimeMillis() - requestStartMillis
        try {
            if (result is HttpResult.Failure) {
                // Failures that are not SDKError become UNDEFINED.
                val err = result.failure as? SDKError
                    ?: SDKError.buildSdkError(SDKError.SDKErrorCode.UNDEFINED)
                node.error = err
                owner.handleError(err, macroContext)
                return
            }
            val payload = result.success
            val vastXml = payload?.first
            if (vastXml == null) {
                val err = SDKError.buildSdkError(SDKError.SDKErrorCode.BAD_DATA_FROM_REMOTE)
                node.error = err
                owner.handleError(err, macroContext)
                return
            }
            val container = VastContainer.VastContainerBuilder().vastXMLContentString(vastXml).build()
            // The raw payload is kept on the node even when parsing then fails.
            node.pair = payload
            if (container == null) {
                val err = SDKError.buildSdkError(SDKError.SDKErrorCode.PARSING_ERROR)
                node.error = err
                owner.handleError(err, macroContext)
                return
            }
            val parsedErrors = container.errorList
            val parsedAds = container.ads
            // Parsed errors are added to an existing result; a node without one gets an
            // ErrorContent.
            if (parsedErrors != null) {
                val nodeContent = node.result
                if (nodeContent != null) {
                    nodeContent.errors = parsedErrors
                } else {
                    node.result = ErrorContent(parsedErrors)
                }
            }
            if (parsedAds != null) {
                val childNodes = ArrayList<AdTreeNode>()
                for (vast in parsedAds) {
                    val child = AdTreeNode()
                    // Each child points back to its parent through next.
                    child.next = node
                    child.result = AdContent(vast)
                    childNodes.add(child)
                }
                node.children = childNodes
                // Called after the children are attached and before any child fetch starts.
                owner.updateXPaidValue(node.children, node.pair)
                val children = node.children
                if (children != null) {
                    for (child in children) {
                        val content = child.result
                        val wrapperContent = content?.ad?.wrapper
                        // Each child fetch gets blocked-category macros built from adContext and
                        // that child's wrapper, if it has one.
                        owner.fetchVastTree(
                            child,
                            paidValue,
                            phaser,
                            BlockedCategoryMacros().addBlockedAdCategories(adContext, wrapperContent)
                        )
                    }
                }
            }
            // A document with errors but no ads sets no node.error here.
            if (parsedErrors == null && parsedAds == null) {
                val err = SDKError.buildSdkError(SDKError.SDKErrorCode.NO_ADS_OR_ERRORS_IN_VAST)
                node.error = err
                owner.handleError(err, macroContext)
            }
        } finally {
            // The phaser party is released whatever the outcome
            phaser.arriveAndDeregister()
        }
    }
}
