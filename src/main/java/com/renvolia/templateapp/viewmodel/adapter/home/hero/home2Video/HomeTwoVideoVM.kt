/*
 * Backs a hero slide that plays video on the home screen. `init` stores the slide and takes its
 * `url` as the art, then runs `refresh` once with the current metadata state. It then registers
 * `heroStateObserver`, so each later state from `MetaDataRepo` runs `refresh` again until
 * `onCleared` removes it. `refresh` reads the current show, the now-playing track and
 * `Player.currentService`, and fills the LiveData fields together with the private title and
 * artist that `nowPlayingMetadata` exposes. `startVideoPlayback` passes the stored slide on to the
 * bound view.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.metadata.MetaDataState.*
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.utils.joinParts
import com.renvolia.templateapp.view.view.OptionType

import action.model.ImageTitleInfo

import app.nowplaying.BaseViewModel

import app.viewmodel.ViewHolderViewModel.ViewBinder

class HomeTwoVideoVM : BaseViewModel<HomeTwoVideoVM.HomeTwoVideoView>() {

    interface HomeTwoVideoView : ViewBinder {
        override fun bindData(owner: ViewModel)
        fun bindData(vm: HomeTwoVideoVM) {}
        fun onOptionSelected(type: OptionType)
        fun startVideoPlayback(slide: Startup.Station.Feature.HeroSlide)
    }

    /**
     * Set by `init`; while it is null, `startVideoPlayback` does nothing.
     */
    var slide: Startup.Station.Feature.HeroSlide? = null

    /**
     * These hold the title and subtitle last chosen by `refresh`, and `nowPlayingMetadata` reads
     * them.
     */
    private var trackTitle: String? = null
    private var trackArtist: String? = null

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    private var metaDataState: MetaDataState = STATE_UNKNOWN

    val nowPlayingTxtVisible = MutableLiveData<Boolean?>()
    val nowPlayingTitle = MutableLiveData<String?>()
    val heroArtUrl = MutableLiveData<String?>()
    val heroArtErrorUrl = MutableLiveData<String?>()
    val descriptionAvailable = MutableLiveData<Boolean?>()

    private val heroStateObserver = Observer<MetaDataState> { heroState ->
        metaDataState = heroState
        refresh(heroState)
    }

    private fun refresh(state: MetaDataState) {
        // An unknown state leaves every LiveData with its previous value, so before the first
        // known state the fields stay unset.
        if (state == STATE_UNKNOWN) return

        val show = ScheduleFeedRepo.getCurrentShow()
        val track = TracksFeedRepo.getCurrentNowPlaying()
        val service = Player.currentService

        // This is true only when the description for this state is neither null nor empty.
        descriptionAvailable.value =
            TemplateAppCore.getHeroSlideDescription(state).isNullOrEmpty().not()

        when (state) {
            STATE_ONE, STATE_TWO -> {
                nowPlayingTxtVisible.value = true
                trackTitle = track?.trackTitle
                trackArtist = track?.trackArtist
                // A missing or blank part is left out; with neither part the line is null.
                nowPlayingTitle.value = joinParts(" - ", trackTitle, trackArtist)
            }
            STATE_THREE -> {
                nowPlayingTxtVisible.value = true
                // The artist is cleared so that a subtitle kept from an earlier track state does
                // not appear under a show title.
                trackTitle = show?.title
                trackArtist = null
                nowPlayingTitle.value = trackTitle
            }
            STATE_FIVE, STATE_SIX -> {
                nowPlayingTxtVisible.value = true
                // The title of the service now in the player is used, or null when nothing is
                // playing.
                trackTitle = service?.title
                trackArtist = null
                nowPlayingTitle.value = trackTitle
            }
            else -> {
                // Any other state hides the line and clears both parts, so `nowPlayingMetadata`
                // then yields empty strings.
                nowPlayingTxtVisible.value = false
                trackTitle = null
                trackArtist = null
                nowPlayingTitle.value = null
            }
        }

    }

    /**
     * Built fresh on each read from the current LiveData values, with null title and artist turned
     * into "".
     */
    override val nowPlayingMetadata get() = ImageTitleInfo(
        imageUrl = heroArtUrl.value,
        errorImageUrl = heroArtErrorUrl.value,
        errorImageRes = null,
        title = trackTitle.orEmpty(),
        subTitle = trackArtist.orEmpty()
    )

    override fun onCleared() {
        super.onCleared()
        MetaDataRepo.stopObservingHeroState(heroStateObserver)
    }

    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.slide = slide
        heroArtUrl.value = slide.url
        // Refreshing before observing fills the fields at once from the current state, without
        // waiting for the next change.
        refresh(MetaDataRepo.getCurrentMetaDataState())
        MetaDataRepo.startObservingHeroState(heroStateObserver)
    }

    fun startVideoPlayback() {
        // Nothing happens if `init` has not run yet or no view is bound.
        slide?.let { slide -> view?.startVideoPlayback(slide) }
    }

}
