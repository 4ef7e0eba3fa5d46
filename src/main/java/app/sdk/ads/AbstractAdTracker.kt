/*
 * Tracks playback of a list of module ads, turning playhead progress and volume changes into event
 * notifications and tracking reports. Parallel per-ad lists (durations, playback states, started
 * flags) are read by currentAdIndex, where -1 means no ad is current, and getOrNull lets any list
 * be shorter than adsList. startMonitoring posts verificationRunnable on the main looper after
 * VERIFICATION_PERIOD; onRun asks the BufferController for played time and converts it to a
 * fraction of the ad duration. That fraction goes through the AdPositionTracker, and each progress
 * event it returns is both notified and reported. Subclasses supply event delivery, the linear-ad
 * decision and the runnable.
 */
package app.sdk.ads

import ad.module.AdBaseManagerForModules
import ad.module.ModuleAd
import ad.module.ModuleAdEvent
import talrolin.AdEventReporter
import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import app.ads.PalNonceHandler
import app.analytics2.AnalyticsCustomData
import app.analytics2.AnalyticsLifecycle
import app.sdk.core.AppContextHolder
import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adBaseManager.AdEvent.AdEventType
import com.ad.core.adBaseManager.AdFormat
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.macro.MacroContext
import com.obleno.common.AdPlayer
import com.ad.core.adBaseManager.AdBaseManagerAdapter
import com.ad.core.adBaseManager.AdBaseManagerListener
import module.event.ModuleEvent
import logging.SdkLogger
import playback.isActivePlaying
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

abstract class AbstractAdTracker(val adsList: MutableList<ModuleAd>) : AdBaseManagerForModules {
  /**
   * While null, onVolumeChanged2 neither changes it nor reports mute or unmute; it only flips
   * between true and false.
   */
  internal var isMute: Boolean? = null
  internal val mainHandler: Handler
  internal var systemVolume = 0
  internal var currentAdIndex = -1
  internal val adDuration = ArrayList<Double?>()
  internal val adStateList = ArrayList<AdEventType.PlaybackEvent>()
  internal val adStartedPlaying = ArrayList<Boolean>()
  internal val isVerificationRunning = AtomicBoolean(false)
  override var impressionsAndTrackingsReporting = AdEventReporter()
  internal val playHeadTracker = AdPositionTracker()

  companion object {
    // Time within 0.3 of the duration snaps the position to 1.0, so 29.8 into a 30.0 ad counts as
    // complete.
    const val COMPLETE_QUARTILE_TOLERANCE = 0.3
    // Delay in milliseconds passed to postDelayed.
    const val VERIFICATION_PERIOD = 500L
  }

  /**
   * Uses the recorded duration when present, else the ad's own duration, else 0.0.
   */
  val currentAdDuration get() = if (currentAdIndex == -1) 0.0 else adDuration.getOrNull(currentAdIndex) ?: adsList.getOrNull(currentAdIndex)?.duration ?: 0.0

  /**
   * Re-sends the current ad's recorded playback state; returns silently when there is no current
   * ad or no recorded state.
   */
  fun reportCurrentAd() {
    if (currentAdIndex == -1) return
    val ad = adsList.getOrNull(currentAdIndex) ?: return
    val playbackEvent = adStateList.getOrNull(currentAdIndex) ?: return
    val isLinearAd = isAdFiringEnabled(currentAdIndex)
    notifyEvent(AdEventNotification(playbackEvent, ad))
    impressionsAndTrackingsReporting.reportTrackings(this, ad, playbackEvent, isLinearAd)
  }

  fun checkCurrentAdQuartiles(currentTime: Double) {
    if (currentAdIndex == -1) return
    val currentAdDuration = currentAdDuration
    // Written as a negation so a NaN duration is also rejected, which avoids dividing by zero or
    // NaN.
    if (!(currentAdDuration > 0)) return
    // For example 15.0 of 30.0 gives 0.5, while 29.8 gives 1.0.
    val position = if (abs(currentTime - currentAdDuration) < COMPLETE_QUARTILE_TOLERANCE) 1.0 else currentTime / currentAdDuration
    // The tracker returns null when nothing new was crossed; it is still called for an ad in Error
    // state, so its position advances even though those events are dropped.
    playHeadTracker.playHeadChanged(position)?.let { events ->
      if (adStateList.getOrNull(currentAdIndex) == AdEventType.PlaybackEvent.Error) return
      notifyQuartileEvents(events)
    }
  }

  /**
   * Yields null when there is no controller or its check failed, and in that case skips the
   * quartile check.
   */
  internal fun checkNow(): Unit? = continuousPlay?.checkNow()?.let { checkCurrentAdQuartiles(it) }

  abstract fun notifyEvent(event: AdEvent)

  abstract fun isAdFiringEnabled(index: Int): Boolean

  open fun checkVolume() { return }
  /**
   * Builds a new list on each access, keeping only NORMAL-format ads.
   */
  override val ads: List<ModuleAd> get() {
    val ads = ArrayList<ModuleAd>()
    adsList.forEach { ad ->
      if (ad.adFormat == AdFormat.NORMAL) ads.add(ad)
    }
    return ads
  }

  abstract override val adBaseManagerAdapter: AdBaseManagerAdapter?
  abstract override val adPlayer: AdPlayer?
  abstract override var analyticsCustomData: AnalyticsCustomData?
  abstract override val analyticsLifecycle: AnalyticsLifecycle?
  abstract override var continuousPlay: BufferController?
  abstract override val currentTime: Double
  abstract override val macroContext: MacroContext?
  abstract override val palNonceHandler: PalNonceHandler?
  abstract override val videoViewId: Int?

  abstract override fun addAd(ad: ModuleAd)

  abstract override fun removeAdBaseManagerAdapter()

  abstract override fun removeAdBaseManagerListener()

  abstract override fun setAdapter(adapter: AdBaseManagerAdapter)

  abstract override fun setListener(listener: AdBaseManagerListener)

  abstract override fun skipAd()

  fun getMasterVolume(): Int {
    val audio = AppContextHolder.applicationContext?.let { it.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    // Falls back to 5 and logs critically when no application context has been stored.
    return audio?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 5.also {
      SdkLogger.logCritical("Context required when getting master volume ! Have you initialized the SDK  ?") }
  }

  internal abstract val verificationRunnable: Runnable

  /**
   * One monitoring tick: progress check first, then the subclass volume check.
   */
  internal fun onRun() {
    checkNow()
    checkVolume()
  }

  abstract fun notifyModuleEvent(event: ModuleAdEvent)

  /**
   * The module event goes out even when no ad is current; mute and unmute trackings need a current
   * ad that has started and whose state counts as actively playing.
   */
  fun onVolumeChanged2(volume: Float) {
    val ad = adsList.getOrNull(currentAdIndex)
    notifyModuleEvent(ModuleEvent(AdEventType.LifecycleEvent.VolumeChanged, this, ad,
      mapOf(AdEvent.ExtraAdDataKeys.EVENT_VOLUME_KEY.rawValue to volume)))
    ad ?: return
    val isLinearAd = isAdFiringEnabled(currentAdIndex)

    val adStarted = adStartedPlaying.getOrNull(currentAdIndex) ?: false
    val playbackEvent = adStateList.getOrNull(currentAdIndex)
    val canReportTrackings = adStarted && playbackEvent?.isActivePlaying() == true
    // Example: isMute true, volume 0.5, systemVolume 3 turns it false and reports UNMUTE; a zero
    // in either volume counts as muted.
    if (isMute == true && volume > 0f && systemVolume > 0) {
      isMute = false
      if (canReportTrackings)
        impressionsAndTrackingsReporting.reportTrackings(this, ad, Tracking.EventType.UNMUTE, Tracking.MetricType.LINEAR_AD_METRIC, isLinearAd)
    } else if (isMute == false && (volume == 0f || systemVolume == 0)) {
      isMute = true
      if (canReportTrackings)
        impressionsAndTrackingsReporting.reportTrackings(this, ad, Tracking.EventType.MUTE, Tracking.MetricType.LINEAR_AD_METRIC, isLinearAd)
    }
  }

  fun notifyQuartileEvents(positions: List<AdEventType.ProgressEvent>) {
    // Local copy keeps one index for the whole loop.
    val currentAdIndex = currentAdIndex
    val ad = adsList.getOrNull(currentAdIndex) ?: return
    positions.forEach {
      notifyEvent(AdEventNotification(it, ad))
      impressionsAndTrackingsReporting.reportTrackings(this, ad, currentAdDuration,
        it, isAdFiringEnabled(currentAdIndex))
    }
  }

  /**
   * The flag stops a second start from posting the runnable twice.
   */
  override fun startMonitoring() {
    if (isVerificationRunning.get()) return
    mainHandler.postDelayed(verificationRunnable, VERIFICATION_PERIOD)
    isVerificationRunning.set(true)
  }

  override fun stopMonitoring() {
    if (!isVerificationRunning.get()) return
    mainHandler.removeCallbacks(verificationRunnable)
    isVerificationRunning.set(false)
  }

  /**
   * Binding to the main looper makes the verification runnable run on the main thread.
   */
  init {
    mainHandler = Handler(Looper.getMainLooper())
  }
}
