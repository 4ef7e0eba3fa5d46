/*
 * Enumerates the three states of a downloadable asset.
 */
package com.ad.core.podcast

/**
 * State of a downloadable asset: running, given up, or complete and playable from its location.
 */
enum class DownloadState {
    downloading,
    failed,
    ready
}
