/*
 * Wraps a WebDetailItemViewVM for a list row: init forwards the feature and link to the child, and
 * a row selection reports the stored link to the view.
 */
package com.renvolia.templateapp.viewmodel.adapter.web

import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup

class WebDetailListItemViewVM : ViewHolderViewModel<WebDetailListItemViewVM.View>() {

    interface View : ViewHolderViewModel.ViewBinder {
        override fun bindData(owner: ViewModel)
        fun bindData(vm: WebDetailListItemViewVM) {}
        fun onWebLinkSelected(link: Startup.Station.Link)
    }

    private var feature: Startup.Station.Feature? = null
    private var link: Startup.Station.Link? = null

    /**
     * The child is created through ChildAIMViewModelLazy with this model as its owner.
     */
    val itemViewVM: WebDetailItemViewVM by ChildAIMViewModelLazy(this, WebDetailItemViewVM::class)

    fun init(feature: Startup.Station.Feature, webLink: Startup.Station.Link) {
        this.link = webLink
        this.feature = feature
        itemViewVM.init(feature, webLink)
    }

    fun onSelected() {
        // Does nothing before init has run or when no view is attached.
        link?.also { view?.onWebLinkSelected(it) }
    }
}
