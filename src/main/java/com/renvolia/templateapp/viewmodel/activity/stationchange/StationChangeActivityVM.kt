/*
 * Switches the app to another station and then returns to home. It records whether playback was
 * running, stops the player, tells the wearable side the switch has started, and asks the core to
 * switch. The completion callback clears loading, reports the result to the wearable, prepares
 * search, hero, metadata and other content for the new station, and prepares the player. Home is
 * then launched. changingStation blocks a second switch until the callback runs. A null id skips
 * the switch and goes straight home.
 */
package com.renvolia.templateapp.viewmodel.activity.stationchange

import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.isPlaying
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.home.veltario.VeltaRioRepo
import com.renvolia.templateapp.model.home.hero.HomeHeroRepo
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.wearable.common.model.WearableRepo
import logging.Logger
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel

class StationChangeActivityVM : ViewHolderViewModel<StationChangeActivityVM.StationChangeActivityView>() {

    /**
     * Base view of the view model
     */
    interface StationChangeActivityView : ViewHolderViewModel.ViewBinder {
        fun launchHome(play: Boolean)
    }

    /**
     * Set by init and passed to launchHome in every path, whatever the earlier playback state was.
     */
    private var playOnLaunch = false

    var station: Startup.Station? = null

    lateinit var player: PlayerController

    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style

    var loading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Stays true from the start of a switch until its callback runs; a null id never clears it.
     */
    var changingStation = false

    fun changeStation(stationId: String?) {
        if (changingStation) return

        changingStation = true

        // Both local helpers restart the current station when it had been playing, then launch
        // home.
        fun launchHomeFallback(playing: Boolean) {
            if (playing) TemplateAppCore.currentStation?.play()
            view?.launchHome(playOnLaunch)
        }

        fun launchHomeAfterSwitch(playing: Boolean) {
            if (playing) TemplateAppCore.currentStation?.play()
            view?.launchHome(playOnLaunch)
        }

        // Read before player.stop() so it reflects playback before the switch.
        val playing = player.playbackState.isPlaying()

        if (stationId == null) {
            Logger.e(this, "Station id cannot be null")

            launchHomeFallback(playing)
        } else {
            // Set before the asynchronous switch and cleared first thing in its callback.
            loading.value = true

            // Always stop before making a change
            player.stop()

            WearableRepo.sendChangeStationStarted(stationId)
            TemplateAppCore.switchStationTo(stationId) { success ->
                loading.value = false

                WearableRepo.sendChangeStationComplete(stationId, success)

                // Prepare other content for the new station
                VeltaRioRepo.init(stationId)
                SearchRepo.init(stationId)
                HomeHeroRepo.onSwitchStation()
                MetaDataRepo.onSwitchStation()

                // Prepare player after station change prior to home screen launch
                TemplateAppCore.currentStation?.let {
                    // Loads the new station as a one-item playlist starting at index 0, so home
                    // opens with a ready player.
                    it.player.init(listOf(it), 0)
                }

                // Return to the home screen
                changingStation = false
                // A failed switch still reaches home, through the fallback helper.
                if (success) launchHomeAfterSwitch(playing)
                else launchHomeFallback(playing)
            }
        }
    }

    /**
     * The station is resolved for display before binding. The switch starts right after, so the
     * view is already bound when loading changes.
     */
    fun init(stationId: String?, play: Boolean) {
        this.station = stationId?.let { TemplateAppCore.getStationWithId(it) }

        this.playOnLaunch = play

        view?.bindData(this)
        changeStation(stationId)
    }
}
