package com.renvolia.templateapp.viewmodel.activity.webview

import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.BasicPageIndexer
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageNavigator
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import com.renvolia.templateapp.viewmodel.view.toolbar.webview.TorleTroViewVM
import app.station.WearableVM.StationChanger as StationChangeView
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import app.station.WearableVM

class WebViewActivityVM : ViewHolderViewModel<WebViewActivityVM.WebViewView>() {

    /**
     * Child view models are created lazily on first access, so init decides when each one comes
     * into being.
     */
    val wearableVM: WearableVM by ChildAIMViewModelLazy(this, WearableVM::class)
    val webViewTBViewVM: TorleTroViewVM by ChildAIMViewModelLazy(this, TorleTroViewVM::class)
    val phoneAndTabletPlayBarVM: PhoneAndTabletPlayBarVM by ChildAIMViewModelLazy(this, PhoneAndTabletPlayBarVM::class)

    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings

    private fun initPlayBar(playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost) {

        // init the play bar
        phoneAndTabletPlayBarVM.init(playBarHostView)

    }

    /**
     * Forwards toolbar events to the activity view; when no view is attached they are silently
     * dropped.
     */
    var toolbarVMCallback: TorleTroViewVM.ViewCallbacks? = object : TorleTroViewVM.ViewCallbacks {

        override fun initMediaRouter() {
            view?.initMediaRouter()
        }

        override fun onBackPressed() {
            view?.onBackPressed()
        }

    }

    private fun initWebToolbar(url: String?, basicPageIndexer: BasicPageIndexer) {

        // init the web toolbar
        webViewTBViewVM.setView(toolbarVMCallback)
        // The toolbar view is set before init so any callback fired during init already has a
        // receiver.
        webViewTBViewVM.init(url, basicPageIndexer)

    }

    /**
     * Order matters: the shared page indexer is set up before the toolbar, which is handed that
     * indexer and reads it during init.
     */
    fun init(pageNavigator: PageNavigator, url: String?, playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost) {

        // init the wearable view model
        wearableVM.init(view)

        // init the basic page indexer
        BasicPageIndexer.init(pageNavigator, PageIndexer.Page.WEB)

        // init the web toolbar
        initWebToolbar(url, BasicPageIndexer)

        // init the play bar
        initPlayBar(playBarHostView)

        // bind data in the view
        view?.bindData(this)

    }

    /**
     * The indexer is a single shared object, so it is reset here when this view model is cleared.
     */
    public override fun onCleared() {
        super.onCleared()

        // clean up the indexer as no longer needed
        BasicPageIndexer.cleanUp()

    }

    /**
     * Define the view callbacks interface
     */
    interface WebViewView : ViewHolderViewModel.ViewBinder, StationChangeView {

        /* Toolbar functions
        ************************/
        fun initMediaRouter()
        fun onBackPressed()

    }

}
