/*
 * Opens a URL in a one-stack screen. The root fragment depends on the EXTRA_TYPE integer in the
 * intent: a WebViewFragment or a WebViewShareFragment, and both receive the URL and title extras.
 * The integer becomes a WebViewType through an ordinal lookup, and anything unknown falls back to
 * DEFAULT. onCreate links the view model and initialises it with the title, and initMediaRouter
 * connects the toolbar's cast button to Player.
 */
package com.renvolia.templateapp.view.activity.webview

import androidx.lifecycle.ViewModel
import android.os.Bundle
import app.databinding.WebViewActivityBinding
import app.mediarouter.mediaRouterButtonDrawable
import app.share.WebViewShareFragment
import com.renvolia.framework.fragments.MultiStackNavigator
import com.renvolia.framework.fragments.multiStackNavigationController
import com.renvolia.framework.mvvvm.ActivityViewBindingDelegate
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.ViewIds
import com.renvolia.templateapp.core.ActivityAIMViewModelLazy
import com.renvolia.templateapp.utils.BasicPageIndexer
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.fragment.webview.WebViewFragment
import com.renvolia.templateapp.view.fragment.webview.WebViewListener
import com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class WebViewActivity : HiltWebViewActivityBase(), WebViewActivityVM.WebViewView,
    WebViewListener, PhoneAndTabletPlayBarVM.PlayBarHost {

    override fun getPageIndexer(): PageIndexer = BasicPageIndexer

    private val binding: WebViewActivityBinding by ActivityViewBindingDelegate(LayoutIds.activity_web_view)
    private val viewModel: WebViewActivityVM by ActivityAIMViewModelLazy(this, WebViewActivityVM::class, null) {
        defaultViewModelProviderFactory
    }

    override val multiStackNavigator: MultiStackNavigator by multiStackNavigationController(
        1, ViewIds.lytContent
    ) {
        // Three cases all give DEFAULT: no extras, a missing key, or a number with no match.
        // getInt returns 0 for a missing key, and 0 is DEFAULT's ordinal. A value such as 5 has no
        // map entry, so fromInt returns null.
        val webViewType = intent.extras?.let { ex ->
            fromInt(ex.getInt(EXTRA_TYPE)) ?: WebViewType.DEFAULT
        } ?: WebViewType.DEFAULT
        when (webViewType) {
            WebViewType.DEFAULT -> WebViewFragment.newInstance(
                intent.extras?.getString(EXTRA_URL) ?: "",
                title = intent.extras?.getString(EXTRA_TITLE)
            )
            WebViewType.NEWS_ARTICLE -> WebViewShareFragment.newInstance(
                intent.extras?.getString(EXTRA_URL) ?: "",
                title = intent.extras?.getString(EXTRA_TITLE)
            )
        }
    }

    override fun initMediaRouter() {
        // Bind the MediaRouteButton to the instance of Player
        binding.toolbarActions.mediaRouterButton.setRemoteIndicatorDrawable(mediaRouterButtonDrawable())
        Player.addMediaRouterButton(binding.toolbarActions.mediaRouterButton)
        // start ROUTE DISCOVERY
        Player.startRemoteRouteDiscovery()
        // Shows the button's drawable in its current state at once, without running a transition
        // animation.
        binding.toolbarActions.mediaRouterButton.jumpDrawablesToCurrentState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skips linking and initialising the view model when the core is not ready.
        if (isCoreUninitialised()) return

        viewModel.view = this
        viewModel.init(this, intent.extras?.getString(EXTRA_TITLE), this)
    }

    override fun bindData(vm: ViewModel) {
        vm as WebViewActivityVM
        binding.viewModel = vm
    }

    enum class WebViewType {
        DEFAULT,
        NEWS_ARTICLE
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
        const val EXTRA_TYPE = "type"

        /**
         * The map is keyed by ordinal. Reordering or inserting constants changes which integer
         * picks which fragment for callers already sending numbers.
         */
        private val map = WebViewType.values().associateBy(WebViewType::ordinal)
        fun fromInt(type: Int) = map[type]
    }
}
