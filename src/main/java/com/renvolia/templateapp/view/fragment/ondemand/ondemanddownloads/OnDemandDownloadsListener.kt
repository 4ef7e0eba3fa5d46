/*
 * Callbacks the downloads fragment forwards to its context; a null page indexer is passed on to
 * the view model unchanged.
 */
package com.renvolia.templateapp.view.fragment.ondemand.ondemanddownloads

import action.model.ActionItem
import action.model.ImageTitleInfo
import app.share2.ShareContent
import com.renvolia.templateapp.utils.PageIndexer

interface OnDemandDownloadsListener {
    fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>)
    fun getPageIndexer(): PageIndexer?
    fun share(shareTrack: ShareContent)
}
