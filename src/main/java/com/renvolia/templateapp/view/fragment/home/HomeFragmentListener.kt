/*
 * Defines the callbacks that the host of HomeFragment must implement. HomeFragment casts its
 * context to this type in onAttach and forwards each view request to the matching method here.
 */
package com.renvolia.templateapp.view.fragment.home

import action.model.ActionItem
import action.model.ImageTitleInfo
import com.renvolia.templateapp.utils.PageIndexer
import download.DownloadRequest
import app.share2.PhoneActions
import app.share2.ShareContent
import app.share2.ShareSender
import app.share2.WhatsAppLauncher

interface HomeFragmentListener {

    /**
     * This is the only member that returns a value, and HomeFragment does not call it.
     */
    fun getPageIndexer(): PageIndexer

    fun showWebViewPage(link: String, title: String?)
    fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>)
    fun startVideoPlayback(embedLink: String?, title: String?, image: String?, vertical: Boolean)
    fun share(shareTask: ShareContent)
    fun call(telephone: PhoneActions)
    /**
     * Each station variant sits beside a plain variant that takes the same argument type. The
     * exception is textStation, which also takes a message text.
     */
    fun callStation(telephone: PhoneActions)
    fun recordMessageForStation(emailAddresses: Array<String>)
    fun showInExternalBrowser(url: String)
    fun whatsAppStation(whatsApp: WhatsAppLauncher)
    fun text(telephone: PhoneActions)
    fun textStation(telephone: PhoneActions, message: String)
    fun emailStation(email: ShareSender)
    fun email(email: ShareSender)
    fun startDownload(downloadRequest: DownloadRequest)

}
