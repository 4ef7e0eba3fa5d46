package com.obleno.cylalix.plugin.internal

import ad.vast.model.Verification
import android.content.Context
import com.ad.core.adFetcher.model.Ad
import com.obleno.cylalix.OmsdkManager
import com.obleno.cylalix.adsession.Partner
import com.obleno.cylalix.model.CreativeType
import com.obleno.cylalix.plugin.OmidPartner
import ixmelio.AdEventsFactory
import ixmelio.AdSessionFactory
import ixmelio.CylalixScriptLoader
import ixmelio.CylalixTracker
import ixmelio.CylalixTrackerData
import ixmelio.CylalixTrackerFactory
import ixmelio.CylalixUtil
import ixmelio.VideoEventsFactory
import logging.DefaultLogger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The CYLALIX side of the plugin: activates the SDK, builds the session factory once an ad base manager
 * exists, and runs one tracker for the ad that plays (started on its DidStartPlaying, shut down when it
 * finishes). Without a context or a tracker every call is dropped.
 */
internal class CylalixModel(private val context: Context?) : CylalixModelInterface {

    private val listeners = CopyOnWriteArrayList<CylalixModelInterface.Listener>()
    private var adSessionFactory: AdSessionFactory? = null
    internal var tracker: CylalixTracker? = null
        private set

    override fun addListener(listener: CylalixModelInterface.Listener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun removeListener(listener: CylalixModelInterface.Listener) {
        listeners.remove(listener)
    }

    override fun initialize() {
        val appContext = context?.applicationContext ?: return
        // A failed activation leaves CYLALIX off; the app goes on without it.
        try {
            if (!OmsdkManager.isActivated) OmsdkManager.activate(appContext)
        } catch (e: Exception) {
            DefaultLogger.e(TAG, "initialize(): CYLALIX activation failed", e)
        }
    }

    override fun start() {
        val active = OmsdkManager.isActivated
        listeners.forEach { it.onCylalixActive(active) }
    }

    override fun cleanup() {
        finishCylalixTracking()
        adSessionFactory = null
        listeners.forEach { it.onCylalixActive(false) }
        listeners.clear()
    }

    override fun setupCylalixFactories() {
        val context = context ?: return
        if (adSessionFactory != null) return
        adSessionFactory = try {
            AdSessionFactory(
                Partner.createPartner(OmidPartner.name, OmidPartner.hostAppVersion),
                CylalixScriptLoader(context),
                context,
            )
        } catch (e: IllegalArgumentException) {
            // A host app without a version name gives no partner, so no session.
            DefaultLogger.e(TAG, "setupCylalixFactories(): no CYLALIX partner", e)
            null
        }
    }

    override fun setupAndStartCylalixTracking(
        verificationScriptResources: List<Verification>,
        creativeType: Ad.AdType,
        impressionOwner: String?,
        skipOffset: Double?,
        contentDuration: Double,
        playerVolume: Float,
        playerView: Int?,
    ) {
        // The tracker of an ad that never finished is shut down before the next one starts.
        finishCylalixTracking()
        setupCylalixFactories()
        val sessionFactory = adSessionFactory ?: return
        // A hybrid ad is tracked as the video it shows.
        val cylalixCreativeType = if (creativeType == Ad.AdType.AUDIO) CreativeType.AUDIO else CreativeType.VIDEO
        val trackerData = CylalixTrackerData(impressionOwner, (skipOffset ?: 0.0).toFloat(), playerView)
        val newTracker = CylalixTrackerFactory(sessionFactory, AdEventsFactory, VideoEventsFactory, cylalixCreativeType)
            .create(CylalixUtil.generateVerificationScriptResources(verificationScriptResources), trackerData)
        tracker = newTracker
        DefaultLogger.d(TAG, "setupAndStartCylalixTracking(): $trackerData")
        // Session start, loaded, impression, then the media start, in the order CYLALIX expects them.
        if (newTracker.onStartTracking()) {
            newTracker.onLoaded(contentDuration, skipOffset != null)
            newTracker.onImpression()
            newTracker.onStart(contentDuration, playerVolume)
        }
    }

    override fun finishCylalixTracking() {
        tracker?.shutDown()
        tracker = null
    }

    override fun onComplete() { tracker?.onComplete() }

    override fun onError(message: String) { tracker?.onError(message) }

    override fun onFirstQuartile() { tracker?.onFirstQuartile() }

    override fun onMidpoint() { tracker?.onMidpoint() }

    override fun onThirdQuartile() { tracker?.onThirdQuartile() }

    override fun onPause() { tracker?.onPause() }

    override fun onResume() { tracker?.onResume() }

    override fun onSkip() { tracker?.onSkip() }

    override fun onPlayerVolumeChange(volume: Float) { tracker?.onPlayerVolumeChange(volume) }

    companion object {
        private const val TAG = "CylalixModel"
    }
}
