/*
 * Shows a YouTube feature screen whose state and logic live in YouTubeFragmentVM. newInstance
 * stores the feature id in the fragment arguments, so the framework restores it when it recreates
 * the fragment. onAttach looks for a PageIndexerProvider in the parent fragment first and then in
 * the host context. onViewCreated then passes the feature id and that provider's indexer to the
 * view model's init. The order matters: listener must be set in onAttach before onViewCreated
 * reads it, or init receives a null indexer.
 */
package com.renvolia.templateapp.view.fragment.youtube

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import app.databinding.FragmentYouTubeBinding
import com.renvolia.templateapp.viewmodel.fragment.youtube.YouTubeFragmentVM
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import logging.Logger

class YouTubeFragment : HiltYouTubeFragmentBase(LayoutIds.fragment_you_tube), YouTubeFragmentVM.YouTubeView {

    companion object {
        /**
         * Setting featureId goes through the delegate below, so the value lands in the arguments
         * Bundle rather than in a plain field.
         */
        fun newInstance(featureId: String?) =
            YouTubeFragment().apply {
                this.featureId = featureId
            }
    }

    /**
     * Stays null if neither the parent fragment nor the context implements the interface.
     */
    private var listener: PageIndexerProvider? = null

    private val viewModel: YouTubeFragmentVM by aimViewModels()

    private val binding: FragmentYouTubeBinding by FragmentViewBindingDelegate()

    // Kept in the fragment arguments under the property's name
    private var featureId: String? by object : ReadWriteProperty<Fragment, String?> {
        // Creates the Bundle on first use so requireArguments cannot throw; returns null if the
        // key was never written.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (arguments == null) {
                arguments = Bundle()
            }
            return requireArguments().get(property.name) as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (arguments == null) {
                arguments = Bundle()
            }
            // Merges a one-entry bundle keyed by the property name, for example featureId to
            // "abc"; a null value is stored as a null entry under that key.
            requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The parent fragment takes priority; if it does not implement the interface, the
            // hosting context is tried.
            if (parentFragment != null) {
                listener = try {
                    parentFragment as PageIndexerProvider
                } catch (ex: ClassCastException) {
                    // A failed cast here reaches the outer catch, which only logs, so listener
                    // stays null.
                    context as PageIndexerProvider
                }
            } else {
                listener = context as PageIndexerProvider
            }
        } catch (ex: ClassCastException) {
            Logger.e(this, "${context.javaClass.simpleName} must implement ${PageIndexerProvider::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.view = this
        viewModel.init(featureId, listener?.getPageIndexer())
        binding.fragment = this
    }

    override fun bindData(vm: ViewModel) {
        // The cast throws ClassCastException for any other ViewModel type and smart-casts vm for
        // the binding assignment.
        vm as YouTubeFragmentVM
        binding.viewModel = vm
    }

}
