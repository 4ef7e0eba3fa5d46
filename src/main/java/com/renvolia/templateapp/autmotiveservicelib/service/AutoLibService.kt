/*
 * Bridges the app's station and on-demand catalogue to Android Auto as an abstract media browser
 * service; each subclass supplies app initialisation. Browse requests arrive in loadMediaItems. It
 * answers the root and suggested levels at once. For station and on-demand levels it marks the
 * result pending and fills the shared mediaItems list from IO coroutines or after a feed fetch.
 * playMedia sets the session queue and current list for a category before starting it, and
 * playItem then picks what to play from the queue's mediaId tag and the controller's current
 * index. While Android Auto is connected, this service's action provider replaces the controller's
 * and adds a return-to-live action that handleCustomAction serves.
 */
package com.renvolia.templateapp.autmotiveservicelib.service

import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.context2.ActivityLifecycleTracker
import comparison.isGreaterThan
import com.renvolia.framework.analytics.Analytics
import com.renvolia.framework.androidauto.AndroidAutoConfig
import com.renvolia.framework.androidauto.AndroidAutoController
import com.renvolia.framework.androidauto.AndroidAutoService
import com.renvolia.framework.androidauto.QueueHelper
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.DefaultCustomActionProvider
import com.renvolia.framework.base.player.MediaSessionCustomActionProvider
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.core.Core
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.common.mediasession.MediaSessionHandler
import com.renvolia.framework.utils.androidauto.asResourceContentURI
import com.renvolia.templateapp.autmotiveservicelib.view.activity.androidautolockscreen.TAAndroidAutoLockScreenActivity
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import app.imageloader.GlideImageRequestFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.d
import player.core.MediaService
import player.core.MediaSource
import media.MediaIdParser
import app.auto.media.MediaTreeProvider
import com.renvolia.framework.player.Player as PlaybackController
import resources.Drawables
import resources.Strings

abstract class AutoLibService : AndroidAutoService() {

    /**
     * The provider installed on the controller before Android Auto connected, kept so the
     * disconnect handler can put it back; it stays null until the first connection.
     */
    private var previousActionProvider: MediaSessionCustomActionProvider? = null
    /**
     * One provider instance, created with the service and installed again on every connection.
     */
    private val customActionProvider = CustomActionProvider()

    // region abstract stuff
    abstract override fun initialiseApp()
    /**
     * Initialisation state and startup are left to each concrete service.
     */
    abstract override fun isAppInitialised(): Boolean
    abstract override fun isAppInitialising(): Boolean
    // endregion abstract stuff

    // region common implemented auto service stuff

    class CustomActionProvider : DefaultCustomActionProvider() {
        /**
         * An on-demand source (IP_OD) gets a return-to-live action placed ahead of the parent
         * provider's default actions. Any other source type, including a null source, gets only
         * the defaults.
         */
        override fun getCustomActions(
            context: Context,
            playbackState: AIMPlayerEvent.PlaybackState,
            positionMs: Long,
            playbackSpeed: Float,
            hasNext: Boolean,
            hasPrevious: Boolean,
            sourceType: MediaSource?
        ): List<PlaybackStateCompat.CustomAction> {
            val customActions = ArrayList<PlaybackStateCompat.CustomAction>()

            when (sourceType?.sourceType) {
                SourceType.IP_OD -> {
                    // The extras stay empty, so the action is identified by its action string
                    // alone.
                    val extras = Bundle()
                    customActions.add(
                        PlaybackStateCompat.CustomAction.Builder(
                            CUSTOM_ACTION_RETURN_TO_LIVE,
                            context.getString(Strings.media_session_custom_action_return_to_live),
                            Drawables.return_to_live
                        )
                            .setExtras(extras)
                            .build()
                    )
                }
                else -> {
                    // do nothing
                }
            }

            // The defaults are appended after it, so return-to-live is the first entry whenever it
            // is present.
            customActions.addAll(
                super.getCustomActions(
                    context, playbackState, positionMs, playbackSpeed,
                    hasNext, hasPrevious, sourceType
                )
            )
            return customActions
        }
    }

    override fun onAndroidAutoConnected() {
        super.onAndroidAutoConnected()
        // Saved before being overwritten; without this the disconnect handler would have nothing
        // to restore.
        previousActionProvider = AndroidAutoController.mediaSessionCustomActionProvider
        AndroidAutoController
            .mediaSessionCustomActionProvider = customActionProvider
    }

    override fun onAndroidAutoDisconnected() {
        super.onAndroidAutoDisconnected()
        Core.handleExitFromTaskRemove()
        // Falls back to a fresh default provider when nothing was saved, so this service's
        // provider is not left on the controller after disconnecting.
        AndroidAutoController.mediaSessionCustomActionProvider = previousActionProvider ?: DefaultCustomActionProvider()
    }

    /**
     * The player and controller are initialised and the controller config is assigned before
     * super.onCreate, so the parent's creation runs with the config already set.
     */
    override fun onCreate() {
        Player.init(this)
        AndroidAutoController.init(applicationContext)
        AndroidAutoController
            .config = AndroidAutoConfig(
            Player,
            MediaSessionHandler,
            GlideImageRequestFactory(),
            Analytics,
            ActivityLifecycleTracker,
            lockscreenActivityClass = TAAndroidAutoLockScreenActivity::class.java
        )
        super.onCreate()
    }

    // endregion common implemented auto service stuff

    // region handle media session custom actions

    protected override fun handleCustomAction(
        action: String?,
        extras: Bundle?
    ) {
        d("customAction $action, $extras")
        // The parent handles every action first; only return-to-live gets extra handling here.
        super.handleCustomAction(action, extras)

        when (action) {
            CUSTOM_ACTION_RETURN_TO_LIVE -> {
                // Launches the current station's preload on an IO coroutine and returns at once,
                // so the preload is not awaited before the play below.
                preLoadCurrentStation()
                val currentStation = MediaTreeProvider.getCurrentStation()
                if (currentStation != null) {
                    // play station queue
                    val nowPlayingQueue = AndroidAutoController.nowPlayingQueue
                    val playingQueue = nowPlayingQueue.playingQueue
                    // A queue of two or more entries plays the whole station list starting at the
                    // current station's index. A missing or single-entry queue plays just the
                    // station. If the station is not in the list (index below zero), nothing
                    // plays.
                    if (playingQueue != null && playingQueue.size.isGreaterThan(1)) {
                        val idx = MediaTreeProvider.getStationIdx(currentStation)
                        if (idx >= 0) {
                            PlaybackController
                                .play(
                                    MediaTreeProvider.getStations(),
                                    idx
                                )
                        }
                    } else {
                        currentStation.play()
                    }
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    // endregion handle media session custom actions

    // region load root children

    override val rootExtras: Bundle? get() {
        // No extras are supplied for the root.
        return null
    }

    /**
     * No page name is given for any parent id.
     */
    protected override fun getPageName(parentId: String): String? {
        return null
    }

    // endregion load root children

    // region load children and handle navigation

    protected override fun loadMediaItems(parentMediaId: String): Pair<Boolean, List<MediaBrowserCompat.MediaItem>> {

        // Returns (pending, items). When pending is false, the list is complete on return. When it
        // is true, the list is returned empty and later filled by the coroutine or fetch callback
        // launched here, which receives this same list.
        val mediaItems = ArrayList<MediaBrowserCompat.MediaItem>()
        var isPending = false

        when (parentMediaId) {
            "__ROOT__" -> {
                d("OnLoadChildren.ROOT")

                // The root shows two browsable tabs whose ids, MEDIA_ID_STATIONS and
                // MEDIA_ID_ON_DEMAND, are the exact keys handled in the branches below.
                mediaItems
                    .add(
                        MediaTreeProvider
                            .generateBrowsableMediaItem(
                                "MEDIA_ID_STATIONS",
                                LanguagesFeedRepo.strings.android_auto_station_tab,
                                Drawables.android_auto_current_station.asResourceContentURI(
                                    this
                                )
                            )
                    )
                mediaItems
                    .add(
                        MediaTreeProvider
                            .generateBrowsableMediaItem(
                                "MEDIA_ID_ON_DEMAND",
                                LanguagesFeedRepo.strings.android_auto_on_demand_tab,
                                Drawables.android_auto_on_demand.asResourceContentURI(
                                    this
                                )
                            )
                    )
            }

            "__SUGGESTED__" -> {
                d("OnLoadChildren.SUGGESTED")
                // Suggested items are built synchronously from the app's stations, so this level
                // is never pending.
                val suggestedMediaItems = MediaTreeProvider
                    .getSuggestedMediaItems(TemplateAppCore.stations)
                mediaItems
                    .addAll(suggestedMediaItems)
            }

            "MEDIA_ID_STATIONS" -> {
                // The list is handed to the closure and returned empty, to be filled off the main
                // call.
                isPending = true
                // load station children
                CoroutineScope(Dispatchers.IO)
                    .launch(block = AutoLibServiceGetChildrenClosure(mediaItems, this))
            }

            "MEDIA_ID_ON_DEMAND" -> {
                isPending = true
                // load on-demand children
                CoroutineScope(Dispatchers.IO)
                    .launch(block = AutoLibServiceGetChildrenClosure2(mediaItems, this))
            }

            else -> {
                // Deeper levels carry a category name plus a token segment after '|'. Both checks
                // use contains, and on-demand is tested first, so an id containing both names is
                // treated as on-demand.
                if (parentMediaId.contains("MEDIA_ID_ON_DEMAND") ||
                    parentMediaId.contains("MEDIA_ID_STATIONS")
                ) {
                    // on demand or stations navigation by child
                    isPending = true

                    val extractedSubs = parentMediaId.split("|")
                    // Only the segment after the first '|' is parsed; any later segments are
                    // ignored.
                    if (extractedSubs.size > 1) {

                        // Keys absent from the segment come back null, and the set of keys present
                        // selects the depth. For on-demand: station+feature+feed lists episodes,
                        // station+feature lists a feature's feeds, and station alone lists
                        // on-demand features. For stations: station+feature lists that feature's
                        // episodes, and station alone lists the directory.
                        val extractedTokens = extractedSubs[1].toStringMap()
                        val stationId = extractedTokens["stationId"]
                        val featureId = extractedTokens["featureId"]
                        val feedId = extractedTokens["feedId"]

                        if (parentMediaId.contains("MEDIA_ID_ON_DEMAND")) {

                            // _____ on-demand navigation ____________________________________________________________

                            if (stationId != null && featureId != null && feedId != null) {
                                // load all episodes for channel with feedId
                                loadOnDemandEpisodes(stationId, featureId, feedId, mediaItems)
                            } else if (stationId != null && featureId != null) {
                                // load all on-demand channels for feature with featureId
                                loadFeatureFeeds(stationId, featureId, mediaItems)
                            } else if (stationId != null) {
                                // load all on-demand features for station with stationId
                                loadStationOnDemandFeatures(stationId, mediaItems)
                            }
                        } else if (parentMediaId.contains("MEDIA_ID_STATIONS")) {

                            // _____ station navigation ______________________________________________________________

                            if (stationId != null && featureId != null) {
                                // load (on demand)
                                loadStationOnDemandEpisodes(stationId, featureId, mediaItems)
                            } else if (stationId != null) {
                                // load all station directory features
                                loadStationDirectory(stationId, mediaItems)
                            }
                        }
                    }
                }
            }

        }
        return Pair(isPending, mediaItems)
    }

    /**
     * Builds the channel list for a feature with several feeds on an IO coroutine; the caller has
     * already marked the request pending.
     */
    private fun loadODChannels(
        feeds: List<Startup.Station.Feed>,
        stationId: String,
        featureId: String,
        mediaItems: MutableList<MediaBrowserCompat.MediaItem>
    ) {
        CoroutineScope(Dispatchers.IO)
            .launch(block = AutoLibServiceLoadODChannelsClosure(feeds, stationId, featureId, mediaItems, this))
    }

    /**
     * Lists a station's on-demand features on an IO coroutine when it has more than one.
     */
    private fun loadODFeatures(stationId: String, mediaItems: MutableList<MediaBrowserCompat.MediaItem>) {
        CoroutineScope(Dispatchers.IO)
            .launch(block = AutoLibServiceLoadODFeaturesClosure(stationId, mediaItems, this))
    }

    /**
     * Uses on-demand items already held for the feature and feed when present. Otherwise it
     * fetches the feed first and builds the items in the callback, so the list stays empty until
     * that fetch returns.
     */
    private fun loadOnDemandEpisodes(
        stationId: String,
        featureId: String,
        feedId: String,
        mediaItems: MutableList<MediaBrowserCompat.MediaItem>
    ) {
        if (MediaTreeProvider.hasODMediaItemsFor(featureId, feedId)) {
            CoroutineScope(Dispatchers.IO)
                .launch(block = AutoLibServiceLoadOnDemandEpisodesClosure(featureId, feedId, mediaItems, this))
        } else {
            // fetch the feed first, then build the episode items
            TemplateAppCore.startODFeed(stationId, featureId, feedId) { odItems ->
                CoroutineScope(Dispatchers.IO)
                    .launch(
                        block = AutoLibServiceLoadOnDemandEpisodesClosure2x1(
                            odItems, this@AutoLibService, mediaItems, featureId, feedId
                        )
                    )
            }
        }
    }

    /**
     * A feature with exactly one feed skips the channel level: feeds=[f1] loads f1's episodes
     * directly, while feeds=[f1,f2] lists two channels. A missing feature, an empty feed list, or
     * a single feed without an id hands the current list to onMediaItemsLoaded at once.
     */
    private fun loadFeatureFeeds(
        stationId: String,
        featureId: String,
        mediaItems: MutableList<MediaBrowserCompat.MediaItem>
    ) {
        val feeds = MediaTreeProvider.getFeatureById(stationId, featureId)?.feeds
        if (!feeds.isNullOrEmpty()) {
            if (feeds.size == 1) {
                val feedId = feeds[0].id
                if (feedId != null) {
                    loadOnDemandEpisodes(stationId, featureId, feedId, mediaItems)
                } else {
                    onMediaItemsLoaded(mediaItems)
                }
                return
            }
            loadODChannels(feeds, stationId, featureId, mediaItems)
            return
        }
        onMediaItemsLoaded(mediaItems)
    }

    /**
     * Applies the same single-item shortcut one level up. A station with exactly one on-demand
     * feature goes straight to that feature's feeds, and several features are listed
     * asynchronously. An unknown station or one with no on-demand features hands the list to
     * onMediaItemsLoaded at once.
     */
    internal fun loadStationOnDemandFeatures(stationId: String, mediaItems: MutableList<MediaBrowserCompat.MediaItem>) {
        val onDemandFeatures = TemplateAppCore.getStationWithId(stationId)
            ?.getFeatureByType(Startup.FeatureType.ON_DEMAND)
        if (!onDemandFeatures.isNullOrEmpty()) {
            if (onDemandFeatures.size == 1) {
                val featureId = onDemandFeatures.first().id
                loadFeatureFeeds(stationId, featureId ?: "", mediaItems)
                return
            }
            loadODFeatures(stationId, mediaItems)
            return
        }
        onMediaItemsLoaded(mediaItems)
    }

    /**
     * Directory items are always built on an IO coroutine, with no shortcut or cache check.
     */
    internal fun loadStationDirectory(stationId: String, mediaItems: MutableList<MediaBrowserCompat.MediaItem>) {
        CoroutineScope(Dispatchers.IO)
            .launch(block = AutoLibServiceLoadStationDirectoryClosure(stationId, mediaItems, this))
    }

    /**
     * The feature must exist and have at least one feed, but the feeds are only checked, not read,
     * here. Items already held for the feature are used when present; otherwise all of its feeds
     * are fetched first.
     */
    private fun loadStationOnDemandEpisodes(
        stationId: String,
        featureId: String,
        mediaItems: MutableList<MediaBrowserCompat.MediaItem>
    ) {
        val feature = TemplateAppCore.getStationFeatureById(stationId, featureId)
        val feeds = feature?.feeds
        if (feature != null && !feeds.isNullOrEmpty()) {
            if (MediaTreeProvider.hasODMediaItemsFor(featureId)) {
                CoroutineScope(Dispatchers.IO)
                    .launch(block = AutoLibServiceLoadStationOnDemandEpisodesClosure(featureId, mediaItems, this))
            } else {
                // fetch the feeds first, then build the episode items
                TemplateAppCore.startODFeeds(stationId, featureId) { odItems ->
                    CoroutineScope(Dispatchers.IO)
                        .launch(
                            block = AutoLibServiceLoadStationOnDemandEpisodesClosure2x1(
                                odItems, this@AutoLibService, mediaItems, featureId
                            )
                        )
                }
            }
        } else {
            onMediaItemsLoaded(mediaItems)
        }
    }

    /**
     * A null or empty query is answered by voice. Any other query starts a search, with this
     * service passed along to it.
     */
    protected override fun handleNoSearchResults(
        query: String?,
        extras: Bundle?
    ) {
        if (query == null || query.isEmpty()) {
            speak("No results were found")
        } else {
            MediaTreeProvider
                .startSearch(query, this)
        }
    }

    /**
     * Empty results are spoken back with the query text in the message; otherwise the result list
     * is processed on an IO coroutine.
     */
    fun handleSearchResults(query: String, services: List<MediaService>) {
        if (services.isEmpty()) {
            speak("No results found for $query")
        } else {
            CoroutineScope(Dispatchers.IO)
                .launch(block = AutoLibServiceHandleSearchResultsClosure(services, this))
        }
    }

    // endregion load children and handle navigation

    // region additional custom actions

    override fun addCustomActions(stateBuilder: PlaybackStateCompat.Builder) {
    }

    // endregion additional custom actions

    // region play item

    protected override fun playItem(
        uniqueMusicID: String,
        nowPlayingQueue: QueueHelper.PlayingQueueState,
        musicType: String
    ) {

        // Tokens come from the selected item's id, but the branch is chosen by the current queue's
        // mediaId, the tag given to the queue in playMedia.
        val extractedTokens = uniqueMusicID.toStringMap()
        val stationId = extractedTokens["stationId"]
        val featureId = extractedTokens["featureId"]
        val feedId = extractedTokens["feedId"]

        val queueMediaId = nowPlayingQueue.mediaId
        when {
            queueMediaId == "MEDIA_ID_STATIONS" ||
                queueMediaId == "__SUGGESTED__" -> {
                // Station and suggested queues first switch to the chosen station, but only when
                // it differs from the current one, and then play whichever station is current.
                if (stationId != null && !MediaTreeProvider.isCurrentStation(stationId)) {
                    // switch to station
                    MediaTreeProvider.switchStationTo(stationId)
                }
                val currentStation = MediaTreeProvider.getCurrentStation()
                if (currentStation != null) {
                    // play station queue
                    val nowPlayingQueue = AndroidAutoController.nowPlayingQueue
                    val playingQueue = nowPlayingQueue.playingQueue
                    if (playingQueue != null && playingQueue.size.isGreaterThan(1)) {
                        val idx = MediaTreeProvider.getStationIdx(currentStation)
                        if (idx >= 0) {
                            PlaybackController
                                .play(
                                    MediaTreeProvider.getStations(),
                                    idx
                                )
                        }
                    } else {
                        currentStation.play()
                    }
                }
            }
            // On-demand tags are matched by contains, so tags such as MEDIA_ID_ON_DEMAND|<id> set
            // in playMedia land here. feedId takes precedence over featureId. With neither id, or
            // no items held for the id, nothing plays. Play starts at the controller's current
            // queue index.
            queueMediaId != null && queueMediaId.contains("MEDIA_ID_ON_DEMAND") -> {
                if (featureId != null && feedId != null) {
                    val odItems = MediaTreeProvider
                        .getOnDemandChannelItemsFor(feedId)
                    if (odItems != null) {
                        PlaybackController
                            .play(odItems, AndroidAutoController.mCurrentIndexOnQueue)
                    }
                } else if (featureId != null) {
                    val odItems = MediaTreeProvider
                        .getOnDemandFeatureItemsFor(featureId)
                    if (odItems != null) {
                        PlaybackController
                            .play(odItems, AndroidAutoController.mCurrentIndexOnQueue)
                    }
                }
            }
            queueMediaId != null && queueMediaId.contains("MEDIA_ID_SEARCH") -> {
                val searchResults = MediaTreeProvider.searchResults
                val currentIndexOnQueue = AndroidAutoController.mCurrentIndexOnQueue
                // The index must lie inside the results: with three results, index 3 plays
                // nothing. A station result is made the current station before the whole result
                // list is played from that index.
                if (!searchResults.isNullOrEmpty() && currentIndexOnQueue < searchResults.size) {
                    val mediaService = searchResults[currentIndexOnQueue]
                    if (mediaService is Startup.Station) {
                        val stationId = mediaService.id
                        if (stationId != null && !MediaTreeProvider.isCurrentStation(stationId)) {
                            MediaTreeProvider.switchStationTo(stationId)
                        }
                    }
                    PlaybackController
                        .play(searchResults, currentIndexOnQueue)
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    // endregion play item

    // region play medias

    protected override fun playMedia(
        mediaId: String?,
        extras: Bundle?
    ) {
        // A null id is ignored without starting any queue.
        if (mediaId == null) return

        val subs = MediaIdParser.extractBrowseCategoryFromMediaID(mediaId)
        // Only ids that split into at least two parts set up a new queue. Shorter ids go straight
        // to startPlayingQueue with whatever queue is already set.
        if (subs.size >= 2) {
            val category = subs[0]
            val categoryTokens = category.split("|")
            when (category) {
                // handle suggested
                "__SUGGESTED__" -> {
                    // The suggested map is rebuilt from the app's stations on every call, then
                    // used as both the controller's current list and the session queue.
                    MediaTreeProvider
                        .suggestedMediaItemsMap = MediaTreeProvider
                            .createMediaMetaDataFromStationServices(
                                TemplateAppCore
                                    .stations
                            )
                    AndroidAutoController
                        .mCurrentList = MediaTreeProvider
                        .suggestedMediaItemsMap
                    setMediaSessionQueue(
                        QueueHelper.convertToQueue(ArrayList(MediaTreeProvider.suggestedMediaItemsMap.values)),
                        "__SUGGESTED__"
                    )
                }
                // handle stations
                "MEDIA_ID_STATIONS" -> {
                    // Stations reuse the existing current-stations map without rebuilding it.
                    AndroidAutoController
                        .mCurrentList = MediaTreeProvider
                        .currentStationsMediaItemMap
                    setMediaSessionQueue(
                        QueueHelper.convertToQueue(ArrayList(MediaTreeProvider.currentStationsMediaItemMap.values)),
                        "MEDIA_ID_STATIONS"
                    )
                }
                // handle on demand
                else -> {
                    // The two cases above need an exact category match. On-demand is matched by
                    // contains and also needs a token segment after '|'.
                    if (category.contains("MEDIA_ID_ON_DEMAND") &&
                        categoryTokens.size > 1
                    ) {

                        val extractedTokens = categoryTokens[1].toStringMap()
                        val feedId = extractedTokens["feedId"]
                        val featureId = extractedTokens["featureId"]

                        // feedId wins over featureId, and the queue tag carries the chosen id
                        // after MEDIA_ID_ON_DEMAND|. If the map lookup returns null, mCurrentList
                        // becomes null and no queue is set.
                        if (feedId != null) {
                            AndroidAutoController
                                .mCurrentList = MediaTreeProvider
                                .getOnDemandChannelMediaMetadataItemMapFor(feedId)
                            AndroidAutoController
                                .mCurrentList?.let {
                                setMediaSessionQueue(
                                    QueueHelper.convertToQueue(ArrayList(it.values)),
                                    "MEDIA_ID_ON_DEMAND|$feedId"
                                )
                            }
                        } else if (featureId != null) {
                            AndroidAutoController
                                .mCurrentList = MediaTreeProvider
                                .getOnDemandFeatureMediaMetadataItemMapFor(featureId)
                            AndroidAutoController
                                .mCurrentList?.let {
                                setMediaSessionQueue(
                                    QueueHelper.convertToQueue(ArrayList(it.values)),
                                    "MEDIA_ID_ON_DEMAND|$featureId"
                                )
                            }
                        }
                    }
                }
            }
        }

        // Runs for every non-null id, whether or not a queue was set above.
        startPlayingQueue(mediaId)
    }

    // endregion play medias

    // region preload queue

    protected override fun preLoadQueue(
        currentPlayingQueue: ArrayList<MediaSessionCompat.QueueItem>?,
        mediaId: String?
    ) {
        // The preload runs only when there is no playing queue or the queue has no mediaId;
        // neither argument is consulted.
        if (AndroidAutoController
                .nowPlayingQueue.playingQueue == null ||
            AndroidAutoController
                .nowPlayingQueue.mediaId == null
        ) {
            preLoadCurrentStation()
        }
    }

    /**
     * Does nothing when there is no current station. Otherwise the preload runs on an IO coroutine
     * and is not awaited.
     */
    private fun preLoadCurrentStation() {
        MediaTreeProvider.getCurrentStation()?.let { currentStation ->
            CoroutineScope(Dispatchers.IO)
                .launch(block = AutoLibServicePreLoadCurrentStationClosure1x1(currentStation, this))
        }
    }

    // endregion preload queue

    companion object {
        /**
         * The same string builds the action in CustomActionProvider and matches it in
         * handleCustomAction.
         */
        const val CUSTOM_ACTION_RETURN_TO_LIVE = ".action.RETURN_TO_LIVE"
        const val STATION_ON_DEMAND_MAX_LIST_SIZE = 10
    }

}
