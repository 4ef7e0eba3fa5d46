/*
 * Search screen that shows a data-bound search field and result list, and passes user actions such
 * as call, text, email, share, external browser and action sheet on to the hosting activity
 * through HomeFragmentListener. The activity is kept as the listener from onAttach until
 * onDestroy. onViewCreated registers the fragment as the view model's view and calls init with the
 * optional query. bindData attaches the binding, hides the keyboard when the list scrolls, and
 * applies a pending query once before focusing the field.
 */
package com.renvolia.templateapp.view.fragment.search

import androidx.lifecycle.ViewModel
import action.model.ActionItem
import action.model.ImageTitleInfo
import android.content.Context
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.TransitionResIds
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.utils.KeyboardUtils
import com.renvolia.templateapp.utils.PageRouter
import com.renvolia.templateapp.view.fragment.home.HomeFragmentListener
import com.renvolia.templateapp.viewmodel.fragment.search.SearchFragmentVM
import app.databinding.SearchFragmentBinding
import logging.Logger
import app.share2.PhoneActions
import app.share2.ShareContent
import app.share2.ShareSender

class SearchFragment : SearchFragmentBase(LayoutIds.fragment_search), SearchFragmentVM.SearchFragmentView {

    companion object {
        /**
         * Return a new instance of Search Fragment with pre defined query state.
         */
        fun newInstance(query: String): SearchFragment = SearchFragment().apply { this.query = query }
    }

    /**
     * Simple container for query.
     */
    private var query: String? = null

    private val binding: SearchFragmentBinding by FragmentViewBindingDelegate()
    private val viewModel: SearchFragmentVM by aimViewModels()

    /** Listens to [HomeFragmentListener] communications. */
    private var listener: HomeFragmentListener? = null

    /**
     * Each forwarding method does nothing while listener is null.
     */
    override fun call(telephone: PhoneActions) {
        listener?.call(telephone)
    }

    override fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>) {
        listener?.displayBottomActionSheet(metadata, actions)
    }

    override fun email(email: ShareSender) {
        listener?.email(email)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the cast fails, only an error is logged, listener stays null, and every forwarded
        // action is silently dropped.
        try {
            listener = context as HomeFragmentListener
        } catch (e: ClassCastException) {
            Logger.e(this, "${context.javaClass.simpleName} must implement ${HomeFragmentListener::class.java.simpleName}")
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The inflated transition applies to the shared element named "search_edit_text", which
        // onViewCreated assigns to the search view.
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(TransitionResIds.search_edit_text_transition)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the reference stops the fragment from holding the activity after destruction.
        listener = null
    }

    override fun onNavigationOptionSelected() {
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    override fun onScroll() {
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        viewModel.view = this
        // The query is passed as is and may be null.
        viewModel.init(TemplateAppCore.currentStationHomeLayout, PageRouter, query)
        ViewCompat.setTransitionName(binding.searchView, "search_edit_text")
    }

    override fun share(shareTask: ShareContent?) {
        // A null share content is ignored.
        shareTask?.let { listener?.share(it) }
    }

    override fun showInExternalBrowser(url: String) {
        listener?.showInExternalBrowser(url)
    }

    override fun text(telephone: PhoneActions) {
        listener?.text(telephone)
    }

    override fun bindData(vm: ViewModel) {
        // The cast throws if another view model type is passed.
        vm as SearchFragmentVM
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Every scroll state change hides the keyboard, including the change back to idle.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                KeyboardUtils.hideKeyboard(requireActivity())
            }
        })
        query?.let {
            // The false flag sets the text without submitting the query.
            binding.searchView.setQuery(it, false)
            // Focus the search field and show the keyboard after a short delay.
            binding.searchView.postDelayed({ focusSearchAndShowKeyboard(this) }, 100)
            // Clearing the query means a later bindData call will not set the text again and steal
            // focus.
            query = null
        }
    }

    private fun focusSearchAndShowKeyboard(fragment: SearchFragment) = run {
        fragment.binding.searchView.requestFocus()
        KeyboardUtils.showKeyboard(fragment.requireActivity())
    }

}
