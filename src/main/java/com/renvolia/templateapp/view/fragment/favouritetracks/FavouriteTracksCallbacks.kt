/*
 * Declares what a host must give the favourite tracks fragment: an action sheet, sharing, and a
 * page indexer.
 */
package com.renvolia.templateapp.view.fragment.favouritetracks

import action.model.ActionItem
import action.model.ImageTitleInfo
import com.renvolia.templateapp.utils.PageIndexer
import app.share2.ShareContent

interface FavouriteTracksCallbacks {
    fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>)
    /**
     * This may return null, and the fragment passes the result straight to its view model's init.
     */
    fun getPageIndexer() : PageIndexer?
    fun share(shareTrack: ShareContent)
}
