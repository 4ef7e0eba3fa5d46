package com.ad.core.streaming

import adanalytics.AdAnalyticsParams
import adbreak.VastMacroContextSource
import adplayer.DefaultAdPlayer
import adrequest.AdsListCallback
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Patterns
import com.ad.core.AdSDK
import com.ad.core.AdvertisementSettings
import com.ad.core.adBaseManager.AdBaseManager
import com.ad.core.adBaseManager.internal.AdDataImpl
import com.ad.core.adFetcher.AdRequest
import com.ad.core.adFetcher.AdRequestConnection
import com.ad.core.adFetcher.model.Ad
import com.ad.core.adFetcher.model.CompanionAds
import com.ad.core.adFetcher.model.Creative
import com.ad.core.adFetcher.model.InLine
import com.ad.core.adFetcher.model.Linear
import com.ad.core.macro.MacroContext
import com.ad.core.module.AdDataForModules
import com.ad.core.module.ModuleManager
import com.ad.core.utils.common.extension.toMillisecondsTimestamp
import com.ad.core.utils.phone.UtilsPhone
import com.obleno.common.AdPlayer
import com.obleno.common.SDKError
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.analytics.AnalyticsLifecycle
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * Handles the playback and orchestration of ad streams.
 * @param settings optional [AdManagerStreamingSettings] to configure parts of the streaming experience.
 * */
abstract class BelmeFenManager(val settings: AdManagerStreamingSettings?) {

    /**
     * Local listener that abstracts the player callbacks and forwards them to the registered listeners.
     * */
    val playerListener: AdPlayer.Listener = object : AdPlayer.Listener {
        override fun onMetadata(metadataList: List<AdPlayer.MetadataItem>) {
            // Metadata from an extended ad is ignored so that it never reaches stream metadata
            // handling or the listeners.
            if (isPlayingExtendedAd) {
                return
            }

            UtilsPhone.runIfOnMainThread {
                val relevantMetadataList = metadataList.toMutableList()

                val index = metadataList.indexOfFirst {
                    it.value.startsWith(interactivityString)
                }

                if (index != -1) {
                    // The prefix is added only once, when a new body starts. Later chunks add only
                    // their payload, so the joined title reads as the prefix followed by every
                    // chunk in arrival order.
                    if (partialMetadataContent.isEmpty()) {
                        partialMetadataContent.append(interactivityString)
                    }
                    partialMetadataContent.append(
                        metadataList[index].value.substring(interactivityString.length).trim('\'')
                    )

                    // A chunk whose value ends in a comma, after quotes are stripped, closes the
                    // interactivity body. Any other ending means more ID3 tags are still to come.
                    // An empty value after trimming would throw here, because last() fails on an
                    // empty string.
                    if (metadataList[index].value.trim('\'').last() == ',') {
                        //Interactivity body parameter is complete
                        relevantMetadataList.removeAt(index)

                        val title = partialMetadataContent.toString()
                        // The assembled interactivity body replaces the raw chunk and is appended
                        // as a "title" item at the end of the list.
                        relevantMetadataList.add(AdPlayer.MetadataItem("title", title))
                        partialMetadataContent.clear()
                    } else {
                        // Keeps the uptime of the first partial chunk. The combined metadata is
                        // then reported with the time it began to arrive, not the time it
                        // finished.
                        if (partialMetadataTimestamp == null) {
                            partialMetadataTimestamp = SystemClock.uptimeMillis()
                        }

                        //Exiting early given we do not want to raise the event until the whole ID3 tag is received.
                        return@runIfOnMainThread
                    }
                }

                // Uses the first-chunk timestamp when the metadata was assembled from parts, and
                // the current uptime otherwise. The timestamp is reset below so the next tag
                // starts fresh.
                onMetadataFromPlayer(relevantMetadataList, partialMetadataTimestamp ?: SystemClock.uptimeMillis())
                relevantMetadataList.firstOrNull()?.let { metadata ->
                    listenerList.forEach { it.get()?.onMetadataChanged(this@BelmeFenManager, metadata) }
                }

                partialMetadataTimestamp = null
            }
        }

        override fun onEnded() {
            // Set before the main-thread hop so that the next onPlay after the stream ends is
            // treated as a new first chunk.
            firstChunkPending = true
            UtilsPhone.runIfOnMainThread {
                if (!isPlayingExtendedAd) {
                    listenerList.forEach {
                        latestUri?.let { uri ->
                            it.get()?.didFinishPlayingUrl(this@BelmeFenManager, uri)
                        }
                    }
                } else {
                    // During an extended ad, the end of playback closes the ad break rather than
                    // reporting that content finished.
                    adBreakFinished()
                }
            }
        }

        override fun onPlay() {
            // The flag makes onFirstChunkPlay fire only once per load. stop and onEnded set it
            // back to true.
            if (firstChunkPending) {
                this@BelmeFenManager.onFirstChunkPlay()
                firstChunkPending = false
            }
        }

        override fun onError(error: String) {
            UtilsPhone.runIfOnMainThread {
                listenerList.forEach { it.get()?.onError(this@BelmeFenManager, Error(error)) }
            }
        }

        override fun onPause() {
            UtilsPhone.runIfOnMainThread {
                if (!isPlayingExtendedAd && player.isBufferingWhilePaused()) {
                    handler.removeCallbacks(breakTimeoutTask)
                    // Banks the break time played since the last resume. For example, 28,000 ms
                    // remaining with a resume 5,000 ms ago leaves 23,000 ms, so the timer restarts
                    // from the correct point on resume.
                    remainingBreakMillis -= (SystemClock.uptimeMillis() - lastResumeTimestamp)
                    listenerList.forEach {
                        latestUri?.let { uri ->
                            it.get()?.didPausePlayingUrl(this@BelmeFenManager, uri)
                        }
                    }
                }
            }
        }

        override fun onResume() {
            UtilsPhone.runIfOnMainThread {
                if (!isPlayingExtendedAd && player.isBufferingWhilePaused()) {
                    lastResumeTimestamp = SystemClock.uptimeMillis()

                    // This checks for messages with what 0, while the timeout is posted as a
                    // Runnable. The removeCallbacks call is what keeps the timeout from being
                    // queued twice.
                    if (handler.hasMessages(0))
                        handler.removeCallbacks(breakTimeoutTask)
                    // Restarts the break timer with only the time that is left, not the full break
                    // duration.
                    handler.postDelayed(breakTimeoutTask, remainingBreakMillis)
                    listenerList.forEach {
                        latestUri?.let { uri ->
                            it.get()?.didResumePlayingUrl(this@BelmeFenManager, uri)
                        }
                    }
                }
            }
        }

        override fun onBuffering() {
            UtilsPhone.runIfOnMainThread {
                if (!isPlayingExtendedAd && player.isBufferingWhilePaused()) {
                    handler.removeCallbacks(breakTimeoutTask)
                    remainingBreakMillis -= (SystemClock.uptimeMillis() - lastResumeTimestamp)
                }
            }
        }

        override fun onBufferingFinished() {
            UtilsPhone.runIfOnMainThread {
                if (!isPlayingExtendedAd && player.isBufferingWhilePaused()) {
                    lastResumeTimestamp = SystemClock.uptimeMillis()

                    if (handler.hasMessages(0))
                        handler.removeCallbacks(breakTimeoutTask)
                    handler.postDelayed(breakTimeoutTask, remainingBreakMillis)
                }
            }
        }

        override fun onLoading(percent: Int?) {
            UtilsPhone.runIfOnMainThread {
                if (!isPlayingExtendedAd && player.isBufferingWhilePaused()) {
                    handler.removeCallbacks(breakTimeoutTask)
                    remainingBreakMillis -= (SystemClock.uptimeMillis() - lastResumeTimestamp)
                }
            }
        }

        override fun onLoadingFinished(percent: Int?) {
            UtilsPhone.runIfOnMainThread {
                if (!isPlayingExtendedAd && player.isBufferingWhilePaused()) {
                    lastResumeTimestamp = SystemClock.uptimeMillis()

                    if (handler.hasMessages(0))
                        handler.removeCallbacks(breakTimeoutTask)
                    handler.postDelayed(breakTimeoutTask, remainingBreakMillis)
                }
            }
        }

        override fun onSeekToTrackEnd(index: Int) {}
    }

    /**
     * Listener interface that provides callbacks for when ad breaks start and end.
     * */
    interface Listener {
        /**
         * Indicates that an ad break has started playing.
         * @param belmeFenManager the belmeFenManager which triggered the event.
         * @param adBaseManager the ad base manager for the ad break that started playing.
         * */
        fun adBreakStarted(belmeFenManager: BelmeFenManager, adBaseManager: AdBaseManager)

        /**
         * Indicates that an ad break has ended.
         * @param belmeFenManager the belmeFenManager which triggered the event.
         * @param adBaseManager the ad base manager for the ad break that finished playing.
         * */
        fun adBreakEnded(belmeFenManager: BelmeFenManager, adBaseManager: AdBaseManager)

        /**
         * Indicates that an error occurred.
         * @param belmeFenManager the belmeFenManager which triggered the event.
         * @param error the error that occurred.
         * */
        fun onError(belmeFenManager: BelmeFenManager, error: Error)

        /**
         * Raised when normal content playback (not an ad) starts.
         * @param belmeFenManager The ad stream manager instance that raised the event.
         * @param url The url that starts playing. This can be a file path as well as a web URL.
         * */
        fun willStartPlayingUrl(belmeFenManager: BelmeFenManager, url: Uri)

        /**
         * Raised during normal content playback (not an ad) once the url has finished playing.
         * @param belmeFenManager The ad stream manager instance that raised the event.
         * @param url The url that finished playing. This can be a file path as well as a web URL.
         * */
        fun didFinishPlayingUrl(belmeFenManager: BelmeFenManager, url: Uri)

        /**
         * Raised during normal content playback (not an ad) once the url has been paused.
         * @param belmeFenManager The ad stream manager instance that raised the event.
         * @param url The url that was paused. This can be a file path as well as a web URL.
         * */
        fun didPausePlayingUrl(belmeFenManager: BelmeFenManager, url: Uri)

        /**
         * Raised during normal content playback (not an ad) once the url has resumed playing.
         * @param belmeFenManager The ad stream manager instance that raised the event.
         * @param url The url that resumed playing. This can be a file path as well as a web URL.
         * */
        fun didResumePlayingUrl(belmeFenManager: BelmeFenManager, url: Uri)

        /**
         * Callback for metadata received from the player.
         * @param belmeFenManager The ad stream manager instance that raised the event.
         * @param metadataItem the metadata item received.
         * */
        fun onMetadataChanged(belmeFenManager: BelmeFenManager, metadataItem: AdPlayer.MetadataItem)

        /**
         * Raised when DVR buffer info is received for the underlying stream.
         * @param belmeFenManager the [BelmeFenManager] that raised the event.
         * @param dvrBufferInfo the collected [DvrBufferInfo] for the underlying stream.
         * */
        fun onDvrMetadataReceived(belmeFenManager: BelmeFenManager, dvrBufferInfo: DvrBufferInfo)
    }

    /** -------------------------
     * Local Properties
     * -------------------------
     */

    var player: AdPlayer = settings?.adPlayerInstance ?: DefaultAdPlayer()

    internal var adBreakManager: VastMacroContextSource? = null

    val currentAdBaseManager: AdBaseManager? get() = adBreakManager

    /**
     * Local instance of handler on the main thread.
     * */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Ad manager listener list.
     * Must be implemented as a var list in order to allow manipulation within a for loop.
     * */
    var listenerList: MutableList<WeakReference<Listener>> = mutableListOf()

    /**
     * Indicates whether the player is currently playing an extended ad.
     * */
    var isPlayingExtendedAd = false

    /**
     * Metadata that is partially received will be held until it is fully received.
     * If partial metadata is received, it can have a timestamp of when it began to be received.
     * */
    private var partialMetadataTimestamp: Long? = null

    /**
     * Collects interactivity metadata that may be split into multiple ID3 tags.
     * They can be recognized with the param name "adwData="
     * */
    private var partialMetadataContent = StringBuilder()

    /**
     * The prefix used to recognize ID3 chunks that belong to the interactivity metadata.
     * */
    private var interactivityString = "adwData="

    /**
     * Flag for when initially a new content loads and plays.
     * */
    private var firstChunkPending = true

    /**
     * The amount of time left in the current ad break in milliseconds, -1 when unset.
     * */
    private var remainingBreakMillis = -1L

    /**
     * Uptime at which the ad break timer was last (re)started.
     * */
    private var lastResumeTimestamp = 0L

    private val breakTimeoutTask = Runnable {
        adBreakFinished()
    }

    /**
     * The last content uri that was started, used when reporting content playback events.
     * */
    var latestUri: Uri? = null

    /** -------------------------
     * Local Methods & Variables
     * -------------------------
     */

    /**
     * Called when a new ad break is detected, sets the current break time in remaining milliseconds.
     * @param url the url to request the ads of the break from
     * @param adId the id of the ad
     * @param duration the known duration of the ad break, in seconds.
     * @param detectionTimestamp the uptime at which the ad break was detected
     * */
    fun adBreakDetected(url: String?, adId: String?, duration: Double, detectionTimestamp: Long) {
        // Time already spent since detection is subtracted so the break ends on schedule. For
        // example, a 30 s break detected 2,000 ms ago leaves 28,000 ms. If detection lies further
        // back than the duration, the result is negative and postDelayed runs the timeout at once.
        remainingBreakMillis = duration.toMillisecondsTimestamp() - (SystemClock.uptimeMillis() - detectionTimestamp)
        // The manager is created only for the first detection in a break. Later detections reuse
        // it and only restart the timer and add an ad.
        if (adBreakManager == null) {
            VastMacroContextSource().apply {
                val manager = this@apply
                manager.setVideoViewId(settings?.videoViewId)
                adBreakManager = manager
                // Listeners hear adBreakStarted before the player is attached and before any ad is
                // added to the break.
                listenerList.forEach { it.get()?.adBreakStarted(this@BelmeFenManager, manager) }
                val currentAd = adBreakManager?.let {
                    it.adList().getOrNull(it.currentAdIndex()) as AdDataForModules?
                }
                val analyticsParams = mutableMapOf<String, Any?>().apply {
                    putAll(AdAnalyticsParams.build(adBreakManager, currentAd, null))
                }
                AdSDK.analytics?.log(
                    AnalyticsEvent(
                        eventName = "ad-stream-manager-ad-break-started",
                        eventSource = "ADREN",
                        level = AnalyticsCollector.Level.INFO,
                        extraMap = analyticsParams,
                        analyticsCustomData = adBreakManager?.analyticsLifecycle?.customData?.params?.toMap()
                    )
                )

                ModuleManager.adBaseManagerCreatedWith(this@apply)
            }

            adBreakManager?.attachPlayer(player)
        }

        adBreakManager?.also {
            lastResumeTimestamp = SystemClock.uptimeMillis()

            // Removing the callback first keeps only one timeout pending when detections arrive
            // back to back.
            handler.removeCallbacks(breakTimeoutTask)
            handler.postDelayed(breakTimeoutTask, remainingBreakMillis)
        }

        getAdFromUrl(url, adId, duration, detectionTimestamp)
    }

    fun adBreakFinished() {
        adBreakManager?.also {
            handler.removeCallbacks(breakTimeoutTask)
            // The break is finished before listeners are told and before analytics is logged.
            // adBreakManager is cleared last so the event parameters can still read it.
            it.finishAdBreak()
            listenerList.forEach { listener -> listener.get()?.adBreakEnded(this@BelmeFenManager, it) }
            val currentAd = adBreakManager?.let { manager ->
                manager.adList().getOrNull(manager.currentAdIndex()) as AdDataForModules?
            }
            val analyticsParams = mutableMapOf<String, Any?>().apply {
                putAll(AdAnalyticsParams.build(adBreakManager, currentAd, null))
            }
            AdSDK.analytics?.log(
                AnalyticsEvent(
                    eventName = "ad-stream-manager-ad-break-ended",
                    eventSource = "ADREN",
                    level = AnalyticsCollector.Level.INFO,
                    extraMap = analyticsParams,
                    analyticsCustomData = adBreakManager?.analyticsLifecycle?.customData?.params?.toMap()
                )
            )
            // Clearing the manager lets the next adBreakDetected start a new break. Later calls
            // here do nothing until that happens.
            adBreakManager = null
        }
    }

    /**
     * Requests the ads of the break from the given url, or otherwise hands a placeholder ad to the ad break manager.
     * */
    internal fun getAdFromUrl(url: String?, id: String?, duration: Double, timestamp: Long) {
        // A placeholder ad holding one creative with empty linear and companion parts. It is used
        // only when there is no url or the request setup throws.
        val ad = AdDataImpl(
            ad = Ad(
                inLine = InLine(
                    creatives = listOf(
                        Creative(
                            linear = Linear(),
                            companionAds = CompanionAds()
                        )
                    )
                )
            )
        )

        if (url != null) {
            try {
                AdvertisementSettings.getAdvertisingSettings { userAgent, lmtEnabled ->
                    val macroContext = MacroContext(
                        messageUUID = UUID.randomUUID().toString(),
                        userAgent = userAgent,
                        lmtFlag = lmtEnabled
                    )
                    adBreakManager?.updateMacroContext(macroContext)
                    val adRequest = AdRequest.Builder()
                        .withUrlString(url)
                        .withAnalyticsCustomData(
                            adBreakManager?.analyticsCustomData
                        )
                        .build()

                    adBreakManager?.updateAnalyticsLifecycle(adRequest.analyticsLifecycle)
                    AdRequestConnection(adRequest).requestAdsList(macroContext, AdsListCallback(this@BelmeFenManager))
                }
                // On success the ad list arrives through AdsListCallback, so the placeholder is
                // never added.
                return

            } catch (e: Exception) {
                // The message is cut to 200 characters before it is logged. The code then falls
                // through and adds the placeholder ad instead.
                val message: String = e.message ?: "unknown"
                val errorParams = mutableMapOf<String, Any?>()
                errorParams["error"] = SDKError.SDKErrorCode.PLAYBACK_ERROR.rawValue.toString()
                errorParams["errorMessage"] = message.take(200)
                AdSDK.analytics?.log(
                    AnalyticsEvent(
                        eventName = "ad-stream-manager-load-ad-error",
                        eventSource = "ADREN",
                        level = AnalyticsCollector.Level.ERROR,
                        extraMap = errorParams
                    )
                )
            }
        }

        ad.id = id
        // The placeholder path creates a lifecycle only when none exists, so one set by an earlier
        // request is kept.
        if (adBreakManager?.analyticsLifecycle == null) {
            adBreakManager?.updateAnalyticsLifecycle(
                AnalyticsLifecycle(
                    adBreakManager?.analyticsCustomData
                )
            )
        }
        // false marks this as a non-extended ad. playMediaFile passes true and no duration or
        // timestamp.
        adBreakManager?.addAd(ad, duration, timestamp, false)
    }

    fun companionDetected(adId: String, htmlData: String) {
        adBreakManager?.addCompanion(adId, htmlData)
    }

    fun markCompanionOnAd(adId: String) {
        adBreakManager?.markCompanionOnAd(adId)
    }

    /** -------------------------
     * Public Methods & Variables
     * -------------------------
     */

    /**
     * Plays the media file of the given ad as an extended ad.
     * */
    internal fun playMediaFile(ad: AdDataForModules): Boolean {
        // The break timer is cancelled and reset to its unset values because the extended ad ends
        // the break through onEnded, not through the timeout.
        handler.removeCallbacks(breakTimeoutTask)
        lastResumeTimestamp = 0
        remainingBreakMillis = -1

        player.reset()

        val url: String = ad.mediaUrlString ?: return false

        return try {
            if (!Patterns.WEB_URL.matcher(url).matches()) {
                if (!url.startsWith("rawresource://")) {
                    return false
                }
            }

            // Set before playback starts so that player callbacks fired during load are already
            // treated as extended-ad events.
            isPlayingExtendedAd = true

            player.enqueue(url, 0)
            player.load(url)
            player.play()

            adBreakManager?.addAd(ad, null, null, true)
            true
        } catch (e: Exception) {
            false
        }
    }

    open fun stop() {
        firstChunkPending = true
        // During an extended ad the break is left open here. Otherwise stopping ends the current
        // break at once.
        if (!isPlayingExtendedAd) {
            adBreakFinished()
        }
        player.reset()
    }

    /**
     * Called when the first chunk of playback has begun.
     * */
    open fun onFirstChunkPlay() {}

    /**
     * Triggered when metadata is received on the player.
     * @param metadataList the metadata list received from the player. This includes only new metadata.
     * */
    abstract fun onMetadataFromPlayer(metadataList: List<AdPlayer.MetadataItem>, metadataTimestamp: Long)

    /**
     * Pauses the current ad stream player. Can be resumed by calling [resume]
     * */
    fun pause() {
        player.pause()
    }

    /**
     * Start playback of the given url.
     * */
    open fun play(url: String) {
        // Check url
        try {
            if (!Patterns.WEB_URL.matcher(url).matches()) {
                if (!url.startsWith("rawresource://")) {
                    return
                }
            }
        } catch (e: Exception) {
            logPlayError(e.message ?: "unknown")
            return
        }

        try {
            playUri(Uri.parse(url), false)
        } catch (e: Exception) {
            logPlayError(e.message ?: "unknown")
        }
    }

    /**
     * Logs a play error.
     */
    internal fun logPlayError(error: String) {
        AdSDK.analytics?.log(
            AnalyticsEvent(
                eventName = "ad-stream-manager-play-error",
                eventSource = "ADREN",
                level = AnalyticsCollector.Level.ERROR,
                extraMap = mutableMapOf<String, Any?>().let { errorParams ->
                    errorParams["error"] = SDKError.SDKErrorCode.PLAYBACK_ERROR.rawValue.toString()
                    errorParams["errorMessage"] = error.take(200)
                    errorParams
                },
            )
        )
    }

    /**
     * Same as [play], except it uses a [Uri] object.
     * */
    fun playUri(uri: Uri, isReconnecting: Boolean) {
        try {
            // Content playback clears the extended-ad flag so that pause, buffering and end
            // callbacks drive the break timer again.
            isPlayingExtendedAd = false

            player.enqueue(uri.toString(), 0)
            player.load(uri.toString())

            // On reconnect the same stream resumes, so willStartPlayingUrl is not raised again.
            if (!isReconnecting) {
                listenerList.forEach { it.get()?.willStartPlayingUrl(this@BelmeFenManager, uri) }
            }

            //Keep track to trigger an event when it finishes.
            latestUri = uri

            player.play()
        } catch (e: Exception) {
        }
    }

    /**
     * Adds a new [Listener] to [listenerList]
     * @param listener the new listener to be added.
     * */
    fun addListener(listener: Listener) {
        // Listeners that have been garbage collected are pruned on every add or remove, so the
        // list never grows with dead references.
        removeClearedListeners()
        // Duplicates are found by equality against live referents. Registering the same listener
        // twice has no effect.
        listenerList.forEach {
            if (it.get() == listener) {
                return
            }
        }

        listenerList.add(WeakReference(listener))

    }
    /**
     * Removes an existing [listener]
     * @param listener the existing listener to be removed.
     * */
    fun removeListener(listener: Listener) {
        removeClearedListeners()
        val iterator = listenerList.iterator()

        while (iterator.hasNext()) {
            if (iterator.next().get() == listener) {
                iterator.remove()
                // Only the first match is removed. addListener already prevents duplicates.
                break
            }
        }
    }

    private fun removeClearedListeners() {
        val iterator = listenerList.iterator();

        while (iterator.hasNext()) {
            if (iterator.next().get() == null) {
                iterator.remove()
            }
        }
    }

    /** Resumes the playback of the current ad stream manager instance.
     * */
    fun resume() {
        player.play()
    }

    /**
     * Base class init block.
     */
    init {
        // Asset caching is always disabled. Enqueueing is off unless the settings turn it on.
        player.setEnqueueEnabledHint(settings?.enqueueEnabled ?: false)
        player.setCacheAssetsHint(false)
        // The listener is attached in init. A player swapped in later through the player var does
        // not get this listener from here.
        player.addListener(playerListener)
    }
}
