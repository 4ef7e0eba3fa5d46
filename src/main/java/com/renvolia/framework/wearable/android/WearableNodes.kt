/*
 * Maps Play Services wearable Nodes to WearableNodes named by display name, carrying id, display
 * name and the nearby flag as string metadata.
 */
package com.renvolia.framework.wearable.android

import com.renvolia.framework.base.wearable.WearableNode
import com.google.android.gms.wearable.Node

private fun Node.toAIMNode() =
    WearableNode(displayName).apply {
        putMetadata("id", id)
        putMetadata("displayName", displayName)
        putMetadata("isNearby", isNearby.toString())
    }

internal fun Collection<Node>.toAIMNodes() = map { it.toAIMNode() }
