/*
 * Shows a web detail screen. It keeps a nullable feature id in the fragment's arguments bundle and
 * finds a page-indexer host when attached. When the view is created, it passes the id and the
 * host's page indexer to the view model. The view model then calls bindData to wire data binding.
 * onAttach runs before onViewCreated, so the host is already resolved, or left null, by the time
 * init is called.
 */
package com.renvolia.templateapp.view.fragment.webview

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.aimViewModels
import app.databinding.FragmentWebDetailBinding
import com.renvolia.templateapp.viewmodel.fragment.webview.WebDetailFragmentVM
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import logging.Logger

class WebDetailFragment : HiltWebDetailFragmentBase(R.layout.fragment_web_detail) , WebDetailFragmentVM.WebDetailView {

    companion object {
        fun newInstance(featureId: String?): WebDetailFragment {
            return WebDetailFragment().apply {
                // Assigning through the delegate writes the id into the arguments bundle rather
                // than into a plain field.
                this.featureId = featureId
            }
        }
    }

    private var featureId: String? by NullableArgumentDelegate(this)

    private val viewModel: WebDetailFragmentVM by aimViewModels()

    private val binding: FragmentWebDetailBinding by FragmentViewBindingDelegate()

    private var host: PageIndexerProvider? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefer the parent fragment as host, falling back to the activity context
        try {
            // The parent fragment is tried first, then the context. If both casts fail, the outer
            // catch logs the error and host stays null.
            host = if (parentFragment != null) try {
                parentFragment as PageIndexerProvider
            } catch (ex: ClassCastException) {
                context as PageIndexerProvider
            } else context as PageIndexerProvider
        } catch (ex: ClassCastException) {
            Logger.e(this, context.javaClass.simpleName + " must implement " + PageIndexerProvider::class.java.simpleName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.view = this
        // With no host, init receives a null page indexer.
        viewModel.init(featureId, host?.getPageIndexer())
    }

    override fun bindData(vm: ViewModel) {
        // This cast smart-casts vm for the binding, and any other ViewModel type throws
        // ClassCastException.
        vm as WebDetailFragmentVM
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }

    // Stores the property value in the fragment's arguments bundle under the property's name
    class NullableArgumentDelegate(private val fragment: Fragment) : ReadWriteProperty<Fragment, String?> {

        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            // Creating an empty Bundle first keeps requireArguments from throwing, so reading an
            // unset id returns null.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            val bundle = fragment.requireArguments()
            return bundle.get(property.name) as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            val bundle = fragment.requireArguments()
            // The value, including null, is stored under the property name, which here is
            // "featureId".
            bundle.putAll(bundleOf(property.name to value))
        }
    }
}
