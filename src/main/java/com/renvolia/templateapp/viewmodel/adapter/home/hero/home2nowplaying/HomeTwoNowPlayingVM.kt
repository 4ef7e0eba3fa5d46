/*
 * Backs the now-playing hero on the home screen. It sets the title line, the art with a fallback
 * URL and resource, the more-info button, a favourite toggle for the current track, and player
 * controls for the current service. `init` runs `refresh` once and then registers four listeners:
 * hero state changes store the state and refresh, and service metadata changes refresh again with
 * the stored state. Service changes rebuild the player controls, and changes to favourite tracks
 * recompute `isFavourite`. `onCleared` unregisters all of them. `nowPlayingMetadata` packs what
 * the last `refresh` chose.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.home2nowplaying

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.metadata.MetaDataState.*
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack
import com.renvolia.templateapp.utils.joinParts
import com.renvolia.templateapp.view.view.OptionType

import action.model.ImageTitleInfo

import app.context2.ActivityLifecycleTracker
import app.download2.PlayerControlsViewModel
import app.favourite.FavouritesManager
import app.theme.HeroIconColor
import app.theme.PrimaryColor

import images.StationDefaultImage

import app.nowplaying.BaseViewModel

import app.viewmodel.ViewHolderViewModel.ViewBinder

import player.core.MediaService
import playback.MediaSource
import player.core.ServiceSourceListener

class HomeTwoNowPlayingVM(
    var strings: Languages.Language.Strings,
    var style: Styles.Style,
    var primaryColor: PrimaryColor,
    var heroIconColor: HeroIconColor
) : BaseViewModel<HomeTwoNowPlayingVM.HomeTwoNowPlayingView>() {

    interface HomeTwoNowPlayingView : ViewBinder {
        override fun bindData(owner: ViewModel)
        fun bindData(vm: HomeTwoNowPlayingVM) {}
        fun onOptionSelected(type: OptionType)
    }

    private var heroTitle: String? = null
    private var heroSubtitle: String? = null

    /**
     * Set in `init` from whether the station has any FAVOURITES feature. It decides whether track
     * states show the favourite button and whether the favourite-tracks observer is registered.
     */
    private var favouritesAvailable = false

    var slide: Startup.Station.Feature.HeroSlide? = null
    /**
     * The now-playing track as of the last `refresh`, and the target of `onTrackFavouriteToggle`
     * and `favouriteTracksObserver`.
     */
    var track: TrackType? = null
    var areaName: String? = null

    /**
     * The last state from the hero observer. The service metadata observer reuses it because its
     * notification carries no state. While it is still STATE_UNKNOWN, such notifications make
     * `refresh` return at once.
     */
    private var metaDataState: MetaDataState = STATE_UNKNOWN

    val nowPlayingTxtVisible = MutableLiveData<Boolean?>()
    val imgButtonMoreInfoVisible = MutableLiveData<Boolean?>()
    val nowPlayingTitle = MutableLiveData<String?>()
    val heroArtUrl = MutableLiveData<String?>()
    val heroArtErrorUrl = MutableLiveData<String?>()
    val heroArtErrorRes = MutableLiveData<Int?>()
    val playableItemVM = MutableLiveData<PlayerControlsViewModel?>()
    val descriptionAvailable = MutableLiveData<Boolean?>()

    private val heroStateObserver = Observer<MetaDataState> { heroState ->
        metaDataState = heroState
        refresh(heroState)
    }

    private val serviceMetaDataObserver =
        Observer<NotificationDetail?> { refresh(metaDataState) }

    private val serviceChangeListener = object : ServiceSourceListener {
        override fun onServiceChanged(service: MediaService?) {
            // A null service is ignored, so the previous controls stay in place.
            service?.let { updatePlayableItem(it) }
        }

        override fun onSourceChanged(source: MediaSource?) {
            // IGNORE
        }
    }

    private fun updatePlayableItem(service: MediaService) {
        // The old controls get their `onCleared` before they are replaced, so each service change
        // leaves only one live instance.
        playableItemVM.value?.onCleared()

        val playableItem = PlayerControlsViewModel().apply {
            // The playlist holds just this one service.
            init(service = service, playlist = listOf(service), player = Player)
        }
        playableItemVM.value = playableItem
    }

    private fun refresh(state: MetaDataState) {
        if (state == STATE_UNKNOWN) return

        val show = ScheduleFeedRepo.getCurrentShow()
        val track = TracksFeedRepo.getCurrentNowPlaying()
        val service = Player.currentService

        // When no track is playing, `track` becomes null and `isFavourite` keeps its last value.
        this.track = TracksFeedRepo.getCurrentNowPlaying()?.also {
            isFavourite.value = FavouritesManager.isTrackFavourited(it)
        }

        descriptionAvailable.value =
            TemplateAppCore.getHeroSlideDescription(state).isNullOrEmpty().not()

        when (state) {
            STATE_ONE, STATE_TWO -> {
                // The favourite button appears only in these track states, and only when
                // favourites are available.
                trackFavouriteVisible.value = favouritesAvailable

                heroTitle = track?.trackTitle
                heroSubtitle = track?.trackArtist
                // A missing or blank part is left out; with neither part the line is null.
                nowPlayingTitle.value = joinParts(" - ", heroTitle, heroSubtitle)

                nowPlayingTxtVisible.value = true

                // The track image comes first; the default TRACK feature image, as a URL and as a
                // resource, serves as the fallback.
                heroArtUrl.value = track?.trackImageUrl

                TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.TRACK)
                    .also {
                        heroArtErrorUrl.value = it
                        heroArtErrorRes.value = TemplateAppCore.getDefaultFeatureImageRes(Startup.FeatureType.TRACK)
                    }
                imgButtonMoreInfoVisible.value = false
            }
            STATE_THREE -> {
                trackFavouriteVisible.value = false

                heroTitle = show?.title
                heroSubtitle = null
                nowPlayingTitle.value = heroTitle
                nowPlayingTxtVisible.value = true

                // The show's square image is used, else the default hero image, which also fills
                // both fallback fields.
                heroArtUrl.value =
                    show?.getSquareImage() ?: TemplateAppCore.getDefaultHeroImage(Startup.HeroType.HOME_TWO_NOW_PLAYING)

                TemplateAppCore.getDefaultHeroImage(Startup.HeroType.HOME_TWO_NOW_PLAYING).also {
                    heroArtErrorUrl.value = it
                }
                TemplateAppCore.getDefaultHeroImageRes(Startup.HeroType.HOME_TWO_NOW_PLAYING).also {
                    heroArtErrorRes.value = it
                }
                imgButtonMoreInfoVisible.value = true
            }
            STATE_FIVE, STATE_SIX -> {
                trackFavouriteVisible.value = false

                heroTitle = service?.title
                heroSubtitle = null
                // This uses "" rather than null, unlike STATE_THREE, so the title LiveData never
                // holds null here.
                nowPlayingTitle.value = heroTitle ?: ""
                nowPlayingTxtVisible.value = true

                heroArtUrl.value = service?.imageUrl
                // The fallback URL depends on the service type: an ODItem uses its feed thumbnail,
                // an Episode uses the SCHEDULE default, and any other service gets null.
                heroArtErrorUrl.value =
                    when (service) {
                        is ODItem -> {
                            with(service.feed) { thumbnailImageUrl }
                        }
                        is Episode -> {
                            TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.SCHEDULE)
                        }
                        else -> null
                    }

                (when (service) {
                    is ODItem -> {
                        // The fallback resource comes from `StationDefaultImage` for the current
                        // station id and this item's feature id, and is null if either id is
                        // missing.
                        val feature = service.feature.id
                        feature?.let {
                            val stationManifest = TemplateAppCore.currentStation
                            stationManifest?.stationId?.let { stationId ->
                                StationDefaultImage(stationId, feature).resourceId
                            }
                        }
                    }
                    is Episode -> {
                        // An Episode takes the id of the first SCHEDULE feature; with no such
                        // feature, the resource is null.
                        val featureId =
                            TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.SCHEDULE)
                                .firstOrNull()
                                ?.id

                        featureId?.let {
                            val stationManifest = TemplateAppCore.currentStation
                            stationManifest?.stationId?.let { stationId ->
                                StationDefaultImage(stationId, featureId).resourceId
                            }
                        }
                    }
                    else -> null
                }).also {
                    // The resource is written even when it is null, so a previous fallback
                    // resource does not linger.
                    heroArtErrorRes.value = it
                }
                imgButtonMoreInfoVisible.value = true
            }
            else -> {
                trackFavouriteVisible.value = false

                heroTitle = null
                heroSubtitle = null
                // The line is hidden and both parts are cleared, while the art falls back to the
                // default hero image for both the main and the fallback fields.
                nowPlayingTitle.value = ""
                nowPlayingTxtVisible.value = false
                heroArtUrl.value = TemplateAppCore.getDefaultHeroImage(Startup.HeroType.HOME_TWO_NOW_PLAYING)

                TemplateAppCore.getDefaultHeroImage(Startup.HeroType.HOME_TWO_NOW_PLAYING).also {
                    heroArtErrorUrl.value = it
                }
                TemplateAppCore.getDefaultHeroImageRes(Startup.HeroType.HOME_TWO_NOW_PLAYING).also {
                    heroArtErrorRes.value = it
                }
                imgButtonMoreInfoVisible.value = false
            }
        }

    }

    /**
     * Unlike the fields, null title and subtitle become "" here, and the fallback resource is
     * passed through.
     */
    override val nowPlayingMetadata get() = ImageTitleInfo(
        imageUrl = heroArtUrl.value,
        errorImageUrl = heroArtErrorUrl.value,
        errorImageRes = heroArtErrorRes.value,
        title = heroTitle.orEmpty(),
        subTitle = heroSubtitle.orEmpty()
    )

    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.slide = slide

        // Controls are built for whatever is playing now; later services arrive through
        // `serviceChangeListener`.
        Player.currentService?.let {
            updatePlayableItem(it)
        }

        // Computed before the first refresh, so that refresh already knows whether to show the
        // favourite button.
        favouritesAvailable =
            TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.FAVOURITES).isNotEmpty()
        refresh(MetaDataRepo.getCurrentMetaDataState())
        MetaDataRepo.startObservingHeroState(heroStateObserver)
        TemplateAppCore.startObservingCurrentServiceMetaData(serviceMetaDataObserver)
        Player.addServiceChangeListener(serviceChangeListener)
        // The observer is registered only when favourites exist, yet `onCleared` stops it in every
        // case.
        if (favouritesAvailable)
            FavouritesManager.startObservingFavouriteTracks(favouriteTracksObserver)
        // Read once here; it is not updated afterwards.
        areaName = TemplateAppCore.currentArea?.name
    }

    override fun onCleared() {
        super.onCleared()
        // The player controls are cleared too, since this view model created them.
        playableItemVM.value?.onCleared()
        MetaDataRepo.stopObservingHeroState(heroStateObserver)
        TemplateAppCore.stopObservingCurrentServiceMetaData(serviceMetaDataObserver)
        Player.removeServiceChangeListener(serviceChangeListener)
        FavouritesManager.stopObservingFavouriteTracks(favouriteTracksObserver)
    }

    fun onMoreInfoSelected() {
        view?.onOptionSelected(OptionType.MORE_INFO)
    }

    fun onMoreOptionSelected() {
        view?.onOptionSelected(OptionType.MORE)
    }

    /**
     * These are initialised during construction, before `init` can call `refresh`, even though
     * they are declared after it.
     */
    val trackFavouriteVisible = MutableLiveData<Boolean?>()
    val isFavourite = MutableLiveData<Boolean?>()
    fun onTrackFavouriteToggle() {
        // Nothing happens when there is no current activity or no current track.
        ActivityLifecycleTracker.currentActivity?.let {
            val track = track ?: return
            FavouritesManager.toggleFavouriteTrack(it, track) { favourited ->
                if (!favourited) isFavourite.value = isFavourite.value?.let { value -> !value }
            }
        }
    }

    /**
     * The list passed in is ignored; any change triggers a fresh lookup of the current track
     * through `FavouritesManager`.
     */
    val favouriteTracksObserver = Observer<List<FavouriteTrack>> { tracks ->
        track?.let {
            isFavourite.value = FavouritesManager.isTrackFavourited(it)
        }
    }
}
