package com.obleno.core.adrequest

import com.obleno.common.SDKError
import ad.result.VastNode as AdTreeNode

/**
 * Hands the collected ads to the sink; an error is reported only when both the list and the
 * by-type map are empty.
 */
internal fun deliverAds(
    rawAds: List<*>,
    rawAdsByType: Map<*, *>,
    sink: (List<*>?, Map<*, *>?, Error?, Pair<*, *>?) -> Unit,
    rootNode: AdTreeNode,
    allNodes: List<AdTreeNode>,
) {
    if (rawAds.isEmpty() && rawAdsByType.isEmpty()) {
        // Nothing to deliver: report the first error found in the tree, or NO_ADS if there is none
        val errors = ArrayList<Error>()
        for (node in allNodes) {
            val e = node.error
            if (e != null) {
                errors.add(e)
            }
        }
        val firstError = errors.firstOrNull()
        val pair = rootNode.pair
        // Errors come in tree order, so the first node's error wins over deeper ones.
        sink(null, null, firstError ?: SDKError.buildSdkError(SDKError.SDKErrorCode.NO_ADS), pair)
        return
    }
    val pair = rootNode.pair
    sink(rawAds, rawAdsByType, null, pair)
}
