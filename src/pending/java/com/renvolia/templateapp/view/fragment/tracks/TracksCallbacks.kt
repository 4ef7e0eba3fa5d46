package com.renvolia.templateapp.view.fragment.tracks

import action.model.ActionItem
import action.model.ImageTitleInfo
import app.share2.PhoneActions
import app.share2.ShareContent
import app.share2.ShareSender
import com.renvolia.templateapp.utils.PageIndexer

/**
 * Parameters are nullable, so implementers must handle null even though TracksFragment passes only
 * non-null values.
 */
interface TracksCallbacks {
    fun showInExternalBrowser(url: String?)
    fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: MutableList<ActionItem>)
    fun share(shareTrack: ShareContent?)
    fun text(telephone: PhoneActions?)
    fun call(telephone: PhoneActions?)
    fun email(sender: ShareSender?)
    fun getPageIndexer(): PageIndexer?
}
