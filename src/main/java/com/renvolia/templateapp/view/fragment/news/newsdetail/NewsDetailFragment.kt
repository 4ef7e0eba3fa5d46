/*
 * Shows the detail screen for one news item. Three string ids are read from the fragment's
 * arguments and passed to NewsDetailFragmentVM.init once the view exists, together with the
 * display width, the listener's page indexer and a string resource. The view model reports back
 * through NewsDetailView callbacks, and most of them are forwarded to a listener taken from the
 * attaching context. Order matters: onAttach sets the listener before onViewCreated reads its page
 * indexer, and onResume and onPause are passed on to the view model. Analytics events get the
 * article title added.
 */
package com.renvolia.templateapp.view.fragment.news.newsdetail

import androidx.lifecycle.ViewModel
import action.model.ActionItem
import action.model.ImageTitleInfo
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.EventValuesContributor
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.core.analytics.AnalyticsCallback
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailFragmentVM
import app.databinding.FragmentNewsDetailBinding
import app.display.getDisplayWidthDp
import logging.Logger
import app.share2.PhoneActions
import app.share2.ShareContent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NewsDetailFragment :
    NewsDetailFragmentBase(R.layout.fragment_news_detail),
    NewsDetailFragmentVM.NewsDetailView,
    AnalyticsCallback,
    EventValuesContributor {

    /**
     * Set only in onAttach, and only when the context implements the interface. Otherwise it stays
     * null, and every forwarding method below silently does nothing.
     */
    private var listener: NewsDetailView? = null

    private val binding: FragmentNewsDetailBinding by FragmentViewBindingDelegate()

    /**
     * Kept in the arguments Bundle rather than in a field, so the values set by newInstance come
     * back with the fragment's arguments when the system recreates it.
     */
    private var featureId by FeatureIdArgument()
    private var feedId by FeedIdArgument()
    private var id by IdArgument()

    companion object {
        // Any of the ids may be null; each one is still written into the arguments as a null
        // entry.
        fun newInstance(featureId: String?, feedId: String?, id: String?) =
            NewsDetailFragment().apply {
                this.featureId = featureId
                this.feedId = feedId
                this.id = id
            }
    }

    private val viewModel: NewsDetailFragmentVM by aimViewModels()

    override fun addValuesForEvent(event: AIMAnalyticEvent) {
        // Uses an empty title while no news item is loaded, so the title key is still present on
        // every event this method handles.
        event.values[AnalyticsRepo.TemplateAppPlaceHolderType.ARTICLE_TITLE] = viewModel.newsItem?.title ?: ""
    }

    override fun call(telephone: PhoneActions) {
        listener?.call(telephone)
    }

    override fun displayBottomActionSheet(
        metadata: ImageTitleInfo,
        actions: List<ActionItem>
    ) {
        listener?.displayBottomActionSheet(metadata, actions)
    }

    /**
     * Asks the parent fragment, or the hosting activity when there is no parent fragment; false
     * when that one is not a DetailFragmentChecker.
     */
    override fun isCurrentFragment(): Boolean =
        ((parentFragment ?: activity) as? DetailFragmentChecker)?.isCurrentDetailFragment(this) ?: false

    /**
     * Reads the current configuration on each call, so the result follows rotation without
     * caching.
     */
    override fun isLandscape(): Boolean =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast throws ClassCastException when the context is not the listener type; the
            // exception is only logged, and listener stays null.
            listener = context as NewsDetailView
        } catch (e: ClassCastException) {
            Logger.e(
                this,
                "${context.javaClass.simpleName} must implement ${NewsDetailView::class.java.simpleName}"
            )
        }
    }

    override fun onFullScreen(isFullScreen: Boolean) {
        listener?.onFullScreen(isFullScreen)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before init, so the view model already holds this fragment while init runs.
        viewModel.view = this
        viewModel.init(
            featureId,
            feedId,
            id,
            activity?.getDisplayWidthDp() ?: -1,
            listener?.getPageIndexer(),
            resources.getString(R.string.you_tube_api_key)
        )
    }

    /**
     * Unlike onFullScreen, which reports to the listener, this pushes the state into the view
     * model.
     */
    fun setFullScreen(isFullScreen: Boolean) {
        viewModel.setFullScreen(isFullScreen)
    }

    override fun setOrientationLandscape() {
        listener?.setOrientationLandscape()
    }

    override fun setOrientationPortrait() {
        listener?.setOrientationPortrait()
    }

    override fun share(shareTask: ShareContent) {
        listener?.share(shareTask)
    }

    override fun showInExternalBrowser(url: String) {
        listener?.showInExternalBrowser(url)
    }

    override fun showWebViewPage(webUrl: String, title: String?) {
        listener?.showWebViewPage(webUrl, title)
    }

    override fun bindData(vm: ViewModel) {
        // Casts vm to NewsDetailFragmentVM so the typed binding variable can be set; any other
        // view model type makes this throw ClassCastException.
        vm as NewsDetailFragmentVM
        binding.viewModel = vm
        binding.fragment = this
        binding.fm = childFragmentManager
    }

    // Keeps the value in the fragment's arguments under the property name.
    private class FeatureIdArgument : ReadWriteProperty<Fragment, String?> {

        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            // Creates an empty Bundle on first access so requireArguments cannot throw; reading a
            // key that was never set then returns null.
            if (thisRef.arguments == null) {
                thisRef.arguments = Bundle()
            }
            return thisRef.requireArguments().get(property.name) as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (thisRef.arguments == null) {
                thisRef.arguments = Bundle()
            }
            // Merges with putAll so the other ids already stored in the same arguments stay
            // intact; a null value is stored as a null entry.
            thisRef.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    // Keeps the value in the fragment's arguments under the property name.
    private class FeedIdArgument : ReadWriteProperty<Fragment, String?> {

        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (thisRef.arguments == null) {
                thisRef.arguments = Bundle()
            }
            return thisRef.requireArguments().get(property.name) as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (thisRef.arguments == null) {
                thisRef.arguments = Bundle()
            }
            thisRef.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    // Keeps the value in the fragment's arguments under the property name.
    private class IdArgument : ReadWriteProperty<Fragment, String?> {

        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (thisRef.arguments == null) {
                thisRef.arguments = Bundle()
            }
            return thisRef.requireArguments().get(property.name) as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (thisRef.arguments == null) {
                thisRef.arguments = Bundle()
            }
            thisRef.requireArguments().putAll(bundleOf(property.name to value))
        }
    }
}
