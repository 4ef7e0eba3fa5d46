/*
 * Tracks which ad's companion content is shown, pushes it to weakly held CompanionModel instances
 * and decides how long it stays after playback ends. updateDisplayedAd adopts an ad that has both
 * a companion resource and a resource type, notifies every live model through setCurrentAd and
 * schedules timerRunnable. startOutOfContextTimerIfNecessary later posts outOfContextRunnable,
 * which clears this state through resetState. Timers run on mainHandler, which by default uses the
 * main looper, and hasSentCreateViewEvent is shared with the models so the creative-view report
 * fires once per adopted ad.
 */
package ad.companion

import ad.module.AdBaseManagerForModules
import talrolin.AdCreative
import android.os.Handler
import android.os.Looper
import app.companion2.AdOptions
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

internal  class CompanionManager(val mainHandler: Handler = Handler(Looper.getMainLooper())) {

    /**
     * adBaseManagerForModules is cleared before setCurrentAd(null), so every model receives null
     * for both the ad and the manager.
     */
    private fun resetState() {
        hasSentCreateViewEvent = true
        adBaseManagerForModules = null

        setCurrentAd(null)
        outOfContextTimerPosted = false
        stopTimerHandler()
    }

    internal var currentAd: AdCreative? = null
    internal var adBaseManagerForModules: AdBaseManagerForModules? = null
    var outOfContextTimerPosted: Boolean = false
    var nextAdHasCompanion: Boolean = false

    fun cleanup() {
        mainHandler.removeCallbacks(outOfContextRunnable)

        companionModelList.clear()
        hasSentCreateViewEvent = true
        adBaseManagerForModules = null

        setCurrentAd(null)
        options = AdOptions()
        stopTimerHandler()
    }

    internal fun createEventHasBeenSent() {
        hasSentCreateViewEvent = true
    }

    fun errorOnAfrRequest(error: Error) {
        companionModelList
            .forEach {
                val listener = it.get()
                listener?.errorOnAfrRequest(error)
            }
    }

    private val outOfContextRunnable = Runnable {
        resetState()
    }

    internal var options = AdOptions()

    internal fun hasValidListeners(): Boolean {
        companionModelList.forEach {
            if (it.get() != null) {
                return true
            }
        }
        return false
    }

    /**
     * Collected references are pruned first and a model already in the list is ignored. If the
     * timer is scheduled but not yet running, timerRunnable is posted at once instead of after its
     * delay.
     */
    internal fun registerCompanionModel(companionModel: CompanionModel) {
        companionModelList.removeAll {
            it.get() == null
        }
        companionModelList.forEach {
            if (it.get() == companionModel) {
                return
            }
        }
        companionModelList.add(WeakReference(companionModel))

        if (isTimerScheduled.get() && !isTimerRunning.get()) {
            mainHandler.post(timerRunnable)
        }
    }

    internal fun removeOutOfContextTimer() {
        mainHandler.removeCallbacks(outOfContextRunnable)
        outOfContextTimerPosted = false
    }

    internal fun startOutOfContextTimerIfNecessary() {

        if (currentAd?.companionResource == null || currentAd?.companionResourceType == null) {
            stopTimerHandler()
            return
        }

        if (outOfContextTimerPosted) {
            return
        }
        // Seconds become milliseconds, so 1.5 gives 1500. A negative value or Double.MAX_VALUE
        // becomes Long.MAX_VALUE, and the companion is then not removed by this timer.
        val extraExposure: Long =
            if ((options.extraExposureTime < 0.0 ) || options.extraExposureTime == Double.MAX_VALUE) {
                Long.MAX_VALUE //Stop timer
            } else {
                (options.extraExposureTime * 1000).toLong()
            }

        // The delay is at least 0 when the next ad has no companion and at least 2000 ms when it
        // has one: 1.5 s gives 1500 or 2000. Long.MAX_VALUE passes through either branch
        // unchanged.
        val extraExposurePlusStop: Long =
            if (!nextAdHasCompanion) {
                if (extraExposure > 0) {
                    extraExposure
                } else {
                    0
                }
            } else {
                if (extraExposure > 2000) {
                    extraExposure
                } else {
                    2000
                }
            }

        if (extraExposurePlusStop != Long.MAX_VALUE) {
            mainHandler.postDelayed(outOfContextRunnable, extraExposurePlusStop)
        } else {
            stopTimerHandler()
        }

        // Set even when nothing was posted, so repeated completion events do nothing until
        // removeOutOfContextTimer or resetState clears it.
        outOfContextTimerPosted = true
    }


    internal var hasSentCreateViewEvent: Boolean = true

    internal val timerRunnable: Runnable = CompanionTimerTask(this)
    internal val isTimerScheduled = AtomicBoolean(false)
    internal val isTimerRunning = AtomicBoolean(false)

    internal fun startTimerHandler() {
        if (!isTimerScheduled.get()) {
            mainHandler.postDelayed(timerRunnable, 500)
            isTimerScheduled.set(true)
        }
    }

    internal fun stopTimerHandler() {
        mainHandler.removeCallbacks(timerRunnable)
        isTimerScheduled.set(false)
        isTimerRunning.set(false)
    }

    /**
     * Handle CompanionModels
     */
    internal val companionModelList: MutableList<WeakReference<CompanionModel>> = arrayListOf()
    /**
     * Removes the first entry for the model and, as in registration, posts timerRunnable at once
     * if it is scheduled but not running. Returning right after remove ends the iteration over the
     * list it just changed.
     */
    internal fun unregisterCompanionModel(companionModel: CompanionModel) {
        companionModelList.removeAll {
            it.get() == null
        }

        companionModelList.forEach {
            if (it.get() == companionModel) {
                companionModelList.remove(it)

                if (isTimerScheduled.get() && !isTimerRunning.get()) {
                    mainHandler.post(timerRunnable)
                }
                return
            }
        }
    }

    fun updateDisplayedAd(
        adBaseManager: AdBaseManagerForModules?,
        ad: AdCreative?
    ) {
        nextAdHasCompanion = false

        if (adBaseManager != null) {
            adBaseManager.ads?.let { ads ->
                val index = ads.indexOfFirst { it.id == ad?.id }
                if (index + 1 < ads.size) {
                    nextAdHasCompanion = ads[index + 1].hasCompanion
                }
            }
        }

        var hasCompanion: Boolean = ad?.companionResource != null && ad.companionResourceType != null

        // While a timer is pending, an ad without a companion leaves the previous companion on
        // screen until the timer expires.
        if (outOfContextTimerPosted && !hasCompanion) {
            return
        }

        removeOutOfContextTimer()

        // The manager is stored before setCurrentAd so that models receive it together with the
        // ad. Clearing hasSentCreateViewEvent allows one creative-view report for this ad.
        if (hasCompanion) {
            hasSentCreateViewEvent = false
            this.adBaseManagerForModules = adBaseManager
            setCurrentAd(ad)

            startTimerHandler()
        }
    }

    fun setCurrentAd(ad: AdCreative?) {
        currentAd = ad 
        companionModelList.forEach {
            val listener = it.get()
            listener?.setContent(currentAd ,adBaseManagerForModules)
        }
    }
}
