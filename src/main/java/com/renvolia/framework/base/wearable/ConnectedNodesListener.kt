/*
 * Callback receiving the connected nodes of each provider, keyed by provider.
 */
package com.renvolia.framework.base.wearable

interface ConnectedNodesListener {
    fun onConnectedNodesChanged(nodesByProvider: Map<WearableProvider<*>, List<WearableNode>>)
}
