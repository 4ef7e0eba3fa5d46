/*
 * Hosts a pager of news detail pages and passes its feature id, feed id and start index to
 * NewsDetailPagerFragmentVM. newInstance writes the three values through delegates into the
 * fragment's arguments Bundle, keyed by property name, so they persist with the fragment.
 * onViewCreated reads them back, registers the fragment as the view model's view and then calls
 * init. Both isCurrentDetailFragment and setFullScreen look up the page that findCurrentFragment
 * returns for the pager.
 */
package com.renvolia.templateapp.view.fragment.news.newsdetail

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.framework.utils.extensions.findCurrentFragment
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.aimViewModels
import app.databinding.FragmentNewsDetailPagerBinding
import com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailPagerFragmentVM
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import logging.Logger

class NewsDetailPagerFragment : NewsDetailPagerFragmentBase(R.layout.fragment_news_detail_pager),
    DetailFragmentChecker, NewsDetailPagerFragmentVM.NewsDetailPagerView {

    private val viewModel by aimViewModels<NewsDetailPagerFragmentVM>()

    private val binding: FragmentNewsDetailPagerBinding by FragmentViewBindingDelegate()
    private var featureId: String? by FeatureIdDelegate(this)
    private var feedId: String? by FeedIdDelegate(this)
    private var startIndex: Int? by StartIndexDelegate(this)
    /**
     * Set in onAttach only when the attaching context implements PageIndexerProvider; otherwise it
     * stays null.
     */
    private var host: PageIndexerProvider? = null

    companion object {
        /**
         * Assigning through the delegates puts the values into the arguments before the fragment
         * is attached, so they can be read back in onViewCreated.
         */
        fun newInstance(
            featureId: String?, feedId: String?, startIndex: Int?
        ): NewsDetailPagerFragment {
            @Suppress("UnnecessaryVariable")
            val fragment = NewsDetailPagerFragment().also {
                it.featureId = featureId
                it.feedId = feedId
                it.startIndex = startIndex
            }
            return fragment
        }
    }

    /**
     * Fragment equality is identity, so this is true only for the same instance the pager reports
     * as its current page, unlike the interface default of true.
     */
    override fun isCurrentDetailFragment(fragment: NewsDetailFragment): Boolean =
        binding.pgrNewsDetail.findCurrentFragment(childFragmentManager) == fragment
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that does not implement PageIndexerProvider makes the cast throw; the error is
        // logged and attaching goes on with host left null.
        try {
            host = context as PageIndexerProvider
        } catch (e: ClassCastException) {
            Logger.e(
                this,
                "${context::class.java.simpleName} must implement ${PageIndexerProvider::class.java.simpleName}"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view is assigned before init, so the view model already has its view when init runs
        // with the three argument values.
        viewModel.apply {
            this.view = this@NewsDetailPagerFragment
            init(featureId, feedId, startIndex)
        }
        binding.apply {
            fragment = this@NewsDetailPagerFragment
        }
    }

    fun setFullScreen(fullScreen: Boolean) {
        // Does nothing when the current page is null or is not a NewsDetailFragment.
        with(binding.pgrNewsDetail.findCurrentFragment(childFragmentManager)) {
            if (this is NewsDetailFragment) this.setFullScreen(fullScreen)
        }
    }

    override fun bindData(vm: ViewModel) {
        // Throws ClassCastException for any other ViewModel type; after the cast, vm is smart-cast
        // so it can be assigned to the binding.
        vm as NewsDetailPagerFragmentVM
        binding.viewModel = vm
    }

    /**
     * Stores the value under the property's name, "featureId", creating an empty arguments Bundle
     * first if none exists; an unset key reads back as null.
     */
    private class FeatureIdDelegate(private val fragment: Fragment) :
        ReadWriteProperty<Fragment, String?> {

        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            return fragment.requireArguments().get(property.name) as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            // Stores a single entry; a null value is stored under the key and reads back as null.
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }

    }

    private class FeedIdDelegate(private val fragment: Fragment) :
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
     * Same Bundle scheme for an Int: setting startIndex = 3 stores "startIndex" → 3, and getValue
     * returns 3, or null if nothing was set.
     */
    private class StartIndexDelegate(private val fragment: Fragment) :
        ReadWriteProperty<Fragment, Int?> {

        override fun getValue(thisRef: Fragment, property: KProperty<*>): Int? {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            return fragment.requireArguments().get(property.name) as Int?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Int?) {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }

    }

}
