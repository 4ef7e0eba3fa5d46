/*
 * Backs a YouTube list row: init formats the publish date and initializes the child YouTubeItemVM.
 * Selection either starts login or reports the item to the view, depending on the feature's lock
 * rule.
 */
package com.renvolia.templateapp.viewmodel.adapter.youtube

import androidx.lifecycle.ViewModel
import app.util.time.toDate
import app.util.time.toDateAsString
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.login.DelegatingLoginRepo

class YouTubeListItemVM : ViewHolderViewModel<YouTubeListItemVM.View>() {

    interface View : ViewHolderViewModel.ViewBinder {
        override fun bindData(owner: ViewModel)
        fun bindData(vm: YouTubeListItemVM) {}
        fun onYouTubeItemSelected(item: YouTubeItem)
    }

    var date: String? = null
    private var youTubeItem: YouTubeItem? = null
    val youTubeItemVM: YouTubeItemVM by ChildAIMViewModelLazy(this, YouTubeItemVM::class)

    fun init(theme: Startup.LayoutType, youTubeItem: YouTubeItem) {
        this.youTubeItem = youTubeItem
        // Any null step in the chain leaves date null.
        this.date = youTubeItem.item.pubDate?.toDate()?.toDateAsString(format = "d MMM yyyy HH:mm")
        youTubeItemVM.init(theme, youTubeItem)
    }

    fun onItemSelected() {
        youTubeItem?.also {
            // The lock is rechecked at tap time against the current login state rather than read
            // from the child's contentLocked value.
            if (it.feature.shouldLockForLoginState(DelegatingLoginRepo.isLoggedIn()))
                DelegatingLoginRepo.startLoginProcess(false)
            else view?.onYouTubeItemSelected(it)
        }
    }
}
