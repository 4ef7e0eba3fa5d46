package com.renvolia.templateapp.view.activity.news

import androidx.lifecycle.ViewModel
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment

import app.databinding.ViewBindingBase as ActivityNewsBinding
import app.mediarouter.mediaRouterButtonDrawable

import com.renvolia.framework.base.core.ui.fragment.FragmentNavigator
import com.renvolia.framework.fragments.MultiStackNavigator
import com.renvolia.framework.fragments.multiStackNavigationController
import com.renvolia.framework.mvvvm.ActivityViewBindingDelegate
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.ViewIds
import com.renvolia.templateapp.core.ActivityAIMViewModelLazy
import com.renvolia.templateapp.utils.NewsPageIndexer
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.fragment.news.newsdetail.NewsDetailFragment
import com.renvolia.templateapp.view.fragment.news.newsdetail.NewsDetailPagerFragment
import com.renvolia.templateapp.view.fragment.news.newsdetail.NewsDetailView
import com.renvolia.templateapp.view.fragment.news.newssearch.NewsSearchFragment
import com.renvolia.templateapp.view.fragment.news.newssearch.PageIndexerProvider
import com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM

class NewsActivity : NewsActivityBase(), NewsActivityVM.View2,
    NewsDetailView, PageIndexerProvider, com.renvolia.templateapp.view.fragment.news.newsdetail.PageIndexerProvider,
    PhoneAndTabletPlayBarVM.PlayBarHost {

    /********************************/
    /*    Integer Variables         */
    /********************************/
    private val page: PageIndexer.Page
        get() = (intent.extras?.getInt(EXTRA_PAGE_ORDINAL)?.let { PageIndexer.Page.fromInt(it) }
            ?: PageIndexer.Page.NOT_DEFINED)

    /********************************/
    /*    Convenience Variables     */
    /********************************/
    private val viewModelLazy = ActivityAIMViewModelLazy(this, NewsActivityVM::class, null) {
        defaultViewModelProviderFactory
    }
    private val viewModel: NewsActivityVM get() = viewModelLazy.value

    /********************************/
    /*    Init Variables            */
    /********************************/
    private val bindingDelegate = ActivityViewBindingDelegate<ActivityNewsBinding>(LayoutIds.activity_news)
    private val binding: ActivityNewsBinding by bindingDelegate

    /**
     * A single stack whose root fragment depends on the page extra. Any other page value gets an
     * empty placeholder Fragment.
     */
    override val multiStackNavigator: MultiStackNavigator by multiStackNavigationController(
        containerViewId = ViewIds.lytContent,
        rootFragmentCreator = { _: Int ->
            when (page) {
                PageIndexer.Page.NEWS_ITEM_DETAIL ->
                    NewsDetailPagerFragment.newInstance(
                        intent.extras?.getString(EXTRA_FEATURE_ID),
                        intent.extras?.getString(EXTRA_FEED_ID),
                        intent.extras?.getInt(EXTRA_PAGER_START_IDX)
                    )
                PageIndexer.Page.NEWS_SEARCH -> NewsSearchFragment.newInstance(
                    intent.extras?.getString(EXTRA_FEATURE_ID),
                    intent.extras?.getString(EXTRA_SEARCH_QUERY)
                )
                else -> Fragment()
            }
        },
        numFragments = 1
    )

    override val navigator: FragmentNavigator get() = multiStackNavigator
    /**
     * Always exposes the news indexer, whatever the page.
     */
    override fun getPageIndexer(): PageIndexer = NewsPageIndexer


    /********************************/
    /*    Primary Methods be        */
    /********************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bail out before touching the view model when core isn't ready. The base class handles
        // that state.
        if (isCoreUninitialised()) {
            return
        }
        viewModel.view = this
        viewModel.init(
            pageNavigator = this,
            currentStationFeatureId = intent.extras?.getString(EXTRA_FEATURE_ID),
            feedId = intent.extras?.getString(EXTRA_FEED_ID),
            page = page,
            playBarHostView = this
        )
    }


    override fun changeStation(station: String) {
        // Both supertypes declare changeStation, so the view-interface default is chosen
        // explicitly.
        super<NewsActivityVM.View2>.changeStation(station)
    }

    override fun initMediaRouter() {
        // The drawable is set before the button is registered with the player, so it shows from
        // the first frame. jumpDrawablesToCurrentState then skips any state-change animation.
        binding.toolbarActions.mediaRouterButton.setRemoteIndicatorDrawable(mediaRouterButtonDrawable())
        Player.addMediaRouterButton(binding.toolbarActions.mediaRouterButton)
        Player.startRemoteRouteDiscovery()
        binding.toolbarActions.mediaRouterButton.jumpDrawablesToCurrentState()
    }

    override fun isCurrentDetailFragment(fragment: NewsDetailFragment) = super.isCurrentDetailFragment(fragment)

    override fun onBackPressed() {
        (navigator.current as? NewsDetailPagerFragment)?.let {
            if (viewModel.isFullScreen) {
                it.setFullScreen(false)
                return
            }
        }
        super.onBackPressed()
    }

    /********************************/
    /*    Override Methods          */
    /********************************/
    override fun setOrientationLandscape() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun setOrientationPortrait() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun showNewsDetailPage(feedId: String?, feedItemId: String?, fragmentIndex: Int) {
        // Here the first two arguments are a feed id and an item id, while the root-fragment path
        // passes a feature id and a feed id in those positions.
        navigator.push(NewsDetailPagerFragment.newInstance(feedId, feedItemId, fragmentIndex))
    }

    /********************************/
    /*    Open/Protected Methods    */
    /********************************/
    override fun onFullScreen(fullScreen: Boolean) =  viewModel.onFullScreen(fullScreen)

    /********************************/
    /*    Incl'd Binding Methods    */
    /********************************/
    override fun bindData(vm: ViewModel) = binding.run {
        viewModel = vm as NewsActivityVM
    }

    companion object {
        /**
         * Intent extra keys. Writers and readers of the launch intent must use these same strings.
         */
        const val EXTRA_FEATURE_ID = "feature_id"
        const val EXTRA_FEED_ID = "feed_id"
        const val EXTRA_PAGER_START_IDX = "pager_start_idx"
        const val EXTRA_SEARCH_QUERY = "search_query"
        const val EXTRA_PAGE_ORDINAL = "page_ordinal"
    }
}
