/*
 * Shows the social screen through data binding and makes itself the view of SocialFragmentVM.
 * onAttach finds a SocialCallbacks host from the parent fragment, or else from the context. Share
 * and bottom action sheet requests go straight to that host. onViewCreated hands the host's
 * PageIndexer to the view model's init.
 */
package com.renvolia.templateapp.view.fragment.social

import androidx.lifecycle.ViewModel
import android.content.Context
import app.databinding.FragmentSocialBinding
import action.model.ActionItem
import action.model.ImageTitleInfo
import app.share2.ShareContent
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.viewmodel.fragment.social.SocialFragmentVM
import logging.Logger

class SocialFragment :
    HiltSocialFragment(LayoutIds.fragment_social),
    SocialFragmentVM.SocialView {

    // View binding
    private val bindingDelegate = FragmentViewBindingDelegate<FragmentSocialBinding>()
    private val binding by bindingDelegate

    // ViewModel
    private val viewModel: SocialFragmentVM by aimViewModels()

    // Callbacks
    private var host: SocialCallbacks? = null

    override fun displayBottomActionSheet(
        metadata: ImageTitleInfo,
        actions: List<ActionItem>
    ) {
        // The request is dropped silently when onAttach found no host.
        host?.displayBottomActionSheet(
            metadata = metadata,
            actions = actions
        )
    }

    //region HOST ATTACHMENT
    // Need to attach the host to access pageIndexer
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The parent fragment is tried first; if it does not implement SocialCallbacks, the
            // context is tried. A failing context cast reaches the outer catch and is logged, and
            // host is left unassigned.
            host = parentFragment?.let {
                try {
                    it as SocialCallbacks
                } catch (e: ClassCastException) {
                    context as SocialCallbacks
                }
            } ?: context as SocialCallbacks
        } catch (e: ClassCastException) {
            Logger.e(
                this,
                context::class.java.simpleName + " must implement " + SocialCallbacks::class.java.simpleName
            )
        }
    }
    //endregion

    //region LIFECYCLE
    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: android.os.Bundle?
    ) {
        // Set before init so the view model holds its view when init runs.
        viewModel.view = this
        with(viewModel) { init(indexer = host?.getPageIndexer()) }
        // Uses the view's lifecycle owner, which ends with the view rather than with the fragment.
        binding.lso = viewLifecycleOwner
    }
    //endregion

    //region NAVIGATION CALLBACKS
    override fun share(shareTrack: ShareContent) {
        // Like the action sheet, this does nothing when no host was found.
        host?.share(shareTrack)
    }
    //endregion

    //region BIND DATA
    override fun bindData(vm: ViewModel) {
        // Throws ClassCastException for any other type; otherwise it smart-casts vm for the
        // binding assignment.
        vm as SocialFragmentVM
        binding.viewModel = vm
    }
    //endregion

}
