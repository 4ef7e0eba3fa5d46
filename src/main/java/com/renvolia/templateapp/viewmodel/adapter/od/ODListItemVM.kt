/*
 * Backs a list row that pairs an on-demand item with an optional MPU advert. init stores the item,
 * passes theme and playlist to a child ODItemVM, and initialises the advert child only when an
 * advert is given, using the row index. Row taps and option selections are forwarded to the bound
 * view together with the stored item.
 */
package com.renvolia.templateapp.viewmodel.adapter.od

import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM
import player.core.MediaService
import app.viewmodel.ViewHolderViewModel

class ODListItemVM : ViewHolderViewModel<ODListItemVM.ODListItemView>() {

    lateinit var strings: Languages.Language.Strings

    fun init(
        theme: Startup.LayoutType,
        odItem: ODItem,
        playlist: List<ODItem>,
        advert: Startup.Advert? = null,
        index: Int
    ) {
        this.odItem = odItem
        odItemVM.init(theme, odItem, playlist)
        // Without an advert, this call leaves mpuAdVM uninitialised.
        advert ?: return
        mpuAdVM.init(advert, index)
    }

    val odItemVM: ODItemVM by ChildAIMViewModelLazy(this, ODItemVM::class)
    val mpuAdVM: MPUAdvertVM by ChildAIMViewModelLazy(this, MPUAdvertVM::class)

    private var odItem: ODItem? = null
    /**
     * Delegates through ODItemVM to its download view model.
     */
    fun isCurrentService(service: MediaService?): Boolean = odItemVM.isCurrentService(service)

    fun onMoreOptionSelected() {
        // Passes this row's view model so the view can act on it; does nothing before init or
        // without a bound view.
        odItem?.let { item ->
            view?.onOptionSelected(OptionType.MORE, item, this)
        }
    }

    fun onOdItemSelected() {
        odItem?.let { item ->
            view?.onOdItemSelected(item)
        }
    }

    interface ODListItemView : ViewHolderViewModel.ViewBinder {

        /**
         * Abstract here, unlike the empty default in ODItemView, so every implementer must
         * override it.
         */
        override fun bindData(vm: ViewModel)

        fun bindData(vm: ODListItemVM) {}

        fun onOptionSelected(type: OptionType, item: ODItem, vm: ODListItemVM)

        fun onOdItemSelected(item: ODItem)

    }
}
