/*
 * Fragment that keeps a feature id in its arguments bundle, finds a PageIndexerProvider host when
 * attached, and passes both to its view model once the view exists. onAttach must run before
 * onViewCreated for pageIndexerHost to be set; if no host implements the interface, it stays null
 * and init receives a null indexer. bindData puts the view model and the view's lifecycle owner
 * into the binding.
 */
package com.renvolia.templateapp.view.fragment.ondemand.ondemandchannels

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import app.databinding.FragmentOnDemandChannelsBinding
import com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels.OnDemandChannelsFragmentVM
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import logging.Logger

class OnDemandChannelsFragment : HiltOnDemandChannelsFragment(LayoutIds.fragment_on_demand_channels),
    OnDemandChannelsFragmentVM.OnDemandChannelsView {

    private var pageIndexerHost: PageIndexerProvider? = null

    companion object {
        /**
         * Setting featureId goes through the delegate, so the value is written into the arguments
         * bundle rather than a plain field.
         */
        fun newInstance(featureId: String?) =
            OnDemandChannelsFragment().apply {
                this.featureId = featureId
            }
    }

    /** Binding */
    private val binding: FragmentOnDemandChannelsBinding by FragmentViewBindingDelegate()

    /** Properties */
    // Kept in the fragment's arguments bundle, keyed by the property name
    private var featureId: String? by object : ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            // Creates an empty bundle on first access so requireArguments cannot throw; a key that
            // was never set reads back as null.
            if (this@OnDemandChannelsFragment.arguments == null) {
                this@OnDemandChannelsFragment.arguments = Bundle()
            }
            return this@OnDemandChannelsFragment.requireArguments().get(property.name) as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (this@OnDemandChannelsFragment.arguments == null) {
                this@OnDemandChannelsFragment.arguments = Bundle()
            }
            // putAll with a one-pair bundle overwrites any earlier value stored under the same
            // property name.
            this@OnDemandChannelsFragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }
    private val viewModel: OnDemandChannelsFragmentVM by aimViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Tries the parent fragment first; if it does not implement the interface, it falls
            // back to the context, whose own failed cast reaches the outer catch.
            fun getHost(ctx: Context) = try {
                parentFragment as PageIndexerProvider
            } catch (e: ClassCastException) {
                ctx as PageIndexerProvider
            }
            pageIndexerHost = if (parentFragment != null) {
                getHost(context)
            } else {
                context as PageIndexerProvider
            }
        } catch (e: ClassCastException) {
            // Only logs, so pageIndexerHost keeps its previous value, which is null on first
            // attach.
            Logger.e(
                this@OnDemandChannelsFragment,
                "${context.javaClass.simpleName} must implement ${PageIndexerProvider::class.java.simpleName}"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.view = this
        viewModel.init(featureId, pageIndexerHost?.getPageIndexer())
    }

    override fun bindData(vm: ViewModel) {
        // Throws ClassCastException if a different view model type is passed in.
        vm as OnDemandChannelsFragmentVM
        binding.let {
            it.viewModel = vm
            // Uses the view's lifecycle owner, not the fragment's.
            it.lso = viewLifecycleOwner
        }
    }

}
