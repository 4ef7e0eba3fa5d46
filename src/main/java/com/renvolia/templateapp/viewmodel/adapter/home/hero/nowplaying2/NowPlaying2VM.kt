/*
 * Builds the now-playing hero slide's display data by mapping the current metadata state, the
 * current schedule show, the current track and the active player service onto LiveData fields for
 * images, titles, visibility flags and progress. `player` and `strings` must be assigned before
 * `init`. `init` stores the slide, wires the child options view model, renders once from the
 * repo's current state, then registers the observers and the service listener. The hero-state,
 * service-metadata and service-change callbacks all go through `refresh`, which also replaces
 * `nowPlayingMetadata` and refreshes the options child. `onCleared` removes the same
 * registrations.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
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
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM
import action.model.ImageTitleInfo
import app.nowplaying.BaseViewModel
import images.StationDefaultHeroImage
import images.StationDefaultImage
import images.StationFeedDefaultImage
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel as BindableViewModel
import player.core.MediaService
import player.core.MediaSource
import player.core.ServiceSourceListener

class NowPlaying2VM : BaseViewModel<NowPlaying2VM.NowPlaying2View>(), HomeHeroOptionsVM.View2 {

    /**
     * Two `bindData` overloads exist; the one taking this class has an empty default, so a view
     * can implement only the generic one.
     */
    interface NowPlaying2View : BindableViewModel.ViewBinder {
        override fun bindData(viewModel: ViewModel)

        fun bindData(vm: NowPlaying2VM) {}

        fun onOptionSelected(type: OptionType, slide: Startup.Station.Feature.HeroSlide?)
    }

    /**
     * Must be set before `init` and is read unconditionally in `onCleared`, so clearing a view
     * model whose player was never assigned throws.
     */
    lateinit var player: PlayerController

    // Falls back to the base metadata until the first refresh has run.
    private var nowPlayingMetadataOverride: ImageTitleInfo? = null
    override val nowPlayingMetadata
        get() = nowPlayingMetadataOverride ?: super.nowPlayingMetadata

    var slide: Startup.Station.Feature.HeroSlide? = null

    /**
     * `refresh` reads these strings for any known state, so they must be set before `init` runs
     * its first `refresh`.
     */
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor

    /**
     * `refresh` makes at most one of these two layouts visible: the show layout in `STATE_THREE`,
     * the track layout in the other known states except `STATE_FOUR`, which hides both.
     */
    val trackLytVisible = MutableLiveData<Boolean>()
    val showLytVisible = MutableLiveData<Boolean>()

    val progressPanelVisible = MutableLiveData<Boolean>()
    val onAirLytVisible = MutableLiveData<Boolean>()

    val playbackType = MutableLiveData<String?>()
    val trackTitle = MutableLiveData<String?>()
    val trackSubTitle = MutableLiveData<String?>()
    val showTitle = MutableLiveData<String?>()
    val onAirTime = MutableLiveData<String?>()
    val trackArtworkUrl = MutableLiveData<String?>()
    val trackArtworkErrorUrl = MutableLiveData<String?>()
    val showArtworkUrl = MutableLiveData<String?>()
    val showArtworkErrorUrl = MutableLiveData<String?>()
    val heroBackgroundUrl = MutableLiveData<String?>()
    val heroBackgroundErrorUrl = MutableLiveData<String?>()
    /**
     * Local resource fallback for the hero background; it stays null when the station id or the
     * feature or feed ids it is built from are missing.
     */
    val heroBackgroundErrorRes = MutableLiveData<Int?>()
    val heroBackgroundBlur = MutableLiveData<Boolean>()
    val showProgress = MutableLiveData<Int>()

    /**
     * Only `onHeroStateChanged` writes this, so the state `init` renders from is not stored here.
     * Until the first observer callback, service changes and progress updates see `STATE_UNKNOWN`
     * and are ignored.
     */
    private var heroState = MetaDataState.STATE_UNKNOWN
    private fun onHeroStateChanged(state: MetaDataState) {
        heroState = state
        refresh(state)
    }

    /**
     * Kept in a field so that `onCleared` passes the same instance to the stop call that `init`
     * registered.
     */
    private val heroStateObserver = Observer(::onHeroStateChanged)

    /**
     * The notification detail itself is unused; the view is re-rendered from the repos using the
     * last hero state.
     */
    private fun onServiceMetaDataChanged(metaData: NotificationDetail?) {
        refresh(heroState)
    }

    private val serviceMetaDataObserver = Observer(::onServiceMetaDataChanged)

    /**
     * Progress that arrives while the state is not live is dropped, so `showProgress` keeps its
     * last value.
     */
    private fun updateShowProgress(progress: Int) {
        if (MetaDataRepo.isLive(heroState)) showProgress.value = progress
    }

    private val episodeProgressObserver = Observer(::updateShowProgress)

    /**
     * `STATE_UNKNOWN` returns before touching anything, so every field keeps its previous value.
     * `showTitle` is null unless a show is on, yet `onAirTime` is set whenever a current show
     * exists.
     */
    private fun refresh(state: MetaDataState) {
        if (state == MetaDataState.STATE_UNKNOWN) return
        val isLive = MetaDataRepo.isLive(state)
        val trackIsPlaying = MetaDataRepo.trackNowPlaying(state)
        val showIsPlaying = MetaDataRepo.isShowOn(state)
        val currentShow = ScheduleFeedRepo.getCurrentShow()
        val currentTrack = TracksFeedRepo.getCurrentNowPlaying()
        showTitle.value = if (showIsPlaying) {
            currentShow?.episodeTitle
        } else null
        onAirTime.value = currentShow?.let { it.getTime() }
        val currentStationId = TemplateAppCore.currentStation?.stationId

        // `STATE_FOUR` shows only the slide image, `STATE_THREE` shows the current show, and every
        // other state shows the track layout, filled from the track feed when live and from the
        // player service otherwise.
        when (state) {
            MetaDataState.STATE_FOUR -> {
                trackLytVisible.value = false
                showLytVisible.value = false
                progressPanelVisible.value = false

                // The error URL is the same slide URL as the primary one, or an empty string when
                // there is no slide.
                val defaultImg = slide?.url
                heroBackgroundUrl.value = slide?.url
                heroBackgroundBlur.value = false
                heroBackgroundErrorUrl.value = defaultImg ?: ""
                heroBackgroundErrorRes.value = currentStationId?.let { id ->
                    StationDefaultHeroImage(
                        id,
                        Startup.HeroType.NOW_PLAYING_THEME_2
                    ).resourceId
                }
                trackTitle.value = ""
                trackSubTitle.value = ""
                // No artwork and empty title and subtitle, so consumers of `nowPlayingMetadata`
                // get a blank entry rather than a stale one.
                nowPlayingMetadataOverride = ImageTitleInfo(
                    null,
                    null,
                    null,
                    "",
                    ""
                )
            }

            MetaDataState.STATE_THREE -> {
                trackLytVisible.value = false
                showLytVisible.value = true
                progressPanelVisible.value = true

                val defaultImg = slide?.url
                showArtworkUrl.value = currentShow?.getWidescreenImage()
                showArtworkErrorUrl.value = defaultImg ?: ""
                heroBackgroundUrl.value = currentShow?.getWidescreenImage()
                heroBackgroundErrorUrl.value = defaultImg ?: ""
                heroBackgroundErrorRes.value = currentStationId?.let { id ->
                    StationDefaultHeroImage(
                        id,
                        Startup.HeroType.NOW_PLAYING_THEME_2
                    ).resourceId
                }
                heroBackgroundBlur.value = true
                trackTitle.value = ""
                trackSubTitle.value = ""
                nowPlayingMetadataOverride = ImageTitleInfo(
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
                progressPanelVisible.value = false

                // Live here means a live state other than `STATE_THREE` or `STATE_FOUR`. The
                // track's own image is used, with the track feature's default image as the
                // fallback.
                if (isLive) {
                    val type = Startup.FeatureType.TRACK
                    val defaultImg = TemplateAppCore.getDefaultFeatureImage(type)
                    trackArtworkUrl.value = currentTrack?.trackImageUrl
                    trackArtworkErrorUrl.value = defaultImg ?: ""
                    heroBackgroundUrl.value = currentTrack?.trackImageUrl
                    heroBackgroundErrorUrl.value = defaultImg ?: ""
                    heroBackgroundErrorRes.value = TemplateAppCore.getDefaultFeatureImageRes(type)
                    heroBackgroundBlur.value = true
                    trackTitle.value = currentTrack?.trackTitle
                    trackSubTitle.value = currentTrack?.trackArtist
                } else {
                    // If the service is neither an `ODItem` nor an `Episode`, the artwork and
                    // title fields keep whatever an earlier refresh left. The override below is
                    // then still built from those values.
                    val service = Player.currentService
                    if (service is ODItem) {
                        val defaultImg = service.imageUrl
                        // A missing item image becomes an empty string, so loading falls through
                        // to the feed thumbnail set as the error URL.
                        trackArtworkUrl.value = defaultImg ?: ""
                        trackArtworkErrorUrl.value = service.feed.thumbnailImageUrl
                        heroBackgroundUrl.value = defaultImg ?: ""
                        heroBackgroundErrorUrl.value = service.feed.thumbnailImageUrl
                        // Each `let` short-circuits, so the resource is null if the station,
                        // feature or feed id is null.
                        heroBackgroundErrorRes.value = currentStationId?.let { id ->
                            service.feature.id?.let { featId ->
                                service.feed.id?.let { feedId ->
                                    StationFeedDefaultImage(
                                        id,
                                        featId,
                                        feedId
                                    ).resourceId
                                }
                            }
                        }
                        heroBackgroundBlur.value = true
                        trackTitle.value = service.title
                        trackSubTitle.value = service.description
                    } else if (service is Episode) {
                        val defaultImg = service.imageUrl
                        trackArtworkUrl.value = defaultImg ?: ""
                        trackArtworkErrorUrl.value =
                            TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.SCHEDULE)
                        heroBackgroundUrl.value = defaultImg ?: ""
                        heroBackgroundErrorUrl.value =
                            TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.SCHEDULE)
                        // Uses the first schedule feature's id. An empty list, or no current
                        // station, gives a null resource.
                        heroBackgroundErrorRes.value =
                            TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.SCHEDULE)
                                .firstOrNull()?.id?.let {
                                    TemplateAppCore.currentStation?.stationId?.let { stationId ->
                                        StationDefaultImage(
                                            stationId,
                                            it
                                        ).resourceId
                                    }
                                }
                        heroBackgroundBlur.value = true
                        trackTitle.value = service.title
                        trackSubTitle.value = service.description
                    }
                }

                // Built from the LiveData values just written, so `nowPlayingMetadata` matches
                // what the track layout shows.
                nowPlayingMetadataOverride = ImageTitleInfo(
                    trackArtworkUrl.value,
                    trackArtworkErrorUrl.value,
                    null,
                    trackTitle.value ?: "",
                    trackSubTitle.value ?: ""
                )
            }
        }

        // For example, `STATE_TWO`, `STATE_SIX` and `STATE_FOUR` hide the on-air layout, while
        // `STATE_THREE` shows it.
        onAirLytVisible.value = !(state == MetaDataState.STATE_TWO || state == MetaDataState.STATE_SIX || state == MetaDataState.STATE_FOUR)
        // Live with no track playing shows the on-air label. Live with a track, or any non-live
        // state, shows the now-playing label.
        playbackType.value =
            if (isLive && !trackIsPlaying) strings.schedule_programme_onair
            else strings.schedule_programme_nowplaying

        // The options child is refreshed with the same state on every pass, including the first
        // pass from `init`.
        heroOptionsVM.refresh(state)

        // True only when the slide description for this state is neither null nor empty.
        descriptionAvailable.value = !TemplateAppCore.getHeroSlideDescription(state)
            .isNullOrEmpty()
    }

    /**
     * The child gets its view before its own `init`. The first render happens before any listener
     * is registered, so it uses the repo's current state directly rather than waiting for a
     * callback.
     */
    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.slide = slide
        heroOptionsVM.setView(this)
        heroOptionsVM.init(slide)
        val repo = MetaDataRepo
        refresh(repo.getCurrentMetaDataState())
        player.addServiceChangeListener(serviceChangeListener)
        repo.startObservingHeroState(heroStateObserver)
        TemplateAppCore.startObservingCurrentServiceMetaData(serviceMetaDataObserver)
        ScheduleFeedRepo.startObservingCurrentEpisodeProgress(episodeProgressObserver)
    }

    /**
     * Removes exactly the observer instances and listener added in `init`.
     */
    override fun onCleared() {
        super.onCleared()
        MetaDataRepo.stopObservingHeroState(heroStateObserver)
        TemplateAppCore.stopObservingCurrentServiceMetaData(serviceMetaDataObserver)
        ScheduleFeedRepo.stopObservingCurrentEpisodeProgress(episodeProgressObserver)
        player.removeServiceChangeListener(serviceChangeListener)
    }

    /**
     * Property initializers run during construction in declaration order, before any method, so
     * declaring this after `refresh` is harmless.
     */
    val descriptionAvailable = MutableLiveData<Boolean>()

    /**
     * Created by the delegate on first access, which happens in `init`.
     */
    val heroOptionsVM: HomeHeroOptionsVM by ChildAIMViewModelLazy(this, HomeHeroOptionsVM::class)

    /**
     * Forwards the options child's selection to the bound view; with no view bound the selection
     * is dropped.
     */
    override fun onOptionSelected(
        type: OptionType,
        slide: Startup.Station.Feature.HeroSlide?
    ) {
        view?.onOptionSelected(type, slide)
    }

    /**
     * Source changes are ignored. A service change re-renders with the last hero state, which is
     * how the ODItem/Episode branch picks up the new service.
     */
    private val serviceChangeListener = object : ServiceSourceListener {
        override fun onSourceChanged(source: MediaSource?) {}

        override fun onServiceChanged(service: MediaService?) {
            refresh(heroState)
        }
    }

}
