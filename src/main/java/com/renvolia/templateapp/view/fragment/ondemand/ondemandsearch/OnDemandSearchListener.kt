/*
 * These are the callbacks a host context must provide. The search fragment forwards action sheets,
 * detail pages, shares and downloads here, and it takes its page indexer from getPageIndexer
 * during view creation.
 */
package com.renvolia.templateapp.view.fragment.ondemand.ondemandsearch

import action.model.ActionItem
import action.model.ImageTitleInfo
import app.share2.ShareContent
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.utils.PageIndexer
import app.download.DownloadRequest2

interface OnDemandSearchListener {
    fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>)
    fun showOnDemandDetailPage(odItem: ODItem)
    fun share(shareTrack: ShareContent)

    fun getPageIndexer(): PageIndexer
    fun startDownload(downloadRequest: DownloadRequest2)
}
