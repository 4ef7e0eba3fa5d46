/*
 * Drives one row of the news list. It lazily obtains child view models for the article and for an
 * optional MPU advert through ChildAIMViewModelLazy. init must run before selection. It decides
 * whether images are shown, initialises the article child and initialises the advert child only
 * when an advert is passed. A tap checks the login lock at that moment before handing the item to
 * the view.
 */
package com.renvolia.templateapp.viewmodel.adapter.news

import androidx.lifecycle.MutableLiveData
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM

class NewsListItemVM : ViewHolderViewModel<NewsListItemVM.View>() {

    private var newsItem: NewsItem? = null

    val newsItemVM: NewsItemVM by ChildAIMViewModelLazy(this, NewsItemVM::class)
    val mpuAdVM: MPUAdvertVM by ChildAIMViewModelLazy(this, MPUAdvertVM::class)
    val displayImage = MutableLiveData<Boolean>()

    fun init(
        theme: Startup.LayoutType,
        newsItem: NewsItem,
        advert: Startup.Advert? = null,
        position: Int
    ) {

        this.newsItem = newsItem

        // Images are hidden only for the two no-image layout types, and every other layout shows
        // them.
        displayImage.value = theme != Startup.LayoutType.LIST_NO_IMAGES && theme != Startup.LayoutType.THEME_ONE_NOIMAGES

        newsItemVM.init(theme, newsItem)

        // If the advert is available then initialise the vm
        advert?.let { mpuAdVM.init(it, position) }
    }

    fun onItemSelected() {

        // A tap before init does nothing.
        newsItem?.let {

            val feature = it.feature

            // The lock is checked again against the current login state at tap time. A locked item
            // starts the login process instead of opening, and an unlocked one is passed to the
            // bound view, if there is one.
            if (feature.shouldLockForLoginState(DelegatingLoginRepo.isLoggedIn())) {
                DelegatingLoginRepo.startLoginProcess(false)
            } else {
                view?.onNewsItemSelected(it)
            }
        }
    }

    interface View : ViewHolderViewModel.ViewBinder {
        fun onNewsItemSelected(newsItem: NewsItem)
        fun bindData(vm: NewsListItemVM) {}
    }
}
