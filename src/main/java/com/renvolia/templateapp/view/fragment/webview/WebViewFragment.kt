/*
 * A web page screen that keeps its URL, feature id and title in the fragment's arguments bundle
 * through property delegates, and hands them to WebViewFragmentVM. When the fragment attaches, the
 * host context is cast to WebViewListener. Once the view exists, the fragment registers itself as
 * the view model's view and calls init with the three arguments and the listener's PageIndexer.
 * Phone-call and share requests coming back from the view model are passed on to that listener. If
 * the host does not implement the listener, the failure is only logged, and the fragment keeps
 * working without it.
 */
package com.renvolia.templateapp.view.fragment.webview

import androidx.lifecycle.ViewModel
import app.share2.PhoneActions
import app.share2.ShareContent
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.aimViewModels
import app.databinding.FragmentWebViewBinding
import com.renvolia.templateapp.viewmodel.fragment.webview.WebViewFragmentVM
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import logging.Logger

open class WebViewFragment : HiltWebViewFragmentBase(R.layout.fragment_web_view),
    WebViewFragmentVM.WebViewView {
    private val viewModel: WebViewFragmentVM by aimViewModels()
    private var listener: WebViewListener? = null
    private val binding: FragmentWebViewBinding by FragmentViewBindingDelegate()

    companion object {
        // Each assignment goes through its delegate into the arguments bundle, so an argument
        // passed as null is stored as a null entry under its key.
        fun newInstance(
            url: String? = null,
            featureId: String? = null,
            title: String? = null
        ) =
            WebViewFragment().apply {
                this.url = url
                this.featureId = featureId
                this.title = title
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement WebViewListener throws ClassCastException here; it is
        // caught, so listener stays null.
        try {
            listener = context as WebViewListener
        } catch (e: ClassCastException) {
            Logger.e(
                this,
                "${context.javaClass.simpleName} must implement ${WebViewListener::class.java.simpleName}"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is set before init, so anything init does with its view finds this fragment.
        viewModel.view = this
        // With no listener, init receives a null PageIndexer.
        viewModel.init(url, featureId, listener?.getPageIndexer(), title)
    }

    override fun call(telephone: PhoneActions) {
        // Dropped silently when no listener is attached.
        listener?.call(telephone)
    }

    override fun share(shareWebsite: ShareContent) {
        listener?.share(shareWebsite)
    }

    override fun bindData(vm: ViewModel) {
        // Casts to WebViewFragmentVM; any other ViewModel type throws ClassCastException.
        vm as WebViewFragmentVM
        binding.viewModel = vm
    }

    // Each delegate keeps its property in the fragment's arguments bundle, keyed by the property name.
    class UrlArgumentDelegate(private val owner: Fragment) :
        ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            // Creates an empty bundle when none exists, so requireArguments cannot fail, and an
            // unset key reads as null.
            if (owner.arguments == null) owner.arguments = Bundle()
            return owner.requireArguments()[property.name] as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (owner.arguments == null) owner.arguments = Bundle()
            // Merges a one-entry bundle, replacing any earlier value under the same key; for
            // example, url = "a" stores "a" under "url".
            owner.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    /**
     * Same logic as UrlArgumentDelegate.
     */
    class FeatureIdArgumentDelegate(private val owner: Fragment) :
        ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (owner.arguments == null) owner.arguments = Bundle()
            return owner.requireArguments()[property.name] as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (owner.arguments == null) owner.arguments = Bundle()
            owner.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    /**
     * Same logic as UrlArgumentDelegate.
     */
    class TitleArgumentDelegate(private val owner: Fragment) :
        ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (owner.arguments == null) owner.arguments = Bundle()
            return owner.requireArguments()[property.name] as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (owner.arguments == null) owner.arguments = Bundle()
            owner.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    /**
     * The bundle key is the property name, so renaming a property changes where its value is
     * stored.
     */
    var url: String? by UrlArgumentDelegate(this)
    var featureId: String? by FeatureIdArgumentDelegate(this)
    var title: String? by TitleArgumentDelegate(this)

}
