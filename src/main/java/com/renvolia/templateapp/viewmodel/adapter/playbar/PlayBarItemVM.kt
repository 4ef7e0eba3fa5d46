package com.renvolia.templateapp.viewmodel.adapter.playbar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel
import app.util.time.toDate
import app.util.time.toDateAsString
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.playbar.PlayBarItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.getDateTime
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import playback.PlaybackController
import logging.Logger

class PlayBarItemVM : ViewHolderViewModel<PlayBarItemVM.PlayBarItemView>() {

    interface PlayBarItemView : ViewHolderViewModel.ViewBinder {
        override fun bindData(vm: ViewModel) {}
        fun bindData(vm: PlayBarItemVM) {}

        fun switchStation(station: Startup.Station)
        fun expandCard()
    }

    var phoneAndTabletPlayBarVM: PhoneAndTabletPlayBarVM? = null

    lateinit var strings: Languages.Language.Strings

    var playBarItem: PlayBarItem? = null

    private val flipCardState = MutableLiveData<Boolean>()

    val flipCard get() = flipCardState

    fun init(item: PlayBarItem?, vm: PhoneAndTabletPlayBarVM?) {
        this.also {
            it.playBarItem = item
            it.phoneAndTabletPlayBarVM = vm
        }
    }

    /**
     * Resets the flip state so a reused holder does not start flipped.
     */
    override fun onCleared() {
        this.also {
            flipCardState.value = false
        }

        super.onCleared()
    }


    /**
     * Get the description for the given service.
     */
    val description: String?
        get() {
            return playBarItem?.service?.description
        }

    /**
     * Get the sub-title for the given service. The service can be a Station, an ODItem or an Episode.
     * If the service is a station, the description is returned. If it is an ODItem, the
     * published date is returned. If it is an Episode, its date and time is returned when it
     * is in the past, otherwise its programme date.
     */
    val subTitle: String?
        get() {
            // Any other service type gives a null sub-title.
            return playBarItem?.service?.let {
                if (it is Startup.Station) {
                    it.description
                } else if (it is ODItem) {
                    // An unparsable or missing publish date gives null, e.g. a valid date shows as
                    // "3 Mar 2021".
                    it.publishDate?.toDate()?.toDateAsString(format = "d MMM yyyy")
                } else if (it is Episode) {
                    if (it.isInPast())
                        it.getDateTime(strings)
                    else
                        it.programmeDate
                } else
                    null
            }
        }

    /**
     * Get the title for the given service.
     */
    val title: String?
        get() = playBarItem?.service?.title

    /**
     * Called when the play bar item's service is clicked
     */
    fun onServiceClicked() {
        playBarItem?.let {

            it.service?.let { service ->

                if (service is Startup.Station) {

                    // Switch the station
                    view?.switchStation(station = service)

                } else {

                    // Get the item's index
                    val index = if (it.playlist != null)
                        // A service missing from the playlist gives -1 and is only logged, never
                        // played.
                        it.playlist.indexOf(service)
                    else
                        -1

                    // Stations switch directly; other services need a playlist position to start
                    // playback at.
                    if (index >= 0) {

                        // Start playing the playlist, passing on the index
                        it.playlist?.let { pl ->
                            PlaybackController.play(pl, index)
                        }

                    } else
                        Logger.w(service, "Could not find play bar item service")

                }

            }

        }
    }

    /**
     * Only on-demand items and episodes have info to show; stations and an empty item give false.
     */
    fun shouldShowInfo(): Boolean {
        playBarItem?.service?.also {

            return it is ODItem || it is Episode

        }

        return false

    }

    fun expandCard() {this.also {
        view?.expandCard()
    }}

    /**
     * An unset state counts as true, so the first flip sets it to false; later flips alternate.
     */
    fun flipCard() {this.also {
        flipCardState.also { m ->
            m.value = !(m.value ?: true)
        }
    }}

}
