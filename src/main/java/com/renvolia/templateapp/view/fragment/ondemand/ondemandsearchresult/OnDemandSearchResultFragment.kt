/*
 * Shows on-demand search results and passes the user's actions to a host. In onAttach the host is
 * the parent fragment if it implements OnDemandFragmentHost, otherwise the hosting activity. The
 * view model then drives the screen and calls back through the View interface. Item selection,
 * sharing, downloads and action sheets all go to that host, and do nothing when no host was found.
 * onViewCreated registers this fragment with the view model only after onAttach has picked the
 * host.
 */
package com.renvolia.templateapp.view.fragment.ondemand.ondemandsearchresult

import androidx.lifecycle.ViewModel
import action.model.ActionItem
import action.model.ImageTitleInfo
import android.content.Context
import android.os.Bundle
import android.view.View
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.view.fragment.ondemand.OnDemandFragmentHost
import com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult.OnDemandSearchResultFragmentVM
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentOnDemandSearchResultBinding
import download.DownloadRequest
import logging.Logger
import app.share2.ShareContent

@AndroidEntryPoint
class OnDemandSearchResultFragment : HiltOnDemandSearchResultFragment(LayoutIds.fragment_on_demand_search_result),
    OnDemandSearchResultFragmentVM.View {

    companion object {
        fun newInstance() = OnDemandSearchResultFragment()
    }

    private var listener: OnDemandFragmentHost? = null

    private val vm by aimViewModels<OnDemandSearchResultFragmentVM>()

    private val binding by FragmentViewBindingDelegate<FragmentOnDemandSearchResultBinding>()

    override fun bindData(vm: ViewModel) {
        // Smart-casts the generic view model so the binding gets the typed instance; any other
        // type throws ClassCastException here.
        vm as OnDemandSearchResultFragmentVM
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }

    override fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>) {
        listener?.displayBottomActionSheet(metadata, actions)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the activity does not implement the host either, its cast throws, the outer catch
        // only logs it, and listener stays unset.
        try {
            val parent = parentFragment
            var parentFragmentHost: OnDemandFragmentHost?
            if (parent != null) {
                try {
                    parentFragmentHost = parent as OnDemandFragmentHost
                } catch (e: ClassCastException) {
                    // The parent Fragment does not implement the host interface. Fall
                    // back onto the hosting Activity.
                    parentFragmentHost = context as OnDemandFragmentHost
                }
            } else {
                // There is no parent Fragment, so use the hosting Activity.
                parentFragmentHost = context as OnDemandFragmentHost
            }

            listener = parentFragmentHost
        } catch (e: ClassCastException) {
            Logger.e(this, context.javaClass.simpleName + " must implement " + OnDemandFragmentHost::class.java.simpleName)
        }
    }

    override fun onOdItemSelected(odItem: ODItem?) {
        // A null item is ignored, so no detail page opens.
        odItem?.let { listener?.showOnDemandDetailPage(it) }
    }

    override fun share(shareTrack: ShareContent) {
        listener?.share(shareTrack)
    }

    override fun startDownload(downloadRequest: DownloadRequest) {
        listener?.startDownload(downloadRequest)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.view = this
        // This runs after onAttach, so the host's page indexer can be read; with no host, init
        // receives null.
        vm.init(listener?.getPageIndexer())
    }
}
