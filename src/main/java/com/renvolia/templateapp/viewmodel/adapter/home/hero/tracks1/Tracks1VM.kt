/*
 * Presents a hero slide that shows the track now playing, and falls back to the slide's own image
 * when nothing plays. init stores the slide and uses the FAVOURITES feature list to decide whether
 * favouriting is offered. It then pushes the current NowPlaying through updateNowPlaying and
 * subscribes, so later changes take the same path. updateNowPlaying fills the LiveData fields the
 * bound view reads, and the track it keeps is what the favourite observer and toggle act on.
 * Clicks go to the attached view, and onCleared removes both observers.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1

import action.model.ImageTitleInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.context2.ActivityLifecycleTracker
import app.favourite.FavouritesManager
import app.nowplaying.BaseViewModel
import app.theme.HeroIconColor
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack
import com.renvolia.templateapp.view.view.OptionType
import images.StationDefaultHeroImage

class Tracks1VM : BaseViewModel<Tracks1VM.Tracks1View>() {

    private var _slide: Startup.Station.Feature.HeroSlide? = null
    var slide: Startup.Station.Feature.HeroSlide?
        get() = _slide
        set(value) {
            _slide = value
        }

    lateinit var style: Styles.Style

    lateinit var primaryColor: PrimaryColor
    lateinit var heroIconColor: HeroIconColor
    lateinit var strings: Languages.Language.Strings

    /**
     * Last NowPlaying given to updateNowPlaying, or null; the favourite observer and toggle do
     * nothing while it is null.
     */
    var track: TrackType? = null

    /**
     * Set once in init: true only when the FAVOURITES list is non-empty.
     */
    var trackRatingEnabled: Boolean = false

    // track details
    val trackTitle = MutableLiveData<String?>()
    val trackArtist = MutableLiveData<String?>()
    val trackArtUrl = MutableLiveData<String?>()
    val trackArtErrorUrl = MutableLiveData<String?>()
    val trackArtErrorRes = MutableLiveData<Int?>()
    val trackInfoVisible = MutableLiveData<Boolean>()
    val blurBackgroundImage = MutableLiveData<Boolean>()

    /**
     * Held in a field so the same instance can be passed to stopObservingCurrentNowPlaying in
     * onCleared.
     */
    private val nowPlayingObserver: Observer<NowPlaying?> = Observer { nowPlaying -> updateNowPlaying(nowPlaying) }

    // track favourite
    val trackFavouriteVisible = MutableLiveData<Boolean>()
    val isFavourite = MutableLiveData<Boolean?>()
    /**
     * Ignores the list contents and re-checks whether the held track is favourited each time the
     * favourites change.
     */
    val favouriteTracksObserver = Observer<List<FavouriteTrack>> {
        track?.let {
            isFavourite.value = FavouritesManager.isTrackFavourited(it)
        }
    }

    fun init(slide: Startup.Station.Feature.HeroSlide) {
        _slide = slide
        TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.FAVOURITES).let {
            trackRatingEnabled = it.isNotEmpty()
            trackFavouriteVisible.value = trackRatingEnabled
        }
        // Favourites are observed only when the feature is present.
        if (trackRatingEnabled) {
            FavouritesManager.startObservingFavouriteTracks(favouriteTracksObserver)
        }
        // Applies the current value right away so the fields are filled without waiting on the
        // observer.
        updateNowPlaying(TracksFeedRepo.getCurrentNowPlaying())
        TracksFeedRepo.startObservingCurrentNowPlaying(nowPlayingObserver)
    }

    /**
     * Example: a non-null NowPlaying shows its title, artist and art, with TRACK default error
     * images and a blurred background. A null one shows the slide url, empty texts, TRACKS_THEME_1
     * hero error images and no blur.
     */
    private fun updateNowPlaying(nowPlaying: NowPlaying?) {
        nowPlaying?.let { track ->
            isFavourite.value = FavouritesManager.isTrackFavourited(track)
        }
        this.track = nowPlaying
        // Read before branching; with no current station, the null-track branch leaves
        // trackArtErrorRes null.
        val stationId = TemplateAppCore.currentStation?.stationId
        nowPlaying?.also { track ->
            // display track detail
            trackInfoVisible.value = true
            trackTitle.value = track.trackTitle
            trackArtist.value = track.trackArtist
            trackArtUrl.value = track.trackImageUrl
            TemplateAppCore.run {
                trackArtErrorRes.value = getDefaultFeatureImageRes(Startup.FeatureType.TRACK)
                trackArtErrorUrl.value = getDefaultFeatureImage(Startup.FeatureType.TRACK)
            }
            blurBackgroundImage.value = true
        } ?: run {
            // hide track detail
            trackInfoVisible.value = false
            trackArtUrl.value = slide?.url
            // Empty strings rather than null, so nowPlayingMetadata reports the same empty title
            // either way.
            trackTitle.value = ""
            trackArtist.value = ""
            TemplateAppCore.run {
                trackArtErrorUrl.value = getDefaultHeroImage(Startup.HeroType.TRACKS_THEME_1)
                trackArtErrorRes.value = stationId?.let { id ->
                    StationDefaultHeroImage(id, Startup.HeroType.TRACKS_THEME_1).resourceId
                }
            }
            blurBackgroundImage.value = false
        }
    }

    fun onMoreOptionSelected() {
        view?.onOptionSelected(OptionType.MORE)
    }

    fun onTrackLiked() {
        view?.onOptionSelected(OptionType.LIKE)
    }

    /**
     * Needs both a current activity and a held track; otherwise nothing happens.
     */
    fun onTrackFavouriteToggle() {
        ActivityLifecycleTracker.currentActivity?.let { activity ->
            track?.let { track ->
                FavouritesManager.toggleFavouriteTrack(
                    activity,
                    track
                ) { favouritedResult ->
                    // revert the displayed state when the toggle did not go through
                    if (favouritedResult.not()) {
                        // Flips the current value; a null isFavourite stays null.
                        isFavourite.value = isFavourite.value?.not()
                    }
                }
            }
        }
    }

    /**
     * Built fresh from the current LiveData values on each read; a null title or artist becomes an
     * empty string.
     */
    override val nowPlayingMetadata: ImageTitleInfo
        get() {
            return ImageTitleInfo(
                imageUrl = trackArtUrl.value,
                errorImageUrl = trackArtErrorUrl.value,
                errorImageRes = trackArtErrorRes.value,
                title = trackTitle.value ?: "",
                subTitle = trackArtist.value ?: ""
            )
        }

    /**
     * Removes the same observer instances that were registered.
     */
    override fun onCleared() {
        super.onCleared()
        FavouritesManager.stopObservingFavouriteTracks(favouriteTracksObserver)
        TracksFeedRepo.stopObservingCurrentNowPlaying(nowPlayingObserver)
    }

    /**
     * Contract for the bound view: bindData(vm) has an empty default body, and onOptionSelected
     * receives MORE or LIKE from the click handlers.
     */
    interface Tracks1View : ViewHolderViewModel.ViewBinder {
        override fun bindData(owner: ViewModel)

        fun bindData(vm: Tracks1VM) {
        }

        fun onOptionSelected(optionType: OptionType)
    }
}
