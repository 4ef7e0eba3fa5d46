/*
 * Wraps one ExoPlayer instance behind the AdPlayer interface, turning creative URLs into Asset
 * entries in `playlist` and matching media sources in one concatenating source that the player
 * plays in order. When enqueueEnabledHint is true, enqueue and dequeue edit a multi-item playlist;
 * when it is false, load replaces everything with a single item. The player's Player.Listener and
 * AnalyticsListener callbacks, both delivered to this object, drive `status`, `playingIndex`,
 * `duration` and the per-asset loading state, and are reported to weakly held AdPlayer listeners.
 * The `seeking` flag, set before a prepare or a seek and cleared on the next READY, keeps the
 * buffering those cause from being reported. `removedCount` maps analytics window indices back to
 * playlist entries after sources are dropped on load errors. When cacheAssetsHint is set,
 * progressive HTTP sources read through PreCacheManager, and downloads are cancelled when playback
 * starts or moves to a new item.
 */
package com.obleno.player

import android.net.Uri
import android.text.format.DateUtils
import android.view.Surface

import com.google.android.exoplayer2.metadata.icy.IcyInfo

import com.obleno.common.AdPlayer
import com.obleno.common.Utils
import com.obleno.common.macro.PlayerCapabilities
import com.obleno.common.macro.PlayerState
import com.obleno.common.video.AdVideoState
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.util.Util

import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.google.android.exoplayer2.metadata.id3.InternalFrame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame

import com.google.android.exoplayer2.metadata.emsg.EventMessage

import com.google.android.exoplayer2.trackselection.TrackSelectionArray

import com.google.android.exoplayer2.analytics.AnalyticsListener

import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.TrackGroupArray

import com.google.android.exoplayer2.video.VideoSize

import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation

import com.google.android.exoplayer2.metadata.Metadata

import app.precache.PreCacheManager

import app.sdk.core.AppContextHolder as ContextProvider

import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory

/**
 * Implements AdPlayer for callers, and is also registered on its own ExoPlayer for player and
 * analytics events and given to PreCacheManager for download events; many of the callback
 * overrides below have empty bodies.
 */
class InternalAdPlayer : AdPlayer, Player.Listener, AnalyticsListener, PreCacheManager.DownloadListener {
    override val name = "InternalAdPlayer"
    override val version = "1.1.0"
    override val playerCapabilities = listOf(PlayerCapabilities.SKIP, PlayerCapabilities.MUTE, PlayerCapabilities.FULLSCREEN)
    /**
     * Length of the current item in seconds, or null after reset until the first READY. For
     * example, a player duration of 15000 ms becomes 15.0. It is refreshed on every move to
     * another item in onPositionDiscontinuity.
     */
    override var duration: Double? = null
        private set
    /**
     * Builds a fresh list on each call. It always holds exactly one of FOREGROUND or BACKGROUND.
     * MUTED is added only for a volume of exactly 0f, so a volume of 0.01f is not reported as
     * muted.
     */
    override fun getPlayerState(): List<PlayerState> {
        val playerState = mutableListOf<PlayerState>()
        if(videoState == AdVideoState.FULLSCREEN) playerState.add(PlayerState.FULLSCREEN)
        if(volume == 0f) playerState.add(PlayerState.MUTED)
        if(ContextProvider.isInForeground) playerState.add(PlayerState.FOREGROUND) else playerState.add(PlayerState.BACKGROUND)
        return playerState
    }
    /**
     * Read on every enqueue, dequeue, play, source creation and track change, so changing it
     * affects only later calls and leaves existing sources as they were built.
     */
    override var cacheAssetsHint = true
    /**
     * Selects the mode: when false, enqueue only passes the URL to the cache and load is used;
     * when true, load returns at once. It also decides whether loading callbacks carry a playlist
     * index or null.
     */
    override var enqueueEnabledHint = true
    /**
     * Passes straight through to ExoPlayer, so setting it raises onVolumeChanged below; no range
     * check is made here.
     */
    override var volume: Float
        get() = player.volume
        set(value) { player.volume = value }
    /**
     * Milliseconds converted to seconds, for example 2500 ms gives 2.5.
     */
    override val currentTime: Double
        get() = player.currentPosition.toDouble() / DateUtils.SECOND_IN_MILLIS

    override val isBufferingWhilePaused = true
    /**
     * Driven mainly by onPlayerStateChanged; error callbacks set FAILED, and ENDED or a rejected
     * seekToTrackEnd sets FINISHED.
     */
    private var status = AdPlayer.Status.INITIALIZED
    /**
     * Weak references keep registered listeners collectable. The concurrent queue lets callbacks
     * iterate while listeners are added or removed without throwing. Cleared entries are skipped
     * with get()?. and dropped only by pruneListeners.
     */
    internal var listenerList: ConcurrentLinkedQueue<WeakReference<AdPlayer.Listener>> = ConcurrentLinkedQueue()
    /**
     * Built when the object is constructed, so the application context must already be set; the !!
     * throws otherwise.
     */
    private val player = SimpleExoPlayer.Builder(ContextProvider.applicationContext!!).build()
    /**
     * Position i normally holds the source for playlist entry i. Every source's mediaId is its
     * creative URL, which is how dequeue, onLoadError and onPositionDiscontinuity find the URL of
     * a source.
     */
    private val mediaSources = ConcatenatingMediaSource()
    private var videoState: AdVideoState? = null

    /**
     * One playlist entry: the creative URL plus load state, which the analytics load callbacks
     * update.
     */
    data class Asset(
        var urlString: String,
        var assetState: AssetState = AssetState.INITIALIZED,
        var lastLoadingCallbackSent: LastLoadingCallbackSent = LastLoadingCallbackSent.NONE)

    enum class AssetState {
        INITIALIZED,
        LOADING,
        COMPLETED,
        FAILED,
        CANCELED
    }

    /**
     * Steps only forward, NONE to LOADING to LOADING_FINISHED, so each asset sends onLoading at
     * most once and then onLoadingFinished at most once.
     */
    enum class LastLoadingCallbackSent {
        NONE,
        LOADING,
        LOADING_FINISHED
    }

    /**
     * Copy-on-write, so iteration sees a snapshot while enqueue or dequeue edit the list.
     */
    internal val playlist = CopyOnWriteArrayList<Asset>()
    /**
     * Playlist index of the item being played; -1 means nothing is prepared, and BUFFERING is then
     * not reported.
     */
    private var playingIndex = -1
    /**
     * True from a prepare or a seek until the next READY that follows BUFFERING; while set,
     * onBuffering and onBufferingFinished are held back.
     */
    private var seeking = false
    /**
     * Counts sources dropped after load errors in enqueue mode and is reset with the playlist, so
     * player windows can be mapped back to playlist entries.
     */
    private var removedCount = 0

    /**
     * Both registrations are needed because state handling uses Player.Listener callbacks and
     * per-load tracking uses AnalyticsListener callbacks; cleanup removes both.
     */
    init {
        player.addListener(this)
        player.addAnalyticsListener(this)
    }

    override fun toString(): String {
        return "InternalAdPlayer (name = $name, version = $version)"
    }

    private fun createMediaSource2(urlString: String): MediaSource {
        val uri = Uri.parse(urlString)
        val uriNoQuery = Uri.parse(urlString).buildUpon().clearQuery().build()
        val mediaItem = MediaItem.Builder().setMediaId(urlString).setUri(uri).build()
        // Raw resources are always progressive and never cached. Constant-bitrate seeking lets
        // ExoPlayer seek in progressive streams that carry no seek table.
        return if (urlString.startsWith("rawresource://", true)) {
            val rawResourceDataSourceFactory = DataSource.Factory { RawResourceDataSource(ContextProvider.applicationContext!!) }
            val extractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
            ProgressiveMediaSource.Factory(rawResourceDataSourceFactory, extractorsFactory).createMediaSource(mediaItem)
        } else if (urlString.startsWith("file:///", true)) {
            // Local files are read directly and are never cached.
            val fileDataSourceFactory = DataSource.Factory { FileDataSource() }
            val extractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
            ProgressiveMediaSource.Factory(fileDataSourceFactory, extractorsFactory).createMediaSource(mediaItem)
        } else  {
            // Any other URL is fetched over HTTP with the shared default user agent.
            val httpDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(Utils.defaultUserAgent)
            // DASH, HLS and SmoothStreaming use the plain HTTP factory, so only progressive media
            // can go through PreCacheManager's cache.
            when (Util.inferContentType(uriNoQuery)) {
                C.TYPE_DASH -> DashMediaSource.Factory(httpDataSourceFactory).createMediaSource(mediaItem)
                C.TYPE_HLS -> HlsMediaSource.Factory(httpDataSourceFactory).createMediaSource(mediaItem)
                C.TYPE_SS -> SsMediaSource.Factory(httpDataSourceFactory).createMediaSource(mediaItem)
                else -> {
                    val extractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
                    // This return exits createMediaSource2 directly with the progressive source,
                    // cached or not depending on cacheAssetsHint.
                    return if (cacheAssetsHint)
                        ProgressiveMediaSource.Factory(PreCacheManager.getCacheDataSourceFactory(httpDataSourceFactory), extractorsFactory).createMediaSource(mediaItem)
                    else
                        ProgressiveMediaSource.Factory(httpDataSourceFactory, extractorsFactory).createMediaSource(mediaItem)
                }
            }
        }
    }

    /**
     * Drops entries whose listener has been collected. It removes by reference from the queue
     * rather than through the iterator; the queue's iterator tolerates that, and WeakReference
     * equality is identity, so only that exact entry goes.
     */
    private fun pruneListeners() {
        val listeners: MutableIterator<WeakReference<AdPlayer.Listener>> = listenerList.iterator()
        while (listeners.hasNext()) {
            val weakRef: WeakReference<AdPlayer.Listener> = listeners.next()

            if (weakRef.get() == null) {
                listenerList.remove(weakRef)
            }
        }
    }

    /**
     * Sets COMPLETED for an in-range entry; out-of-range indices are ignored. onLoadingFinished is
     * sent only if onLoading was already sent for this asset, which keeps the two paired. The
     * index is passed only in enqueue mode, otherwise null. Called from onLoadCompleted and when
     * playback first starts.
     */
    private fun markAssetCompleted(index: Int){
        if (index < 0 || index >= playlist.size) return
        val asset = playlist[index]
        asset.assetState = AssetState.COMPLETED
        if(asset.lastLoadingCallbackSent == LastLoadingCallbackSent.LOADING){
            asset.lastLoadingCallbackSent = LastLoadingCallbackSent.LOADING_FINISHED
            val safeIndex: Int? = if(enqueueEnabledHint) index else null
            for (listener in listenerList) {
                listener.get()?.onLoadingFinished(safeIndex)
            }
        }
    }

    /**
     * Prunes first, then ignores a listener already registered, compared with ==, so adding twice
     * still gives one callback per event.
     */
    override fun addListener(listener: AdPlayer.Listener) {
        pruneListeners()
        val iterator: Iterator<WeakReference<AdPlayer.Listener>> = listenerList.iterator()
        while (iterator.hasNext()) {
            val weakRef: WeakReference<AdPlayer.Listener> = iterator.next()
            if (weakRef.get() == listener) {
                return
            }
        }
        listenerList.add(WeakReference(listener))
    }

    /**
     * Detaches this object from the player's callbacks and releases the player.
     */
    fun cleanup() {
        // Listeners are removed before release, so events raised during release do not reach this
        // object. A released ExoPlayer cannot be used again, so this instance is finished after
        // cleanup.
        player.removeAnalyticsListener(this)
        player.removeListener(this)
        player.release()
    }

    override fun clearVideoSurface(surface: Surface) = player.clearVideoSurface(surface)

    /**
     * Out-of-range indices are ignored. The cached copy is removed first, except for raw
     * resources.
     */
    override fun dequeue(index: Int) {
        if (index < 0 || index >= playlist.size) return
        if(cacheAssetsHint) {
            val uriString = playlist[index].urlString
            if (!uriString.startsWith("rawresource://", ignoreCase = true)) {
                PreCacheManager.removeAssetFromCache(uriString)
            }
        }
        val removedAsset = playlist.removeAt(index)
        // The source is removed only if the one at the same position still has this URL; after
        // load errors have removed sources the positions can differ, and the source is then left
        // in place.
        if (index < mediaSources.getSize() &&
            mediaSources.getMediaSource(index).mediaItem.mediaId == removedAsset.urlString)
            mediaSources.removeMediaSource(index)
        // Keeps playingIndex on the same item: playing 2 and dequeuing 1 gives 1. Dequeuing the
        // playing item also moves it down one, so index 0 gives -1.
        if(playingIndex >= index) playingIndex -= 1
    }

    /**
     * The URL goes to PreCacheManager before the mode and index checks, so caching is requested
     * even when nothing is queued. Valid indices are 0 to size inclusive, where size appends.
     */
    override fun enqueue(creativeUrlString: String, index: Int) {
        if (cacheAssetsHint && !creativeUrlString.startsWith("rawresource://", ignoreCase = true)) {
            PreCacheManager.addAssetToCache(creativeUrlString, this)
        }
        if (!enqueueEnabledHint) return
        if (index < 0 || index > playlist.size) return
        playlist.add(index, Asset(creativeUrlString))
        val source = createMediaSource2(creativeUrlString)
        mediaSources.addMediaSource(index, source)
        // Shifts playingIndex when inserting at or before it: with two items, playing 1,
        // enqueueing at 0 makes it 2.
        if(playingIndex >= index) playingIndex += 1
        // The first source added to an empty concatenation attaches it to the player and prepares
        // it. Later sources join the already-attached concatenation without another prepare.
        if(mediaSources.getSize() == 1) {
            playingIndex = 0
            seeking = true // do not call onBufferingFinished first time
            player.setMediaSource(mediaSources)
            player.prepare()
        }
    }

    /**
     * Single-item mode: wipes everything through reset but keeps playWhenReady, so calling play
     * before load starts the new item as soon as it is ready.
     */
    override fun load(creativeUrlString: String) {
        if (enqueueEnabledHint) return
        val playWhenReady = player.playWhenReady
        reset()
        player.playWhenReady = playWhenReady
        playlist.add(Asset(creativeUrlString))
        val source = createMediaSource2(creativeUrlString)
        mediaSources.addMediaSource(source)
        playingIndex = 0
        seeking = true // do not call onBufferingFinished first time
        player.setMediaSource(mediaSources)
        player.prepare()
    }

    /**
     * Stops every pending PreCacheManager download when caching is on; PLAYING and onPlay follow
     * later from onPlayerStateChanged once the player is READY.
     */
    override fun play() {
        if (cacheAssetsHint) PreCacheManager.cancelAllDownloads()
        player.playWhenReady = true
    }

    /**
     * Only requests the pause; PAUSED and onPause come from onPlayerStateChanged, and only when
     * the status was PLAYING.
     */
    override fun pause() { player.playWhenReady = false }

    /**
     * Prunes first, then removes the first entry for this listener; an unknown listener is
     * ignored.
     */
    override fun removeListener(listener: AdPlayer.Listener) {
        pruneListeners()
        val iterator: MutableIterator<WeakReference<AdPlayer.Listener>> = listenerList.iterator()
        while (iterator.hasNext()) {
            val weakRef: WeakReference<AdPlayer.Listener> = iterator.next()
            if (weakRef.get() == listener) {
                listenerList.remove(weakRef)
                break
            }
        }
    }

    override fun reset() {
        // stop and clearMediaItems drop the player's current media; playback is then off until
        // play() is called.
        player.stop()
        player.clearMediaItems()
        player.playWhenReady = false
        // Puts the bookkeeping back to its starting values, so the next enqueue or load sees an
        // empty concatenation and starts again at index 0 with no removal offset.
        status = AdPlayer.Status.INITIALIZED
        duration = null
        mediaSources.clear()
        playlist.clear()
        removedCount = 0
        playingIndex = -1
        seeking = false
    }

    /**
     * Seeks within the current item; seconds become milliseconds, so 12.5 gives 12500. `seeking`
     * is set first so the buffering this causes stays silent, and it is cleared again if the seek
     * throws.
     */
    override fun seekTo(position: Double) {
        try {
            seeking = true
            player.seekTo(player.currentMediaItemIndex, (position * 1000).toLong())
        } catch (ignore: Exception) {
            seeking = false
        }
    }

    /**
     * Seeks to the start of the next item; onPositionDiscontinuity then reports onSeekToTrackEnd
     * and advances playingIndex. If the player rejects the seek by throwing, the call counts as
     * reaching the end: FINISHED is set and onSeekToTrackEnd is sent once.
     */
    override fun seekToTrackEnd() {
        try {
            seeking = true
            player.seekTo(playingIndex+1, 0)
        } catch (ignore: Exception) {
            seeking = false
            if(status != AdPlayer.Status.FINISHED){
                status = AdPlayer.Status.FINISHED
                for (listener in listenerList) {
                    listener.get()?.onSeekToTrackEnd(playingIndex)
                }
            }
        }
    }

    /**
     * Only stored; it is read solely by getPlayerState.
     */
    override fun setVideoState(videoState: AdVideoState?) {
        this.videoState = videoState
    }

    override fun setVideoSurface(surface: Surface) {
        player.setVideoSurface(surface)
    }

    override fun status() = status

    /**
     * Flattens each metadata entry into key and value items in entry order. Keys may repeat, so
     * two text frames give two "value" items. Entry types not handled add nothing. Listeners are
     * called even when the list is empty.
     */
    override fun onMetadata(metadata: Metadata) {
        val metadataList: MutableList<AdPlayer.MetadataItem> = mutableListOf()

        for(index in 0 until metadata.length()) {
            when (val entry = metadata.get(index)) {
                is IcyInfo -> {
                    entry.title?.let { metadataList.add(AdPlayer.MetadataItem("title", it)) }
                    entry.url?.let { metadataList.add(AdPlayer.MetadataItem("url", it)) }
                }

                is TextInformationFrame -> {
                    // The value is added only when not empty, and the description only when not
                    // null or empty.
                    if (entry.value.isNotEmpty()) metadataList.add(AdPlayer.MetadataItem("value", entry.value))
                    if (!entry.description.isNullOrEmpty()) metadataList.add(AdPlayer.MetadataItem("description", entry.description.toString()))

                }

                is UrlLinkFrame, is PrivFrame, is GeobFrame -> { }

                is ApicFrame -> {
                    if (!entry.description.isNullOrEmpty()) metadataList.add(AdPlayer.MetadataItem("description", entry.description.toString()))
                    if (entry.mimeType.isNotEmpty()) metadataList.add(AdPlayer.MetadataItem("description", entry.mimeType))
                }

                is CommentFrame -> {
                    if (entry.text.isNotEmpty()) metadataList.add(AdPlayer.MetadataItem("text", entry.text))
                }

                is InternalFrame -> { }

                is EventMessage -> { }
            }
        }

        for (listener in listenerList) {
            listener.get()?.onMetadata(metadataList)
        }
    }
    /**
     * Start and completion of a download are not acted on. A failed download marks the whole
     * player FAILED and sends the error's message, or a fallback naming the URL.
     */
    override fun onDownloadStarted(assetUri: String) {}
    override fun onDownloadCompleted(assetUri: String) {}
    override fun onDownloadFailed(assetUri: String, error: Error) {
        status = AdPlayer.Status.FAILED
        for (listener in listenerList) {
            listener.get()?.onError(error.localizedMessage ?: "Download Failed for $assetUri")
        }
    }
    /**
     * The AnalyticsListener overrides from here to onVolumeChanged are empty except the four load
     * callbacks; playback state is taken from the Player.Listener callbacks further down.
     */
    override fun onAudioAttributesChanged(eventTime: AnalyticsListener.EventTime, audioAttributes: AudioAttributes) { }

    override fun onAudioCodecError(eventTime: AnalyticsListener.EventTime, audioCodecError: Exception) { }

    override fun onAudioDecoderInitialized(eventTime: AnalyticsListener.EventTime, decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) { }

    override fun onAudioDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) { }

    override fun onAudioDisabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) { }

    override fun onAudioEnabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) { }

    override fun onAudioInputFormatChanged(eventTime: AnalyticsListener.EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) { }

    override fun onAudioPositionAdvancing(eventTime: AnalyticsListener.EventTime, playoutStartSystemTimeMs: Long) { }

    override fun onAudioSessionIdChanged(eventTime: AnalyticsListener.EventTime, audioSessionId: Int) { }

    override fun onAudioSinkError(eventTime: AnalyticsListener.EventTime, audioSinkError: Exception) { }

    override fun onAudioUnderrun(eventTime: AnalyticsListener.EventTime, bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) { }

    override fun onAvailableCommandsChanged(eventTime: AnalyticsListener.EventTime, availableCommands: Player.Commands) { }

    override fun onBandwidthEstimate(eventTime: AnalyticsListener.EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) { }

    override fun onDownstreamFormatChanged(eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData) { }

    override fun onDrmKeysLoaded(eventTime: AnalyticsListener.EventTime) { }

    override fun onDrmKeysRestored(eventTime: AnalyticsListener.EventTime) { }

    override fun onDrmKeysRemoved(eventTime: AnalyticsListener.EventTime) { }

    override fun onDrmSessionManagerError(eventTime: AnalyticsListener.EventTime, error: Exception) { }

    override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) { }

    override fun onIsLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) { }

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) { }

    /**
     * Marks the entry at the event's window index as CANCELED; indices outside the playlist are
     * ignored.
     */
    override fun onLoadCanceled(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        val index = eventTime.windowIndex
        if(index < 0 || index >= playlist.size) return
        playlist[index].assetState = AssetState.CANCELED
    }

    /**
     * Adds removedCount to turn a window index into a playlist index: with one source dropped
     * earlier, window 1 is entry 2. markAssetCompleted checks the range.
     */
    override fun onLoadCompleted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        markAssetCompleted(eventTime.windowIndex + removedCount)
    }

    /**
     * Marks the entry at the window index as FAILED. The source is dropped only when its mediaId
     * equals the failed load URI, and only in enqueue mode does that raise removedCount. Listeners
     * get an error for every load error, whether or not the source was dropped.
     */
    override fun onLoadError(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {
        val index = eventTime.windowIndex
        if(index < 0 || index >= playlist.size) return
        playlist[index].assetState = AssetState.FAILED
        if(index >= 0 && index < mediaSources.getSize() &&
           mediaSources.getMediaSource(index).mediaItem.mediaId == loadEventInfo.uri.toString()) {
            mediaSources.removeMediaSource(index)
            if(enqueueEnabledHint) removedCount += 1
        }
        val msg = "ExoPlayer failed to load media: ${loadEventInfo.uri} with ${error.message}"
        for (listener in listenerList) {
            listener.get()?.onError(msg)
        }
    }

    /**
     * Checks the window index against the playlist, then uses entry removedCount + index, so with
     * one source dropped window 0 is entry 1. Only an asset's first load sends onLoading, with the
     * playlist index in enqueue mode and null otherwise; later loads only set LOADING.
     */
    override fun onLoadStarted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        val index = eventTime.windowIndex
        if(index < 0 || index >= playlist.size) return
        val asset = playlist[removedCount + index]
        asset.assetState = AssetState.LOADING
        if(asset.lastLoadingCallbackSent == LastLoadingCallbackSent.NONE){
            asset.lastLoadingCallbackSent = LastLoadingCallbackSent.LOADING
            val safeIndex: Int? = if(enqueueEnabledHint) index + removedCount else null
            for (listener in listenerList) {
                listener.get()?.onLoading(safeIndex)
            }
        }
    }

    override fun onLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) { }

    override fun onMaxSeekToPreviousPositionChanged(eventTime: AnalyticsListener.EventTime, maxSeekToPreviousPositionMs: Long) { }

    override fun onMediaItemTransition(eventTime: AnalyticsListener.EventTime, mediaItem: MediaItem?, reason: Int) { }

    override fun onMediaMetadataChanged(eventTime: AnalyticsListener.EventTime, mediaMetadata: MediaMetadata) { }

    override fun onMetadata(eventTime: AnalyticsListener.EventTime, metadata: Metadata) { }

    override fun onPlayWhenReadyChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, reason: Int) { }

    override fun onPlaybackParametersChanged(eventTime: AnalyticsListener.EventTime, playbackParameters: PlaybackParameters) { }

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) { }

    override fun onPlaybackSuppressionReasonChanged(eventTime: AnalyticsListener.EventTime, playbackSuppressionReason: Int) { }

    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) { }

    override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) { }

    override fun onPlayerStateChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, playbackState: Int) { }

    override fun onPlaylistMetadataChanged(eventTime: AnalyticsListener.EventTime, mediaMetadata: MediaMetadata) { }

    override fun onPositionDiscontinuity(eventTime: AnalyticsListener.EventTime, reason: Int) { }

    override fun onRenderedFirstFrame(eventTime: AnalyticsListener.EventTime, output: Any, renderTimeMs: Long) { }

    override fun onRepeatModeChanged(eventTime: AnalyticsListener.EventTime, repeatMode: Int) { }

    override fun onSeekBackIncrementChanged(eventTime: AnalyticsListener.EventTime, seekBackIncrementMs: Long) { }

    override fun onSeekForwardIncrementChanged(eventTime: AnalyticsListener.EventTime, seekForwardIncrementMs: Long) { }

    override fun onSkipSilenceEnabledChanged(eventTime: AnalyticsListener.EventTime, skipSilenceEnabled: Boolean) { }

    override fun onSurfaceSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, height: Int) { }

    override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) { }

    override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracks: Tracks) { }

    override fun onUpstreamDiscarded(eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData) { }

    override fun onVideoCodecError(eventTime: AnalyticsListener.EventTime, videoCodecError: Exception) { }

    override fun onVideoDecoderInitialized(eventTime: AnalyticsListener.EventTime, decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) { }

    override fun onVideoDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) { }

    override fun onVideoDisabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) { }

    override fun onVideoEnabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) { }

    override fun onVideoFrameProcessingOffset(eventTime: AnalyticsListener.EventTime, totalProcessingOffsetUs: Long, frameCount: Int) { }

    override fun onVideoInputFormatChanged(eventTime: AnalyticsListener.EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) { }

    override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) { }

    override fun onVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Float) { }

    /**
     * The Player.Listener overrides from here to onPlaybackParametersChanged do nothing.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) { }

    override fun onAudioSessionIdChanged(audioSessionId: Int) { }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) { }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) { }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) { }

    override fun onEvents(player: Player, events: AnalyticsListener.Events) { }

    override fun onIsLoadingChanged(isLoading: Boolean) { }

    override fun onIsPlayingChanged(isPlaying: Boolean) { }

    override fun onLoadingChanged(isLoading: Boolean) { }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) { }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) { }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) { }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) { }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) { }

    /**
     * Keeps the interface's default handling, then marks the player FAILED and sends listeners a
     * message with the error's stack trace as text.
     */
    override fun onPlayerError(error: PlaybackException) {
        super<Player.Listener>.onPlayerError(error)
        status = AdPlayer.Status.FAILED
        val msg = "Something went wrong with acmeads ad player: ${Utils.printStackTraceInString(error)}"
        for (listener in listenerList) {
            listener.get()?.onError(msg)
        }
    }

    /**
     * The combined state callback is called when either playWhenReady or the playback state
     * changes, and it drives the AdPlayer status. IDLE resets the status to INITIALIZED. BUFFERING
     * is taken into account only once something is prepared, and it is reported only when not
     * caused by a prepare or a seek.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> status = AdPlayer.Status.INITIALIZED
            Player.STATE_BUFFERING -> {
                if(playingIndex >= 0) {
                    status = AdPlayer.Status.BUFFERING
                    if (!seeking) {
                        for (listener in listenerList) {
                            listener.get()?.onBuffering()
                        }
                    }
                }
            }
            // Captures the duration once per load. A READY that follows BUFFERING gives
            // BUFFERING_FINISHED. If that buffering came from a prepare or a seek, this READY only
            // clears `seeking`; otherwise onBufferingFinished is sent.
            Player.STATE_READY -> {
                if (duration == null) duration = player.duration.toDouble() / DateUtils.SECOND_IN_MILLIS
                if (status == AdPlayer.Status.BUFFERING) {
                    status = AdPlayer.Status.BUFFERING_FINISHED
                    if(seeking)
                        seeking = false
                    else {
                        for (listener in listenerList) {
                            listener.get()?.onBufferingFinished()
                        }
                    }
                }
                // Any earlier status other than PAUSED, including BUFFERING_FINISHED after a
                // rebuffer, counts as a start: the current asset is marked completed and onPlay is
                // sent. A PAUSED status gives onResume.
                if (playWhenReady) {
                    if (status != AdPlayer.Status.PLAYING) {
                        val previousStatus = status
                        status = AdPlayer.Status.PLAYING
                        if (previousStatus == AdPlayer.Status.PAUSED) {
                            for (listener in listenerList) {
                                listener.get()?.onResume()

                            }
                        } else {
                            markAssetCompleted(playingIndex)
                            for (listener in listenerList) {
                                listener.get()?.onPlay()
                            }
                        }
                    }
                } else if (!playWhenReady) {
                    // Only a playing player reports a pause, so pausing while still buffering
                    // sends nothing.
                    if (status == AdPlayer.Status.PLAYING) {
                        status = AdPlayer.Status.PAUSED
                        for (listener in listenerList) {
                            listener.get()?.onPause()
                        }
                    }
                }
            }
            // Setting playWhenReady to false brings this callback back with ENDED and
            // playWhenReady false. That second pass sets FINISHED and sends onEnded once; the
            // FINISHED check stops repeats.
            Player.STATE_ENDED -> {
                if (playWhenReady) {
                    player.playWhenReady = false
                } else {
                    if (status != AdPlayer.Status.FINISHED) {
                        status = AdPlayer.Status.FINISHED
                        for (listener in listenerList) {
                            listener.get()?.onEnded()
                        }
                    }
                }
            }
        }
    }

    override fun onRepeatModeChanged(repeatMode: Int) { }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) { }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) { }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) { }

    /**
     * Passes the new dimensions on, with this player as the source.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        for (listener in listenerList) {
            listener.get()?.onVideoSizeChanged(this, videoSize.width, videoSize.height)
        }
    }

    /**
     * Keeps the interface's default handling, then forwards the new volume, including changes made
     * through the volume property.
     */
    override fun onVolumeChanged(volume: Float) {
        super<Player.Listener>.onVolumeChanged(volume)
        for (listener in listenerList) {
            listener.get()?.onVolumeChanged(volume)
        }
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) { }

    /**
     * An automatic transition moves playingIndex forward one, from 0 to 1 for example, refreshes
     * the duration and sends onTrackChanged. A seek inside the current item changes nothing. Any
     * other reason is ignored.
     */
    override fun onPositionDiscontinuity(reason: Int) {
        val isPlayingNewTrack = when (reason) {
            Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> {
                playingIndex += 1
                duration = player.duration.toDouble() / DateUtils.SECOND_IN_MILLIS
                for (listener in listenerList) {
                    listener.get()?.onTrackChanged(playingIndex)
                }
                true
            }
            // A seek that leaves the current item is treated as a move to the next track, as made
            // by seekToTrackEnd.
            Player.DISCONTINUITY_REASON_SEEK -> if (player.currentMediaItemIndex == playingIndex) false else {
                // Listeners get the index of the item being left, before it is advanced; any seek
                // to another item, whichever it is, counts as a single step forward.
                for (listener in listenerList) {
                    listener.get()?.onSeekToTrackEnd(playingIndex)
                }
                playingIndex += 1
                duration = player.duration.toDouble() / DateUtils.SECOND_IN_MILLIS
                true
            }
            else -> false
        }
        // After a move, stops the download of the item just left, found by its URL at playingIndex
        // - 1 in mediaSources: once playingIndex is 2, the download for source 1 is cancelled.
        if(cacheAssetsHint && isPlayingNewTrack) {
            val indexPlayed = playingIndex - 1
            if (indexPlayed >= 0 && indexPlayed < mediaSources.getSize())
                PreCacheManager.cancelDownload(mediaSources.getMediaSource(playingIndex - 1).mediaItem.mediaId)
        }
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) { }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) { }

}
