/*
 * Holds the per-row state for a track item: a now-playing flag, a favourite flag, an overlay
 * colour, fallback art, and child view models for playback controls and an optional MPU advert.
 * init derives these values and registers two observers with shared repositories. onCleared
 * removes both observers, so each init needs a matching onCleared. The view reads nowPlaying and
 * isFavourite(), and user actions arrive through onPlaybackToggle, toggleFavourite and
 * onMoreOptionSelected.
 */
package com.renvolia.templateapp.viewmodel.adapter.tracks

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.context2.ActivityLifecycleTracker
import app.favourite.FavouritesManager
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.player.Player
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM
import player.core.MediaService
import kotlin.math.roundToInt

class TrackItemVM(
    style: Styles.Style,
    strings: Languages.Language.Strings,
    primaryColor: PrimaryColor
) :
    ViewHolderViewModel<TrackItemVM.TrackItemView>() {

    /**
     * View interface
     */
    interface TrackItemView : ViewHolderViewModel.ViewBinder {
        override fun bindData(vm: ViewModel) {}
        fun bindData(vm: TrackItemVM) {}

        /**
         * Called from onMoreOptionSelected with OptionType.MORE and the current track.
         */
        fun onOptionSelected(optionType: OptionType, track: TrackType)
    }

    // Style
    var style = style

    // Strings
    var strings = strings

    // Primary Color
    var primaryColor = primaryColor

    // Track
    var track: TrackType? = null

    // Layout
    var theme: Startup.LayoutType? = null

    // Track Art Error
    var trackArtErrorUrl: String? = null
    var trackArtErrorRes: Int? = null

    // Now playing
    var nowPlaying: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * An ARGB int made from the app primary colour with the style's overlay alpha; null when there
     * is no primary colour.
     */
    var nowPlayingOverlayColor: Int? = null

    // Favouriting
    var hasTrackFavouriting = false

    // View models
    val playableItemVM: TrackPlayableItemVM by ChildAIMViewModelLazy(this, TrackPlayableItemVM::class)
    val mpuAdVM: MPUAdvertVM by ChildAIMViewModelLazy(this, MPUAdvertVM::class)

    // Observables, Flags
    private val favourite: MutableLiveData<Boolean> = MutableLiveData(false)

    fun init(
        theme: Startup.LayoutType,
        track: TrackType,
        playableItem: MediaService,
        advert: Startup.Advert? = null,
        position: Int
    ) {
        // The opacity is a fraction scaled to 0–255, so 0.4 gives 102. A missing opacity gives 0,
        // which is fully transparent.
        val overlayAlpha = style.nowPlayingOverlayOpacity?.let { (it * 255).roundToInt() } ?: 0
        nowPlayingOverlayColor = TemplateAppCore.primaryColor?.let { colorString ->
            val color = colorString.toColor()
            // Keeps the primary colour's red, green and blue and replaces only its alpha.
            Color.argb(overlayAlpha, Color.red(color), Color.green(color), Color.blue(color))
        }

        this.theme = theme
        this.track = track

        with(TemplateAppCore) {
            trackArtErrorUrl = getDefaultFeatureImage(Startup.FeatureType.TRACK)
            trackArtErrorRes = getDefaultFeatureImageRes(Startup.FeatureType.TRACK)
        }

        // Registered after track is assigned, so even an immediate callback compares against this
        // row's track.
        TracksFeedRepo.startObservingCurrentNowPlaying(nowPlayingObserver)

        with(TemplateAppCore) {
            // Favouriting is enabled when at least one FAVOURITES feature entry exists.
            hasTrackFavouriting =
                getCurrentCyreZoByType(Startup.FeatureType.FAVOURITES).firstOrNull() != null
        }

        // The child gets a one-item playlist containing just this track's service.
        playableItemVM.init(playableItem, listOf(playableItem), Player)

        // Seeded before observing, so the view shows the right state before any favourites
        // callback arrives.
        favourite.value = FavouritesManager.isTrackFavourited(track)

        FavouritesManager.startObservingFavouriteTracks(favouriteTracksObserver)

        // Ad
        if (advert != null) mpuAdVM.init(advert, position)
    }

    private val nowPlayingObserver = Observer<NowPlaying?> { nowPlaying ->
        updateNowPlaying(nowPlaying)
    }

    /**
     * Matches on title and artist, not on an id, so two rows with the same title and artist both
     * show as playing. postValue allows the callback to arrive off the main thread.
     */
    private fun updateNowPlaying(nowPlaying: NowPlaying?) {
        this.nowPlaying.postValue(
            nowPlaying?.let {
                track?.title == it.trackTitle &&
                        track?.artist == it.trackArtist
            } ?: false
        )
    }

    /**
     * Ignores the list it receives and asks FavouritesManager about this track again.
     */
    val favouriteTracksObserver = Observer<List<FavouriteTrack>> {
        updateFavouriteState()
    }

    private fun updateFavouriteState() {
        track?.let {
            favourite.value = FavouritesManager.isTrackFavourited(it)
        }
    }

    fun isFavourite() = favourite

    override fun onCleared() {
        super.onCleared()

        // Stop observing now playing
        TracksFeedRepo.stopObservingCurrentNowPlaying(nowPlayingObserver)

        FavouritesManager.stopObservingFavouriteTracks(favouriteTracksObserver)
    }

    fun onMoreOptionSelected() {
        track?.let { view?.onOptionSelected(OptionType.MORE, it) }
    }

    fun onPlaybackToggle() {
        // When a station is buffering or playing and is the current station, TracksFeedRepo is
        // notified before the child toggles playback. In every other case nothing extra happens.
        when (Player.playbackState) {
            AIMPlayerEvent.PlaybackState.BUFFERING, AIMPlayerEvent.PlaybackState.PLAYING -> {
                if (Player.currentService == TemplateAppCore.currentStation) {
                    TracksFeedRepo.trackPreviewDidStartWhileStationWasPlaying()
                }
            }
            else -> {}
        }

        playableItemVM.onPlaybackToggle()
    }

    fun toggleFavourite() {
        // Without a current activity, the toggle does nothing.
        val activity = ActivityLifecycleTracker.currentActivity ?: return
        track?.let { FavouritesManager.toggleFavouriteTrack(activity, it) }
    }
}
