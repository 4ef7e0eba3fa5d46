/*
 * Holds state for a playbar action row: a player view model, visibility flags for two custom
 * buttons, and a listener that receives button and search presses. init sets the listener and both
 * flags. Each change is stored in LiveData and also pushed straight to the bound view, if there is
 * one. onCleared clears the held player and drops the listener.
 */
package app.playbar

import androidx.lifecycle.MutableLiveData
import app.player.viewmodel.PlayerViewModel
import app.viewmodel.ViewHolderViewModel

open class PlaybarActionsViewModel : ViewHolderViewModel<PlaybarActionsViewModel.PlaybarActionsView>() {

    /**
     * Null until init runs, so presses before then are ignored.
     */
    private var listener: PlaybarActionListener? = null

    var playbarVM = PlayerViewModel()

    var customButtonLeftVisible = MutableLiveData<Boolean?>()
    var customButtonRightVisible = MutableLiveData<Boolean?>()

    fun init(playbarVM: PlayerViewModel = PlayerViewModel(),
             listener: PlaybarActionListener?,
             customButtonLeftVisible: Boolean = false,
             customButtonRightVisible: Boolean = false) {
        this.playbarVM = playbarVM
        this.listener = listener
        // LiveData keeps the value for observers that attach later, while the direct view call
        // updates a view that is already bound. Setting value must happen on the main thread.
        this.customButtonLeftVisible.value = customButtonLeftVisible
        view?.onLeftCustomButtonVisible(customButtonLeftVisible)
        this.customButtonRightVisible.value = customButtonRightVisible
        view?.onRightCustomButtonVisible(customButtonRightVisible)
    }

    override fun onCleared() {
        super.onCleared()
        // Clears whichever player view model is held, including one passed in through init.
        playbarVM.onCleared()
        listener = null
    }

    fun onLeftCustomButton() {
        listener?.onLeftCustomButton()
    }

    fun onRightCustomButton() {
        listener?.onRightCustomButton()
    }

    fun onSearch() {
        listener?.onSearch()
    }

    fun setCustomButtonLeftVisible(visible: Boolean) {
        customButtonLeftVisible.value = visible
        view?.onLeftCustomButtonVisible(visible)
    }

    fun setCustomButtonRightVisible(visible: Boolean) {
        customButtonRightVisible.value = visible
        view?.onRightCustomButtonVisible(visible)
    }

    interface PlaybarActionsView : ViewHolderViewModel.ViewBinder {
        fun bindData(vm: PlaybarActionsViewModel)
        fun onLeftCustomButtonVisible(visible: Boolean)
        fun onRightCustomButtonVisible(visible: Boolean)
    }

}
