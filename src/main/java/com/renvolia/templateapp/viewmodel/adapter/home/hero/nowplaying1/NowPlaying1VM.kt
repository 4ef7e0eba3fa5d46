/*
 * Backs a "now playing" hero slide by turning metadata, schedule, track, player and favourites
 * state into LiveData fields that a bound view observes. init stores the slide, reads favourites
 * availability, runs one refresh from the repository's current state and then registers every
 * observer and listener. onCleared removes them all. Hero-state changes, service-metadata changes
 * and service switches all funnel into refresh, which recomputes every text, visibility and
 * artwork field. Episode and on-demand progress bypass refresh and write their LiveData directly.
 * The view receives the option taps and supplies the activity context only indirectly through the
 * lifecycle tracker.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying1

import action.model.ImageTitleInfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import app.context2.ActivityLifecycleTracker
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

import app.nowplaying.BaseViewModel

import player.core.MediaService
import playback.MediaSource
import playback.PlayerEventListener
import player.core.ServiceSourceListener

/**
 * The player supplies the current service for podcast titles and artwork, the current progress on
 * service changes, and the event and service-change listener registration.
 */
class NowPlaying1VM(
    var strings: Languages.Language.Strings,
    var style: Styles.Style,
    var primaryColor: PrimaryColor,
    var heroIconColor: HeroIconColor,
    var player: PlayerController

) : BaseViewModel<NowPlaying1VM.View>() {

    // region properties
    var track: TrackType? = null
    /**
     * Gates both the favourite button's visibility in refresh and whether the favourite-tracks
     * observer is registered.
     */
    private var favouritesAvailable = false

    // endregion

    // region initialisation

    var slide: Startup.Station.Feature.HeroSlide? = null

    /**
     * Holds the last state delivered by heroStateObserver. The init-time refresh does not set it,
     * so it stays STATE_UNKNOWN until that observer fires. Until then, refreshes triggered by
     * service metadata or service changes return early.
     */
    private var metaDataState: MetaDataState = MetaDataState.STATE_UNKNOWN

    /**
     * Must run before the slide is shown, because refresh reads slide.url for the default artwork
     * and the observers below are only attached here.
     */
    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.slide = slide

        // Favourites are checked once at init, before the first refresh; if the station gains or
        // loses the feature later, the favourite button and observer are not updated.
        favouritesAvailable = TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.FAVOURITES).isNotEmpty()

        // setup data observers
        // set the drawables and metadata
        refresh(MetaDataRepo.getCurrentMetaDataState())

        // observe meta data changes to refresh this view
        MetaDataRepo.startObservingHeroState(heroStateObserver)

        // observe meta data about currently playing
        TemplateAppCore.startObservingCurrentServiceMetaData(serviceMetaDataObserver)

        // observe show progress
        ScheduleFeedRepo.startObservingCurrentEpisodeProgress(episodeProgressObserver)

        // observe od progress
        player.addPlayerEventListener(playerEventListener)

        // observe source/service changes
        player.addServiceChangeListener(serviceChangeListener)

        // Unlike the other registrations, this one happens only when favourites were available at
        // init.
        if(favouritesAvailable)
            FavouritesManager.startObservingFavouriteTracks(favouriteTracksObserver)
    }

    override fun onCleared() {
        super.onCleared()
        MetaDataRepo.stopObservingHeroState(heroStateObserver)
        TemplateAppCore.stopObservingCurrentServiceMetaData(serviceMetaDataObserver)
        ScheduleFeedRepo.stopObservingCurrentEpisodeProgress(episodeProgressObserver)
        player.removePlayerEventListener(playerEventListener)
        player.removeServiceChangeListener(serviceChangeListener)
        // Removed unconditionally, even when it was never registered because favourites were
        // unavailable.
        FavouritesManager.stopObservingFavouriteTracks(favouriteTracksObserver)
    }

    // endregion

    // region data observers

    private val heroStateObserver = Observer<MetaDataState> { metaDataState ->
        this.metaDataState = metaDataState
        refresh(metaDataState)
    }

    /**
     * The notification payload is ignored. It only triggers a recompute from the last hero state,
     * because refresh reads the repositories itself.
     */
    private val serviceMetaDataObserver = Observer<NotificationDetail?> { metaDataMap ->
        refresh(metaDataState)
    }

    /**
     * Schedule progress goes straight to showProgress without running a full refresh.
     */
    private val episodeProgressObserver = Observer<Int> {
        showProgress.value = it
    }

    private val playerEventListener = object : PlayerEventListener {
        override fun playerEventReceived(evt: AIMPlayerEvent) {
            // Only progress events from an on-demand IP source update odProgress. If the event has
            // no data bundle, or the bundle has no "progress" key, the value written is 0.
            if (evt.type == SourceType.IP_OD && evt.event == AIMPlayerEvent.PlayerEvent.PROGRESS) {
                odProgress.value = evt.data?.getInt("progress", 0) ?: 0
            }
        }
    }

    private val serviceChangeListener = object : ServiceSourceListener {
        override fun onServiceChanged(service: MediaService?) {
            // Seeds odProgress from the player so the progress bar matches the new service before
            // its first progress event arrives.
            odProgress.value = player.progress
            refresh(metaDataState)
        }

        // Source changes are deliberately ignored; only service changes matter here.
        override fun onSourceChanged(source: MediaSource?) {}
    }

    // endregion

    // region live data properties

    val progressPanelVisible = MutableLiveData<Boolean>()
    val artWorkVisible = MutableLiveData<Boolean>()
    val subTitleVisible = MutableLiveData<Boolean>()
    val titleMaxLines = MutableLiveData<Int>()
    val titleVisible = MutableLiveData<Boolean>()
    val playbackTypeVisible = MutableLiveData<Boolean>()
    val moreInfoVisible = MutableLiveData<Boolean>()
    val playbackType = MutableLiveData<String>()
    val title = MutableLiveData<String?>()
    val subTitle = MutableLiveData<String?>()
    val heroArtUrl = MutableLiveData<String?>()
    val heroArtErrorUrl = MutableLiveData<String?>()
    val heroArtErrorRes = MutableLiveData<Int?>()
    val heroBackgroundBlur = MutableLiveData<Boolean>()
    val live = MutableLiveData<Boolean>()

    // show progress
    val showProgress = MutableLiveData<Int>()
    val odProgress = MutableLiveData<Int>()

    // endregion

    // region data flow

    // region load

    private fun refresh(metaDataState: MetaDataState) {
        // No fields are written for an unknown state, so the view keeps whatever values it last
        // showed.
        if (metaDataState == MetaDataState.STATE_UNKNOWN) return
        val live = MetaDataRepo.isLive(metaDataState)
        val trackNowPlaying = MetaDataRepo.trackNowPlaying(metaDataState)
        val showOn = MetaDataRepo.isShowOn(metaDataState)
        val thereNoMetadata = MetaDataRepo.isThereNoMetadata(metaDataState)
        val podcastSelected = MetaDataRepo.isPodcastSelected(metaDataState)
        val showProgram = ScheduleFeedRepo.getCurrentShow()
        val nowPlaying = TracksFeedRepo.getCurrentNowPlaying()
        val podcastProgram = player.currentService

        this.live.value = live
        // isFavourite is written only when a track is present. With no current track, `track`
        // becomes null but isFavourite keeps its previous value.
        track = TracksFeedRepo.getCurrentNowPlaying()?.also {
            this.isFavourite.value = FavouritesManager.isTrackFavourited(it)
        }
        // For example, live with favourites enabled but no track playing (a show on air) hides the
        // button.
        trackFavouriteVisible.value = live && favouritesAvailable && trackNowPlaying

        // moreInfoVisible at the end of refresh uses the same condition, so the progress panel and
        // the more-info control appear together.
        progressPanelVisible.value = showOn || podcastSelected
        // Artwork is shown only in STATE_TWO, STATE_FIVE and STATE_SIX.
        artWorkVisible.value = metaDataState == MetaDataState.STATE_TWO || metaDataState == MetaDataState.STATE_FIVE || metaDataState == MetaDataState.STATE_SIX
        titleMaxLines.value = if (live) 1 else 2

        playbackTypeVisible.value = !thereNoMetadata
        // When live, a show on air or no track yields the on-air label, and a playing track yields
        // now-playing. When not live, the label is always now-playing.
        playbackType.value =
            if (live) if (showOn || !trackNowPlaying) strings.schedule_programme_onair else strings.schedule_programme_nowplaying
            else strings.schedule_programme_nowplaying

        // Live shows the episode title if a show is on, otherwise the track title. A selected
        // podcast shows its service title, and any other state clears the title.
        title.value = if (live) {
            when {
                showOn -> showProgram?.episodeTitle
                else -> nowPlaying?.trackTitle
            }
        } else if (podcastSelected) {
            player.currentService?.title
        } else
            null
        titleVisible.value = !title.value.isNullOrEmpty()

        // When live, the subtitle is the show's time if a show is on, or the track artist
        // otherwise. A missing show, or any non-live state, gives null and hides the subtitle.
        subTitle.value =
            if (live) if (showOn) if (showProgram != null) showProgram.getTime() else null else nowPlaying?.trackArtist else null
        subTitleVisible.value = !subTitle.value.isNullOrEmpty()

        // set default artwork
        val defaultArtUrl = slide?.url
        // If there is no current station, defaultArtDrawable is null and no station drawable
        // fallback is used.
        val stationId = TemplateAppCore.currentStation?.stationId
        val defaultArtDrawable =
            stationId?.let { StationDefaultHeroImage(it, Startup.HeroType.NOW_PLAYING_THEME_1).resourceId }

        heroArtUrl.value =
            when {
                // Missing metadata takes priority over liveness, so the slide's own URL wins even
                // while live.
                thereNoMetadata -> defaultArtUrl
                live -> if (showOn) showProgram?.getWidescreenImage() else nowPlaying?.trackImageUrl
                else -> if (podcastSelected) player.currentService?.imageUrl else null
            }

        // The error URL picks a feature-level fallback for the content type. It is the slide URL
        // for a live show, the track feature image for a live track, the feed thumbnail for an
        // ODItem, and the schedule feature image for an Episode.
        heroArtErrorUrl.value =
            if (!thereNoMetadata) {
                if (live) if (showOn) defaultArtUrl else TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.TRACK)
                else if (podcastProgram is ODItem) podcastProgram.feed.thumbnailImageUrl
                else if (podcastProgram is Episode)
                    TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.SCHEDULE)
                else null
            } else defaultArtUrl

        // This mirrors heroArtErrorUrl but resolves bundled drawable resources, used when the
        // error URL also fails.
        heroArtErrorRes.value =
            if (!thereNoMetadata) {
                if (live) if (showOn) defaultArtDrawable
                else TemplateAppCore.getDefaultFeatureImageRes(Startup.FeatureType.TRACK)
                else
                    if (podcastProgram is ODItem) {
                        // The feed drawable needs the station, feature and feed ids; if any is
                        // null, no resource is used.
                        val pff = podcastProgram.feature.id
                        val pfn = podcastProgram.feed.id
                        if (stationId != null
                            && pff != null && pfn != null
                        ) StationFeedDefaultImage(stationId, pff, pfn).resourceId
                        else null
                    } else
                    if (podcastProgram is Episode) {
                        // Only the first schedule feature of the current station is used to pick
                        // the Episode fallback drawable.
                        val pf = TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.SCHEDULE).firstOrNull()
                        val pfd = pf?.id
                        if (pfd != null)
                            TemplateAppCore.currentStation?.stationId?.let { StationDefaultImage(it, pfd).resourceId }
                        else null
                    }
                    else null
            } else defaultArtDrawable


        // Blur is off only in STATE_ONE, STATE_THREE and STATE_FOUR.
        heroBackgroundBlur.value =
            metaDataState != MetaDataState.STATE_ONE && metaDataState != MetaDataState.STATE_THREE && metaDataState != MetaDataState.STATE_FOUR

        moreInfoVisible.value = showOn || podcastSelected

        // the description is looked up for the last observed hero state
        descriptionAvailable.value =
            TemplateAppCore.getHeroSlideDescription(this.metaDataState).isNullOrEmpty().not()
    }

    // endregion

    // region now playing

    override val nowPlayingMetadata: ImageTitleInfo
        get() = ImageTitleInfo(
            heroArtUrl.value,
            heroArtErrorUrl.value,
            heroArtErrorRes.value,
            title.value ?: "",
            subTitle.value ?: ""
        )

    // endregion

    // region favourite

    // track favourite data
    val trackFavouriteVisible = MutableLiveData<Boolean>()
    val isFavourite = MutableLiveData<Boolean>()

    /**
     * The emitted list is ignored. The current track's status is re-queried from FavouritesManager
     * on every change.
     */
    private val favouriteTracksObserver = Observer<List<FavouriteTrack>> {
        track?.let { type ->
            isFavourite.value = FavouritesManager.isTrackFavourited(type)
        }
    }


    // endregion

    // region description

    val descriptionAvailable = MutableLiveData<Boolean>()

    // endregion

    // endregion

    // region interactions

    fun onMoreInfoSelected() {
        // If no view is bound, the tap is dropped.
        view?.onOptionSelected(OptionType.MORE_INFO)
    }

    fun onMoreOptionSelected() {
        view?.onOptionSelected(OptionType.MORE)
    }

    /**
     * Nothing happens without a current activity or a current track.
     */
    fun onTrackFavouriteToggle() {
        ActivityLifecycleTracker.currentActivity?.also { a ->
            track?.also { t ->
                FavouritesManager.toggleFavouriteTrack(a, t) {
                    if(!it) {
                        // When the callback reports false, the displayed state is flipped locally.
                        // If isFavourite was never set, it stays null.
                        isFavourite.value = isFavourite.value?.not()
                    }
                }
            }
        }
    }

    // endregion

    // region view binding

    interface View : ViewHolderViewModel.ViewBinder {
        override fun bindData(viewModel: ViewModel)

        /**
         * This has an empty default body, so views may rely only on the generic bindData.
         */
        fun bindData(vm: NowPlaying1VM) {}

        fun onOptionSelected(option: OptionType)
    }

    // endregion
}
