/*
 * Backs a screen of YouTube feeds. init stores the page indexer, looks up the feature by id,
 * reports the YouTube feeds page with that feature, and binds the view. The feeds view hands a
 * Disposable back through youTubeFeedsCallback, which is disposed and dropped when the view is
 * cleared.
 */
package com.renvolia.templateapp.viewmodel.fragment.youtube

import androidx.lifecycle.ViewModel
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.YouTubeFeedsDisposable
import disposable.Disposable

class YouTubeFragmentVM : ViewHolderViewModel<YouTubeFragmentVM.YouTubeView>() {

    interface YouTubeView : ViewHolderViewModel.ViewBinder {
        override fun bindData(owner: ViewModel)
    }

    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor
    var feature: Startup.Station.Feature? = null

    private var pageIndexer: PageIndexer? = null

    private var disposer: Disposable? = null

    fun init(id: String?, pageIndexer: PageIndexer?) {
        this.pageIndexer = pageIndexer
        // A null id or an unknown feature leaves feature null, and that null is still reported to
        // the indexer.
        this@YouTubeFragmentVM.feature = id?.run { TemplateAppCore.getCurrentStationFeatureById(this) }
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.YOU_TUBE_FEEDS, feature)
        view?.bindData(owner = this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // Disposes what the feeds view handed over through acquire, then clears the field so it is
        // not disposed again.
        disposer?.dispose()
        disposer = null
    }

    var youTubeFeedsCallback: YouTubeFeedsDisposable = object : YouTubeFeedsDisposable {
        override fun acquire(disposer: Disposable) {
            this@YouTubeFragmentVM.disposer = disposer
        }
    }
}
