/*
 * Turns one SocialItem into the display strings for a home-screen row and passes taps to the
 * attached view. A child SocialItemVM, created lazily on first access, is set up first. Its time
 * value is then read, so init must run before title, time or subTitle mean anything. The item is
 * kept so that onItemSelected can hand it back to the view.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.social

import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.viewmodel.adapter.social.SocialItemVM

class VeltaRioSocialItemVM : ViewHolderViewModel<VeltaRioSocialItemVM.SocialItemView>() {

    interface SocialItemView : ViewHolderViewModel.ViewBinder {
        override fun bindData(vm: ViewModel) {}
        fun bindData(vm: VeltaRioSocialItemVM) {}

        fun onItemSelected(socialItem: SocialItem)
    }

    private val socialItemVMLazy: Lazy<SocialItemVM> = ChildAIMViewModelLazy<SocialItemVM>(this, SocialItemVM::class)
    val socialItemVM: SocialItemVM by socialItemVMLazy

    private var socialItem: SocialItem? = null
    var title: String? = null
    var time: String? = null
    var subTitle: String? = null
    lateinit var strings: Languages.Language.Strings

    fun init(socialItem: SocialItem) {
        // The child must be initialised before the time is read two lines below, since time comes
        // from it.
        socialItemVM.init(socialItem)
        this.socialItem = socialItem
        // A name "News" becomes the title "News - ", which leaves room for the time to follow in
        // the row.
        title = socialItem.fromName + " - "
        // The child's time is turned into text here, once, so later changes to it are not seen
        // until init runs again.
        time = socialItemVM.time.toString()
        // Facebook, Twitter and untyped items show their text, the rest their caption
        subTitle = if (socialItem.type != SocialItem.SocialType.FACEBOOK
                && socialItem.type != SocialItem.SocialType.TWITTER && socialItem.type != null) {
            socialItem.caption
        } else {
            socialItem.text
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun onItemSelected() {
        // Does nothing if init has not run or no view is attached.
        socialItem?.let { view?.onItemSelected(it) }
    }

}
