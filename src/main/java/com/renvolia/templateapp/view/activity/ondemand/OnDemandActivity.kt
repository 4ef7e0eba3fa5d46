/*
 * Hosts the on-demand screens in one activity and picks the first fragment from a page ordinal and
 * ids passed in the launching intent's extras. The multi-stack navigator builds that root fragment
 * lazily, reading the page through currentPage. onCreate wires the activity into
 * OnDemandActivityVM as its view. Fragments call back through the host and downloads interfaces,
 * and each show method pushes a new fragment onto the same navigator.
 */
package com.renvolia.templateapp.view.activity.ondemand

import androidx.lifecycle.ViewModel
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.databinding.OnDemandActivityBinding
import app.mediarouter.mediaRouterButtonDrawable
import com.renvolia.framework.fragments.MultiStackNavigator
import com.renvolia.framework.fragments.multiStackNavigationController
import com.renvolia.framework.mvvvm.ActivityViewBindingDelegate
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.ViewIds
import com.renvolia.templateapp.core.ActivityAIMViewModelLazy
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.utils.OnDemandPageIndexer
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.fragment.ondemand.OnDemandFragment
import com.renvolia.templateapp.view.fragment.ondemand.OnDemandFragmentHost
import com.renvolia.templateapp.view.fragment.ondemand.ondemanddetail.OnDemandDetailFragment
import com.renvolia.templateapp.view.fragment.ondemand.ondemanddownloads.OnDemandDownloadsFragment
import com.renvolia.templateapp.view.fragment.ondemand.ondemanddownloads.OnDemandDownloadsListener
import com.renvolia.templateapp.view.fragment.ondemand.ondemandsearch.OnDemandSearchFragment
import com.renvolia.templateapp.viewmodel.activity.ondemand.OnDemandActivityVM
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM

open class OnDemandActivity : OnDemandActivityBase(),
        OnDemandActivityVM.OnDemandActivityView,
        OnDemandFragmentHost,
        OnDemandDownloadsListener,
        PhoneAndTabletPlayBarVM.PlayBarHost {

    /**
     * Keys for the launching intent's extras. The page ordinal selects the root fragment, and the
     * id and query strings become that fragment's arguments.
     */
    companion object {
        const val EXTRA_PAGE_ORDINAL = "page_ordinal"
        const val EXTRA_FEATURE_ID = "feature_id"
        const val EXTRA_FEED_ID = "feed_id"
        const val EXTRA_ON_DEMAND_ITEM_ID = "on_demand_item_id"
        const val EXTRA_SEARCH_QUERY = "search_query"
    }

    // region ViewBinding
    private val binding: OnDemandActivityBinding by ActivityViewBindingDelegate(LayoutIds.activity_on_demand)
    // endregion

    // region ViewModel
    private val viewModel: OnDemandActivityVM by ActivityAIMViewModelLazy(this, OnDemandActivityVM::class, null) {
        defaultViewModelProviderFactory
    }
    // endregion

    // region MultiStack Navigation
    override val multiStackNavigator: MultiStackNavigator by multiStackNavigationController(1, ViewIds.lytContent) {
        // The root fragment is chosen from currentPage. For the detail page, the item id is
        // matched against theId of the items held by ODFeedRepo. A missing id or an id with no
        // match gives a blank Fragment. Any page this when does not list, such as NOT_DEFINED,
        // also gives a blank Fragment.
        when (currentPage) {
            // The feature and feed ids are read straight from the extras and are null when the
            // extras or keys are absent.
            PageIndexer.Page.ON_DEMAND -> OnDemandFragment.newInstance(
                    intent.extras?.getString(EXTRA_FEATURE_ID),
                    intent.extras?.getString(EXTRA_FEED_ID)
            )

            // ONDEMAND DOWNLOADS
            PageIndexer.Page.ON_DEMAND_DOWNLOADS -> OnDemandDownloadsFragment()

            // ONDEMAND DETAIL
            PageIndexer.Page.ON_DEMAND_DETAIL ->
                intent.extras
                        ?.getString(EXTRA_ON_DEMAND_ITEM_ID)
                        ?.run { ODFeedRepo.getODItems().firstOrNull { item -> item.theId == this } }
                        ?.let { odItem -> OnDemandDetailFragment.newInstance(odItem) }
                        ?: Fragment()

            // ONDEMAND SEARCH
            PageIndexer.Page.ON_DEMAND_SEARCH -> OnDemandSearchFragment.newInstance(
                    intent.extras?.getString(EXTRA_FEATURE_ID),
                    intent.extras?.getString(EXTRA_SEARCH_QUERY)
            )

            else -> Fragment()
        }
    }
    // endregion

    // region Overridden Functions
    override fun getPageIndexer(): PageIndexer = OnDemandPageIndexer
    // endregion

    // region Activity Life Cycle Callbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns here when the core is not initialised, so in that case the view model is never
        // given its view or initialised. super.onCreate still runs first.
        if (isCoreUninitialised()) return

        // hook up view & view model
        viewModel.view = this
        // init receives the feature and feed ids, each null when missing, and this activity in two
        // further parameters.
        viewModel.init(
            intent.extras?.getString(EXTRA_FEATURE_ID),
            intent.extras?.getString(EXTRA_FEED_ID),
            this,
            this
            )
    }

    // endregion

    // region Page Indexer
    private val currentPage: PageIndexer.Page
        get() {
            // Null extras lead to NOT_DEFINED below. When extras exist but lack the ordinal,
            // Bundle.getInt returns 0, so fromInt(0) decides the page instead.
            val page = intent.extras?.run {
                val pageOrdinal = getInt(EXTRA_PAGE_ORDINAL)
                PageIndexer.Page.fromInt(pageOrdinal)
            }
            return page ?: PageIndexer.Page.NOT_DEFINED
        }
    // endregion

    // region Navigation Overridden Functions
    override fun showOnDemandDetailPage(odItem: ODItem) {
        // Pushes the item object itself, whereas the root detail page has to look the item up by
        // its id.
        multiStackNavigator.push(OnDemandDetailFragment.newInstance(odItem))
    }

    override fun showOnDemandDownloadsPage() {
        // The play bar is closed before the downloads page is pushed. The other show methods leave
        // it as it is.
        viewModel.closePlayBar()
        multiStackNavigator.push(OnDemandDownloadsFragment())
    }

    override fun showOnDemandSearchPage(query: String, feedId: String?) {
        // Arguments reach newInstance with the feed id first and the query second.
        multiStackNavigator.push(OnDemandSearchFragment.newInstance(feedId, query))
    }
    // endregion

    // region Views
    override fun bindData(vm: ViewModel) {
        // The cast throws ClassCastException for any other ViewModel type. Once it passes, the
        // next line can use vm as OnDemandActivityVM.
        vm as OnDemandActivityVM
        binding.viewModel = vm
    }

    override fun initMediaRouter() {
        // Sets the indicator drawable before registering the button with Player, then starts
        // remote route discovery. jumpDrawablesToCurrentState at the end shows the drawable's
        // current state at once, without a transition animation.
        binding.toolbarActions.mediaRouterButton.setRemoteIndicatorDrawable(
            mediaRouterButtonDrawable()
        )
        Player.addMediaRouterButton(binding.toolbarActions.mediaRouterButton)
        Player.startRemoteRouteDiscovery()
        binding.toolbarActions.mediaRouterButton.jumpDrawablesToCurrentState()
    }


    // endregion

}
