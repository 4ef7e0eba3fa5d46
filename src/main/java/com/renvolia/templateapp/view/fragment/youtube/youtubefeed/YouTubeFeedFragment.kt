/*
 * A fragment that shows a YouTube feed identified by a feature id and a feed id, both kept as
 * fragment arguments. In onAttach it takes the host's PageIndexerProvider. In onViewCreated it
 * registers itself as the view model's FeedView and passes the ids and the indexer to init. The
 * bindData callback then attaches the view model to the layout binding.
 */
package com.renvolia.templateapp.view.fragment.youtube.youtubefeed

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.aimViewModels
import app.databinding.FragmentYouTubeFeedBinding
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.viewmodel.fragment.youtube.youtubefeed.YouTubeFeedFragmentVM
import logging.Logger

class YouTubeFeedFragment : YouTubeFeedFragmentBase(R.layout.fragment_you_tube_feed), YouTubeFeedFragmentVM.FeedView {

    /* ~~~~~~~~~~ Private Vars ~~~~~~~~~~ */
    private var listener: PageIndexerProvider? = null

    /* ~~~~~~~~~~ View Model ~~~~~~~~~~ */
    private val viewModel: YouTubeFeedFragmentVM by aimViewModels()

    /* ~~~~~~~~~~ Binding ~~~~~~~~~~ */
    private val binding: FragmentYouTubeFeedBinding by FragmentViewBindingDelegate()

    /* ~~~~~~~~~~ Arguments ~~~~~~~~~~ */
    private var featureId: String? by fragmentArgument()
    private var feedId: String? by fragmentArgument()

    /* ~~~~~~~~~~ Fragment Lifecycle ~~~~~~~~~~ */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement the interface, the cast fails and listener stays
            // null, so init later receives a null indexer instead of the fragment crashing.
            listener = context as PageIndexerProvider
        } catch (e: ClassCastException) {
            Logger.e(this, "${context.javaClass.simpleName} must implement ${PageIndexerProvider::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is assigned before init, so the view model already holds this fragment when
        // init runs.
        viewModel.view = this
        viewModel.init(featureId, feedId, listener?.getPageIndexer())
        binding.lso = viewLifecycleOwner
    }

    /* ~~~~~~~~~~ YouTubeFeedFragmentVM.FeedView Overrides ~~~~~~~~~~ */
    override fun bindData(vm: ViewModel) {
        // Smart-casts the parameter, and throws ClassCastException if any other ViewModel type is
        // passed.
        vm as YouTubeFeedFragmentVM
        binding.viewModel = vm
        // The safe call skips layouts without sTROnDemand. When it exists, it is disabled only
        // while SearchRepo.seeAllFeature is YOUTUBE.
        binding.sTROnDemand?.isEnabled = (SearchRepo.seeAllFeature != SearchRepo.SearchFeature.YOUTUBE)
    }

    /* ~~~~~~~~~~ Companion Object ~~~~~~~~~~ */
    companion object {
        /**
         * The ids are written through the argument delegates right after construction, so they are
         * in place before onViewCreated reads them.
         */
        fun newInstance(featureId: String?, feedId: String?): YouTubeFeedFragment = YouTubeFeedFragment().apply {
            this.featureId = featureId
            this.feedId = feedId
        }
    }

}
