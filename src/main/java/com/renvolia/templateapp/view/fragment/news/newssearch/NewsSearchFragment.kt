/*
 * Shows a news search screen whose feature ID and query are kept in the fragment's arguments
 * Bundle through two property delegates. newInstance writes them, and onViewCreated reads them
 * back. onAttach keeps the host context as a PageIndexerProvider. onViewCreated then registers the
 * fragment as the view model's view and passes the query, the feature ID and the host's page
 * indexer to init. bindData hands the view model and the view lifecycle owner to the binding.
 */
package com.renvolia.templateapp.view.fragment.news.newssearch

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.aimViewModels
import app.databinding.FragmentNewsSearchBinding
import com.renvolia.templateapp.viewmodel.fragment.news.newssearch.NewsSearchFragmentVM
import com.renvolia.templateapp.viewmodel.fragment.news.newssearch.NewsSearchFragmentVM.NewsSearchView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import logging.Logger
import androidx.core.os.bundleOf

class NewsSearchFragment : HiltNewsSearchFragment(R.layout.fragment_news_search), NewsSearchView {

    companion object {

        /**
         * Each assignment goes through a delegate that creates the arguments Bundle on first
         * write. Null values are stored as null entries under the keys "featureId" and "query",
         * taken from property.name.
         */
        fun newInstance(featureId: String?, query: String?) = NewsSearchFragment().also {
            it.featureId = featureId
            it.query = query
        }

    }

    // The view model for this fragment
    private val viewModel: NewsSearchFragmentVM by aimViewModels()

    // The data binding object for this view
    private val binding: FragmentNewsSearchBinding by FragmentViewBindingDelegate()

    // Arguments
    private var featureId: String? by FeatureIdArgumentDelegate(this)
    private var query: String? by QueryArgumentDelegate(this)

    /**
     * Host that provides the page indexer passed to the view model
     */
    private var host: PageIndexerProvider? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the context does not implement PageIndexerProvider, the failed cast is only logged
        // and host stays null.
        try {
            host = context as PageIndexerProvider
        } catch (e: ClassCastException) {
            Logger.e(
                this,
                "${context.javaClass.simpleName} must implement ${PageIndexerProvider::class.java.simpleName}"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.view = this
        // When the cast in onAttach failed, host is null, so init receives a null page indexer.
        viewModel.init(query, featureId, host?.getPageIndexer())
    }

    override fun bindData(vm: ViewModel) {
        // The cast throws ClassCastException if a view model of another type is passed in.
        vm as NewsSearchFragmentVM
        binding.viewModel = vm
        // lso gets the view's lifecycle owner rather than the fragment's, which is valid only
        // while the view exists.
        binding.lso = viewLifecycleOwner
    }

    /**
     * Fragment argument delegate that stores the feature ID in the fragment's arguments
     */
    private class FeatureIdArgumentDelegate(private val fragment: Fragment) :
        ReadWriteProperty<Fragment, String?> {

        /**
         * An empty Bundle is created if none exists, so reading before any write returns null
         * instead of failing.
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            return if (fragment.arguments == null) {
                fragment.arguments = Bundle()
                fragment.requireArguments()
            } else {
                fragment.requireArguments()
            }.get(property.name) as String?
        }

        /**
         * putAll with a one-entry bundle keyed by the property name replaces any earlier value for
         * that key.
         */
        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
                fragment.requireArguments()
            } else {
                fragment.requireArguments()
            }.putAll(bundleOf(property.name to value))
        }
    }

    /**
     * Fragment argument delegate that stores the search query in the fragment's arguments
     */
    private class QueryArgumentDelegate(private val fragment: Fragment) :
        ReadWriteProperty<Fragment, String?> {

        /**
         * Works like the feature ID delegate, and it is kept apart from it only because the
         * property names used as keys differ.
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            return if (fragment.arguments == null) {
                fragment.arguments = Bundle()
                fragment.requireArguments()
            } else {
                fragment.requireArguments()
            }.get(property.name) as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
                fragment.requireArguments()
            } else {
                fragment.requireArguments()
            }.putAll(bundleOf(property.name to value))
        }
    }

}
