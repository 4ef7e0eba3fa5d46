/*
 * Drives a live indicator that is visible only while the player's current source has type IP_OD,
 * and lets the user switch back to the current station. The player must be assigned before init,
 * which sets the first visibility and registers this object for source changes; onCleared
 * unregisters it.
 */
package com.renvolia.templateapp.viewmodel.view

import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.SourceType
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import app.theme.PrimaryColor
import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel
import player.core.MediaService
import media.MediaSource
import player.core.ServiceSourceListener

class LiveIndicatorVM : ViewHolderViewModel<LiveIndicatorVM.LiveIndicatorView>(), ServiceSourceListener {

    /* vars */
    lateinit var player: PlayerController
    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings

    /* variable */
    val visible = MutableLiveData<Boolean>(false)

    fun init() {
        // setValue must run on the main thread, and later changes arrive through onSourceChanged.
        visible.value = (player.currentSource?.sourceType == SourceType.IP_OD)
        player.addServiceChangeListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        player.removeServiceChangeListener(this)
    }

    /* service changed listener */
    override fun onServiceChanged(service: MediaService?) {}
    override fun onSourceChanged(source: MediaSource?) {
        // postValue hands the update to the main thread, so this callback may run on any thread; a
        // null source gives false and hides the indicator.
        visible.postValue(source?.sourceType == SourceType.IP_OD)
    }

    /* switch to live */
    fun switchToLive() {
        // With no current station nothing plays, but the view is still told that live was
        // selected.
        TemplateAppCore.currentStation?.play()
        view?.switchToLiveSelected()
    }

    /* Interface that the View must implement */
    interface LiveIndicatorView : ViewHolderViewModel.ViewBinder {
        override fun bindData(vm: ViewModel) {}
        fun switchToLiveSelected()
        fun bindData(vm: LiveIndicatorVM) {
        }
    }

}
