/*
 * Hosts a pager of YouTube detail pages and feeds it a feature id, a feed id and a start index.
 * newInstance stores these three values in the fragment's arguments Bundle through property
 * delegates keyed by the property name, so they are read back from that Bundle later. onAttach
 * takes the hosting context as a PageIndexerProvider. onViewCreated gives the view model this
 * fragment as its view, then calls init with the arguments, then binds this fragment to the
 * layout. Fullscreen changes and current-page checks go to whichever child page the pager reports
 * as current.
 */
package com.renvolia.templateapp.view.fragment.youtube.youtubedetailpager

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.framework.utils.extensions.findCurrentFragment
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import app.databinding.YouTubeDetailPagerFragmentBinding as FragmentYouTubeDetailPagerBinding
import com.renvolia.templateapp.view.fragment.youtube.youtubedetail.DetailFragmentParent
import com.renvolia.templateapp.view.fragment.youtube.youtubedetail.YouTubeDetailFragment
import com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetailpager.YouTubeDetailPagerFragmentVM
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import logging.Logger

class YouTubeDetailPagerFragment : YouTubeDetailPagerFragmentBase(LayoutIds.fragment_you_tube_detail_pager),
    YouTubeDetailPagerFragmentVM.DetailView, DetailFragmentParent {

    companion object {
        /**
         * Any of the values may be null; each is written under its property name, for example the
         * key "startIndex".
         */
        fun newInstance(featureId: String?, feedId: String?, startIndex: Int?) =
            YouTubeDetailPagerFragment().also {
                it.featureId = featureId
                it.feedId = feedId
                it.startIndex = startIndex
            }
    }

    //region Listener

    private var listener: PageIndexerProvider? = null

    //endregion

    //region Lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // If the context does not implement PageIndexerProvider, the cast fails, the error is
            // logged and listener stays null.
            listener = context as PageIndexerProvider
        } catch (e: ClassCastException) {
            Logger.e(this, "${context.javaClass.simpleName} must implement ${PageIndexerProvider::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is assigned before init so the view model already has this view when init runs.
        viewModel.view = this
        viewModel.init(featureId, feedId, startIndex)
        binding.fragment = this@YouTubeDetailPagerFragment
    }

    //endregion

    //region ViewModel

    private val viewModel: YouTubeDetailPagerFragmentVM by aimViewModels()

    //endregion

    //region DataBinding

    private val binding: FragmentYouTubeDetailPagerBinding by FragmentViewBindingDelegate()

    //endregion

    //region Nav Args

    private var featureId by FeatureIdDelegate(this)
    private var feedId by FeedIdDelegate(this)
    private var startIndex by StartIndexDelegate(this)

    //endregion

    //region DetailFragmentParent

    override fun isCurrentDetailFragment(fragment: YouTubeDetailFragment): Boolean =
        binding.pgrYouTubeDetail.findCurrentFragment(childFragmentManager) == fragment

    //endregion

    //region Fullscreen

    fun setFullScreen(fullScreen: Boolean) {
        binding.pgrYouTubeDetail.findCurrentFragment(childFragmentManager)?.let {
            // Nothing happens when there is no current page or when it is not a
            // YouTubeDetailFragment.
            if (it is YouTubeDetailFragment)
                it.setFullScreen(fullScreen)
        }
    }

    //endregion

    //region DetailView

    override fun bindData(vm: ViewModel) {
        // A view model of any other type makes this cast throw a ClassCastException.
        vm as YouTubeDetailPagerFragmentVM
        binding.viewModel = vm
    }

    //endregion

    private class FeatureIdDelegate(private val owner: Fragment) :
        ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (owner.arguments == null)
                owner.arguments = Bundle()
            // A missing key reads as null, so an unset argument gives null rather than failing.
            return owner.requireArguments()[property.name] as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (owner.arguments == null)
                owner.arguments = Bundle()
            // Merging a one-entry Bundle replaces only this key; a null value is stored as an
            // explicit null.
            owner.requireArguments().putAll(
                bundleOf(property.name to value)
            )
        }
    }

    private class FeedIdDelegate(private val owner: Fragment) :
        ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (owner.arguments == null)
                owner.arguments = Bundle()
            return owner.requireArguments()[property.name] as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (owner.arguments == null)
                owner.arguments = Bundle()
            owner.requireArguments().putAll(
                bundleOf(property.name to value)
            )
        }
    }

    private class StartIndexDelegate(private val owner: Fragment) :
        ReadWriteProperty<Fragment, Int?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Int? {
            if (owner.arguments == null)
                owner.arguments = Bundle()
            // The stored value must be an Int or null, or this cast throws.
            return owner.requireArguments()[property.name] as Int?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Int?) {
            if (owner.arguments == null)
                owner.arguments = Bundle()
            owner.requireArguments().putAll(
                bundleOf(property.name to value)
            )
        }
    }

}
