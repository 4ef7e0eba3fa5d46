/*
 * Shows on-demand content by pairing an OnDemandFragmentVM with a data-bound layout and passing
 * the view model's UI requests on to an OnDemandFragmentHost. onAttach looks up the host, first in
 * the parent fragment and then in the context, and every request method forwards to it. featureId
 * and feedId live in the arguments Bundle. So values set through newInstance survive recreation,
 * and onViewCreated later passes them to viewModel.init along with the host's page indexer. The
 * view model comes from viewModelLazy, so it is only obtained once viewModel is first read.
 */
package com.renvolia.templateapp.view.fragment.ondemand

import androidx.lifecycle.ViewModel
import action.model.ActionItem
import action.model.ImageTitleInfo
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.databinding.FragmentOnDemandBinding
import app.share2.ShareContent
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.FragmentAIMViewModelLazy
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.viewmodel.fragment.ondemand.OnDemandFragmentVM
import download.DownloadRequest
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import logging.Logger

/**
 * A simple [Fragment] subclass.
 * Use the [OnDemandFragment.newInstance] factory method to
 * create an instance of this fragment using the provided
 * parameters.
 */
class OnDemandFragment :
    HiltOnDemandFragment(LayoutIds.fragment_on_demand), OnDemandFragmentVM.OnDemandFragmentView {

    /**
     * owner resolves to this fragment, so the store, factory and extras lambdas below all read
     * from the fragment itself.
     */
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }

    /**
     * Store, factory and extras are passed as lambdas rather than values, because a Fragment's
     * viewModelStore throws if it is read before the fragment is attached.
     */
    private val viewModelLazy: FragmentAIMViewModelLazy<OnDemandFragmentVM> = FragmentAIMViewModelLazy(
        this,
        OnDemandFragmentVM::class,
        { owner.viewModelStore },
        {
            (owner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
        {
            (owner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    )

    /**
     * Every read goes through viewModelLazy, so the first access must happen after attach;
     * onViewCreated is that first access here.
     */
    private val viewModel: OnDemandFragmentVM
        get() = viewModelLazy.value

    private val bindingDelegate = FragmentViewBindingDelegate<FragmentOnDemandBinding>()
    private val binding by bindingDelegate

    companion object {
        fun newInstance(
            featureId: String?,
            feedId: String?
        ): OnDemandFragment {
            // The assignments go through the argument delegates, so the ids are written into a
            // fresh arguments Bundle before any attach.
            return OnDemandFragment().apply {
                this.featureId = featureId
                this.feedId = feedId
            }
        }
    }

    /**
     * Reads and writes use the property name as the key, here "featureId". Both create an empty
     * Bundle first, so reading an id that was never set returns null instead of making
     * requireArguments throw.
     */
    private class FeatureIdArgumentDelegate(val fragment: Fragment) : ReadWriteProperty<Any?, String?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
            thisRef as Fragment
            if (fragment.arguments == null) fragment.arguments = Bundle()
            return fragment.requireArguments().get(property.name) as String?
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
            thisRef as Fragment
            if (fragment.arguments == null) fragment.arguments = Bundle()
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    /**
     * Behaves like FeatureIdArgumentDelegate, but because the key comes from the property name,
     * the value is stored under "feedId".
     */
    private class FeedIdArgumentDelegate(val fragment: Fragment) : ReadWriteProperty<Any?, String?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
            thisRef as Fragment
            if (fragment.arguments == null) fragment.arguments = Bundle()
            return fragment.requireArguments().get(property.name) as String?
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
            thisRef as Fragment
            if (fragment.arguments == null) fragment.arguments = Bundle()
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    private val featureIdDelegate = FeatureIdArgumentDelegate(this)
    private var featureId by featureIdDelegate

    private val feedIdDelegate = FeedIdArgumentDelegate(this)
    private var feedId by feedIdDelegate

    /**
     * Stays null until onAttach finds a host. Every forwarding method calls through ?., so
     * requests made with no host are dropped.
     */
    private var host: OnDemandFragmentHost? = null

    override fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>) {
        host?.displayBottomActionSheet(metadata, actions)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Example: if the parent fragment is not a host but the activity is, the inner catch
        // assigns the context. If neither is a host, the outer catch logs the error and host stays
        // null.
        try {
            // Prefer the parent fragment as host, falling back to the hosting context
            parentFragment?.let {
                host = try {
                    it as OnDemandFragmentHost
                } catch (e: ClassCastException) {
                    context as OnDemandFragmentHost
                }
            } ?: run { host = context as OnDemandFragmentHost }
        }
        catch (e: ClassCastException) { Logger.e(this, "${context.javaClass.simpleName} must implement ${OnDemandFragmentHost::class.java.simpleName}") }
    }

    override fun onOdItemSelected(odItem: ODItem) { host?.showOnDemandDetailPage(odItem) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.view = this
        // getPageIndexer is null when no host was found, and either id is null if it was never
        // set.
        viewModel.init(featureId, feedId, host?.getPageIndexer())
    }

    override fun share(shareTrack: ShareContent) { host?.share(shareTrack) }

    override fun startDownload(downloadRequest: DownloadRequest) { host?.startDownload(downloadRequest) }

    override fun bindData(vm: ViewModel) {
        // Any other ViewModel type throws ClassCastException here.
        vm as OnDemandFragmentVM
        binding.viewModel = vm
        // Uses viewLifecycleOwner rather than the fragment itself, so that lso follows the view's
        // lifecycle.
        binding.lso = viewLifecycleOwner
    }
}
