/*
 * Runs the second home pager screen as the view for Home2PagerFragmentVM and as the callback
 * target for the interfaces in its supertypes. It passes each request up to the Home2PagerListener
 * taken from its attaching context. The fragment lifecycle runs onAttach before onViewCreated, so
 * the listener is already known when the host's page indexer is handed to the view model. Every
 * relay uses a safe call, so if the context lacks the listener, requests are silently dropped
 * after the error logged in onAttach.
 */
package com.renvolia.templateapp.view.fragment.home2pager

import androidx.lifecycle.ViewModel
import action.model.ActionItem
import action.model.ImageTitleInfo
import android.content.Context
import android.os.Bundle
import android.view.View
import app.databinding.FragmentHome2PagerBinding2
import app.download.DownloadRequest2
import app.share2.PhoneActions
import app.share2.ShareContent
import app.share2.ShareSender
import app.share2.WhatsAppLauncher
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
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
import com.renvolia.templateapp.viewmodel.fragment.home2pager.Home2PagerFragmentVM
import logging.Logger

class Home2PagerFragment : Home2PagerFragmentBase(LayoutIds.fragment_home2_pager),
                           Home2PagerFragmentVM.Home2PagerView,
                           ContactsCallbacks,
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

    // Host activity; all callbacks are forwarded to it when present
    private var listener: Home2PagerListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The `as` cast throws ClassCastException when the context does not implement
            // Home2PagerListener. Catching it leaves listener null and only logs, so the fragment
            // keeps running and every relay becomes a no-op.
            listener = context as Home2PagerListener
        } catch (e: ClassCastException) {
            Logger.e(this, "${context.javaClass.simpleName} must implement ${Home2PagerListener::class.java.simpleName}")
        }
    }

    /**
     * This object is also returned as this fragment's PageIndexer, so Home2PagerFragmentVM must
     * implement PageIndexer for this file to compile.
     */
    private val viewModel: Home2PagerFragmentVM by aimViewModels()

    /**
     * This binding gets two properties: the view model in bindData and this fragment in
     * onViewCreated.
     */
    private val binding: FragmentHome2PagerBinding2 by FragmentViewBindingDelegate()

    override fun bindData(vm: ViewModel) {
        // The cast throws ClassCastException for any other ViewModel type. After it, Kotlin
        // smart-casts vm so the assignment below type-checks.
        vm as Home2PagerFragmentVM
        binding.viewModel = vm
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The view is assigned before init runs, so init already sees this fragment as its view.
        // If the cast in onAttach failed, init receives null.
        viewModel.view = this
        viewModel.init(listener?.getPageIndexer())
        binding.fragment = this
    }

    override fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>) {
        listener?.displayBottomActionSheet(metadata, actions)
    }

    override fun call(telephone: PhoneActions) {
        listener?.call(telephone)
    }

    override fun callStation(telephone: PhoneActions) {
        listener?.callStation(telephone)
    }

    override fun email(email: ShareSender) {
        listener?.email(email)
    }

    override fun emailStation(email: ShareSender) {
        listener?.emailStation(email)
    }

    /**
     * Returns the view model, not the host's indexer. This one override satisfies all three
     * PageIndexerProvider supertypes because they share this signature.
     */
    override fun getPageIndexer(): PageIndexer = viewModel

    override fun recordMessageForStation(emailAddresses: Array<String>) {
        listener?.recordMessageForStation(emailAddresses)
    }

    override fun share(shareTask: ShareContent) {
        listener?.share(shareTask)
    }

    override fun showInExternalBrowser(url: String) {
        listener?.showInExternalBrowser(url)
    }

    override fun showOnDemandDetailPage(odItem: ODItem) {
        listener?.showOnDemandDetailPage(odItem)
    }

    override fun showWebViewPage(webUrl: String, title: String?) {
        listener?.showWebViewPage(webUrl, title)
    }

    override fun startDownload(downloadRequest: DownloadRequest2) {
        listener?.startDownload(downloadRequest)
    }

    override fun startVideoPlayback(videoUrl: String?, title: String?, imageUrl: String?, isLive: Boolean) {
        listener?.startVideoPlayback(videoUrl, title, imageUrl, isLive)
    }

    override fun text(telephone: PhoneActions) {
        listener?.text(telephone)
    }

    override fun textStation(telephone: PhoneActions, message: String) {
        // Both arguments go to the host unchanged; with no listener, the message is dropped.
        listener?.textStation(telephone, message)
    }

    override fun whatsAppStation(whatsApp: WhatsAppLauncher) {
        listener?.whatsAppStation(whatsApp)
    }
}
