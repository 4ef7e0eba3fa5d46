/*
 * Drives each interactive-ad detector's start, pause, resume and stop from ad playback events.
 * adBaseManagerStateChanged updates the active, running and inAppPaused flags and the
 * StartTimeLogic timing. updateDetecting then compares those flags with started and paused and
 * calls the abstract hooks only when something changes, telling DetectorRegistry when a detector
 * starts or stops. No hook runs until startTimeLogic.shouldDetect holds and
 * hasObtainedConnectedWearables is true. Once finish runs, finished stays true and every later
 * playback event is ignored.
 */
package detection

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import app.sdk.core.AppContextHolder
import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackEvent
import com.obleno.interactivead.internal.detection.Detector
import com.obleno.interactivead.internal.detection.Detector.DetectorListener
import com.obleno.interactivead.internal.model.MethodTypeData
import com.obleno.interactivead.wearables.WearablesCollector
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.support.PermissionChecker
import com.ad.core.wear.communication.WatchMessageSender as LocalDataStore
import com.google.android.gms.wearable.Node

internal abstract class BaseDetector : Detector {

  abstract fun pause()

  abstract fun resume()

  abstract fun start()

  abstract fun stop()

  abstract override val methodTypeData: MethodTypeData

  override var listener: WeakReference<DetectorListener>? = null
  /**
   * Measured in seconds. DidFinishPlaying multiplies it by 1000 when the method params carry no
   * extendableTimeInMillis, so 2.5 gives a 2500 ms extension.
   */
  internal abstract var defaultExtendableTime: Double

  internal val startTimeLogic: StartTimeLogic = StartTimeLogic(this)

  internal open var initialInactivityTime: Double? = null

  internal var defaultInitialInactivityTime: Double = 0.0

  internal var detectDuration: Double? = null

  /**
   * Terminal flag set only by finish. Once it is true, adBaseManagerStateChanged returns at once,
   * so a finished detector never restarts.
   */
  var finished = false

  var active = false

  var started = false

  var inAppPaused = false
  /**
   * inAppPaused records that playback is paused, while paused records that pause has actually been
   * called. updateDetecting calls pause or resume only when the two differ.
   */
  var paused = false
  var running = false
  private var extended = false

  open var dataStore: LocalDataStore? = null

  internal var connectedWearables: List<Node>? = null

  internal var hasObtainedConnectedWearables: Boolean = false

  init {
    // creates the local data store and starts collecting the connected wearables
    val context = AppContextHolder.applicationContext

    // Without an application context, the data store stays null and no wearable collection is
    // launched.
    if (context != null) {
      dataStore = LocalDataStore(context)
      GlobalScope.launch(Dispatchers.Main, block = WearablesCollector(this))
    }
  }

  companion object {
    internal const val WATCH_TRACKING_DECORATOR_PARAM_KEY = "aw_0_awz.wsdk"
    internal const val WATCH_TRACKING_DECORATOR_PARAM_VALUE = "1"

    fun vibrateOnce() {
      val context = AppContextHolder.applicationContext ?: return
      // Returns silently when no context exists or the VIBRATE permission is not granted. A
      // missing vibrator service is also a no-op through the safe calls.
      if (PermissionChecker.checkSelfPermission(context, Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED)
        return

      val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

      // API 26 and later get a 500 ms one-shot with alarm usage attributes. Older versions use the
      // deprecated millisecond overload with the same length.
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        val duration = 500L
        val vibrationEffect = VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE)
        val audioAttributes = AudioAttributes.Builder()
          .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
          .setUsage(AudioAttributes.USAGE_ALARM)
          .build()
        vibrator?.vibrate(vibrationEffect, audioAttributes)
      } else {
        @Suppress("DEPRECATION")
        vibrator?.vibrate(500)
      }
    }
  }


  internal fun adBaseManagerStateChanged(newState: PlaybackEvent, playTime: Double? = null) {
    if (finished) return
    when (newState) {
      PlaybackEvent.Initialized -> {
        active = false
        inAppPaused = false
        running = false
        extended = false
        updateDetecting()
        startTimeLogic.cleanLogic()
      }

      // Buffering or preparing closes the current timed span with addSpentTime, and ReadyForPlay
      // or DidFinishBuffering opens a new one with markStartTimestamp. Both are skipped until
      // DidStartPlaying sets running.
      PlaybackEvent.PreparingForPlay, PlaybackEvent.WillStartBuffering -> {
        if (running) {
          startTimeLogic.addSpentTime()
          updateDetecting()
        }
      }

      PlaybackEvent.ReadyForPlay, PlaybackEvent.DidFinishBuffering -> {
        if (running) {
          startTimeLogic.markStartTimestamp()
          updateDetecting()
        }
      }

      PlaybackEvent.DidStartPlaying -> {
        active = true
        running = true
        startTimeLogic.initLogic(detectDuration)
        startTimeLogic.markStartTimestamp()
        updateDetecting()
      }

      // inAppPaused changes only after start has run, so a pause or resume that arrives before
      // detection begins leaves no pending pause.
      PlaybackEvent.DidResumePlaying -> {
        if (running) {
          if (started) inAppPaused = false
          startTimeLogic.markStartTimestamp()
          startTimeLogic.checkOffset(playTime)
          updateDetecting()
        }
      }

      PlaybackEvent.DidPausePlaying -> {
        if (running){
          if (started) inAppPaused = true
          startTimeLogic.addSpentTime()
          updateDetecting()
        }
      }

      PlaybackEvent.DidSkip -> {}

      PlaybackEvent.AdUpdated -> {}

      // After DidFinishPlaying has set extended, Completed does nothing and finish is left to the
      // delayed callback.
      PlaybackEvent.Completed -> {
        if (!extended) {
          running = false
          finish()
        }
      }

      PlaybackEvent.DidFinishPlaying -> {
        startTimeLogic.addSpentTime()
        running = false
        updateDetecting()
        val extendableTime = methodTypeData.params?.extendableTimeInMillis ?: (defaultExtendableTime * 1000).toLong()
        // A negative extendable time posts no delayed finish, so the extension never times out.
        extended = true
        if (extendableTime >= 0) Handler(Looper.getMainLooper()).postDelayed({
          finish()
        }, extendableTime)
      }

      PlaybackEvent.Error -> {}

      PlaybackEvent.NotUsed -> {}

      PlaybackEvent.FirstAdWillInitialize -> {}

      PlaybackEvent.AllAdsCompleted -> {}

      PlaybackEvent.Unknown -> {}
    }
  }

  /**
   * The three checks run in order within one call. A detector that has just started can be paused
   * at once if playback is already paused, and an inactive started detector is stopped and
   * unregistered.
   */
  internal fun updateDetecting() {
    if (startTimeLogic.shouldDetect && hasObtainedConnectedWearables) {
      if (active && !started) {
        started = true
        DetectorRegistry.notifyDetectorStart(this)
        start()
      }
      if (running && started) {
        if (inAppPaused && !paused) {
          paused = true
          pause()
        } else if (!inAppPaused && paused) {
          paused = false
          resume()
        }
      }
      if (!active && started) {
        started = false
        DetectorRegistry.notifyDetectorFinish(this)
        stop()
      }
    }
  }

  internal fun cleanUp() {
    this.listener?.get()?.didFinish(this)
  }

  /**
   * resetFlags runs updateDetecting before cleanLogic, so the stop check still sees the timing
   * state from before the reset.
   */
  internal fun finish() {
    extended = true
    finished = true
    resetFlags()
    startTimeLogic.cleanLogic()
  }

  internal fun resetFlags() {
    inAppPaused = false
    active = false
    running = false
    updateDetecting()
  }
}
