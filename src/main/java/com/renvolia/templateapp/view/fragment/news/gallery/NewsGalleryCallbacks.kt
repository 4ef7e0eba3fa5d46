/*
 * Declares what the host of a news gallery item must supply: an action sheet for an image,
 * sharing, and a page indexer.
 */
package com.renvolia.templateapp.view.fragment.news.gallery

import action.model.ActionItem
import action.model.ImageTitleInfo
import app.share2.ShareContent
import com.renvolia.templateapp.utils.PageIndexer

interface NewsGalleryCallbacks {
    fun displayBottomActionSheet(imageTitleInfo: ImageTitleInfo, actions: MutableList<ActionItem>)
    fun share(shareTask: ShareContent?)
    fun getPageIndexer(): PageIndexer
}
