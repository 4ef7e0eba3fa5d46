package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks

import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM
import player.core.MediaService

/**
 * Acts as the view of its TrackItemVM and relays option taps to its own view.
 */
class VeltaRioTrackItemVM : ViewHolderViewModel<VeltaRioTrackItemVM.TrackItemView>(), TrackItemVM.TrackItemView {

    interface TrackItemView : ViewHolderViewModel.ViewBinder {
        override fun bindData(vm: ViewModel) {}
        fun bindData(vm: VeltaRioTrackItemVM) {}

        fun onOptionSelected(optionType: OptionType, track: TrackType)
    }

    private val trackItemVMLazy: Lazy<TrackItemVM> = ChildAIMViewModelLazy<TrackItemVM>(this, TrackItemVM::class)
    val trackItemVM: TrackItemVM by trackItemVMLazy
    lateinit var strings: Languages.Language.Strings

    fun init(theme: Startup.LayoutType, track: NowPlaying, playableItem: MediaService, position: Int) {
        // Unlike the station item, the view is attached only after init, so callbacks raised
        // during init have no receiver.
        trackItemVM.init(theme, track, playableItem, position = position)
        trackItemVM.view = this
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Passed straight on; it is dropped when no view is attached.
     */
    override fun onOptionSelected(type: OptionType, track: TrackType) {
        view?.onOptionSelected(type, track)
    }

    /**
     * Both view interfaces declare bindData, so the TrackItemVM one is named explicitly.
     */
    override fun bindData(vm: TrackItemVM) {
        super<TrackItemVM.TrackItemView>.bindData(vm)
    }

}
