/*
 * Controls-row model that forwards custom button presses to a listener and keeps their visibility
 * in LiveData and on the bound view. It also mirrors the player's next, previous and seek
 * availability onto the view. It does this through observers on the player's LiveData that are
 * registered with observeForever. Such observers are not tied to a lifecycle, so init moves them
 * between players and onCleared removes them.
 */
package app.playbar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.player.viewmodel.PlayerViewModel
import app.viewmodel.ViewHolderViewModel

open class PlaybarControlsViewModel : ViewHolderViewModel<PlaybarControlsViewModel.PlaybarControlsView>() {

    /**
     * Null until init runs, so presses before then are ignored.
     */
    private var listener: CustomButtonListener? = null

    var playbarVM = PlayerViewModel()

    var customButtonLeftVisible = MutableLiveData<Boolean?>()
    var customButtonRightVisible = MutableLiveData<Boolean?>()

    // Forward the player's next/previous/seek availability to the view
    private val skipForwardObserver: Observer<Boolean> = Observer { notifySkipForwardVisible(it) }
    private val skipBackwardObserver: Observer<Boolean> = Observer { notifySkipBackwardVisible(it) }
    private val seekButtonsObserver: Observer<Boolean> = Observer { notifySeekButtonsVisible(it) }

    /**
     * The notify functions drop changes while no view is bound.
     */
    private fun notifySkipForwardVisible(visible: Boolean) {
        view?.onSkipForwardButtonVisible(visible)
    }

    private fun notifySkipBackwardVisible(visible: Boolean) {
        view?.onSkipBackwardButtonVisible(visible)
    }

    private fun notifySeekButtonsVisible(visible: Boolean) {
        view?.onSeekButtonsVisible(visible)
    }

    /**
     * Each call moves the observers from the previous player to the new one,
     * so only the current player feeds this view.
     */
    fun init(playbarVM: PlayerViewModel = PlayerViewModel(),
             listener: CustomButtonListener?,
             customButtonLeftVisible: Boolean = false,
             customButtonRightVisible: Boolean = false) {
        // The observers must be removed before playbarVM is reassigned. Otherwise the old player's
        // LiveData would keep calling this model. On the first call they are removed from the
        // default player, where they were never added.
        this.playbarVM.hasNext.removeObserver(skipForwardObserver)
        this.playbarVM.hasPrevious.removeObserver(skipBackwardObserver)
        this.playbarVM.playableItemVM.canSeek.removeObserver(seekButtonsObserver)
        this.playbarVM = playbarVM
        this.listener = listener
        this.customButtonLeftVisible.value = customButtonLeftVisible
        view?.onLeftCustomButtonVisible(customButtonLeftVisible)
        this.customButtonRightVisible.value = customButtonRightVisible
        view?.onRightCustomButtonVisible(customButtonRightVisible)
        // observeForever delivers the current value at once if one is set, so the view gets the
        // player's state straight away.
        playbarVM.hasNext.observeForever(skipForwardObserver)
        playbarVM.hasPrevious.observeForever(skipBackwardObserver)
        playbarVM.playableItemVM.canSeek.observeForever(seekButtonsObserver)
    }

    override fun onCleared() {
        super.onCleared()
        // Removing the observers here stops the player's LiveData from holding this model after it
        // is cleared.
        playbarVM.hasNext.removeObserver(skipForwardObserver)
        playbarVM.hasPrevious.removeObserver(skipBackwardObserver)
        playbarVM.playableItemVM.canSeek.removeObserver(seekButtonsObserver)
        playbarVM.onCleared()
        listener = null
    }

    fun onLeftCustomButton() {
        listener?.onLeftCustomButton()
    }

    fun onRightCustomButton() {
        listener?.onRightCustomButton()
    }

    fun setCustomButtonLeftVisible(visible: Boolean) {
        customButtonLeftVisible.value = visible
        view?.onLeftCustomButtonVisible(visible)
    }

    fun setCustomButtonRightVisible(visible: Boolean) {
        customButtonRightVisible.value = visible
        view?.onRightCustomButtonVisible(visible)
    }

    interface PlaybarControlsView : ViewHolderViewModel.ViewBinder {
        fun bindData(vm: PlaybarActionsViewModel) {}
        fun onLeftCustomButtonVisible(visible: Boolean)
        fun onRightCustomButtonVisible(visible: Boolean)
        fun onSeekButtonsVisible(visible: Boolean)
        fun onSkipBackwardButtonVisible(visible: Boolean)
        fun onSkipForwardButtonVisible(visible: Boolean)
    }

}
