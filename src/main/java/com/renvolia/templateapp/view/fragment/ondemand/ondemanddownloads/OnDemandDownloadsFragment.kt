/*
 * Shows the on-demand downloads page. The fragment registers itself as the view model's view and
 * hands on the actions the view model raises, such as action sheets and sharing, to the host
 * through OnDemandDownloadsListener. The listener comes only from the context in onAttach, so it
 * is set before onViewCreated passes its page indexer to init.
 */
package com.renvolia.templateapp.view.fragment.ondemand.ondemanddownloads

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import action.model.ActionItem
import action.model.ImageTitleInfo
import app.databinding.FragmentOnDemandDownloadsBinding
import app.share2.ShareContent
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddownloads.OnDemandDownloadsFragmentVM
import logging.Logger

class OnDemandDownloadsFragment :
    HiltOnDemandDownloadsFragment(LayoutIds.fragment_on_demand_downloads),
    OnDemandDownloadsFragmentVM.OnDemandDownloadsView {

    /**
     * Stays null when the context doesn't implement the interface; every forwarded call then does
     * nothing.
     */
    private var listener: OnDemandDownloadsListener? = null

    private val viewModel by aimViewModels<OnDemandDownloadsFragmentVM>()

    // Data binding
    private val binding by FragmentViewBindingDelegate<FragmentOnDemandDownloadsBinding>()

    override fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>) {
        listener?.displayBottomActionSheet(metadata, actions)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as OnDemandDownloadsListener
        } catch (e: ClassCastException) {
            Logger.e(
                this,
                context.javaClass.simpleName + " must implement " + OnDemandDownloadsListener::class.java.simpleName
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.view = this
        // Passes null as the page indexer when no listener was attached.
        viewModel.init(listener?.getPageIndexer())
    }

    override fun share(shareTrack: ShareContent) {
        listener?.share(shareTrack)
    }

    override fun bindData(vm: ViewModel) {
        // Any other ViewModel type throws ClassCastException here.
        vm as OnDemandDownloadsFragmentVM
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }
}
