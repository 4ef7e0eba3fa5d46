package com.renvolia.templateapp.view.fragment.ondemand

import action.model.ActionItem
import action.model.ImageTitleInfo
import app.share2.ShareContent
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.utils.PageIndexer
import download.DownloadRequest

/**
 * Implemented by the parent fragment or the hosting context of an on-demand fragment; it receives
 * the actions the fragment cannot handle itself.
 */
interface OnDemandFragmentHost {
    /**
     * The page indexer
     */
    fun getPageIndexer(): PageIndexer?

    /**
     * Display a bottom sheet actions
     */
    fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>)

    /**
     * Show on demand detail page
     */
    fun showOnDemandDetailPage(odItem: ODItem)

    /**
     * Share
     */
    fun share(shareTrack: ShareContent)

    /**
     * Start download
     */
    fun startDownload(downloadRequest: DownloadRequest)
}
