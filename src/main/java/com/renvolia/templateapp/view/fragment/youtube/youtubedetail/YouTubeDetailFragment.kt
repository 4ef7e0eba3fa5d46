/*
 * Shows a YouTube detail screen whose three ids live in the fragment's arguments bundle, so they
 * are set by newInstance before attach and read back later. onAttach stores the host activity, and
 * onViewCreated then hands the ids, the host's page indexer and the you_tube_api_key string to a
 * view model scoped to this fragment. Fullscreen and orientation requests from the view model are
 * passed up to the host, pause and resume go down to the view model, and analytics events get the
 * view model's title.
 */
package com.renvolia.templateapp.view.fragment.youtube.youtubedetail

import androidx.lifecycle.ViewModel
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.databinding.FragmentYouTubeDetailBinding
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.EventValuesContributor
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.StringIds
import com.renvolia.templateapp.core.FragmentAIMViewModelLazy
import com.renvolia.templateapp.core.analytics.AnalyticsCallback
import com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetail.YouTubeDetailFragmentVM
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import logging.Logger

class YouTubeDetailFragment : YouTubeDetailFragmentBase(LayoutIds.fragment_you_tube_detail),
    YouTubeDetailFragmentVM.YouTubeDetailView, EventValuesContributor, AnalyticsCallback {

    companion object {

        /**
         * [newInstance] creates an instance of the fragment
         */
        fun newInstance(
            featureId: String?, feedId: String?, id: String?
        ) = YouTubeDetailFragment().apply {
            // Each assignment goes through an argument delegate and lands in the arguments bundle,
            // which Android keeps when the fragment is recreated.
            this.featureId = featureId
            this.feedId = feedId
            this.id = id
        }

    }

    /**
     * Stays null when the attaching context is not a DetailFragmentHost, which makes every host
     * call below a silent no-op.
     */
    private var detailHost: DetailFragmentHost? = null
    private val binding: FragmentYouTubeDetailBinding by FragmentViewBindingDelegate()
    private var featureId: String? by FeatureIdArgumentDelegate(this)
    private var feedId: String? by FeedIdArgumentDelegate(this)
    private var id: String? by IdArgumentDelegate(this)

    /**
     * Always the fragment itself, so the casts in the lambdas below always succeed and the view
     * model is stored in this fragment's own ViewModelStore.
     */
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) {
        this
    }

    private val viewModel: YouTubeDetailFragmentVM by FragmentAIMViewModelLazy(
        this,
        YouTubeDetailFragmentVM::class,
        { owner.viewModelStore },
        {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
        {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    )

    /**
     * Reading viewModel here creates it if it does not exist yet.
     */
    override fun addValuesForEvent(event: AIMAnalyticEvent) {
        event.values[AIMAnalyticEvent.PlaceHolder.YOUTUBE_VIDEO_TITLE] =
            viewModel.title
    }

    /**
     * A parent fragment implementing DetailFragmentParent can mark this as current; with no parent
     * fragment, a hosting activity implementing DetailFragmentParent decides. Any other parent
     * always gives false.
     */
    override fun isCurrentFragment(): Boolean {
        // DetailFragmentParent's default isCurrentDetailFragment returns true, so a parent that
        // does not override it treats this fragment as always current.
        return when (val parent = parentFragment) {
            is DetailFragmentParent -> {
                parent.isCurrentDetailFragment(this)
            }

            null -> {
                (activity as? DetailFragmentParent)?.isCurrentDetailFragment(this) ?: false
            }

            else -> {
                false
            }
        }
    }

    override fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A context of another type throws ClassCastException here. The exception is caught
            // and logged, and detailHost keeps its null.
            detailHost = (context as DetailFragmentHost?)!!
        } catch (e: ClassCastException) {
            Logger.e(
                this,
                "${context::class.java.simpleName} must implement ${DetailFragmentHost::class.java.simpleName}"
            )
        }
    }

    override fun onFullScreen(isFullScreen: Boolean) {
        detailHost?.onFullScreen(isFullScreen)
    }

    override fun onPause() {
        super.onPause()
        // Called after super, so the view model pauses once the fragment has already paused.
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated comes after onAttach, so detailHost is already set here. getPageIndexer()
        // yields null when there is no host.
        viewModel.view = this
        viewModel.init(
            featureId, feedId, id, detailHost?.getPageIndexer(),
            resources.getString(StringIds.you_tube_api_key)
        )
        // Gives the layout this fragment's child FragmentManager, so any fragments the layout adds
        // are nested under this one.
        binding.fm = childFragmentManager
    }

    /**
     * Public entry point that lets code outside this fragment change the view model's fullscreen
     * state.
     */
    fun setFullScreen(isFullScreen: Boolean) {
        viewModel.setFullScreen(isFullScreen)
    }

    override fun setOrientationLandscape() {
        detailHost?.setOrientationLandscape()
    }

    override fun setOrientationPortrait() {
        detailHost?.setOrientationPortrait()
    }

    override fun bindData(vm: ViewModel) {
        // The cast throws ClassCastException if any other ViewModel type is passed in.
        vm as YouTubeDetailFragmentVM
        binding.viewModel = vm
    }

    /**
     * The bundle key is the property's name. For example, newInstance("f1", null, "v9") stores
     * featureId="f1", feedId=null and id="v9". Reading feedId then returns null, the same as for a
     * key that was never set.
     */
    private class FeatureIdArgumentDelegate(private val fragment: Fragment) :
        ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            // Creating an empty bundle first keeps requireArguments() from throwing on a fragment
            // built without arguments.
            if (fragment.arguments == null) fragment.arguments = Bundle()
            // A value of any type other than String stored under this key makes the cast throw.
            return fragment.requireArguments().get(property.name) as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            // A one-entry bundle is merged in, so only this key is replaced and the others stay as
            // they were.
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    /**
     * Same logic as FeatureIdArgumentDelegate. The key comes from the property name, not from the
     * class.
     */
    private class FeedIdArgumentDelegate(private val fragment: Fragment) :
        ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            return fragment.requireArguments().get(property.name) as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    /**
     * Same logic again, keyed by the property name "id".
     */
    private class IdArgumentDelegate(private val fragment: Fragment) :
        ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            return fragment.requireArguments().get(property.name) as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

}
