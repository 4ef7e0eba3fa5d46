/*
 * Backs a YouTube entry in the VeltaRio list. It hands display to a child YouTubeItemVM and, on
 * selection, decides whether to start login or report the item to the bound view.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.youtube

import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeItemVM

class VeltaRioYouTubeItemVM : ViewHolderViewModel<VeltaRioYouTubeItemVM.VeltaRioYouTubeItemView>() {

    private var youTubeItem: YouTubeItem? = null

    private val youTubeItemVmLazy: Lazy<YouTubeItemVM> = ChildAIMViewModelLazy(this, YouTubeItemVM::class)
    val youTubeItemVM by youTubeItemVmLazy

    fun init(theme: Startup.LayoutType, youTubeItem: YouTubeItem) {
        this.youTubeItem = youTubeItem
        // The child is created on first access here and receives the same theme and item.
        youTubeItemVM.init(theme, youTubeItem)
    }

    fun onItemSelected() {

        // A missing item or feature counts as unlocked. For example, if a feature locks while
        // logged out and isLoggedIn() returns false, login starts and the view is not told.
        val shouldLock = youTubeItem?.feature?.shouldLockForLoginState(DelegatingLoginRepo.isLoggedIn()) ?: false
        if (shouldLock) {
            DelegatingLoginRepo.startLoginProcess(false)
        } else {
            youTubeItem?.let {
                view?.onItemSelected(it)
            }
        }

    }

    interface VeltaRioYouTubeItemView : ViewHolderViewModel.ViewBinder {

        fun onItemSelected(youTubeItem: YouTubeItem)

        override fun bindData(owner: ViewModel)

        fun bindData(vm: VeltaRioYouTubeItemVM) {
        }

    }

}
