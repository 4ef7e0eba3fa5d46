package com.renvolia.templateapp.view.fragment.ondemand.ondemanddetail

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import action.model.ActionItem
import action.model.ImageTitleInfo
import app.databinding.FragmentOnDemandDetailBinding
import app.download.DownloadRequest2
import app.share2.ShareContent
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.view.fragment.ondemand.OnDemandFragmentHost
import com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddetail.OnDemandDetailFragmentVM
import logging.Logger

/**
 * Detail screen for one on-demand item; forwards sheet, share and download requests to whichever
 * host it finds on attach.
 */
class OnDemandDetailFragment :
    HiltOnDemandDetailFragment(LayoutIds.fragment_on_demand_detail),
    OnDemandDetailFragmentVM.OnDemandDetailView {

    private var listener: OnDemandFragmentHost? = null
    /**
     * Set by newInstance, which also keeps the item's id in the arguments, so a fragment recreated
     * by the system finds the item again among the loaded on-demand items in onViewCreated.
     */
    private lateinit var odItem: ODItem

    companion object {
        private const val KEY_OD_ITEM_ID = "odItemId"

        fun newInstance(odItem: ODItem) =
            OnDemandDetailFragment().also { it.odItem = odItem; it.arguments = bundleOf(KEY_OD_ITEM_ID to odItem.theId) }
    }

    private val binding by FragmentViewBindingDelegate<FragmentOnDemandDetailBinding>()
    /**
     * Resolved lazily, so setView and init must run before any data is bound.
     */
    private val viewModel by aimViewModels<OnDemandDetailFragmentVM>()

    override fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>) {
        listener?.displayBottomActionSheet(metadata, actions)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            val parent = parentFragment
            // A parent fragment is tried first, then the context; if neither is a host the error
            // is only logged and listener stays null.
            listener = if (parent != null) {
                // Fall back to the host activity when the parent fragment isn't a host
                try {
                    parent as OnDemandFragmentHost
                } catch (e: ClassCastException) {
                    context as OnDemandFragmentHost
                }
            } else {
                context as OnDemandFragmentHost
            }
        } catch (e: ClassCastException) {
            Logger.e(
                this,
                context.javaClass.simpleName + " must implement " + OnDemandFragmentHost::class.java.simpleName
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Found by its id the way a deep link finds it; an item no longer loaded leaves the page
        // empty.
        if (!::odItem.isInitialized) odItem = ODFeedRepo.getODItems().firstOrNull { it.theId == arguments?.getString(KEY_OD_ITEM_ID) } ?: return
        viewModel.view = this
        // A null listener passes a null page indexer rather than failing here.
        viewModel.init(listener?.getPageIndexer(), odItem)
    }

    override fun share(shareTrack: ShareContent) {
        listener?.share(shareTrack)
    }

    override fun startDownload(request: DownloadRequest2) {
        listener?.startDownload(request)
    }

    // Data binding
    override fun bindData(vm: ViewModel) {
        vm as OnDemandDetailFragmentVM
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }
}
