/*
 * Drives ad playback over a stream by wrapping one AdPlayer, either the caller's or a new
 * InternalAdPlayer, and keeping at most one ad break open through adBreakManager. The first
 * adBreakDetected call opens a break. Every call adds an ad and rearms a main-thread timeout that
 * calls adBreakFinished. The break closes through that timeout, adBreakFinished or stop. playUri
 * and playMediaFile hand URLs to the player in the order enqueue, load, play. Registered
 * PlayerListener objects hear about breaks, URL starts and errors, and analytics events are logged
 * when a break starts or ends and when loading or playing fails.
 */
package belmefen

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Patterns

import app.analytics2.AnalyticsLifecycle
import app.ads.analytics.AdAnalyticsParams
import app.playback.PlayerEventForwarder
import app.sdk.core.AppContextHolder
import app.util2.toMillisecondsTimestamp

import ad.module.ModuleAd
import ad.module.ModuleEventDispatcher
import ad.playback.AdBreakManager
import ad.vast.model.CompanionAds
import ad.vast.model.Creative
import ad.vast.model.InlineAd
import ad.vast.model.Linear

import talrolin.AdCreative

import com.ad.core.AdvertisementSettings
import com.ad.core.adFetcher.model.Ad
import com.ad.core.streaming.DvrBufferInfo
import com.obleno.common.AdPlayer
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.core.buffering.b_2
import com.obleno.player.InternalAdPlayer

import com.ad.core.adBaseManager.AdBaseManager

/**
 * settings may be null, and each option then falls back to the default given below: secure ad URLs
 * on, audio focus off, enqueue off and the built-in player.
 */
abstract class AdPlaybackController(val settings: AdManagerStreamingSettings?) {

    /**
     * Subclasses decide how a batch of player metadata is handled; metadataTimestamp applies to
     * the whole list, not to each item.
     */
    abstract fun onMetadataFromPlayer(metadataList: MutableList<AdPlayer.b_2>, metadataTimestamp: Long)

    /**
     * Null whenever no ad break is open, since it reads adBreakManager directly.
     */
    internal val currentAdBaseManager: AdBaseManager?
        get() = adBreakManager

    /**
     * Of these callbacks, this class itself calls only adBreakStarted, adBreakEnded,
     * willStartPlayingUrl and onError.
     */
    interface PlayerListener {
        fun adBreakStarted(controller: AdPlaybackController, playerController: AdBaseManager)
        fun adBreakEnded(controller: AdPlaybackController, playerController: AdBaseManager)
        fun willStartPlayingUrl(controller: AdPlaybackController, url: Uri)
        fun didFinishPlayingUrl(controller: AdPlaybackController, url: Uri)
        fun didPausePlayingUrl(controller: AdPlaybackController, url: Uri)
        fun didResumePlayingUrl(controller: AdPlaybackController, url: Uri)
        fun onMetadataChanged(controller: AdPlaybackController, metadata: AdPlayer.b_2)
        fun onError(controller: AdPlaybackController, error: java.lang.Error)
        fun onDvrMetadataReceived(controller: AdPlaybackController, dvrBufferInfo: DvrBufferInfo)
    }

    var player: AdPlayer
    /**
     * addListener keeps this free of duplicates, and listeners are notified in insertion order.
     */
    var listenerList: MutableList<PlayerListener> = mutableListOf()
    /**
     * Set by the first adBreakDetected of a break and cleared by adBreakFinished.
     */
    internal var adBreakManager: AdBreakManager? = null
    private var stopped = true
    val automaticallySecureConnectionForAdURL: Boolean =
        settings?.automaticallySecureConnectionForAdURL ?: true
    val automaticallyManageAudioFocus: Boolean = settings?.automaticallyManageAudioFocus ?: false
    /**
     * Declared above init so that it is already set when init registers it with the player;
     * cleanup sets it to null.
     */
    var playerListener: AdPlayer.a_2? = PlayerEventForwarder(this)

    init {
        val enqueueEnabled = settings?.enqueueEnabled ?: false
        val adPlayerInstance = settings?.adPlayerInstance
        // A caller-supplied player gets asset caching turned off plus the enqueue hint. Otherwise
        // an InternalAdPlayer is built with automaticallyManageAudioFocus, which is initialised
        // only because it is declared above init.
        this.player = if (adPlayerInstance != null) {
            adPlayerInstance.cacheAssetsHint = false
            adPlayerInstance.enqueueEnabledHint = enqueueEnabled
            adPlayerInstance
        } else {
            val internalPlayer = InternalAdPlayer(false, automaticallyManageAudioFocus = automaticallyManageAudioFocus)
            internalPlayer.enqueueEnabledHint = enqueueEnabled
            internalPlayer
        }

        playerListener?.let {
            this.player.addListener(it)
        }
    }
    
    private var lastUptimeMillis: Long = 0
    /**
     * Timeouts are posted to the main looper, so a timed-out break always ends on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A value of -1 means no break timing is pending, and playMediaFile restores it.
     */
    private var delayMillis: Long = -1
    /**
     * Null after cleanup, which stops any further break timeouts from being scheduled.
     */
    private var adBreakTimeoutTask: Runnable? = Runnable {
        adBreakFinished()
    }

    /**
     * Only playUri sets this; playMediaFile leaves it unchanged.
     */
    var latestUri: Uri? = null
    /**
     * True while a media file from playMediaFile plays, and stop then leaves the ad break open.
     */
    var isPlayingExtendedAd = false

    private val logBuilder: StringBuilder = StringBuilder()
    private val adDataPrefix: String = "adwData="
    private var breakId: Long? = null

    // Metadata counts as complete when its value, stripped of quotes, ends with a comma
    internal fun isMetadataComplete(metadataItem: AdPlayer.b_2?): Boolean {
        // A null item counts as complete. A value that is empty after trimming quotes counts as
        // incomplete.
        return metadataItem == null || metadataItem.value.trim('\'').lastOrNull() == ','
    }

    /**
     * Empty hook for subclasses; this class never calls it.
     */
    open fun onFirstChunkPlay() {}

    /**
     * timestamp must use the same clock as Utils.getUptimeMillis, since the time already passed is
     * subtracted from the break's duration.
     */
    fun adBreakDetected(url: String?, adId: String?, duration: Double, timestamp: Long) {
        val elapsedSinceTraversal = Utils.getUptimeMillis() - timestamp

        // Example: if duration converts to 30000 ms and 4000 ms have passed since timestamp, the
        // timeout fires in 26000 ms. Handler treats a negative delay as zero, so a break that is
        // already overdue ends on the next main-loop pass.
        delayMillis = duration.toMillisecondsTimestamp().minus(elapsedSinceTraversal)

        // Start new Ad Break
        if (adBreakManager == null) {
            // Only the first detection creates a manager; later detections reuse it, rearm the
            // timeout and add another ad.
            adBreakManager = AdBreakManager()
            adBreakManager?.videoViewId = settings?.videoViewId
            // Listeners and analytics run before the manager is activated on the player.
            adBreakManager?.let { manager ->
                listenerList.forEach { it.adBreakStarted(this, manager) }
                // Analytics
                val params = mutableMapOf<String, Any>()
                // getOrNull yields a null ad when the list is empty or the index is out of range.
                val ad = manager.adsList.getOrNull(manager.currentAdIndex)
                params.putAll(AdAnalyticsParams.defaultAnalyticsParams(manager, ad, null))
                val event = AnalyticsEvent(
                    name = "ad-stream-manager-ad-break-started",
                    category = "ADREN",
                    level = AnalyticsCollector.Level.INFO,
                    params = params,
                    customData = manager.analyticsLifecycle?.customData?.params?.toMap()
                )
                AppContextHolder.analytics?.log(event)
                ModuleEventDispatcher.adBaseManagerCreatedWith(manager)
                manager.activate(player)
            }
        }

        adBreakManager?.let { manager ->
            lastUptimeMillis = Utils.getUptimeMillis()
            // Removing the task before posting it keeps at most one timeout pending, so each
            // detection moves the break's end to its own delay.
            adBreakTimeoutTask?.let { mainHandler.removeCallbacks(it) }
            adBreakTimeoutTask?.let { mainHandler.postDelayed(it, delayMillis) }
        }

        // Fetch the ad described by the URL
        getAdFromUrl(url, adId, duration, timestamp)
    }

    /**
     * Does nothing when no break is open, so repeated calls from stop, the timeout or callers end
     * a break only once.
     */
    fun adBreakFinished() {
        adBreakManager?.let { manager ->

            adBreakTimeoutTask?.let { mainHandler.removeCallbacks(it) }
            
            // The manager is deactivated before listeners hear of the end and is cleared last, so
            // listeners and the analytics event still see its ads.
            manager.deactivate()
            listenerList.forEach { it.adBreakEnded(this, manager) }
            // Analytics
            val params = mutableMapOf<String, Any>()
            val ad = manager.adsList.getOrNull(manager.currentAdIndex)
            params.putAll(AdAnalyticsParams.defaultAnalyticsParams(manager, ad, null))
            val event = AnalyticsEvent(
                name = "ad-stream-manager-ad-break-ended",
                category = "ADREN",
                level = AnalyticsCollector.Level.INFO,
                params = params,
                customData = manager.analyticsLifecycle?.customData?.params?.toMap()
            )
            AppContextHolder.analytics?.log(event)
            adBreakManager = null
        }
    }

    fun addListener(listener: PlayerListener) {
        // The check uses equality, so adding the same listener twice keeps a single entry.
        if (!listenerList.contains(listener)) {
            listenerList.add(listener)
        }
    }

    /**
     * Detaches the forwarder and disables the timeout, but it neither ends an open break nor
     * resets the player.
     */
    open fun cleanup() {
        playerListener?.let {
            player.removeListener(it)
        }

        playerListener = null
        adBreakTimeoutTask?.let { mainHandler.removeCallbacks(it) }
        adBreakTimeoutTask = null
    }

    fun companionDetected(adId: String, htmlData: String) {
        // Ignored when no break is open.
        adBreakManager?.addCompanion(adId, htmlData)
    }

    open fun play(url: String) {
        try {
            // A URL that fails Patterns.WEB_URL returns from play itself, with no listener call or
            // analytics event.
            val uri = Patterns.WEB_URL.let {
                if (!it.matcher(url).matches()) {
                    return
                }
                Uri.parse(url)
            }

            playUri(uri, false)

        } catch (error: Exception) {
            // playUri catches its own exceptions, so this catch only sees failures while matching
            // or parsing the URL.
            logPlayError(error.message ?: "unknown")
        }
    }

    internal fun getAdFromUrl(url: String?, adId: String?, duration: Double, timestamp: Long) {
        // A skeleton ad with one creative holding an empty Linear and an empty companion list; it
        // is inserted whenever the URL path below does not return.
        val ad = AdCreative(
            inlineAd = Ad(
                inLine = InlineAd(
                    creatives = mutableListOf(
                        Creative(
                            linear = Linear(),
                            companionAds = CompanionAds(
                                companionList = mutableListOf()
                            )
                        )
                    )
                )
            )
        )

        if (url != null) {
            try {
                // On success the method returns here, so the local insert below runs only when url
                // is null or this call throws.
                AdvertisementSettings.getAdvertisingSettings(
                    b_2(
                        this,
                        url,
                        ad,
                        adId,
                        duration,
                        timestamp
                    )
                )
                return
            } catch (e: Exception){
                // The message is cut to 200 characters, and execution then falls through to insert
                // the skeleton ad.
                val errorMessage = e.message ?: "unknown"
                val params = mapOf(
                    "error" to SDKError.SDKErrorCode.PLAYBACK_ERROR.rawValue.toString(),
                    "errorMessage" to errorMessage.take(200)
                )
                AppContextHolder.analytics?.log(AnalyticsEvent(
                    name = "ad-stream-manager-load-ad-error",
                    category = "ADREN",
                    level = AnalyticsCollector.Level.ERROR,
                    params = params
                ))
            }
        }
        ad.id = adId
        // An analytics lifecycle is created once per break from the manager's custom data.
        if (adBreakManager != null && adBreakManager?.analyticsLifecycle == null) {
            adBreakManager?.analyticsLifecycle = AnalyticsLifecycle(customData = adBreakManager?.analyticsCustomData)
        }
        // With no open break this is a no-op and the ad is dropped.
        adBreakManager?.insertAd(ad, duration, timestamp, false)
    }

    /**
     * Longer messages are truncated; a 350-character message keeps its first 200 characters.
     */
    internal fun logPlayError(error: String) {
        val params = mapOf(
            "error" to SDKError.SDKErrorCode.PLAYBACK_ERROR.rawValue.toString(),
            "errorMessage" to error.take(200)
        )
        val event = AnalyticsEvent(
            name = "ad-stream-manager-play-error",
            category = "ADREN",
            level = AnalyticsCollector.Level.ERROR,
            params = params
        )
        AppContextHolder.analytics?.log(event)
    }

    fun markCompanionOnAd(adId: String) {
        adBreakManager?.markCompanionOnAd(adId)
    }

    fun pause() {
        player.pause()
    }

    internal fun playMediaFile(moduleAd: ModuleAd): Boolean {
        // Cancels the break timeout and clears timing state so that the timeout cannot end this
        // ad. The player is reset before the URL is checked, so even a false return leaves it
        // reset.
        adBreakTimeoutTask?.let { mainHandler.removeCallbacks(it) }
        lastUptimeMillis = 0
        delayMillis = -1
        player.reset()

        val mediaUrlString = moduleAd.mediaUrlString ?: return false

        try {
            if (!Patterns.WEB_URL.matcher(mediaUrlString).matches() && !mediaUrlString.startsWith("rawresource://")) {
                return false
            }
            isPlayingExtendedAd = true
            // Same enqueue, load, play order as playUri; the ad is inserted only after play
            // returns without throwing.
            player.enqueue(mediaUrlString, 0)
            player.load(mediaUrlString)
            player.play()
            adBreakManager?.insertAd(moduleAd, null, null, true)
            return true
        } catch (error: Exception) {
           return false
        }
    }

    /**
     * When isReconnecting is true, listeners get no willStartPlayingUrl call; nothing else
     * changes.
     */
    fun playUri(uri: Uri, isReconnecting: Boolean) {
        try {
            // Clears the flag set by playMediaFile, so stop ends the break again.
            isPlayingExtendedAd = false
            val urlString = uri.toString()
            player.enqueue(urlString, 0)
            player.load(urlString)
            if (!isReconnecting) {
                listenerList.forEach { it.willStartPlayingUrl(this, uri) }
            }
            // Set only after enqueue and load succeed, so a failed load keeps the previous URI.
            latestUri = uri
            player.play()
        } catch (error: Exception) {
            // Failures go both to analytics and to each listener's onError, wrapped in
            // java.lang.Error.
            logPlayError(error.message ?: "unknown")
            listenerList.forEach { it.onError(this, java.lang.Error(error)) }
        }
    }

    fun removeListener(listener: PlayerListener) {
        // Removes the first equal entry; removing a listener that was never added changes nothing.
        listenerList.remove(listener)
    }

    fun resume() {
        // Calls play on the same player, with no re-enqueue or reload.
        player.play()
    }

    open fun stop() {
        stopped = true

        // While an extended ad plays the break stays open; otherwise it ends before the player is
        // reset.
        if (!isPlayingExtendedAd) {
            adBreakFinished()
        }

        player.reset()
    }
}
