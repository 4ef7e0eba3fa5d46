package com.renvolia.templateapp.viewmodel.adapter.schedule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.download2.PlayerControlsViewModel
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.getTime
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.login.DelegatingLoginRepo

/**
 * Shared per-episode model used by both schedule row types; tracks whether the feature is locked
 * behind login.
 */
class ScheduleEpisodeVM(
    var style: Styles.Style,
    var strings: Languages.Language.Strings,
    var primaryColor: PrimaryColor,
    var player: PlayerController
) : ViewHolderViewModel<Any?>() {

    private var feature: Startup.Station.Feature? = null

    var episode: Episode? = null
    var scheduleErrorArtImageUrl: String? = null
    var scheduleErrorArtImageRes: Int? = null

    private var loggedInObs: MutableLiveData<Boolean>? = null
    private val loggedInObserver = Observer<Boolean> { updateContentLocked(this, it) }

    var time: String? = null
    var contentLocked = MutableLiveData<Boolean>()

    val playableItemVM: PlayerControlsViewModel by ChildAIMViewModelLazy(this, PlayerControlsViewModel::class)

    fun init(
        scheduleEpisode: Episode, episodes: List<Episode>, feature: Startup.Station.Feature
    ) {
        episode = scheduleEpisode
        this.feature = feature
        scheduleErrorArtImageUrl =
            TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.SCHEDULE)
        scheduleErrorArtImageRes =
            TemplateAppCore.getDefaultFeatureImageRes(Startup.FeatureType.SCHEDULE)

        // The current login state is applied first so contentLocked has a value before any change
        // arrives from the observer.
        contentLocked.value = feature.shouldLockForLoginState(DelegatingLoginRepo.isLoggedIn())
        loggedInObs = DelegatingLoginRepo.loggedInObs
        // observeForever has no lifecycle owner, so the observer is removed only in onCleared;
        // each init call adds it again.
        loggedInObs?.observeForever(loggedInObserver)

        playableItemVM.init(episode, episodes, player)

        time = scheduleEpisode.getTime()
    }

    private fun updateContentLocked(vm: ScheduleEpisodeVM, isLoggedIn: Boolean) {
        // If no feature is set yet, the previous locked value is kept instead of being cleared to
        // null.
        vm.contentLocked.value = vm.feature?.shouldLockForLoginState(isLoggedIn)
            ?: vm.contentLocked.value
    }

    // ********************************* LIFECYCLE ********************************* //

    override fun onCleared() {
        super.onCleared()
        loggedInObs?.removeObserver(loggedInObserver)
    }

    // ********************************* UI INTERACTIONS *********************************** //

    fun onPlaybackToggle() {

        when {
            // Lock state is read again at tap time rather than from contentLocked, so a login
            // change is honoured even if no update has come through.
            feature?.shouldLockForLoginState(DelegatingLoginRepo.isLoggedIn()) == true -> {
                // Schedule is locked for us - use the login repo to initiate a login process
                DelegatingLoginRepo.startLoginProcess(false)
            }
            else -> {
                playableItemVM.onPlaybackToggle()
            }
        }
    }
}
