/*
 * Derives one hero UI state from whether the current station has track data, episode data, an IP
 * source or a selected podcast, and publishes it through a LiveData. `init` stores the player,
 * seeds the state with `STATE_UNKNOWN` and registers the two feed observers and the source
 * listener. Each callback only updates its flag and calls `refreshHeroState`, which recomputes the
 * state on the main thread and publishes it only when it changes. `clearDown` removes all three
 * registrations, and `onSwitchStation` adds them again.
 */
package com.renvolia.templateapp.core.metadata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.SourceType
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import player.core.MediaService
import player.core.MediaSource
import player.core.ServiceSourceListener
import app.service.currentServiceIsCatchupOrPodcast

object MetaDataRepo : ServiceSourceListener {

    /**
     * All four flags start false and are only read together inside `refreshHeroState`, so a change
     * to one is seen only after that refresh runs.
     */
    private var hasNowPlaying = false
    private var hasEpisode = false
    private var isPodcastSelected = false
    private var isIpSource = false

    /**
     * Stays null until `init`; while it is null, `isNothingPlaying` ignores the catchup check and
     * `onSourceChanged` treats the podcast as not selected.
     */
    private var player: PlayerController? = null

    /**
     * Holds the last published state, which `refreshHeroState` compares against before writing.
     */
    private val heroState = MutableLiveData<MetaDataState>()

    // region Observers
    private val nowPlayingObserver = Observer<NowPlaying?> { onNowPlayingChanged(it) }
    /**
     * Both observers are kept as fields so that `clearDown` can pass the same instances to the
     * stop calls.
     */
    private val episodeObserver = Observer<Episode?> { onEpisodeChanged(it) }
    // endregion

    // region Helpers
    /**
     * Check if track NowPlaying data is updated and refresh Hero state
     * @param nowPlaying
     */
    private fun onNowPlayingChanged(nowPlaying: NowPlaying?) {
        hasNowPlaying = nowPlaying != null
        refreshHeroState()
    }

    /**
     * Check if episode data is updated and refresh Hero state
     * @param episode
     */
    private fun onEpisodeChanged(episode: Episode?) {
        hasEpisode = episode != null
        refreshHeroState()
    }

    /**
     * No track or episode data available i.e. station has no metadata available
     */
    private fun isNothingPlaying(): Boolean =
        !hasEpisode && !hasNowPlaying && player?.let {
            // Playback with no metadata still does not count as "nothing playing" when the player
            // reports a catchup or podcast service.
            it.currentServiceIsCatchupOrPodcast()
        } != true

    /**
     * Updates [heroState] depending on what track or episode data is available
     */
    private fun refreshHeroState() {
        // Setting a LiveData's `value` must happen on the main thread, so the work is posted to
        // `Dispatchers.Main`; the flags are read when the coroutine runs, not when
        // `refreshHeroState` was called.
        CoroutineScope(Dispatchers.Main).launch {
            val res = generateMetaDataState(
                hasNowPlaying, hasEpisode, isIpSource,
                isNothingPlaying(), isPodcastSelected
            )
            // Skipping an equal value means observers get no repeat callback, for example when a
            // new track arrives while `STATE_ONE` is already showing.
            if (res != heroState.value) {
                Logger.d(this, "MetaData state updated to : $res")
                heroState.value = res
            }
        }
    }

    /**
     * Call on app clear down to stop observing
     */
    fun clearDown() {
        player?.removeServiceChangeListener(this)
        TracksFeedRepo.stopObservingCurrentNowPlaying(nowPlayingObserver)
        ScheduleFeedRepo.stopObservingCurrentEpisode(episodeObserver)
    }

    // endregion

    /**
     * Returns the state of the hero element for the UI
     * @param trackNowPlaying
     * @param isShowOn
     * @param live
     * @param isNothingPlaying
     * @param isPodcastSelected
     */
    fun generateMetaDataState(
        trackNowPlaying: Boolean, isShowOn: Boolean, live: Boolean,
        isNothingPlaying: Boolean, isPodcastSelected: Boolean
    ): MetaDataState {
        // The order of the checks decides the result. For example, with track and show present,
        // `live` false and no podcast, the first three checks fail, `isNothingPlaying` is false
        // and no podcast is selected, so the result is `STATE_UNKNOWN`.
        if (trackNowPlaying && isShowOn && live) return MetaDataState.STATE_ONE
        if (trackNowPlaying && !isShowOn && live) return MetaDataState.STATE_TWO
        // Here an episode without a track gives `STATE_THREE` whatever `live` is, unless a podcast
        // is selected. In that case the code goes on to `STATE_FIVE`.
        if (isShowOn && !trackNowPlaying && !isPodcastSelected) return MetaDataState.STATE_THREE
        if (isNothingPlaying) return MetaDataState.STATE_FOUR
        if (isPodcastSelected && isShowOn) return MetaDataState.STATE_FIVE
        if (isPodcastSelected) return MetaDataState.STATE_SIX
        return MetaDataState.STATE_UNKNOWN
    }

    /**
     * Returns `STATE_UNKNOWN` until `init` has set a value.
     */
    fun getCurrentMetaDataState(): MetaDataState = heroState.value ?: MetaDataState.STATE_UNKNOWN

    /**
     * Start refreshing [heroState] depending on metadata availability.
     * @param player
     */
    fun init(player: PlayerController) {
        this.player = player
        // Seeding the value here makes the first computed state compare against `STATE_UNKNOWN`,
        // not null.
        heroState.value = MetaDataState.STATE_UNKNOWN
        TracksFeedRepo.startObservingCurrentNowPlaying(nowPlayingObserver)
        ScheduleFeedRepo.startObservingCurrentEpisode(episodeObserver)
        player.addServiceChangeListener(this)
    }

    // region Helpers
    fun isLive(metaDataState: MetaDataState): Boolean =
        metaDataState == MetaDataState.STATE_ONE || metaDataState == MetaDataState.STATE_TWO
                || metaDataState == MetaDataState.STATE_THREE

    fun isPodcastSelected(metaDataState: MetaDataState): Boolean =
        metaDataState == MetaDataState.STATE_FIVE || metaDataState == MetaDataState.STATE_SIX

    fun isShowOn(metaDataState: MetaDataState): Boolean =
        metaDataState == MetaDataState.STATE_ONE || metaDataState == MetaDataState.STATE_THREE
                || metaDataState == MetaDataState.STATE_FIVE

    fun isThereNoMetadata(metaDataState: MetaDataState): Boolean =
        metaDataState == MetaDataState.STATE_FOUR

    fun trackNowPlaying(metaDataState: MetaDataState): Boolean =
        metaDataState == MetaDataState.STATE_ONE || metaDataState == MetaDataState.STATE_TWO
    // endregion

    // region ServiceListener
    override fun onServiceChanged(service: MediaService?) {}

    override fun onSourceChanged(source: MediaSource?) {
        // `isPodcastSelected` is true only for an `IP_OD` source whose service the player reports
        // as catchup or podcast; any other source, or a null player, gives false.
        isPodcastSelected = if (source?.sourceType == SourceType.IP_OD)
            player?.currentServiceIsCatchupOrPodcast() ?: false
        else false
        isIpSource = source?.sourceType == SourceType.IP
        refreshHeroState()
    }
    // endregion

    // region Public API
    fun onSwitchStation() {
        TracksFeedRepo.startObservingCurrentNowPlaying(nowPlayingObserver)
        ScheduleFeedRepo.startObservingCurrentEpisode(episodeObserver)
        player?.addServiceChangeListener(this)
        // Forces a recompute after re-registering, even if no feed or source callback fires.
        refreshHeroState()
    }

    fun startObservingHeroState(observer: Observer<MetaDataState>) {
        // `observeForever` ties the observer to no lifecycle, so each observer added here stays
        // until it is passed to `stopObservingHeroState`.
        heroState.observeForever(observer)
    }

    fun stopObservingHeroState(observer: Observer<MetaDataState>) {
        heroState.removeObserver(observer)
    }
    // endregion
}
