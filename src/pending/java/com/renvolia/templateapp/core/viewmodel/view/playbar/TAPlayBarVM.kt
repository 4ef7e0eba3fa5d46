package com.renvolia.templateapp.core.viewmodel.view.playbar

import androidx.lifecycle.Observer
import app.player.viewmodel.PlayerViewModel
import app.playbar.injection.TimeFormatter
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import images.StationLockscreenLogoImage

class TAPlayBarVM : ViewHolderViewModel<Any>() {

    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings
    lateinit var player: PlayerController

    /**
     * Held in a field so the same instance can be passed to stopObserving in onCleared.
     */
    private val serviceMetaDataObserver: Observer<NotificationDetail?> =
        Observer<NotificationDetail?> { serviceMetaData ->
            updatePlayBarFromMetadata(this, serviceMetaData)
        }

    private fun updatePlayBarFromMetadata(
        vm: TAPlayBarVM,
        metaData: NotificationDetail?
    ) {
        // Null metadata shows empty title and text rather than leaving the previous values.
        vm.playBarVM.setText(metaData?.messageTitle.orEmpty(), metaData?.messageText.orEmpty())

        val nowPlaying = TracksFeedRepo.getCurrentNowPlaying()
        // With neither a current track nor a current show, the metadata image is ignored and the
        // station lock-screen logo is used instead.
        if (nowPlaying == null && ScheduleFeedRepo.getCurrentShow() == null) {
            TemplateAppCore.currentStation?.let {
                vm.playBarVM.setArtImage(
                    artImageUrl = it.lockScreenLogoUrl.orEmpty(),
                    artErrorRes = it.stationId?.let { stationId ->
                        StationLockscreenLogoImage(stationId).resourceId
                    }
                )
            }
        } else {
            vm.playBarVM.setArtImage(
                artImageUrl = metaData?.largeImageUrl.orEmpty(),
                artErrorUrl = metaData?.largeImageErrorUrl,
                artErrorRes = metaData?.largeImageErrorRes
            )
        }
    }

    private val playBarVMLazy: Lazy<PlayerViewModel> =
        ChildAIMViewModelLazy(this, PlayerViewModel::class)
    val playBarVM: PlayerViewModel
        get() = playBarVMLazy.value

    fun init() {
        // Observing starts before the current metadata is read, so no update between the two steps
        // is lost.
        TemplateAppCore.also { app ->
            app.startObservingCurrentServiceMetaData(serviceMetaDataObserver)
            app.getCurrentServiceMetaData().also { metaData ->
                playBarVM.init(
                    title = metaData.messageTitle.orEmpty(),
                    subTitle = metaData.messageText.orEmpty(),
                    artImageUrl = metaData.largeImageUrl.orEmpty(),
                    artImageErrorUrl = metaData.largeImageErrorUrl.orEmpty(),
                    artImageErrorRes = metaData.largeImageErrorRes ?: -1,
                    player = player,
                    liveTimeStringFormatter = TimeFormatter()
                )
            }
        }
    }

    /**
     * Stops observing so the app-wide source no longer references this cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        TemplateAppCore.stopObservingCurrentServiceMetaData(serviceMetaDataObserver)
    }

}
