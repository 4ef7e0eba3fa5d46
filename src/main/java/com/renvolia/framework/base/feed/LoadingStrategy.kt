/*
 * Of the four strategies, two read both sources in a fixed order and the other two read one source
 * alone.
 */
package com.renvolia.framework.base.feed

/**
 * Where a feed loads its data from: the network, the copy on disk, or both in a set order.
 */
enum class LoadingStrategy {
    /** the network, and the disk copy when the network fails */
    NETWORK_FALLBACK_TO_DISK,
    /** the disk copy at once, then the network in the background */
    DISK_THEN_NETWORK,
    NETWORK_ONLY,
    DISK_ONLY
}
