/*
 * Backs an on-demand row on the home screen, delegating display and playback to an ODItemVM child
 * that receives the item and its playlist. This model only keeps the item so that selection and
 * playback toggles can be reported to the bound view.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od

import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM

import app.viewmodel.ViewHolderViewModel

class VeltaRioODItemVM :
    ViewHolderViewModel<VeltaRioODItemVM.VeltaRioODItemView>() {

    lateinit var odItem: ODItem
    lateinit var strings: Languages.Language.Strings

    val odItemVM by ChildAIMViewModelLazy(this, ODItemVM::class)

    fun init(
        theme: Startup.LayoutType,
        odItem: ODItem,
        playlist: List<ODItem>,
        feature: Startup.Station.Feature,
    ) {
        this.odItem = odItem
        odItemVM.init(theme, odItem, playlist)
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Throws if called before init, since odItem is lateinit.
     */
    fun onODItemSelected() {
        view?.odItemSelected(odItem)
    }

    /**
     * The child toggles playback first, then the view is told.
     */
    fun onPlaybackToggle() {
        odItemVM.onPlaybackToggle()
        view?.onPlaybackToggle()
    }

    interface VeltaRioODItemView : ViewBinder {

        fun bindData(vm: VeltaRioODItemVM) {}

        fun odItemSelected(odItem: ODItem)

        fun onPlaybackToggle()

    }

}
