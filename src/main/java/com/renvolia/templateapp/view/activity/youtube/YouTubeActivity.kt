/*
 * Hosts a YouTube detail pager whose content comes from the launch intent: the feature id, feed id
 * and start index build the navigator's root fragment, and onCreate passes the feature and feed
 * ids to the view model's init. onCreate attaches this activity as the view model's view before
 * calling init. bindData puts the view model on the layout binding, and the orientation methods
 * set requestedOrientation directly. A back press while the pager is full screen leaves full
 * screen instead of closing. initMediaRouter registers the toolbar's cast button with Player and
 * starts route discovery.
 */
package com.renvolia.templateapp.view.activity.youtube

import androidx.lifecycle.ViewModel
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import app.databinding.ActivityYouTubeBinding
import app.mediarouter.mediaRouterButtonDrawable
import com.renvolia.framework.fragments.MultiStackNavigator
import com.renvolia.framework.fragments.multiStackNavigationController
import com.renvolia.framework.mvvvm.ActivityViewBindingDelegate
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.ViewIds
import com.renvolia.templateapp.core.ActivityAIMViewModelLazy
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.SimplePageIndexer
import com.renvolia.templateapp.view.fragment.youtube.youtubedetail.DetailFragmentHost
import com.renvolia.templateapp.view.fragment.youtube.youtubedetail.YouTubeDetailFragment
import com.renvolia.templateapp.view.fragment.youtube.youtubedetailpager.PageIndexerProvider
import com.renvolia.templateapp.view.fragment.youtube.youtubedetailpager.YouTubeDetailPagerFragment
import com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM

/**
 * You Tube Activity
 */
open class YouTubeActivity : HiltYouTubeActivityBase(),

    YouTubeActivityVM.YouTubeView,
    DetailFragmentHost,
    PageIndexerProvider,
    PhoneAndTabletPlayBarVM.PlayBarHost {

    /**
     * Intent extra keys; the feature and feed ids are read as strings and the start index as an
     * int.
     */
    companion object {

        // extras keys

        const val EXTRA_FEATURE_ID = "feature_id"
        const val EXTRA_FEED_ID = "feed_id"
        const val EXTRA_START_IDX = "start_idx"

        const val EXTRA_PAGE_ORDINAL = "page_ordinal"

    }

    // view binding

    private val bindingDelegate = ActivityViewBindingDelegate<ActivityYouTubeBinding>(
        LayoutIds.activity_you_tube
    )
    private val binding by bindingDelegate

    // vm

    private val viewModelLazy = ActivityAIMViewModelLazy(
        this,
        YouTubeActivityVM::class,
        null
    ) { defaultViewModelProviderFactory }
    /**
     * The view model is resolved on first read of viewModel, with defaultViewModelProviderFactory
     * supplied lazily by the trailing lambda.
     */
    private val viewModel by viewModelLazy

    // navigator

    private val navigatorLazy = multiStackNavigationController(
        1,
        ViewIds.lytContent
    ) {
        // Builds the root pager fragment from the launch extras; with no extras all three
        // arguments are null, and with extras but no start index getInt yields 0.
        YouTubeDetailPagerFragment.newInstance(
            intent.extras?.getString(EXTRA_FEATURE_ID),
            intent.extras?.getString(EXTRA_FEED_ID),
            intent.extras?.getInt(EXTRA_START_IDX)
        )
    }

    override val multiStackNavigator: MultiStackNavigator get() = navigatorLazy.value

    // page indexer

    override fun getPageIndexer(): PageIndexer = SimplePageIndexer

    override fun changeStation(station: String) {
        // The explicit super<...> call picks the YouTubeView implementation, since Kotlin requires
        // one to be named when several supertypes provide changeStation.
        super<YouTubeActivityVM.YouTubeView>.changeStation(station)
    }

    override fun bindData(vm: ViewModel) {
        // Throws ClassCastException for any other view model type; after the cast vm is smart-cast
        // for the binding assignment.
        vm as YouTubeActivityVM
        // binding
        binding.viewModel = vm
    }

    override fun onFullScreen(isFullScreen: Boolean) {
        // Records the full screen state in the view model, which onBackPressed later reads through
        // isFullScreen.
        viewModel.onFullScreen(isFullScreen)
    }

    override fun onBackPressed() {
        val top = navigator.current
        if (top is YouTubeDetailPagerFragment) {
            // When the top fragment is the pager and it is full screen, the press only exits full
            // screen and is consumed; every other case falls through to default back handling.
            if (viewModel.isFullScreen) {
                top.setFullScreen(false)
                return
            }
        }
        super.onBackPressed()
    }

    // activity override methods

    override fun initMediaRouter() {

        binding.toolbarActions.mediaRouterButton.apply {
            // jumpDrawablesToCurrentState at the end makes the button show its current state
            // without an animated transition.
            setRemoteIndicatorDrawable(this@YouTubeActivity.mediaRouterButtonDrawable())
            Player.addMediaRouterButton(this)
            Player.startRemoteRouteDiscovery()
            jumpDrawablesToCurrentState()
        }

    }

    override fun isCurrentDetailFragment(fragment: YouTubeDetailFragment): Boolean {
        return super.isCurrentDetailFragment(fragment)
    }

    override fun setOrientationLandscape() {
        requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun setOrientationPortrait() {
        requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
    }

    // lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {

        // super
        super.onCreate(savedInstanceState)

        // Set before init, so the view model already has its view when init runs.
        viewModel.view = this

        // vm
        viewModel.init(
            this,
            PageIndexer.Page.YOU_TUBE_ITEM_DETAIL,
            intent.extras?.getString(EXTRA_FEATURE_ID),
            intent.extras?.getString(EXTRA_FEED_ID),
            this
        )

    }

}
