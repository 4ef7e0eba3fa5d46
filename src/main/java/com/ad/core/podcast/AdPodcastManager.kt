/*
 * Plays a podcast on a main player and plays inserted ("extended") ads on a second player, passing
 * each player's events on to weakly held listeners. While the main player plays, its callbacks run
 * a 500 ms loop on the main thread that calls update. update clamps the play head, gives it to the
 * ad break manager and reports it to listeners. playMediaFile pauses the main player and starts an
 * ad on the extended player; when that ad ends, fails or is skipped, the main player plays again.
 * The shared isPlayingExtendedAd flag decides which player pause and resume act on, and subclasses
 * supply onEndPlayback and onRadMetadata.
 */
package com.ad.core.podcast

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import adhost.AdBreakHost
import ad.module.ModuleAd
import app.core.misc.AdUtils as UtilsPhone
import app.sdk.core.AppContextHolder as AdSDK
import com.ad.core.adBaseManager.AdBaseManager
import com.obleno.common.AdPlayer
import com.obleno.common.SDKError
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.player.InternalAdPlayer as DefaultAdPlayer
import podcast.AdDownloadManager
import podcast.AdDownloadSetup as WrapperMacroContextSource
import java.lang.ref.WeakReference

abstract class AdPodcastManager(
    val settings: AdPodcastManagerSettings?,
) : AdBreakHost {
    /**
     * Uses a new default player when settings are null or give no player instance.
     */
    val player: AdPlayer = settings?.adPlayerInstance ?: DefaultAdPlayer()
    /**
     * Stays null when the SDK has no application context, and then the download listener methods
     * do nothing.
     */
    internal val adDownloadManager: AdDownloadManager? = AdSDK.applicationContext?.let { AdDownloadManager(it, this, settings?.conditions) }

    /**
     * Set only after load and play succeed in internalPlay. The pause, resume and finish callbacks
     * tell listeners nothing while it is null, and onMetadata then passes the text "null".
     */
    var latestUri: Uri? = null
    /**
     * True from the moment playMediaFile starts an ad until that ad ends, fails or is skipped, or
     * stop runs.
     */
    internal var isPlayingExtendedAd: Boolean = false

    /**
     * Ad URLs decoded from the ad context are upgraded to https unless the settings turn it off.
     */
    val automaticallySecureConnectionForAdURL: Boolean = settings?.automaticallySecureConnectionForAdURL ?: true

    /**
     * Whether a podcast's ads are fetched as a VAST document (true) or as the server's SMC metadata
     * (false).
     */
    var useVast: Boolean = true
    /**
     * Not assigned within this class; while it is null, every ad break call made through it is
     * skipped.
     */
    internal var adBreakManager: WrapperMacroContextSource? = null

    internal val extendedPlayer: DefaultAdPlayer = DefaultAdPlayer()

    /**
     * Drives the play head loop: play and resume start it, while pause, error and end stop it.
     */
    private val playerListener = object : AdPlayer.Listener {
        override fun onEnded() {
            // This last update reports the final play head before the loop is removed and
            // onEndPlayback runs.
            update()
            mainHandler.removeCallbacks(monitorRunnable)
            onEndPlayback()

            UtilsPhone.runIfOnMainThread {
                latestUri?.let { url ->
                    listeners.forEach {
                        it.get()?.didFinishPlayingUrl(this@AdPodcastManager, url)
                    }
                }
            }
        }

        override fun onError(error: String) {
            // Stopping the loop here means no play head reports follow a failure.
            mainHandler.removeCallbacks(monitorRunnable)

            UtilsPhone.runIfOnMainThread {
                listeners.forEach { it.get()?.onError(this@AdPodcastManager, Error(error)) }
            }
        }

        override fun onPause() {
            mainHandler.removeCallbacks(monitorRunnable)

            UtilsPhone.runIfOnMainThread {
                latestUri?.let { url ->
                    listeners.forEach {
                        it.get()?.didPausePlayingUrl(this@AdPodcastManager, url)
                    }
                }
            }
        }

        override fun onResume() {
            // Removing the pending run first keeps a single loop. Running it directly gives an
            // immediate report and schedules the next one 500 ms later.
            mainHandler.removeCallbacks(monitorRunnable)
            monitorRunnable.run()

            UtilsPhone.runIfOnMainThread {
                latestUri?.let { url ->
                    listeners.forEach {
                        it.get()?.didResumePlayingUrl(this@AdPodcastManager, url)
                    }
                }
            }
        }

        override fun onPlay() {
            mainHandler.removeCallbacks(monitorRunnable)
            monitorRunnable.run()
        }

        override fun onMetadata(metadataList: List<AdPlayer.MetadataItem>) {
            // Only the first item keyed "RAD" (the podcast's remote audio data) is handed on.
            metadataList.find { it.key == "RAD" }?.let { rad -> onRadMetadata("$latestUri", rad.value) }
        }

        // Reports to listeners directly, not through runIfOnMainThread, and with an unclamped
        // time, unlike update.
        override fun onLoadingFinished(l: Int?) {
            listeners.forEach {
                it.get()?.onPlayHeadReport(this@AdPodcastManager, player.currentTime, player.duration ?: 0.0)
            }
        }

        override fun onBuffering() {}

        override fun onBufferingFinished() {}

        override fun onSeekToTrackEnd(position: Int) {}

        override fun onLoading(i: Int?) {}
    }

    /**
     * The extended player's end and error events both remove the ad from the break manager, reset
     * the player, clear the flag and resume the main player, in that order.
     */
    private val extendedPlayerListener = object : AdPlayer.Listener {
        override fun onEnded() {
            // The flag check stops a late event from restarting the main player after stop or
            // skipAd has already cleared it.
            if (isPlayingExtendedAd) {
                adBreakManager?.removeExtendedAd()
                extendedPlayer.reset()
                isPlayingExtendedAd = false
                player.play()
            }
        }

        override fun onError(error: String) {
            if (isPlayingExtendedAd) {
                adBreakManager?.removeExtendedAd()
                extendedPlayer.reset()
                isPlayingExtendedAd = false
                player.play()
            }

            // Errors reach listeners even when no extended ad was marked as playing.
            UtilsPhone.runIfOnMainThread {
                listeners.forEach { it.get()?.onError(this@AdPodcastManager, Error(error)) }
            }
        }

        override fun onPause() {
            UtilsPhone.runIfOnMainThread {
                latestUri?.let { url ->
                    listeners.forEach {
                        it.get()?.didPausePlayingUrl(this@AdPodcastManager, url)
                    }
                }
            }
        }

        override fun onResume() {
            UtilsPhone.runIfOnMainThread {
                latestUri?.let { url ->
                    listeners.forEach {
                        it.get()?.didResumePlayingUrl(this@AdPodcastManager, url)
                    }
                }
            }
        }

        // Plays on the extended player do not start the monitor loop, so play head reports come
        // only from the main player.
        override fun onPlay() {}

        override fun onLoadingFinished(l: Int?) {}

        override fun onBuffering() {}

        override fun onBufferingFinished() {}

        override fun onLoading(i: Int?) {}

        override fun onSeekToTrackEnd(position: Int) {}
    }

    /**
     * Held weakly, so the manager does not keep a listener alive; cleared references are pruned in
     * addListener and removeListener.
     */
    val listeners = mutableListOf<WeakReference<Listener>>()

    private val mainHandler = Handler(Looper.getMainLooper())

    // Reports the play head every 500 ms while the main player is playing
    private val monitorRunnable = object : Runnable {
        // Reschedules itself on every run, so it only stops through removeCallbacks in the pause,
        // error and end callbacks, stop and cleanup.
        override fun run() {
            update()
            mainHandler.postDelayed(this, 500L)
        }
    }


    init {
        // Both players get the same hints before their listeners are attached.
        player.enqueueEnabledHint = false
        player.cacheAssetsHint = false
        player.addListener(playerListener)

        extendedPlayer.enqueueEnabledHint = false
        extendedPlayer.cacheAssetsHint = false
        extendedPlayer.addListener(extendedPlayerListener)
    }

    override fun isPlayingExtendedAd(): Boolean = isPlayingExtendedAd

    // Called when the main player ends the podcast, after the last play head report.
    protected abstract fun onEndPlayback()

    // Called with the podcast's remote audio data (the player's "RAD" metadata) as JSON.
    protected abstract fun onRadMetadata(podcastUri: String, json: String)

    /**
     * Stops the play head loop and detaches the players, the ad break manager and the download
     * listeners; the manager is not used after this.
     */
    open fun cleanup() {
        // The loop is stopped first, so no update reaches the ad break manager after that manager
        // has been cleaned up.
        mainHandler.removeCallbacks(monitorRunnable)
        player.removeListener(playerListener)
        extendedPlayer.removeListener(extendedPlayerListener)
        adBreakManager?.cleanup()
        adDownloadManager?.cleanup()
    }

    fun addListener(listener: Listener) {
        // Drop references whose listener has been collected
        listeners.removeAll { it.get() == null }

        // Matching uses ==, so an equal listener is stored at most once.
        if (listeners.find { it.get() == listener } != null)
            return

        listeners.add(WeakReference(listener))
    }

    fun removeListener(listener: Listener) {
        listeners.removeAll { it.get() == null }

        // Removes only the first match, which is enough because addListener stores no duplicates.
        val toRemove = listeners.find { it.get() == listener } ?: return

        listeners.remove(toRemove)
    }

    open fun stop() {
        mainHandler.removeCallbacks(monitorRunnable)
        adBreakManager?.endCurrentAd()
        player.reset()
        extendedPlayer.reset()
        // Clearing the flag makes later pause and resume calls act on the main player again.
        isPlayingExtendedAd = false
    }

    fun addDownloadListener(listener: AdPodcastManagerDownloadListener) {
        adDownloadManager?.addListener(listener)
    }

    fun removeDownloadListener(listener: AdPodcastManagerDownloadListener) {
        adDownloadManager?.removeListener(listener)
    }

    /**
     * Loads, tells listeners (unless reconnecting), plays, records the URI, then activates the ad
     * break manager with both players. If load throws, latestUri keeps its earlier value, and the
     * exception is logged, not rethrown.
     */
    fun internalPlay(uri: Uri, isReconnecting: Boolean) {
        try {
            player.load(uri.toString())

            // Reconnecting skips willStartPlayingUrl, so listeners hear of a start only for a
            // fresh play.
            if (!isReconnecting) {
                listeners.forEach {
                    it.get()?.willStartPlayingUrl(this, uri, adBreakManager)
                }
            }

            player.play()
            latestUri = uri

            adBreakManager?.activate(player, extendedPlayer)
        } catch (e: Exception) {
            logPlayError(e.message ?: "unknown")
        }
    }

    internal fun logPlayError(error: String) {
        val attributes = mutableMapOf<String, String>()
        attributes["error"] = SDKError.SDKErrorCode.PLAYBACK_ERROR.rawValue.toString()
        // Cuts long messages down: a 350-character message sends only its first 200 characters.
        attributes["errorMessage"] = error.take(200)
        val event = AnalyticsEvent(
            "ad-podcast-manager-play-error",
            "ADREN",
            AnalyticsCollector.Level.ERROR,
            attributes,
        )

        // The event is dropped when the SDK has no analytics instance.
        AdSDK.analytics?.log(event)
    }

    /**
     * Ad break events reach listeners only while an ad break manager is set.
     */
    override fun onAdBreakEnded() {
        adBreakManager?.also { manager ->
            listeners.forEach { it.get()?.adBreakEnded(this, manager) }
        }
    }

    override fun onAdBreakStarted() {
        adBreakManager?.also { manager ->
            listeners.forEach { it.get()?.adBreakStarted(this, manager) }
        }
    }

    fun pause() {
        if (!isPlayingExtendedAd) {
            player.pause()
        } else {
            extendedPlayer.pause()
        }
    }

    open fun play(uri: Uri) {
        if (uri.scheme?.startsWith("rawresource", true) == true) {
            return
        }

        internalPlay(uri, false)
    }

    internal fun playMediaFile(ad: ModuleAd): Boolean {
        ad.mediaUrlString?.also {
            try {
                if (!Patterns.WEB_URL.matcher(it).matches() && !it.contains("rawresource://")) {
                    return false
                }

                // The flag is set before the switch, so pause and resume calls go to the extended
                // player from this point on.
                isPlayingExtendedAd = true
                player.pause()
                extendedPlayer.load(it)
                // The ad is registered with the break manager before the extended player starts.
                adBreakManager?.insertExtendedAd(extendedPlayer, ad, true)
                extendedPlayer.play()
                return true
            } catch (e: Exception) {
                return false
            }
        }
        return false
    }

    fun resume() {
        if (!isPlayingExtendedAd) {
            player.play()
        } else {
            extendedPlayer.play()
        }
    }

    open fun seekTo(position: Double) {
        player.seekTo(position)
    }

    /**
     * The manager is always told to skip. The main player resumes only when an extended ad was
     * playing.
     */
    fun skipAd() {
        adBreakManager?.skipAd()

        if (isPlayingExtendedAd) {
            extendedPlayer.reset()
            isPlayingExtendedAd = false
            player.play()
        }
    }

    override fun update() {
        val duration = player.duration ?: 0.0
        // Clamps to the range 0 to duration. With duration 10.0, a current time of 12.3 reports
        // 10.0 and -0.2 reports 0.0; an unknown duration of 0.0 clamps every time to 0.0.
        val time = player.currentTime.coerceIn(0.0, duration)
        adBreakManager?.updateAdBreakIfNeeded(time)

        UtilsPhone.runIfOnMainThread {
            listeners.forEach { it.get()?.onPlayHeadReport(this@AdPodcastManager, time, duration) }
        }
    }

    /**
     * Callbacks for playback, play head and ad break events; each call passes the manager that
     * sent it.
     */
    interface Listener {
        fun didFinishPlayingUrl(adPodcastManager: AdPodcastManager, url: Uri)
        fun onError(adPodcastManager: AdPodcastManager, error: Error)
        fun onPlayHeadReport(adPodcastManager: AdPodcastManager, elapsedSec: Double, durationSec: Double)
        fun didPausePlayingUrl(adPodcastManager: AdPodcastManager, url: Uri)
        fun didResumePlayingUrl(adPodcastManager: AdPodcastManager, url: Uri)
        fun willStartPlayingUrl(adPodcastManager: AdPodcastManager, url: Uri, adBaseManager: AdBaseManager?)
        fun adBreakStarted(adPodcastManager: AdPodcastManager, adBaseManager: AdBaseManager)
        fun adBreakEnded(adPodcastManager: AdPodcastManager, adBaseManager: AdBaseManager)
    }
}
