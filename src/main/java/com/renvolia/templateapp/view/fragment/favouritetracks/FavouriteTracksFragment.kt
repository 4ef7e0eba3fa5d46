/*
 * Shows the favourite tracks screen and passes view model requests on to a host that is found when
 * the fragment attaches. onAttach finds the host, and onViewCreated sets this fragment as the view
 * model's view and then calls init with the host's page indexer. bindData puts the view model and
 * the view lifecycle owner on the binding. Action sheet and share requests go to the host and are
 * quietly dropped if no host was found.
 */
package com.renvolia.templateapp.view.fragment.favouritetracks

import androidx.lifecycle.ViewModel
import action.model.ActionItem
import action.model.ImageTitleInfo
import android.content.Context
import android.os.Bundle
import android.view.View
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.viewmodel.fragment.favouritetracks.FavouriteTracksFragmentVM
import com.renvolia.templateapp.viewmodel.fragment.favouritetracks.FavouriteTracksFragmentVM.FavouriteTracksView
import app.databinding.FragmentFavouriteTracksBinding
import logging.Logger
import app.share2.ShareContent

class FavouriteTracksFragment :
    FavouriteTracksFragmentBase(LayoutIds.fragment_favourite_tracks), FavouriteTracksView {

    // **** HOST CLASS ****
    private var host: FavouriteTracksCallbacks? = null

    private val viewModel: FavouriteTracksFragmentVM by aimViewModels()

    // **** BINDING ****
    private val bindingDelegate = FragmentViewBindingDelegate<FragmentFavouriteTracksBinding>()
    private val binding by bindingDelegate

    /**
     * This forwards to the host and does nothing when onAttach found none.
     */
    override fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>) {
        host?.displayBottomActionSheet(metadata, actions)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Prefer the parent fragment as host, falling back to the activity
            host = parentFragment?.let {
                // If the parent fragment does not implement the callbacks, the context is tried
                // next; if that also fails, the outer catch handles it.
                try {
                    it as FavouriteTracksCallbacks
                } catch (e: ClassCastException) {
                    context as FavouriteTracksCallbacks
                }
            } ?: run {
                context as FavouriteTracksCallbacks
            }
        } catch (e: ClassCastException) {
            // The error is only logged, so host stays null, forwarded calls are ignored and init
            // receives null.
            Logger.e(this, "${context.javaClass.simpleName} must implement ${FavouriteTracksCallbacks::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.view = this
        // onAttach runs before onViewCreated, so host has already been found here.
        viewModel.init(host?.getPageIndexer())
    }

    override fun share(shareTrack: ShareContent) {
        host?.share(shareTrack)
    }

    // **** OVERRIDES ****

    override fun bindData(vm: ViewModel) {
        // The cast throws ClassCastException if any other ViewModel type is passed.
        vm as FavouriteTracksFragmentVM
        binding.viewModel = vm
        // viewLifecycleOwner is used instead of the fragment, so the binding follows the view's
        // lifecycle.
        binding.lso = viewLifecycleOwner
    }
}
