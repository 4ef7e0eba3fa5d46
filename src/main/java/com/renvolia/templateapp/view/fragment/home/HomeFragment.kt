/*
 * Hosts the home screen and routes every request from its view model to the host activity. When
 * the view is created, the fragment registers itself as the view model's view, and the view model
 * calls the view interface methods below. Each of those methods forwards its arguments unchanged
 * to the HomeFragmentListener taken from the host context in onAttach. If the host does not
 * implement that listener, the reference stays null and every forward does nothing.
 */
package com.renvolia.templateapp.view.fragment.home

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import action.model.ActionItem
import action.model.ImageTitleInfo
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.utils.PageRouter
import com.renvolia.templateapp.viewmodel.fragment.home.HomeFragmentVM
import app.databinding.FragmentHomeBinding
import download.DownloadRequest
import logging.Logger
import app.share2.PhoneActions
import app.share2.ShareContent
import app.share2.ShareSender
import app.share2.WhatsAppLauncher

class HomeFragment :
    HomeFragmentBase(LayoutIds.fragment_home),
    HomeFragmentVM.HomeFragmentView {

    private val viewModel by aimViewModels<HomeFragmentVM>()

    private val binding: FragmentHomeBinding by FragmentViewBindingDelegate()

    /**
     * Binds the view model and lifecycle owner into the layout binding. The cast throws
     * ClassCastException if any view model other than HomeFragmentVM is passed.
     */
    override fun bindData(vm: ViewModel) {
        vm as HomeFragmentVM
        binding.viewModel = vm
        // Uses the view's lifecycle owner rather than the fragment's, so the binding's lifecycle
        // ends with the view and not with the fragment.
        binding.lso = viewLifecycleOwner
    }

    private var listener: HomeFragmentListener? = null

    /**
     * Takes the listener from the host context. On a failed cast, only an error is logged, so
     * listener stays null and later forwards are skipped without any failure.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as HomeFragmentListener
        } catch (e: ClassCastException) {
            Logger.e(this, "${context.javaClass.simpleName} must implement ${HomeFragmentListener::class.java.simpleName}")
        }
    }

    /**
     * Drops the host reference when the fragment is destroyed, so nothing is forwarded to the host
     * after that point.
     */
    override fun onDestroy() {
        super.onDestroy()
        listener = null
    }

    override fun recordMessageForStation(emailAddresses: Array<String>) {
        listener?.recordMessageForStation(emailAddresses)
    }

    override fun showInExternalBrowser(url: String) {
        listener?.showInExternalBrowser(url = url)
    }

    /**
     * This is the one forward whose name differs: a web link is passed on to the listener's
     * showWebViewPage.
     */
    override fun openWebLink(link: String, title: String?) {
        listener?.showWebViewPage(link, title)
    }

    override fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>) {
        listener?.displayBottomActionSheet(metadata, actions)
    }

    override fun startVideoPlayback(embedLink: String?, title: String?, image: String?, vertical: Boolean) {
        listener?.startVideoPlayback(embedLink, title, image, vertical)
    }

    override fun share(shareTask: ShareContent) {
        listener?.share(shareTask)
    }

    override fun callStation(telephone: PhoneActions) {
        listener?.callStation(telephone)
    }

    override fun call(telephone: PhoneActions) {
        listener?.call(telephone)
    }

    override fun textStation(telephone: PhoneActions, message: String) {
        listener?.textStation(telephone, message)
    }

    override fun text(telephone: PhoneActions) {
        listener?.text(telephone = telephone)
    }

    override fun whatsAppStation(whatsApp: WhatsAppLauncher) {
        listener?.whatsAppStation(whatsApp)
    }

    override fun emailStation(email: ShareSender) {
        listener?.emailStation(email)
    }

    override fun email(email: ShareSender) {
        listener?.email(email = email)
    }

    override fun startDownload(downloadRequest: DownloadRequest) {
        listener?.startDownload(downloadRequest)
    }

    /**
     * The view is assigned before init, so any callback the view model makes from init can reach
     * this fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.view = this
        viewModel.init(TemplateAppCore.currentStationHomeLayout, PageRouter)
    }

}
