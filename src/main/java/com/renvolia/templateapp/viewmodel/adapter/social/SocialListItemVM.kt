/*
 * Backs one social feed row: init stores the item, copies sender name and caption, picks a network
 * icon and hands the item to a child SocialItemVM. Taps reach the bound SocialListItemView only
 * after init.
 */
package com.renvolia.templateapp.viewmodel.adapter.social

import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.DrawableIds
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.view.view.OptionType

/**
 * View Model for SocialItemView
 */
class SocialListItemVM : ViewHolderViewModel<SocialListItemVM.SocialListItemView>() {

    private var socialItem: SocialItem? = null

    var title: String? = null
    var caption: String? = null

    var socialImgRes: Int? = null

    /**
     * Created lazily through ChildAIMViewModelLazy with this as owner; init is the only place in
     * this class that reads it.
     */
    val socialItemVM: SocialItemVM by ChildAIMViewModelLazy(this, SocialItemVM::class)

    fun init(socialItem: SocialItem) {
        this.socialItem = socialItem
        // The child needs its style and strings assigned beforehand, or its init throws.
        socialItemVM.init(socialItem)
        this.title = socialItem.fromName
        this.caption = socialItem.caption

        // Any other type leaves socialImgRes as it was: null on a first init, or the icon from an
        // earlier item.
        when (socialItem.type) {
            SocialItem.SocialType.FACEBOOK -> {
                socialImgRes = DrawableIds.aim_social_facebook
            }
            SocialItem.SocialType.TWITTER -> {
                socialImgRes = DrawableIds.aim_social_twitter
            }
            SocialItem.SocialType.INSTAGRAM -> {
                socialImgRes = DrawableIds.aim_social_instagram
            }
            else -> {

            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }


    /** Handle a list item being selected */
    fun onItemSelected() {
        socialItem?.let { getView()?.onItemSelected(it) }
    }

    /** Handle options button being selected for item */
    fun onOptionsSelected() {
        // Always reports the SHARE option; before init socialItem is null and the tap is ignored.
        socialItem?.let { getView()?.onOptionSelected(OptionType.SHARE, it) }
    }

    interface SocialListItemView : ViewHolderViewModel.ViewBinder {
        fun onItemSelected(item: SocialItem)
        fun onOptionSelected(optionType: OptionType, item: SocialItem)
        override fun bindData(owner: ViewModel)
        fun bindData(vm: SocialListItemVM) {}
    }

}
