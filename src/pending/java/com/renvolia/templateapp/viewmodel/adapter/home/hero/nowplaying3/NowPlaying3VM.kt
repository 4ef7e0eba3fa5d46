package com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3

import action.model.ImageTitleInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.context2.ActivityLifecycleTracker
import app.download2.PlayerControlsViewModel
import app.favourite.FavouritesManager
import app.theme.HeroIconColor
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.SourceType
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.schedule.getTime
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack
import com.renvolia.templateapp.view.view.OptionType
import images.StationDefaultHeroImage
import images.StationDefaultImage
import images.StationFeedDefaultImage
import base.BaseViewModel
import player.core.MediaService
import playback.MediaSource
import playback.PlayerEventListener
import player.core.ServiceSourceListener

class NowPlaying3VM : BaseViewModel<NowPlaying3VM.View>() {

    var slide: Startup.Station.Feature.HeroSlide? = null

    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    lateinit var primaryColor: PrimaryColor
    lateinit var heroIconColor: HeroIconColor

    lateinit var player: PlayerController

    private var hasFavourites = false
    private var nowPlayingMetadata: ImageTitleInfo? = null
    private var heroState: MetaDataState = MetaDataState.STATE_UNKNOWN

    val trackLytVisible = MutableLiveData<Boolean>()
    val showLytVisible = MutableLiveData<Boolean>()

    val progressPanelVisible = MutableLiveData<Boolean>()
    val onAirLytVisible = MutableLiveData<Boolean>()
    val defaultPlayButtonVisible = MutableLiveData<Boolean>()

    val playbackType = MutableLiveData<String>()

    val trackTitle = MutableLiveData<String>()
    val trackSubTitle = MutableLiveData<String>()
    val showTitle = MutableLiveData<String>()
    val onAirTime = MutableLiveData<String>()

    val trackArtworkUrl = MutableLiveData<String>()
    val trackArtworkErrorUrl = MutableLiveData<String>()
    val showArtworkUrl = MutableLiveData<String>()
    val showArtworkErrorUrl = MutableLiveData<String>()

    val heroBackgroundUrl = MutableLiveData<String>()
    val heroBackgroundErrorUrl = MutableLiveData<String>()
    val heroBackgroundErrorRes = MutableLiveData<Int>()
    val heroBackgroundBlur = MutableLiveData<Boolean>()

    var area = MutableLiveData<String>()
    val playableItemVM = MutableLiveData<PlayerControlsViewModel>()

    var track: TrackType? = null
    val live = MutableLiveData<Boolean>()

    val showProgress = MutableLiveData<Int>()
    val odProgress = MutableLiveData<Int>()

    val descriptionAvailable = MutableLiveData<Boolean>()

    private val heroStateObserver = Observer<MetaDataState> { state -> onHeroStateChanged(this, state) }
    private val metaDataObserver = Observer<NotificationDetail?> { detail -> onMetaDataChanged(this, detail) }
    private val episodeProgressObserver = Observer<Int> { i -> updateShowProgress(this, i) }
    private val playerEventListener: PlayerEventListener = object : PlayerEventListener {
        override fun playerEventReceived(evt: AIMPlayerEvent) {
            // Only on-demand progress events update odProgress; a missing data bundle or key reads
            // as 0.
            if (evt.type == SourceType.IP_OD) {
                if (evt.event == AIMPlayerEvent.PlayerEvent.PROGRESS) {
                    odProgress.value = evt.data?.getInt("progress", 0) ?: 0
                }
            }
        }
    }
    private val serviceChangeListener: ServiceSourceListener =
        object : ServiceSourceListener {
            // A null service is ignored, so the previous controls and hero stay until a real
            // service arrives.
            override fun onServiceChanged(service: MediaService?) {
                if (service != null) {
                    setPlayableItem(service)
                    // Seeds odProgress from the new player so the bar doesn't wait for the next
                    // PROGRESS event.
                    odProgress.value = service.player.progress
                    // Uses the last known heroState, since a service change doesn't emit a new
                    // metadata state.
                    refresh(heroState)
                }
            }

            override fun onSourceChanged(source: MediaSource?) = Unit
        }

    private fun updateShowProgress(vm: NowPlaying3VM, i1: Int) {
        vm.showProgress.value = i1
    }

    private fun onHeroStateChanged(vm: NowPlaying3VM, newState: MetaDataState) {
        vm.heroState = newState
        vm.refresh(newState)
    }

    private fun onMetaDataChanged(vm: NowPlaying3VM, detail: NotificationDetail?) {
        vm.refresh(vm.heroState)
    }

    private fun setPlayableItem(service: MediaService) {
        // Clears the previous controls view model before replacing it, so only one is active at a
        // time.
        playableItemVM.value?.onCleared()
        val vm = PlayerControlsViewModel()
        vm.init(service, listOf(service), player)
        playableItemVM.value = vm
    }

    private fun refresh(newState: MetaDataState) {
        // STATE_UNKNOWN leaves every LiveData as it was, so the hero keeps its previous content
        // until a known state arrives.
        if (newState == MetaDataState.STATE_UNKNOWN) return
        val isLive = MetaDataRepo.isLive(newState)
        val isTrack = MetaDataRepo.trackNowPlaying(newState)
        val isShowOn = MetaDataRepo.isShowOn(newState)
        val showNowPlaying = ScheduleFeedRepo.getCurrentShow()
        val currentTrack = TracksFeedRepo.getCurrentNowPlaying()
        live.value = isLive
        showTitle.value = if (isShowOn) showNowPlaying?.episodeTitle else null
        onAirTime.value = showNowPlaying?.getTime()
        area.value = TemplateAppCore.currentArea?.name
        val nowPlayingTrack = TracksFeedRepo.getCurrentNowPlaying()
        // When no track is playing isFavourite is left unchanged, but track is still cleared
        // below, so toggles and the favourites observer do nothing.
        nowPlayingTrack?.let { isFavourite.value = FavouritesManager.isTrackFavourited(it) }
        track = nowPlayingTrack
        val currentStationId = TemplateAppCore.currentStation?.stationId
        when (newState) {
            // STATE_FOUR shows just the slide image and the default play button; the metadata has
            // no artwork and empty titles.
            MetaDataState.STATE_FOUR -> {
                val defaultImageUrl = slide?.url
                trackFavouriteVisible.value = false
                trackLytVisible.value = false
                showLytVisible.value = false
                progressPanelVisible.value = false
                defaultPlayButtonVisible.value = true
                heroBackgroundErrorUrl.value = defaultImageUrl ?: ""
                heroBackgroundErrorRes.value =
                    currentStationId?.let {
                        StationDefaultHeroImage(
                            it,
                            Startup.HeroType.NOW_PLAYING_THEME_3
                        ).resourceId
                    }
                heroBackgroundUrl.value = slide?.url
                heroBackgroundBlur.value = false

                trackTitle.value = ""
                trackSubTitle.value = ""

                // A non-null empty entry, so getNowPlayingMetadata returns it instead of falling
                // back to the base value.
                nowPlayingMetadata = ImageTitleInfo(null, null, null, "", "")
            }
            // STATE_THREE shows the current show with the blurred widescreen image and the slide
            // url as the error fallback.
            MetaDataState.STATE_THREE -> {
                trackFavouriteVisible.value = false
                trackLytVisible.value = false
                showLytVisible.value = true
                progressPanelVisible.value = true
                defaultPlayButtonVisible.value = false
                val defaultImageUrl = slide?.url
                showArtworkUrl.value = showNowPlaying?.widescreenImage
                showArtworkErrorUrl.value = defaultImageUrl ?: ""

                heroBackgroundUrl.value = showNowPlaying?.widescreenImage
                heroBackgroundErrorUrl.value = defaultImageUrl ?: ""
                heroBackgroundErrorRes.value =
                    currentStationId?.let {
                        StationDefaultHeroImage(
                            it,
                            Startup.HeroType.NOW_PLAYING_THEME_2
                        ).resourceId
                    }
                heroBackgroundBlur.value = true

                trackTitle.value = ""
                trackSubTitle.value = ""

                nowPlayingMetadata = ImageTitleInfo(
                    showArtworkUrl.value,
                    showArtworkErrorUrl.value,
                    null,
                    showTitle.value ?: "",
                    onAirTime.value ?: ""
                )
            }
            else -> {
                trackLytVisible.value = true
                showLytVisible.value = false
                defaultPlayButtonVisible.value = false
                if (isLive) {
                    val defaultImageUrl =
                        TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.TRACK)
                    // The favourite button appears only for live tracks, and only when the station
                    // has a FAVOURITES feature.
                    trackFavouriteVisible.value = hasFavourites
                    trackArtworkUrl.value = currentTrack?.trackImageUrl

                    trackArtworkErrorUrl.value = defaultImageUrl ?: ""
                    heroBackgroundUrl.value = currentTrack?.trackImageUrl
                    val trackFeatureId = TemplateAppCore.getCurrentCyreZoByType(
                        Startup.FeatureType.TRACK
                    ).firstOrNull()?.id
                    // The bundled fallback image needs both a station id and a TRACK feature id;
                    // either missing gives no resource.
                    heroBackgroundErrorRes.value =
                        if (currentStationId != null && trackFeatureId != null) {
                            StationDefaultImage(currentStationId, trackFeatureId).resourceId
                        } else {
                            null
                        }
                    heroBackgroundErrorUrl.value = defaultImageUrl ?: ""
                    heroBackgroundBlur.value = true

                    trackTitle.value = currentTrack?.trackTitle
                    trackSubTitle.value = currentTrack?.trackArtist

                    progressPanelVisible.value = false
                } else {
                    trackFavouriteVisible.value = false
                    val nowPlaying = player.currentService
                    // Only ODItem and Episode update the artwork and titles; any other service
                    // leaves the previous values in place.
                    when (nowPlaying) {
                        is ODItem -> {
                            trackArtworkUrl.value = nowPlaying.imageUrl ?: ""
                            trackArtworkErrorUrl.value =
                                nowPlaying.feed.thumbnailImageUrl
                            heroBackgroundUrl.value = nowPlaying.imageUrl ?: ""
                            heroBackgroundErrorUrl.value =
                                nowPlaying.feed.thumbnailImageUrl
                            // Resolves to null unless the station, section and feed ids are all
                            // present.
                            heroBackgroundErrorRes.value = currentStationId?.let {
                                nowPlaying.feature.id?.let { sectionId ->
                                    nowPlaying.feed.id?.let { feedId ->
                                        StationFeedDefaultImage(
                                            it,
                                            sectionId,
                                            feedId
                                        ).resourceId
                                    }
                                }
                            }
                            heroBackgroundBlur.value = true

                            trackTitle.value = nowPlaying.title
                            trackSubTitle.value = nowPlaying.description

                            // On-demand items show the progress panel fed by odProgress; the
                            // Episode branch never sets it, so it keeps its previous value.
                            progressPanelVisible.value = true
                        }
                        is Episode -> {
                            trackArtworkUrl.value = nowPlaying.imageUrl ?: ""
                            trackArtworkErrorUrl.value = TemplateAppCore.getDefaultFeatureImage(
                                Startup.FeatureType.SCHEDULE
                            )
                            heroBackgroundUrl.value = nowPlaying.imageUrl ?: ""
                            heroBackgroundErrorUrl.value = TemplateAppCore.getDefaultFeatureImage(
                                Startup.FeatureType.SCHEDULE
                            )
                            heroBackgroundErrorRes.value =
                                TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.SCHEDULE)
                                    .firstOrNull()
                                    ?.id?.let { featureId ->
                                        TemplateAppCore.currentStation?.stationId?.let { stationId ->
                                            StationDefaultImage(stationId, featureId).resourceId
                                        }
                                    }
                            heroBackgroundBlur.value = true

                            trackTitle.value = nowPlaying.title
                            trackSubTitle.value = nowPlaying.description
                        }
                        else -> Unit
                    }
                }
                // Snapshot taken after the branches so it reflects the artwork and titles just
                // set, falling back to empty strings for null titles.
                nowPlayingMetadata =
                    ImageTitleInfo(
                        trackArtworkUrl.value,
                        trackArtworkErrorUrl.value,
                        null,
                        trackTitle.value ?: "",
                        trackSubTitle.value ?: ""
                    )
            }
        }
        // Computed after the when block so it applies to every state; only STATE_ONE shows the
        // on-air layout.
        onAirLytVisible.value = newState == MetaDataState.STATE_ONE
        // The "on air" label is used only when the state is live and no track is playing; live
        // track states and every non-live state show "now playing".
        playbackType.value =
            if (isLive && !isTrack) strings.schedule_programme_onair else strings.schedule_programme_nowplaying
        // Reads the stored heroState rather than newState; the two differ when refresh is called
        // directly from init before any observer update.
        val description = TemplateAppCore.getHeroSlideDescription(heroState)
        // A null or empty description both count as unavailable.
        descriptionAvailable.value = description != null && description.isNotEmpty()
    }

    /**
     * Falls back to the base value until refresh has run for a known state.
     */
    override fun getNowPlayingMetadata() = nowPlayingMetadata ?: super.getNowPlayingMetadata()

    /**
     * player must be set before this call; the observers and listeners added here are removed in
     * onCleared.
     */
    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.slide = slide
        // With no current service, playableItemVM stays unset until serviceChangeListener gets a
        // non-null service.
        player.currentService?.let {
            setPlayableItem(it)
        }
        // Must be set before refresh so the first render already knows whether to show the
        // favourite button.
        hasFavourites =
            TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.FAVOURITES)
                .isNotEmpty()

        // Renders the current state right away instead of waiting for the first observer emission.
        refresh(MetaDataRepo.getCurrentMetaDataState())
        MetaDataRepo.startObservingHeroState(heroStateObserver)
        TemplateAppCore.startObservingCurrentServiceMetaData(metaDataObserver)
        ScheduleFeedRepo.startObservingCurrentEpisodeProgress(episodeProgressObserver)

        player.addPlayerEventListener(playerEventListener)
        player.addServiceChangeListener(serviceChangeListener)

        // Only subscribed when favourites exist, while onCleared always unsubscribes, so the
        // removal has to cope with an observer that was never added.
        if (hasFavourites) FavouritesManager.startObservingFavouriteTracks(
            favouriteTracksObserver
        )
    }

    override fun onCleared() {
        super.onCleared()
        playableItemVM.value?.onCleared()
        MetaDataRepo.stopObservingHeroState(heroStateObserver)
        TemplateAppCore.stopObservingCurrentServiceMetaData(metaDataObserver)
        ScheduleFeedRepo.stopObservingCurrentEpisodeProgress(episodeProgressObserver)
        player.removePlayerEventListener(playerEventListener)
        player.removeServiceChangeListener(serviceChangeListener)

        FavouritesManager.stopObservingFavouriteTracks(favouriteTracksObserver)
    }

    fun onMoreOptionSelected() {
        view?.onOptionSelected(OptionType.MORE)
    }

    //
    // Favourites
    //

    val trackFavouriteVisible = MutableLiveData<Boolean>()
    val isFavourite = MutableLiveData<Boolean>()

    /**
     * Compares against the track saved by the last refresh; the favourites list is used only as a
     * trigger.
     */
    private fun onFavouriteTracksChanged(vm2: NowPlaying3VM, favourites: List<FavouriteTrack>) {
        track?.let { vm2.isFavourite.value = FavouritesManager.isTrackFavourited(it) }
    }
    val favouriteTracksObserver = Observer<List<FavouriteTrack>> { favourites ->
        onFavouriteTracksChanged(
            this,
            favourites
        )
    }

    fun onTrackFavouriteToggle() {
        // Without a current activity the toggle does nothing.
        val activity = ActivityLifecycleTracker.getCurrentActivity() ?: return
        // The callback only reverts isFavourite on failure; nothing here sets it optimistically
        // first, so a revert flips whatever value the favourites observer last posted.
        track?.let { track ->
            FavouritesManager.toggleFavouriteTrack(activity, track) { success ->
                // Revert the optimistic state when the toggle failed
                if (!success) isFavourite.value = isFavourite.value?.not()
            }
        }
    }

    //
    // Binding
    //

    interface View : ViewHolderViewModel.ViewBinder {
        override fun bindData(model: ViewModel)

        fun bindData(vm: NowPlaying3VM) {}

        fun onOptionSelected(option: OptionType)
    }
}
