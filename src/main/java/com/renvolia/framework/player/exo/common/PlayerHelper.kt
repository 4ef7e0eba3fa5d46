/*
 * Wraps one ExoPlayer instance that plays either a network stream (UrlStream) or a local file
 * (OfflineStream), builds a suitable media source for each, and turns the player's callbacks into
 * AIMPlayerEvent notifications for registered listeners. Callers set options through the
 * constructor, setPlayerConfig or bufferMs, then call an init overload, which rebuilds the player
 * through resetPlayer and initPlayer before preparing the new item. The current bearer, playback
 * source and service, and a pending seek position are held as shared state, so
 * onPlayerStateChanged, play, onPlayerError and restartStream can resume or rebuild the same
 * stream. Player, metadata and analytics callbacks all reach listeners through sendPlayerEvent,
 * while init listeners hear about every player build and release.
 */
package com.renvolia.framework.player.exo.common

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AIMPlayerEvent.MetaDataType
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.base.player.AIMPlayerEvent.PlayerEvent
import com.renvolia.framework.base.player.ErrorCode
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.player.DefaultService
import com.renvolia.framework.player.common.extensions.isContentFile
import com.renvolia.framework.player.common.extensions.isRawFile
import com.renvolia.framework.player.common.extensions.isValid
import com.renvolia.framework.utils.connectivity.isConnected
import ads.player.PlayerAdsLoaderProvider
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import logging.Logger
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.MetadataOutput
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import player.core.Bearer
import player.core.OfflineStream
import player.core.MediaService as PlaybackService
import player.core.MediaSource as PlaybackSource
import player.core.PlayerEventListener
import player.core.UrlStream
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

/**
 * Constructor values are read later, by init and initPlayer, and setPlayerConfig overwrites the
 * same properties. headers, userAgent and interceptors apply only to URL streams, and
 * handleRetries only decides whether offline sources use RetryPolicy. handleAudioFocus is only
 * reported through isHandlingAudioFocus, because initPlayer always asks the player to handle audio
 * focus itself.
 */
class PlayerHelper(
    var handleRetries: Boolean = true,
    var retryDelayMs: Long = 1000L,
    var maxRetryCount: Int = 3,
    var handleAudioFocus: Boolean = true,
    var userAgent: String? = System.getProperty("http.agent"),
    var headers: Map<String, String> = HashMap(),
    var adsLoaderProviderType: AdsLoaderProviderType? = null,
    var interceptors: List<Interceptor>? = null,
) : Player.Listener, MetadataOutput, AnalyticsListener {

    companion object {
        /**
         * onPlayerError restarts the stream at most this many times in a row for
         * BehindLiveWindowException or InvalidResponseCodeException. The counter is reset when
         * playback reaches PLAYING (toPlaybackState) or when an error is not retried.
         */
        const val BEHIND_WINDOW_EXCEPTION_MAX_RETRY = 2

        /**
         * A single client is shared by every PlayerHelper. init derives a per-stream client from
         * it with newBuilder, and such derived OkHttp clients share its connection pool and
         * dispatcher.
         */
        private val httpClient = OkHttpClient()

        fun getOkHttpClient(): OkHttpClient {
            return httpClient
        }

        /**
         * Shared by all instances and built at most once, by getAdViewGroup.
         */
        private var adViewGroup: ViewGroup? = null

        /**
         * The group ad overlays are laid over (PlayerAdOverlayProvider). Audio streams show no ad
         * views, so it is an off-screen group built once on the player context; null before the
         * context is known.
         */
        @JvmStatic
        fun getAdViewGroup(): ViewGroup? {
            // While the player context is unavailable this stays null, and a later call tries
            // again.
            if (adViewGroup == null) {
                adViewGroup = PlayerContext.context.get()?.let { FrameLayout(it) }
            }
            return adViewGroup
        }
    }

    /**
     * Media kept buffered before loading pauses (the load control's minimum buffer), and how far
     * beyond that it loads; read each time the player is built.
     */
    var bufferMs: Long = DefaultLoadControl.DEFAULT_MIN_BUFFER_MS.toLong()
    /**
     * Added to bufferMs to give the load control's maximum buffer. With both values left at their
     * defaults, the sum equals DefaultLoadControl.DEFAULT_MAX_BUFFER_MS, so the stock maximum is
     * kept.
     */
    var bufferOptimisationStepMs: Long =
        (DefaultLoadControl.DEFAULT_MAX_BUFFER_MS - DefaultLoadControl.DEFAULT_MIN_BUFFER_MS).toLong()

    /**
     * Null until initPlayer runs with a context. It is replaced on each init, and cleanUpPlayer
     * releases it but leaves the reference in place.
     */
    private var player: ExoPlayer? = null
    /**
     * Counts consecutive restarts triggered by onPlayerError, and is compared with
     * BEHIND_WINDOW_EXCEPTION_MAX_RETRY.
     */
    private var behindWindowRetryCount: Int = 0

    /**
     * Set by either init overload and cleared by handleError, stop and cleanUp. restartStream
     * chooses its init overload from this value's type and does nothing while it is null.
     */
    var bearer: Bearer? = null
        private set

    /**
     * Both lists refuse duplicates through their add methods and are called in insertion order.
     */
    private val playerEventListeners = mutableListOf<PlayerEventListener>()
    private val initListeners = mutableListOf<PlayerInitListener>()

    /**
     * -1 means no volume is saved, and setMute only restores a saved value of 0 or more.
     */
    private var volumeBeforeMute: Float = -1f

    /**
     * Built once during construction from maxRetryCount and retryDelayMs as they are at that
     * moment. Only offline progressive sources use it, and only when handleRetries is true.
     */
    private val retryPolicy = RetryPolicy(maxRetryCount, retryDelayMs)

    /**
     * -1 means no seek is pending. init stores a positive start position here, and
     * onPlayerStateChanged applies it on the next STATE_READY and then clears it.
     */
    private var pendingSeekMs = -1L

    /**
     * Defaults until the first init. stop resets only the service, so the source's sourceType
     * keeps tagging later events.
     */
    private var playbackSource: PlaybackSource = DefaultService.IpSource()
    private var playbackService: PlaybackService = DefaultService()

    //region PlayerHelper Functions

    interface PlayerInitListener {
        fun onPlayerInitialised(player: ExoPlayer)
        fun onPlayerReleased()
    }

    private fun notifyPlayerInitialised(player: ExoPlayer) {
        initListeners.forEach {
            it.onPlayerInitialised(player)
        }
    }

    private fun notifyPlayerReleased() {
        initListeners.forEach {
            it.onPlayerReleased()
        }
    }

    /**
     * Duplicates are detected with equals, so adding the same listener twice still registers it
     * only once.
     */
    fun addInitListener(listener: PlayerInitListener) {
        if (initListeners.contains(listener)) return
        initListeners.add(listener)
    }

    fun addPlayerEventListener(listener: PlayerEventListener) {
        if (playerEventListeners.contains(listener)) return
        playerEventListeners.add(listener)
    }

    /**
     * The listener lists are cleared before the player is released, so init listeners receive no
     * onPlayerReleased for this final release.
     */
    fun cleanUp() {
        playerEventListeners.clear()
        initListeners.clear()
        cleanUpPlayer()
        bearer = null
    }

    /**
     * The released instance stays in player until initPlayer assigns a new one.
     */
    fun cleanUpPlayer() {
        player?.removeListener(this)
        player?.release()
        notifyPlayerReleased()
    }

    /**
     * Any argument left out resets its property to the default shown, not to its current value,
     * and adsLoaderProviderType and interceptors must always be passed. Changes take effect on the
     * next init. retryPolicy is not rebuilt, so new retry values do not reach it.
     */
    fun setPlayerConfig(
        handleRetries: Boolean = true,
        retryDelayMs: Long = 1000L,
        maxRetryCount: Int = 3,
        handleAudioFocus: Boolean = true,
        userAgent: String? = System.getProperty("http.agent"),
        headers: Map<String, String> = HashMap(),
        adsLoaderProviderType: AdsLoaderProviderType?,
        interceptors: List<Interceptor>?,
    ) {
        this.handleRetries = handleRetries
        this.retryDelayMs = retryDelayMs
        this.maxRetryCount = maxRetryCount
        this.handleAudioFocus = handleAudioFocus
        this.userAgent = userAgent
        this.headers = headers
        this.adsLoaderProviderType = adsLoaderProviderType
        this.interceptors = interceptors
    }

    /**
     * True when the current item is dynamic, seekable and longer than 10 minutes
     */
    private fun isLongSeekableWindow(): Boolean {
        // Example: a dynamic, seekable window of 15 minutes has durationMs 900000, which is more
        // than 600000, so the result is true. A 5-minute window gives false.
        return if (player != null && isCurrentWindowDynamic() && player?.isCurrentMediaItemSeekable == true) {
            // A fresh Window that getWindow fills for the current item index.
            val win = Timeline.Window()
            player?.currentTimeline?.getWindow(player?.currentMediaItemIndex ?: C.INDEX_UNSET, win)
            (win.durationMs > (10 * 60 * 1000)) // count > 10 minutes
        } else false
    }

    /**
     * Any IndexOutOfBoundsException while reading the current item is logged and treated as "not
     * dynamic".
     */
    private fun isCurrentWindowDynamic() = try {
        player?.isCurrentMediaItemDynamic == true
    } catch (iob: IndexOutOfBoundsException) {
        Logger.w(this, iob, "Error when determining if window is dynamic")
        false
    }

    /**
     * Also requires isLongSeekableWindow, so a seekable window of 10 minutes or less counts as not
     * seekable here.
     */
    private fun isCurrentWindowSeekable(): Boolean = try {
        player?.isCurrentMediaItemSeekable == true && isLongSeekableWindow()
    } catch (iob: IndexOutOfBoundsException) {
        Logger.w(this, iob, "Error when determining if window is seekable")
        false
    }

    private fun getContext(): Context? = PlayerContext.context.get()

    /**
     * Both conditions are required, so reaching STATE_ENDED while paused sends no COMPLETE event.
     */
    private fun isPlaybackEnded(playWhenReady: Boolean, playbackState: Int) =
        playWhenReady && playbackState == Player.STATE_ENDED

    /**
     * The pending seek is cleared before the rebuild, so an init that follows can store its own
     * start position without inheriting the previous stream's.
     */
    private fun resetPlayer() {
        pendingSeekMs = -1L
        cleanUpPlayer()
        initPlayer()
    }

    /**
     * Codes other than the two listed send no event, but every path clears bearer, so play or a
     * restart does nothing until the next init.
     */
    private fun handleError(context: Context, code: ErrorCode, message: String? = null) {
        when (code) {
            ErrorCode.CONNECTION_ERROR -> sendConnectionError(context)
            ErrorCode.PLAYBACK_ERROR -> sendPlaybackError(context, message)
            else -> Unit
        }
        bearer = null
    }

    /**
     * The file is opened right away to prove it can be read, and a FileDataSourceException yields
     * null, which init reports as PLAYBACK_ERROR. The returned factory hands out that same
     * already-opened instance on every call.
     */
    private fun createFileDataSourceFactory(mediaUri: Uri): DataSource.Factory? {
        val fileDataSource = FileDataSource()
        val dataSpec = DataSpec(mediaUri)
        return try {
            fileDataSource.open(dataSpec)
            DataSource.Factory { fileDataSource }
        } catch (e: FileDataSource.FileDataSourceException) {
            Logger.e(this, e, "Error creating file datasource")
            null
        }
    }

    private fun createContentDataSourceFactory(
        context: Context,
        mediaUri: Uri,
    ): DataSource.Factory {
        val dataSpec = DataSpec(mediaUri)
        // One ContentDataSource is built for this uri and shared by every call to the factory.
        val ipsDataSource = ContentDataSource(context, dataSpec)
        return DataSource.Factory { ipsDataSource }
    }

    //endregion

    //region Exoplayer helper functions

    fun initPlayer() {
        // Without a context, nothing is built, player keeps its previous value and no init
        // listener is notified.
        PlayerContext.context.get()?.let { ctx ->
            val trkSelector = DefaultTrackSelector(
                ctx,
                AdaptiveTrackSelection.Factory()
            )
            val renderersFactory = DefaultRenderersFactory(ctx)
            // With EXTENSION_RENDERER_MODE_ON, extension renderers are available but are ordered
            // after the core renderers of the same type.
            renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
            player = ExoPlayer.Builder(ctx, renderersFactory)
                .setTrackSelector(trkSelector)
                .setLoadControl(
                    buildLoadControl()
                )
                .build()
                .apply {
                    // Passing true as the second argument makes ExoPlayer request and give up
                    // audio focus itself, based on these attributes.
                    setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(C.USAGE_MEDIA)
                            .setContentType(C.CONTENT_TYPE_MUSIC)
                            .build(),
                        true
                    )
                    // The helper receives state changes, errors and metadata through
                    // Player.Listener, and audio session ids through AnalyticsListener.
                    addListener(this@PlayerHelper)
                    addAnalyticsListener(this@PlayerHelper)
                }

            if (player != null) {
                notifyPlayerInitialised(player!!)
            }
        }

    }

    /**
     * Starts playback after the usual 2.5 s (5 s after a stall), never more than bufferMs; loads
     * up to bufferMs + bufferOptimisationStepMs and resumes loading below bufferMs.
     */
    private fun buildLoadControl(): DefaultLoadControl {
        // Clamped to at least 1 ms so the load control gets a positive minimum. Example: bufferMs
        // 0 becomes 1. bufferMs 30000 with step 20000 gives min 30000 and max 50000.
        val minBufferMs = bufferMs.coerceIn(1L, Int.MAX_VALUE.toLong()).toInt()
        // A negative step counts as 0, and the maximum is never below the minimum. Example:
        // bufferMs 20000 with step -5000 gives max 20000.
        val maxBufferMs = (bufferMs + bufferOptimisationStepMs.coerceAtLeast(0L))
            .coerceIn(minBufferMs.toLong(), Int.MAX_VALUE.toLong()).toInt()
        return DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                minBufferMs,
                maxBufferMs,
                minOf(DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS, minBufferMs),
                minOf(DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS, minBufferMs)
            )
            .build()
    }

    /**
     * Without connectivity this reports STOPPED and a connection error and returns before the
     * current player is touched. A missing context skips that check. Unlike the offline overload,
     * playWhenReady defaults to false here.
     */
    fun init(
        bearer: UrlStream,
        source: PlaybackSource,
        service: PlaybackService,
        pendingSeekMs: Long,
        playWhenReady: Boolean = false,
    ) {
        Logger.d(this, "init $bearer")

        Logger.i(this, "play when ready : $playWhenReady")

        val ctx = getContext()

        if (ctx != null && !ctx.isConnected()) {
            sendPlayerEvent(PlayerEvent.PLAYBACK, PlaybackState.STOPPED)
            sendConnectionError(ctx)
            return
        }

        resetPlayer()

        // Only positive positions are kept, so a value of 0 or less leaves the -1 that resetPlayer
        // just set.
        if (pendingSeekMs > 0) {
            this.pendingSeekMs = pendingSeekMs
        }

        this@PlayerHelper.bearer = bearer

        playbackSource = source
        playbackService = service

        Logger.d(this, "mediaURL ${bearer.mediaUrl}")
        Logger.d(this, "mimeType: ${bearer.mimeType}")

        if (bearer.isValid()) {

            // Each stream gets its own client derived from the shared one, limited to HTTP/1.1.
            val okHttpClientBuilder = httpClient.newBuilder()
                .protocols(
                    mutableListOf(
                        Protocol.HTTP_1_1,
                    )
                )

            // Added as network interceptors, so they run on every request that actually goes over
            // the network, including redirects.
            interceptors?.let { interceptors ->
                for (i: Interceptor in interceptors) {
                    okHttpClientBuilder.addNetworkInterceptor(i)
                }
            }

            val okHttpClient = okHttpClientBuilder.build()

            val dataSrcFactory = OkHttpDataSourceFactory(
                okHttpClient,
                userAgent,
                headers
            )

            val extractorFactory = DefaultExtractorsFactory()
                .setConstantBitrateSeekingEnabled(true)

            // DefaultMediaSourceFactory picks the source type from the item's uri and mime type.
            // Progressive streams use extractorFactory, whose constant-bitrate seeking allows
            // seeks in files that carry no seek index.
            val mediaSourceFactory = DefaultMediaSourceFactory(
                dataSrcFactory,
                extractorFactory
            )
            // Ads are wired only for IMA and only when initPlayer produced a player, which
            // requires a context. Ad events go straight to the player event listeners, not through
            // sendPlayerEvent.
            if (adsLoaderProviderType == AdsLoaderProviderType.IMA && player != null) {
                mediaSourceFactory.setAdsLoaderProvider(
                    PlayerAdsLoaderProvider(
                        player!!,
                        { evt ->
                            // route to playerevent listeners
                            playerEventListeners.forEach {
                                it.playerEventReceived(evt)
                            }
                        }
                    )
                )
                mediaSourceFactory.setAdViewProvider(
                    PlayerAdOverlayProvider()
                )
            }
            Logger.d(this,
                "Supported media source types include : ${
                    mediaSourceFactory.supportedTypes.joinToString(
                        ", ",
                        transform = PlayerHelperInitClosure3
                    )
                }"
            )
            bearer.mediaUrl?.let { mediaUrl ->
                val adTagUrl = bearer.extras?.get("ad_tag_url") as String?
                val mMediaItem = MediaItem.Builder()
                    .setUri(Uri.parse(mediaUrl))
                    .setMimeType(bearer.mimeType?.normalizeMimeType())
                    .apply {
                        if (adTagUrl != null) {
                            setAdsConfiguration(
                                MediaItem.AdsConfiguration.Builder(
                                    Uri.parse(adTagUrl)
                                ).build()
                            )
                        }
                    }
                    .build()

                val mediaSource = mediaSourceFactory.createMediaSource(mMediaItem)

                // playWhenReady is set before prepare, so playback starts as soon as enough is
                // buffered, without another call.
                player?.playWhenReady = playWhenReady
                player?.setMediaSource(mediaSource)
                player?.prepare()
            } ?: run {
                Logger.e(this, "Media URL cannot be null")
                getContext()?.let { context ->
                    handleError(context, ErrorCode.PLAYBACK_ERROR)
                }
            }
        } else {
            Logger.e(this, "Invalid Source")
            getContext()?.let { context ->
                handleError(context, ErrorCode.PLAYBACK_ERROR)
            }
        }
    }

    /**
     * No connectivity check is made for local files. context is used only to build a content data
     * source, while errors are reported through getContext(). playWhenReady defaults to true here.
     */
    fun init(
        context: Context?,
        bearer: OfflineStream,
        source: PlaybackSource,
        service: PlaybackService,
        pendingSeekMs: Long,
        playWhenReady: Boolean = true,
    ) {

        Logger.d(this, "init $bearer")

        Logger.i(this, "play when ready : $playWhenReady")

        resetPlayer()
        if (pendingSeekMs > 0) {
            this.pendingSeekMs = pendingSeekMs
        }

        this@PlayerHelper.bearer = bearer
        playbackSource = source
        playbackService = service

        Logger.d(this, "mediaURI ${bearer.mediaUri}")
        Logger.d(this, "mimeType: ${bearer.mimeType}")

        val mediaUri = bearer.mediaUri
        if (mediaUri != null && bearer.isValid()) {

            // Raw files get a FileDataSource, and content files get a ContentDataSource, which
            // needs a non-null context. Any other kind, a missing context or an unreadable file
            // leaves the factory null, which is reported as PLAYBACK_ERROR.
            val dataSrcFactory = when {
                bearer.isRawFile() -> createFileDataSourceFactory(mediaUri)
                bearer.isContentFile() -> context?.let {
                    createContentDataSourceFactory(
                        context,
                        mediaUri
                    )
                }
                else -> null
            }

            if (dataSrcFactory == null) {
                Logger.e(this, "Datasource could not be created")
                getContext()?.let { context ->
                    handleError(context, ErrorCode.PLAYBACK_ERROR)
                }
            } else {

                val extractorFactory = DefaultExtractorsFactory()
                    .setConstantBitrateSeekingEnabled(true)

                val mediaSourceFactory = ProgressiveMediaSource.Factory(
                    dataSrcFactory,
                    extractorFactory
                ).apply {
                    // Only this offline path installs retryPolicy. URL streams keep the media
                    // source factory's default error handling.
                    if (isHandlingRetries()) setLoadErrorHandlingPolicy(
                        retryPolicy
                    )
                }
                bearer.mediaUri?.let { mediaUri ->
                    val mMediaItem = MediaItem.Builder()
                        .setUri(mediaUri)
                        .setMimeType(bearer.mimeType?.normalizeMimeType())
                        .build()

                    val mediaSource = mediaSourceFactory.createMediaSource(mMediaItem)

                    player?.playWhenReady = playWhenReady
                    player?.setMediaSource(mediaSource)
                    player?.prepare()

                    player?.bufferedPosition

                } ?: run {
                    Logger.e(this, "Media URI cannot be null")
                    getContext()?.let { context ->
                        handleError(context, ErrorCode.PLAYBACK_ERROR)
                    }
                }
            }
        } else {
            Logger.e(this, "Invalid Source")
            getContext()?.let { context ->
                handleError(context, ErrorCode.PLAYBACK_ERROR)
            }
        }

    }

    //region Player.Listener

    override fun onPlayerError(error: PlaybackException) {
        // Losing connectivity is always reported as CONNECTION_ERROR, whatever the bearer type,
        // and the retry logic below is skipped. With no context, nothing is reported.
        Logger.e(this, "onPlayerError() ${error.message}")
        getContext()?.let { context ->
            if (!context.isConnected()) handleError(context, ErrorCode.CONNECTION_ERROR)
            else {
                if (error is ExoPlaybackException) {
                    // sourceException throws when the error is not of the source type, and that
                    // case becomes a generic exception that takes the playback-error branch.
                    val exception = try {
                        error.sourceException
                    } catch (e: Exception) {
                        Exception("Unknown source exception")
                    }

                    val sourceException: Throwable = exception
                    // Trace: a first and a second qualifying error restart the stream (count 1,
                    // then 2). A third finds 2, which is not below the limit, so it is reported as
                    // a playback error and the count returns to 0.
                    if ((sourceException is BehindLiveWindowException || sourceException is HttpDataSource.InvalidResponseCodeException) &&
                        behindWindowRetryCount < BEHIND_WINDOW_EXCEPTION_MAX_RETRY
                    ) {
                        Logger.d(
                            context,
                            sourceException,
                            "BehindLiveWindowException or InvalidResponseCodeException - will restart stream"
                        )
                        behindWindowRetryCount += 1
                        restartStream()
                    } else {
                        behindWindowRetryCount = 0
                        handleError(
                            context,
                            ErrorCode.PLAYBACK_ERROR,
                            sourceException.message
                        )
                    }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        Logger.d(this, "onPlayerStateChanged ($playWhenReady, $playbackState)")
        // For IP sources, pause and seek support is recomputed on every state change, since the
        // live window can grow or shrink.
        if (playbackSource.sourceType == SourceType.IP) {
            // live IP content is only pausable and seekable with a long enough dynamic window
            val canPauseAndSeek = isCurrentWindowDynamic() && isCurrentWindowSeekable()
            playbackSource.setCanPause(canPauseAndSeek)
            playbackSource.setCanSeek(canPauseAndSeek)
        }
        if (playbackState == Player.STATE_IDLE) {
            val context = getContext()
            // Only URL streams report lost connectivity when the player goes idle. Offline files
            // do not depend on the network.
            if (context != null && bearer is UrlStream && !context.isConnected()) {
                handleError(context, ErrorCode.CONNECTION_ERROR)
            }
        }
        // Every state change emits a PLAYBACK event first. COMPLETE follows it only when playback
        // ended while playWhenReady was true.
        sendPlaybackEvent(toPlaybackState(playWhenReady, playbackState))
        if (isPlaybackEnded(playWhenReady, playbackState)) {
            sendPlayerEvent(PlayerEvent.COMPLETE)
        }
        // The stored position is applied on the first READY after init, and resetting it to -1
        // prevents the seek from repeating on later READY states.
        if (playbackState == Player.STATE_READY) {
            val seekMs = pendingSeekMs
            if (seekMs > 0) {
                seekTo(seekMs)
                pendingSeekMs = -1L
            }
        }
    }

    override fun onMetadata(metadata: Metadata) {
        Logger.d(this, "onMetadata : $metadata")

        // Only ID3 text and comment frames and ICY entries are forwarded. Any other entry type is
        // skipped.
        for (i in 0 until metadata.length()) {
            when (val entry = metadata[i]) {
                is TextInformationFrame -> {
                    sendTextInformation(entry)
                }
                is CommentFrame -> {
                    sendCommentMetadata(entry)
                }
                is IcyInfo -> {
                    sendIcyMetadata(entry)
                }
            }
        }
    }
    //endregion

    //endregion

    //region PlayerHelper Player actions

    fun getAudioSessionId(): Int? = player?.audioSessionId
    /**
     * Without a player: volume reads 0, speed 1, buffer percentage 0, and the millisecond getters
     * return C.INDEX_UNSET (-1).
     */
    fun getVolume(): Float = player?.volume ?: 0f
    fun getPlaybackSpeed(): Float = player?.playbackParameters?.speed ?: 1F
    fun getBufferProgress(): Int = player?.bufferedPercentage ?: 0
    fun getBufferedPositionMs(): Long = player?.bufferedPosition ?: C.INDEX_UNSET.toLong()
    fun getBufferedDurationMs(): Long = player?.totalBufferedDuration ?: C.INDEX_UNSET.toLong()
    fun getDurationMs(): Long = player?.duration ?: C.INDEX_UNSET.toLong()
    fun getPositionMs(): Long = player?.currentPosition ?: C.INDEX_UNSET.toLong()
    fun getPlaybackState(): PlaybackState =
        player?.let { toPlaybackState(it.playWhenReady, it.playbackState) } ?: PlaybackState.STOPPED

    /**
     * Returns -1 when there is no player or its timeline is empty.
     */
    fun getWindowStartTime(): Long {
        if (player == null) return -1
        if (player!!.currentTimeline.isEmpty) return -1

        val timeline = player!!.currentTimeline
        val windowIndex = player!!.currentMediaItemIndex
        val window = Timeline.Window()

        timeline.getWindow(windowIndex, window)

        var windowStartTime = window.windowStartTimeMs

        if (windowStartTime == C.TIME_UNSET) {
            // When the window has no start time, it is estimated from the wall clock. Example: a
            // 600000 ms window read at time T gives T - 600000.
            windowStartTime = System.currentTimeMillis() - window.durationMs
        }

        return windowStartTime
    }

    fun isHandlingRetries() = handleRetries
    fun isHandlingAudioFocus() = handleAudioFocus

    fun pause() {
        Logger.d(this, "pause")
        // Sources that cannot pause (for example short or non-seekable live IP windows, see
        // onPlayerStateChanged) are stopped instead. The bearer is kept so play() can restart it.
        if (playbackSource.canPause()) {
            // Pausing keeps the stream loaded. The stop() branch below leaves the player idle, so
            // the next play() goes through restartStream.
            player?.playWhenReady = false
        } else {
            Logger.d(this, "content is not seekable or window is not large enough, stop instead.")
            player?.stop()
        }
    }

    fun play() {
        Logger.d(this, "play")
        // an ended or idle player is restarted from scratch
        val isPlaybackEnded = player?.playbackState == Player.STATE_ENDED
        val isStoppedDueToError = player?.playbackState == Player.STATE_IDLE

        // STATE_IDLE covers both a failed player and one stopped by pause() or stop().
        if (isPlaybackEnded || isStoppedDueToError) {
            restartStream()
        } else {
            player?.playWhenReady = true
        }
    }

    private fun restartStream() {
        Logger.d(this, "restart")
        // A null bearer, for example after stop or an error, makes this do nothing. pendingSeekMs
        // is read before init's resetPlayer clears it, so an unapplied start position survives the
        // restart.
        when (val bearer = bearer) {
            is UrlStream -> {
                getContext()?.let { ctx ->
                    if (!ctx.isConnected()) sendConnectionError(ctx)
                    else init(bearer, playbackSource, playbackService, pendingSeekMs, true)
                }
            }
            is OfflineStream -> {
                init(getContext(), bearer, playbackSource, playbackService, pendingSeekMs, true)
            }
        }
    }

    fun removeInitListener(listener: PlayerInitListener) {
        initListeners.remove(listener)
    }

    fun removePlayerEventListener(listener: PlayerEventListener) {
        playerEventListeners.remove(listener)
    }

    fun seekTo(positionMs: Long) {
        Logger.d(this, "seekTo $positionMs")
        player?.seekTo(positionMs)
    }

    fun setVolume(volume: Float) {
        Logger.d(this, "setVolume $volume")
        // Recording the new volume here means a later unmute restores this level.
        this.volumeBeforeMute = volume
        player?.volume = volume
    }

    fun setMute(mute: Boolean) {
        Logger.d(this, "setMute $mute")
        if (mute) {
            // Trace: at volume 0.8, mute saves 0.8 and sets 0, and unmute sets 0.8 again. With no
            // player, -1 is saved, so neither mute nor unmute changes anything.
            volumeBeforeMute = player?.volume ?: -1f
            if (volumeBeforeMute >= 0) {
                player?.volume = 0f
            }
        } else if (volumeBeforeMute >= 0) {
            player?.volume = volumeBeforeMute
        }
    }

    fun setPlaybackSpeed(speed: Float) {
        Logger.d(this, "setPlaybackSpeed : $speed")
        // ExoPlayer needs a positive speed, so values of 0 or less become 0.1. The current pitch
        // is kept when a player exists.
        val theSpeed = if (speed <= 0f) {
            Logger.w(
                this,
                "speed $speed, is too low for exoplayer, increasing to 0.1}"
            )
            0.1f
        } else {
            speed
        }

        val currentPlaybackParameters = player?.playbackParameters
        val playbackParamsToSet = if (currentPlaybackParameters == null) {
            PlaybackParameters(theSpeed)
        } else {
            PlaybackParameters(theSpeed, currentPlaybackParameters.pitch)
        }

        player?.playbackParameters = playbackParamsToSet
    }

    /**
     * The bearer is cleared, so a later play() finds the player idle and restartStream has nothing
     * to restart. playbackSource is kept.
     */
    fun stop() {
        Logger.d(this, "stop")
        player?.stop()
        bearer = null
        playbackService = DefaultService()
    }

    /**
     * Returns the same minimum retry count for every data type and the same delay before every
     * retry. Since a delay is always returned, errors that DefaultLoadErrorHandlingPolicy would
     * treat as fatal are retried as well.
     */
    inner class RetryPolicy(
        private val loadRetryCount: Int,
        private val retryDelayMs: Long
    ) : DefaultLoadErrorHandlingPolicy() {

        override fun getMinimumLoadableRetryCount(dataType: Int): Int {
            return loadRetryCount
        }

        override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
            return retryDelayMs
        }
    }

    //endregion

    //region AnalyticsListener

    /** Forwards a new audio session id to the event listeners. */
    override fun onAudioSessionIdChanged(
        eventTime: AnalyticsListener.EventTime,
        audioSessionId: Int
    ) {
        // The new id is sent under "audio_session_id" in the event bundle.
        sendPlayerEvent(
            PlayerEvent.NEW_AUDIO_SESSION_ID,
            bundle = Bundle().apply {
                putInt("audio_session_id", audioSessionId)
            }
        )
    }

    //endregion

    //region Event functions

    /*
        AIM specific player events
     */
    private fun sendTextInformation(entry: TextInformationFrame) {
        Logger.d(this, "onHlsMetaData: $entry")
        sendPlayerEvent(
            PlayerEvent.METADATA,
            bundle = Bundle().apply {
                putString("metadata_description", entry.description)
                putString("metadata_value", entry.value)
                // All three metadata senders put the same type key with the PLAIN_TEXT ordinal, so
                // receivers can read every METADATA event the same way.
                putInt("metatdata_type", MetaDataType.PLAIN_TEXT.ordinal)
            }
        )
    }

    private fun sendIcyMetadata(entry: IcyInfo) {
        Logger.d(this, "onIcyMetaData: %s".format(entry.toString()))
        sendPlayerEvent(
            PlayerEvent.METADATA,
            bundle = Bundle().apply {
                // The raw ICY bytes are decoded with the platform default charset, which is UTF-8
                // on Android.
                putString("metadata", String(entry.rawMetadata))
                putString("metadata_title", entry.title)
                putString("metadata_url", entry.url)
                putInt("metatdata_type", MetaDataType.PLAIN_TEXT.ordinal)
            }
        )
    }

    private fun sendCommentMetadata(entry: CommentFrame) {
        Logger.d(this, "onHlsMetaData: $entry")
        sendPlayerEvent(
            PlayerEvent.METADATA,
            bundle = Bundle().apply {
                putString("metadata_comment_frame_id", entry.id)
                putString("metadata_text", entry.text)
                putString("metadata_description", entry.description)
                putString("metadata_language", entry.language)
                putInt("metatdata_type", MetaDataType.PLAIN_TEXT.ordinal)
            }
        )
    }

    /**
     * Every event carries the current playback source's sourceType and is delivered synchronously
     * on the calling thread to each listener, in the order they were added.
     */
    private fun sendPlayerEvent(
        event: PlayerEvent,
        state: PlaybackState = PlaybackState.UNKNOWN,
        bundle: Bundle? = null,
    ) {
        val evt = AIMPlayerEvent(
            this,
            event,
            state,
            sourceType = playbackSource.sourceType,
            data = bundle
        )
        playerEventListeners.forEach {
            it.playerEventReceived(evt)
        }
    }

    private fun sendPlaybackEvent(state: PlaybackState, bundle: Bundle? = null) =
        sendPlayerEvent(PlayerEvent.PLAYBACK, state, bundle)

    private fun sendConnectionError(context: Context) {
        // The same localized connectivity string is used as both the message and the detailed
        // message.
        sendError(
            context.getString(R.string.connectivity_error),
            ErrorCode.CONNECTION_ERROR,
            context.getString(R.string.connectivity_error)
        )
    }

    private fun sendError(message: String, code: ErrorCode, detailedMessage: String?) {
        Logger.e(this, "Exception: $message")
        sendPlayerEvent(
            PlayerEvent.ERROR,
            bundle = Bundle().apply {
                putString("error_message", message)
                putString("error_detailed_message", detailedMessage)
                putInt("error_code", code.value)
            }
        )
    }

    private fun sendPlaybackError(context: Context, message: String?) = sendError(
        context.getString(R.string.playback_error),
        ErrorCode.PLAYBACK_ERROR,
        message
    )

    /**
     * Examples: playWhenReady false with STATE_BUFFERING maps to PAUSED, and true with STATE_ENDED
     * or STATE_IDLE maps to STOPPED. Reaching PLAYING also resets the restart counter used by
     * onPlayerError, so separate failures spread over successful playback each get fresh retries.
     */
    private fun toPlaybackState(playWhenReady: Boolean, exoState: Int): PlaybackState = when {

        playWhenReady && exoState == Player.STATE_READY -> PlaybackState.PLAYING.also {
            Logger.d(this, "PLAYING")
            behindWindowRetryCount = 0
        }

        !playWhenReady -> PlaybackState.PAUSED.also {
            Logger.d(this, "PAUSED")
        }

        else -> {
            when (exoState) {
                Player.STATE_BUFFERING -> PlaybackState.BUFFERING.also {
                    Logger.d(this, "BUFFERING")
                }
                Player.STATE_IDLE -> PlaybackState.STOPPED.also {
                    Logger.d(this, "IDLE")
                }
                Player.STATE_ENDED -> PlaybackState.STOPPED.also {
                    Logger.d(this, "ENDED")
                }
                else -> PlaybackState.UNKNOWN.also {
                    Logger.d(this, "UNKNOWN")
                }
            }
        }
    }
    //endregion
}
