/*
 * Sets the contract that a host context must meet for Home2PagerFragment, which casts its context
 * to this type and relays every callback here. It extends the same callback interfaces as the
 * fragment and redeclares their members without bodies. In Kotlin that makes each member abstract
 * again, so an implementer must supply every method, even one a parent interface gives a default
 * body.
 */
package com.renvolia.templateapp.view.fragment.home2pager

import action.model.ActionItem
import action.model.ImageTitleInfo
import app.download.DownloadRequest2
import app.share2.PhoneActions
import app.share2.ShareContent
import app.share2.ShareSender
import app.share2.WhatsAppLauncher
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.fragment.contacts.ContactsCallbacks
import com.renvolia.templateapp.view.fragment.home2.Home2FragmentListener
import com.renvolia.templateapp.view.fragment.ondemand.OnDemandFragmentHost
import com.renvolia.templateapp.view.fragment.otherapps.OtherAppsCallbacks
import com.renvolia.templateapp.view.fragment.recordmessage.RecordMessageCallbacks
import com.renvolia.templateapp.view.fragment.sleeptimer.SleepTimerCallbacks
import com.renvolia.templateapp.view.fragment.social.SocialCallbacks
import com.renvolia.templateapp.view.fragment.stations.StationsCallbacks
import com.renvolia.templateapp.view.fragment.tracks.TracksCallbacks

interface Home2PagerListener : ContactsCallbacks,
                               SocialCallbacks,
                               com.renvolia.templateapp.view.fragment.news.PageIndexerProvider,
                               OnDemandFragmentHost,
                               RecordMessageCallbacks,
                               OtherAppsCallbacks,
                               com.renvolia.templateapp.view.fragment.ondemand.ondemandchannels.PageIndexerProvider,
                               TracksCallbacks,
                               StationsCallbacks,
                               Home2FragmentListener,
                               SleepTimerCallbacks,
                               com.renvolia.templateapp.view.fragment.youtube.PageIndexerProvider {

    /**
     * One declaration covers getPageIndexer from all three PageIndexerProvider parents.
     * Home2PagerFragment passes this result to its view model's init during onViewCreated.
     */
    override fun getPageIndexer(): PageIndexer

    override fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>)

    override fun call(telephone: PhoneActions)

    override fun callStation(telephone: PhoneActions)

    override fun email(email: ShareSender)

    override fun emailStation(email: ShareSender)

    /**
     * The fragment passes through the array reference it received, so the implementer sees the
     * same array instance.
     */
    override fun recordMessageForStation(emailAddresses: Array<String>)

    override fun share(shareTask: ShareContent)

    override fun showInExternalBrowser(url: String)

    override fun showOnDemandDetailPage(odItem: ODItem)

    override fun showWebViewPage(webUrl: String, title: String?)

    override fun startDownload(downloadRequest: DownloadRequest2)

    /**
     * Every parameter except isLive is nullable, so implementers must cope with a missing URL,
     * title or image.
     */
    override fun startVideoPlayback(videoUrl: String?, title: String?, imageUrl: String?, isLive: Boolean)

    override fun text(telephone: PhoneActions)

    /**
     * The message comes along with the phone actions; the fragment forwards both unchanged.
     */
    override fun textStation(telephone: PhoneActions, message: String)

    override fun whatsAppStation(whatsApp: WhatsAppLauncher)

}
