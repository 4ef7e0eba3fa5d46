/*
 * Binds the tracks screen to its view model and passes the view model's track actions on to a
 * host: opening a link, showing an action sheet, sharing, texting, calling and emailing. The host
 * is found when the fragment attaches, first in the parent fragment and then in the context. It
 * also supplies the page indexer that starts the view model once the view exists. Each action is
 * dropped silently while no host is set.
 */
package com.renvolia.templateapp.view.fragment.tracks

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import action.model.ActionItem
import action.model.ImageTitleInfo
import app.databinding.FragmentTracksBinding
import app.share2.PhoneActions
import app.share2.ShareContent
import app.share2.ShareSender
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.viewmodel.fragment.tracks.TracksFragmentVM
import logging.Logger

class TracksFragment : HiltTracksFragmentBase(LayoutIds.fragment_tracks),
    TracksFragmentVM.TracksView {

    private var listener: TracksCallbacks? = null
    private val binding: FragmentTracksBinding by FragmentViewBindingDelegate()
    private val vm: TracksFragmentVM by aimViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If neither the parent nor the context implements TracksCallbacks, the error is logged
        // and listener is not assigned.
        try {
            // first try parent fragment for event handling
            parentFragment?.run {
                try {
                    listener = this as TracksCallbacks
                } catch (cce: ClassCastException) {
                    // then try activity for event handling
                    listener = context as TracksCallbacks
                }
            } ?: run {
                // then try activity for event handling
                listener = context as TracksCallbacks
            }
        } catch (cce: ClassCastException) {
            Logger.e(
                this,
                context::class.java.simpleName + " must implement " + TracksCallbacks::class.java.simpleName
            )
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        vm.view = this
        // A null listener gives the view model a null page indexer.
        vm.init(listener?.getPageIndexer())
    }

    override fun bindData(vm: ViewModel) {
        vm as TracksFragmentVM
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }

    override fun showInExternalBrowser(url: String) {
        listener?.showInExternalBrowser(url)
    }

    override fun displayBottomActionSheet(
        metadata: ImageTitleInfo?,
        actions: List<ActionItem>
    ) {
        // The view interface allows null metadata but the host's does not, so a null value drops
        // the request instead of forwarding it.
        metadata?.let { listener?.displayBottomActionSheet(it, actions) }
    }

    override fun share(shareTrack: ShareContent) {
        listener?.share(shareTrack)
    }

    override fun text(telephone: PhoneActions) {
        listener?.text(telephone)
    }

    override fun call(telephone: PhoneActions) {
        listener?.call(telephone)
    }

    override fun email(email: ShareSender) {
        listener?.email(email)
    }
}
