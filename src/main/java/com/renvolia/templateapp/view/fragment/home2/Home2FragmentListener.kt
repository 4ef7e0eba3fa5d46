/*
 * Declares the callbacks that Home2Fragment hands to its parent fragment or host activity, for
 * calls, texts, email, WhatsApp, sharing, downloads, web pages, video and the bottom action sheet.
 */
package com.renvolia.templateapp.view.fragment.home2

import action.model.ActionItem
import action.model.ImageTitleInfo
import app.download.DownloadRequest2
import app.share2.PhoneActions
import app.share2.ShareContent
import app.share2.ShareSender
import app.share2.WhatsAppLauncher
import com.renvolia.templateapp.utils.PageIndexer

interface Home2FragmentListener {
    fun call(telephone: PhoneActions)
    fun callStation(telephone: PhoneActions)
    fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>)
    fun email(email: ShareSender)
    fun emailStation(email: ShareSender)
    /**
     * Its result goes to the view model's init and may be null.
     */
    fun getPageIndexer(): PageIndexer?
    fun recordMessageForStation(emailAddresses: Array<String>)
    fun share(shareTask: ShareContent)
    fun showInExternalBrowser(url: String)
    /**
     * Home2Fragment calls this for the view model's openWebLink request.
     */
    fun showWebViewPage(link: String, title: String?)
    fun startDownload(downloadRequest: DownloadRequest2)
    fun startVideoPlayback(videoUrl: String?, title: String?, imageUrl: String?, autoPlay: Boolean)
    fun text(telephone: PhoneActions)
    fun textStation(telephone: PhoneActions, message: String)
    fun whatsAppStation(whatsApp: WhatsAppLauncher)
}
