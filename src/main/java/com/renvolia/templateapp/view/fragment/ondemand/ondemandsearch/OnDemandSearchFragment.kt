/*
 * Shows on-demand search results through OnDemandSearchFragmentVM and passes user actions to a
 * host context that implements OnDemandSearchListener. The query and feature id live in the
 * fragment's arguments, so newInstance writes them and onViewCreated reads them back. onAttach
 * must run before onViewCreated so that the listener and its page indexer reach init. If the host
 * does not implement the interface, the failure is logged, the listener stays null, and every
 * forwarded call does nothing.
 */
package com.renvolia.templateapp.view.fragment.ondemand.ondemandsearch

import androidx.lifecycle.ViewModel
import action.model.ActionItem
import action.model.ImageTitleInfo
import android.content.Context
import android.os.BaseBundle
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.share2.ShareContent
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.core.od.ODItem
import app.databinding.FragmentOnDemandSearchBinding
import com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearch.OnDemandSearchFragmentVM
import app.download.DownloadRequest2
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import logging.Logger

class OnDemandSearchFragment : HiltOnDemandSearchFragment(LayoutIds.fragment_on_demand_search),
    OnDemandSearchFragmentVM.OnDemandSearchView {

    // strings
    private var featureId: String? by FeatureIdArgumentDelegate(this)
    private var query: String? by QueryArgumentDelegate(this)

    // listener
    private var listener: OnDemandSearchListener? = null

    // databinding
    private val binding by FragmentViewBindingDelegate<FragmentOnDemandSearchBinding>()

    companion object {
        // Both setters write into the arguments bundle, so the values are already in place when
        // onViewCreated reads them.
        fun newInstance(featureId: String?, query: String?) =
            OnDemandSearchFragment().apply {
                this.featureId = featureId
                this.query = query
            }
    }

    private val viewModel: OnDemandSearchFragmentVM by aimViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast is only logged, so the fragment keeps working with a null listener.
            listener = context as OnDemandSearchListener
        } catch (e: ClassCastException) {
            Logger.e(
                this,
                "${context::class.java.simpleName} must implement ${OnDemandSearchListener::class.java.simpleName}"
            )
        }
    }

    override fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>) {
        listener?.displayBottomActionSheet(metadata, actions)
    }

    override fun onOdItemSelected(odItem: ODItem) {
        listener?.showOnDemandDetailPage(odItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view is assigned before init, so any callback that init makes reaches this fragment.
        // With no listener, init gets a null page indexer.
        viewModel.view = this
        viewModel.init(query, featureId, listener?.getPageIndexer())
    }

    override fun share(shareTrack: ShareContent) {
        listener?.share(shareTrack)
    }

    override fun startDownload(downloadRequest: DownloadRequest2) {
        listener?.startDownload(downloadRequest)
    }

    // OnDemandSearchFragmentVM.OnDemandSearchView
    override fun bindData(vm: ViewModel) {
        // This throws ClassCastException if any other ViewModel type is passed in.
        vm as OnDemandSearchFragmentVM
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }

    // Keeps the value in the fragment's arguments under the property name
    private class FeatureIdArgumentDelegate(private val fragment: Fragment) :
        ReadWriteProperty<Fragment, String?> {

        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            // If no arguments are set yet, an empty Bundle is created so requireArguments cannot
            // throw. A read on a new fragment then returns null.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            val bundle: BaseBundle = fragment.requireArguments()
            // A missing key yields null. A value stored under the key that is not a String would
            // throw here.
            return bundle.get(property.name) as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            val bundle = fragment.requireArguments()
            // putAll replaces any earlier value for the key. A null value is stored as an entry,
            // and it reads back as null.
            bundle.putAll(bundleOf(property.name to value))
        }
    }

    // Keeps the value in the fragment's arguments under the property name
    private class QueryArgumentDelegate(private val fragment: Fragment) :
        ReadWriteProperty<Fragment, String?> {

        /**
         * Works the same way as FeatureIdArgumentDelegate, with the key "query".
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            val bundle: BaseBundle = fragment.requireArguments()
            return bundle.get(property.name) as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            val bundle = fragment.requireArguments()
            bundle.putAll(bundleOf(property.name to value))
        }
    }

}
