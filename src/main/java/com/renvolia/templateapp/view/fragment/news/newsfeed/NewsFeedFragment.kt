/*
 * Hosts a news feed screen. It keeps the feature and feed ids in the fragment's arguments bundle
 * and takes a page indexer from the hosting context when attached. In onViewCreated it hands
 * itself, both ids and that indexer to the view model. bindData then wires the binding to the view
 * model and the view lifecycle, and enables one control depending on the search feature.
 */
package com.renvolia.templateapp.view.fragment.news.newsfeed

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.aimViewModels
import app.databinding.FragmentNewsFeedBinding
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.viewmodel.fragment.news.newsfeed.NewsFeedFragmentVM
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@AndroidEntryPoint
class NewsFeedFragment : HiltNewsFeedFragment(R.layout.fragment_news_feed), NewsFeedFragmentVM.NewsFeedView {

	companion object {
		/**
		 * Both assignments go through the argument delegates, so the ids are written into the
		 * arguments bundle before the fragment is attached; null ids are stored as null entries.
		 */
		fun newInstance(featureId: String?, feedId: String?) =
			NewsFeedFragment().apply {
				this.featureId = featureId
				this.feedId = feedId
			}
	}

	private val binding by FragmentViewBindingDelegate<FragmentNewsFeedBinding>()
	private val viewModel by aimViewModels<NewsFeedFragmentVM>()

	private var featureId: String? by FeatureIdArgumentDelegate(this)
	private var feedId: String? by FeedIdArgumentDelegate(this)

	private var indexerOwner: PageIndexerProvider? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
		try {
			// If the host does not implement PageIndexerProvider the cast throws, the error is
			// logged and indexerOwner stays null, so init receives a null indexer.
			indexerOwner = context as PageIndexerProvider
		} catch (e: ClassCastException) {
			Logger.e(this, "${context.javaClass.simpleName} must implement ${PageIndexerProvider::class.java.simpleName}")
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// The view is set before init so that init can already call back into this fragment.
		viewModel.view = this
		viewModel.init(featureId, feedId, indexerOwner?.getPageIndexer())
	}

	override fun bindData(vm: ViewModel) {

	    // Throws ClassCastException if a different view model type is passed.
	    vm as NewsFeedFragmentVM
		binding.viewModel = vm
		binding.lso = viewLifecycleOwner
		// Disabled only when seeAllFeature is RSS.
		binding.sTROnDemand.isEnabled = SearchRepo.seeAllFeature != SearchRepo.SearchFeature.RSS
	}

	// Keeps the value in the fragment's arguments bundle, keyed by the property name.
	private class FeatureIdArgumentDelegate(private val fragment: Fragment) : ReadWriteProperty<Fragment?, String?> {
		override fun getValue(thisRef: Fragment?, property: KProperty<*>): String? =
			fragment.run {
				when (arguments) {
					// An empty bundle is created when none exists so that requireArguments below
					// cannot throw.
					null -> arguments = Bundle()
					else -> null
				}
				// Reads under the property name, for example "featureId"; a missing key yields
				// null.
				requireArguments()[property.name] as String?
			}

		override fun setValue(thisRef: Fragment?, property: KProperty<*>, value: String?) =
			fragment.run {
				when (arguments) {
					null -> arguments = Bundle()
					else -> null
				}
				requireArguments().putAll(
					bundleOf(Pair(property.name, value))
				)
			}
	}
	/**
	 * Behaves like FeatureIdArgumentDelegate, with the key "feedId".
	 */
	private class FeedIdArgumentDelegate(private val fragment: Fragment) : ReadWriteProperty<Fragment?, String?> {
		override fun getValue(thisRef: Fragment?, property: KProperty<*>): String? =
			fragment.run {
				when (arguments) {
					null -> arguments = Bundle()
					else -> null
				}
				requireArguments()[property.name] as String?
			}

		override fun setValue(thisRef: Fragment?, property: KProperty<*>, value: String?) =
			fragment.run {
				when (arguments) {
					null -> arguments = Bundle()
					else -> null
				}
				requireArguments().putAll(
					bundleOf(Pair(property.name, value))
				)
			}
	}

}
