package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news

import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM

import app.viewmodel.ViewHolderViewModel

class VeltaRioNewsItemVM : ViewHolderViewModel<VeltaRioNewsItemVM.VeltaRioNewsItemView>() {

    private var newsItem : NewsItem? = null

    val newsItemVM by ChildAIMViewModelLazy(this, NewsItemVM::class)

    fun init(theme: Startup.LayoutType, newsItem: NewsItem) {
        this.newsItem = newsItem
        newsItemVM.init(theme, newsItem)
    }

    /**
     * Ignored before init; otherwise a locked item starts login instead of opening.
     */
    fun onItemSelected() {
        newsItem?.apply {
            // Login state is read at tap time, so logging in later unlocks the same card without
            // rebinding.
            if (feature.shouldLockForLoginState(DelegatingLoginRepo.isLoggedIn()))
                // The article is not opened after this login starts; the user must tap again.
                DelegatingLoginRepo.startLoginProcess(false)
            else
                view?.onNewsItemSelected(this)
        }
    }

    interface VeltaRioNewsItemView : ViewBinder {

        fun bindData(vm: VeltaRioNewsItemVM) {}

        fun onNewsItemSelected(newsItem: NewsItem)

    }

}
