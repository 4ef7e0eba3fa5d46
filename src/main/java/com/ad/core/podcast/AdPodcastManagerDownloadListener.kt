/*
 * Declares per-asset callbacks for podcast downloads; each callback passes both the manager and
 * the asset it concerns.
 */
package com.ad.core.podcast

/**
 * Told about the podcast downloads of an AdPodcastManager: progress, failure and completion of
 * each asset.
 */
interface AdPodcastManagerDownloadListener {
    /**
     * bytesTotal comes before bytesDownloaded, so the fraction done is bytesDownloaded /
     * bytesTotal; for example, 250 of 1000 is 25%.
     */
    fun didDownload(adPodcastManager: AdPodcastManager, bytesTotal: Long, bytesDownloaded: Long, asset: DownloadableAsset)
    fun didReceive(adPodcastManager: AdPodcastManager, error: Error, asset: DownloadableAsset)
    fun didFinishDownload(adPodcastManager: AdPodcastManager, asset: DownloadableAsset)
}
