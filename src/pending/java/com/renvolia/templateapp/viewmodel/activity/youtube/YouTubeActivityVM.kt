package com.renvolia.templateapp.viewmodel.activity.youtube

import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageNavigator
import com.renvolia.templateapp.utils.SimplePageIndexer
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import app.station.WearableVM.StationChanger as StationChangeView
import app.theme.PrimaryColor
import app.toolbar.YouTubeToolbarVM
import app.viewmodel.ViewHolderViewModel
import app.station.WearableVM

class YouTubeActivityVM : ViewHolderViewModel<YouTubeActivityVM.YouTubeView>() {

    val wearableVM: WearableVM by ChildAIMViewModelLazy(this, WearableVM::class)
    val phoneAndTabletPlayBarVM: PhoneAndTabletPlayBarVM by ChildAIMViewModelLazy(this, PhoneAndTabletPlayBarVM::class)
    val youTubeToolbarVM: YouTubeToolbarVM by ChildAIMViewModelLazy(this, YouTubeToolbarVM::class)

    /**
     * Stays null when no feature id is passed or the station has no feature with that id.
     */
    private var feature: Startup.Station.Feature? = null
    /**
     * Only recorded here from onFullScreen; this class never resets it.
     */
    var isFullScreen: Boolean = false

    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings

    private fun initPlayBar(playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost) {

        // init the play bar
        phoneAndTabletPlayBarVM.init(playBarHostView)

    }

    var toolbarVMCallback: YouTubeToolbarVM.ViewCallbacks? = object : YouTubeToolbarVM.ViewCallbacks {

        override fun initMediaRouter() {
            view?.initMediaRouter()
        }

        override fun onBackPressed() {
            view?.onBackPressed()
        }

    }

    private fun initToolbar() {

        // init YouTube toolbar
        youTubeToolbarVM.setView(toolbarVMCallback)
        youTubeToolbarVM.init()

    }

    fun onFullScreen(fullScreen: Boolean) {
        this.isFullScreen = fullScreen
    }

    fun init(pageNavigator: PageNavigator, page: PageIndexer.Page, featureId: String?, feedId: String?, playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost) {

        // get the feature for this page from the station, if any
        feature = if (featureId != null) TemplateAppCore.getCurrentStationFeatureById(featureId) else null
        // A feed is looked up only when both a feed id and a resolved feature exist; otherwise the
        // indexer gets null.
        val feed = if (feedId != null && feature != null) feature?.getFeedById(feedId) else null

        // init the wearable view model
        wearableVM.init(view)

        // init the page indexer
        SimplePageIndexer.init(pageNavigator, page, feature, feed)

        // init the play bar
        initPlayBar(playBarHostView)

        // Every page except the item detail is forced to portrait; the detail page keeps its
        // orientation, for example for full-screen playback.
        if (page != PageIndexer.Page.YOU_TUBE_ITEM_DETAIL) {
            view?.setOrientationPortrait()
        }

        // init YouTube toolbar
        initToolbar()

        // bind data in the view
        view?.bindData(this)

    }

    /**
     * The page indexer is a single shared object, so it is reset when this view model goes away.
     */
    public override fun onCleared() {
        super.onCleared()

        // clean up the indexer as no longer needed
        SimplePageIndexer.cleanUp()

    }

    /**
     * Define the view callbacks interface
     */
    interface YouTubeView : ViewHolderViewModel.ViewBinder, StationChangeView {

        /* Orientation functions
        ***********************/
        fun setOrientationPortrait()

        fun setOrientationLandscape()

        /* Toolbar functions
        ************************/
        fun initMediaRouter()
        fun onBackPressed()

    }

}
