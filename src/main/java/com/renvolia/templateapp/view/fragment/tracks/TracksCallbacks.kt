package com.renvolia.templateapp.view.fragment.tracks

import action.model.ActionItem
import action.model.ImageTitleInfo
import app.share2.PhoneActions
import app.share2.ShareContent
import app.share2.ShareSender
import com.renvolia.templateapp.utils.PageIndexer

/**
 * Implemented by the host of TracksFragment, which forwards the track actions here. The
 * parameters are the same non-null types as the other host interfaces of that screen, so one
 * host can serve all of them.
 */
interface TracksCallbacks {
    fun showInExternalBrowser(url: String)
    fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>)
    fun share(shareTrack: ShareContent)
    fun text(telephone: PhoneActions)
    fun call(telephone: PhoneActions)
    fun email(sender: ShareSender)
    fun getPageIndexer(): PageIndexer?
}
