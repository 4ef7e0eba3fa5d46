/*
 * Shows the news screen for one feature id. The id is kept in the fragment arguments, and a page
 * indexer is looked up on attach from the parent fragment or the host. Both go to the view model
 * once the view exists. The fragment registers itself as the view model's view before init and is
 * bound into the layout after it.
 */
package com.renvolia.templateapp.view.fragment.news

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.databinding.NewsFragmentBinding
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.viewmodel.fragment.news.NewsFragmentVM
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import logging.Logger

/**
 * Screen that hosts the news feeds of one feature, one tab per feed, with a search field when the
 * feature can be searched; it also serves as the view its view model calls back into.
 */
class NewsFragment : Hilt_NewsFragment(LayoutIds.fragment_news), NewsFragmentVM.NewsFragmentView {

    companion object {
        /**
         * Passes featureId through the arguments Bundle, so it survives the fragment being
         * recreated by the system.
         */
        fun newInstance(featureId: String?) =
            NewsFragment().apply {
                this.featureId = featureId
            }
    }

    /**
     * Stays null when neither the parent fragment nor the attach context implements
     * PageIndexerProvider.
     */
    private var listener: PageIndexerProvider? = null

    private val viewModel: NewsFragmentVM by aimViewModels()

    private val binding: NewsFragmentBinding by FragmentViewBindingDelegate()

    // Kept in the fragment arguments under the property's name
    private var featureId: String? by object : ReadWriteProperty<Fragment, String?> {
        // Reading creates an empty arguments Bundle if none is set, so even a read leaves the
        // fragment with arguments; a missing key reads as null.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (arguments == null) {
                arguments = Bundle()
            }
            return requireArguments().getString(property.name)
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (arguments == null) {
                arguments = Bundle()
            }
            // putAll with a one-entry Bundle stores the key even when value is null, replacing any
            // earlier id.
            requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The parent fragment is the preferred provider; the host context is used when there
            // is none or it is not one.
            listener = parentFragment?.let {
                try {
                    it as PageIndexerProvider
                } catch (ex: ClassCastException) {
                    context as PageIndexerProvider
                }
            } ?: (context as PageIndexerProvider)
        } catch (ex: ClassCastException) {
            // Reached when neither the parent fragment nor the context is a provider, including
            // when the inner fallback cast throws. It only logs, so the fragment goes on with a
            // null listener.
            Logger.e(this, "${context.javaClass.simpleName} must implement ${PageIndexerProvider::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before init, so the view model already has its view while init runs.
        viewModel.view = this
        // The page indexer is null when no provider was found; the view model then only shows the
        // feeds.
        viewModel.init(featureId, listener?.getPageIndexer())
        // The feeds adapter is built for this fragment, so it is handed over after init.
        binding.fragment = this
    }

    override fun bindData(vm: ViewModel) {
        // Throws ClassCastException for any other view model type; after this line vm is
        // smart-cast for the binding.
        vm as NewsFragmentVM
        binding.viewModel = vm
    }
}
