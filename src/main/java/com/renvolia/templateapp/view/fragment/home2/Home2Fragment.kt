/*
 * Binds Home2FragmentVM to the fragment_home2 layout and passes every request the view model makes
 * of its view on to a Home2FragmentListener found when the fragment attaches. onAttach picks that
 * listener, and onViewCreated then registers the fragment as the view model's view and starts it
 * with the current station home layout. Each forwarding override does nothing while no listener
 * was found.
 */
package com.renvolia.templateapp.view.fragment.home2

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import com.renvolia.templateapp.R
import app.databinding.FragmentHome2Binding
import action.model.ActionItem
import action.model.ImageTitleInfo
import app.download.DownloadRequest2
import app.share2.PhoneActions
import app.share2.ShareContent
import app.share2.ShareSender
import app.share2.WhatsAppLauncher
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.viewmodel.fragment.home2.Home2FragmentVM
import logging.Logger

class Home2Fragment : Home2FragmentBase(R.layout.fragment_home2),
    Home2FragmentVM.Home2View {

    /**
     * Set in onAttach and stays null if neither the parent fragment nor the context implements
     * Home2FragmentListener.
     */
    private var listener: Home2FragmentListener? = null
    private val viewModel by aimViewModels<Home2FragmentVM>()
    private val binding: FragmentHome2Binding by FragmentViewBindingDelegate()

    // forwarded to the parent fragment or host activity
    override fun call(telephone: PhoneActions) =
        listener?.call(telephone) ?: Unit
    override fun callStation(telephone: PhoneActions) =
        listener?.callStation(telephone) ?: Unit
    override fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>) =
        listener?.displayBottomActionSheet(metadata, actions) ?: Unit
    override fun email(email: ShareSender) =
        listener?.email(email) ?: Unit
    override fun emailStation(email: ShareSender) =
        listener?.emailStation(email) ?: Unit
    /**
     * The view-model name openWebLink maps onto the listener's showWebViewPage.
     */
    override fun openWebLink(link: String, title: String?) =
        listener?.showWebViewPage(link, title) ?: Unit
    override fun recordMessageForStation(emailAddresses: Array<String>) =
        listener?.recordMessageForStation(emailAddresses) ?: Unit
    override fun share(shareTask: ShareContent) =
        listener?.share(shareTask) ?: Unit
    override fun showInExternalBrowser(url: String) =
        listener?.showInExternalBrowser(url) ?: Unit
    override fun startDownload(downloadRequest: DownloadRequest2) =
        listener?.startDownload(downloadRequest) ?: Unit
    override fun startVideoPlayback(
        videoUrl: String?,
        title: String?,
        imageUrl: String?,
        autoPlay: Boolean
    ) = listener?.startVideoPlayback(videoUrl, title, imageUrl, autoPlay) ?: Unit
    override fun text(telephone: PhoneActions) =
        listener?.text(telephone) ?: Unit
    override fun textStation(telephone: PhoneActions, message: String) =
        listener?.textStation(telephone, message) ?: Unit
    override fun whatsAppStation(whatsApp: WhatsAppLauncher) =
        listener?.whatsAppStation(whatsApp) ?: Unit

    // fragment overrides
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The parent fragment is tried first, so a nested fragment reports to its parent
            // rather than the activity.
            listener = parentFragment?.run {
                try {
                    this as Home2FragmentListener
                } catch (e: ClassCastException) {
                    // A parent that is not a listener falls back to the host context; if that cast
                    // fails too, the exception reaches the outer catch.
                    context as Home2FragmentListener
                }
            } ?: context as Home2FragmentListener
        } catch (e: ClassCastException) {
            // A failed cast is only logged, so the fragment keeps running with a null listener.
            Logger.e(this, "${context.javaClass.simpleName} must implement ${Home2FragmentListener::class.java.simpleName}")
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before init so the view model already has its view when init runs.
        viewModel.view = this
        // With no listener, init receives a null page indexer.
        viewModel.init(TemplateAppCore.currentStationHomeLayout, listener?.getPageIndexer())
    }
    override fun bindData(vm: ViewModel) {
        // Throws ClassCastException if a different ViewModel type is passed.
        vm as Home2FragmentVM
        binding.viewModel = vm
        // Uses the view's lifecycle owner rather than the fragment's, so binding updates stop once
        // the view is destroyed.
        binding.lso = viewLifecycleOwner
    }

}
