/*
 * Shows one news gallery item and passes its actions to the host screen. Four optional string ids
 * are kept in the fragment's arguments Bundle through property delegates, and newInstance writes
 * them before the fragment is attached. onAttach casts the host context to NewsGalleryCallbacks.
 * onViewCreated then registers the fragment as the view model's view and initialises it with the
 * ids and the host's page indexer. The view model calls back into bindData,
 * displayBottomActionSheet and share, and the last two are forwarded to the host when a listener
 * exists.
 */
package com.renvolia.templateapp.view.fragment.news.gallery

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import action.model.ActionItem
import action.model.ImageTitleInfo
import app.databinding.FragmentNewsGalleryItemBinding
import app.share2.ShareContent
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.FragmentAIMViewModelLazy
import com.renvolia.templateapp.core.analytics.AnalyticsCallback
import com.renvolia.templateapp.viewmodel.fragment.news.gallery.NewsGalleryItemFragmentVM
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import logging.Logger

class NewsGalleryItemFragment : NewsGalleryItemFragmentBase(LayoutIds.fragment_news_gallery_item), AnalyticsCallback,
    NewsGalleryItemFragmentVM.NewsGalleryItemView {

    // region Listener
    private var listener: NewsGalleryCallbacks? = null
    // endregion

    // region ViewModel
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }

    private val viewModelLazy = FragmentAIMViewModelLazy(
        fragment = this,
        viewModelClass = NewsGalleryItemFragmentVM::class,
        storeProducer = { owner.viewModelStore },
        factoryProducer = { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: this.defaultViewModelProviderFactory },
        extrasProducer = { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
    )

    /**
     * Created lazily on first read, which happens in onViewCreated.
     */
    private val viewModel: NewsGalleryItemFragmentVM by viewModelLazy
    // endregion

    // region Binding
    private val bindingDelegate = FragmentViewBindingDelegate<FragmentNewsGalleryItemBinding>()
    private val binding: FragmentNewsGalleryItemBinding by bindingDelegate
    // endregion

    // region Args
    private class FeatureIdDelegate(private val fragment: Fragment) : ReadWriteProperty<Any?, String?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            // A missing key yields null, while a non-String value stored under the same key would
            // throw ClassCastException.
            return fragment.requireArguments()[property.name] as String?
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            // Writing null still stores the key, with a null value.
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }
    private val featureIdDelegate = FeatureIdDelegate(this)
    private var featureId: String? by featureIdDelegate

    /**
     * Same scheme as FeatureIdDelegate, keyed "feedId".
     */
    private class FeedIdDelegate(private val fragment: Fragment) : ReadWriteProperty<Any?, String?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            return fragment.requireArguments()[property.name] as String?
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }
    private val feedIdDelegate = FeedIdDelegate(this)
    private var feedId: String? by feedIdDelegate

    /**
     * Same scheme, keyed "newsItemId".
     */
    private class NewsItemIdDelegate(private val fragment: Fragment) : ReadWriteProperty<Any?, String?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            return fragment.requireArguments()[property.name] as String?
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }
    private val newsItemIdDelegate = NewsItemIdDelegate(this)
    private var newsItemId: String? by newsItemIdDelegate

    /**
     * Same scheme, keyed "mediaGroupItemId".
     */
    private class MediaGroupItemIdDelegate(private val fragment: Fragment) : ReadWriteProperty<Any?, String?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            return fragment.requireArguments()[property.name] as String?
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }
    private val mediaGroupItemIdDelegate = MediaGroupItemIdDelegate(this)
    private var mediaGroupItemId: String? by mediaGroupItemIdDelegate
    // endregion

    companion object {
        /**
         * Assigns each id through its delegate, so newInstance("f1", null, "n7", null) leaves a
         * Bundle holding all four keys, two of them null, which the fragment reads back after
         * being recreated.
         */
        fun newInstance(
            featureId: String?,
            feedId: String?,
            newsItemId: String?,
            mediaGroupItemId: String?
        ): NewsGalleryItemFragment =
            NewsGalleryItemFragment().apply {
                this.featureId = featureId
                this.feedId = feedId
                this.newsItemId = newsItemId
                this.mediaGroupItemId = mediaGroupItemId
            }
    }

    // region Android stuff
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host context must implement NewsGalleryCallbacks; a failed cast is caught and
            // only logged, leaving listener null.
            listener = context as NewsGalleryCallbacks
        } catch (e: ClassCastException) {
            Logger.e(
                this,
                context.javaClass.simpleName + " must implement " + NewsGalleryCallbacks::class.java.simpleName
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set the view
        viewModel.view = this
        // The view is assigned before init so the view model already has this fragment during
        // init; if onAttach failed, the page indexer passed here is null.
        viewModel.init(featureId, feedId, newsItemId, mediaGroupItemId, listener?.getPageIndexer())
    }
    // endregion

    // region NewsGalleryItemFragmentVM.NewsGalleryItemView implemented methods
    override fun bindData(vm: ViewModel) {
        // Smart-casts the argument for the binding; any other ViewModel type throws
        // ClassCastException.
        vm as NewsGalleryItemFragmentVM
        binding.viewModel = vm
    }

    override fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>) {
        // Copies the list, since the host callback takes a MutableList.
        listener?.displayBottomActionSheet(metadata, actions.toMutableList())
    }

    override fun share(shareTask: ShareContent) {
        // The non-null ShareContent is passed to the host's nullable parameter unchanged.
        listener?.share(shareTask)
    }
    // endregion
}
