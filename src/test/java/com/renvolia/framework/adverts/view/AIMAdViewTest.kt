/*
 * Puts an AIMAdView in front of AdProviderGoogleAdManager with a banner config and records what
 * its AdvertListener receives. The listener keeps the disposer handed to acquire and loads as soon
 * as it gets a controller, so setConfig alone starts the load.
 */
package com.renvolia.framework.adverts.view

import adcontrol.AdvertController
import adcontrol.AdvertListener
import advert.AdvertConfig
import android.app.Application
import android.os.Looper
import android.view.View
import app.adverts.admanager.AdManagerBannerView
import com.renvolia.framework.adverts.google.admanager.AdProviderGoogleAdManager
import com.renvolia.framework.base.advert.AIMAdEvent
import disposable.Disposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An advert slot asks its provider for a view, loads it when its listener gets the controller, and
 * stays hidden when no advert comes (the ad SDK stand-in has none to give).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AIMAdViewTest {

    private val events = mutableListOf<AIMAdEvent.AdvertEventType>()
    /**
     * Set by acquire; disposing it detaches the slot from the listener.
     */
    private var disposer: Disposable? = null

    private val listener = object : AdvertListener {
        override fun acquire(disposer: Disposable) {
            this@AIMAdViewTest.disposer = disposer
        }

        override fun setController(controller: AdvertController?) {
            controller?.loadAdvert()
        }

        override fun onAdvertEvent(event: AIMAdEvent) {
            events += event.event
        }
    }

    /**
     * Sizes come in as varargs, so calling with none yields an empty size list, which is the case
     * the second test checks.
     */
    private fun bannerConfig(vararg sizes: AdProviderGoogleAdManager.AdManagerAdvertSize) = AdvertConfig(
        AdProviderGoogleAdManager,
        AdProviderGoogleAdManager.GoogleAdvertType.BANNER,
        sizes.toList(),
        hashMapOf(
            AdProviderGoogleAdManager.KEY_AD_UNIT_ID to "/1234/home_banner",
            AdProviderGoogleAdManager.KEY_AD_PARAMS to listOf(AdProviderGoogleAdManager.CustomParam("pos", "1"))
        )
    )

    @Test
    fun loadsTheProvidersBannerAndStaysHiddenWithoutAnAdvert() {
        val slot = AIMAdView(RuntimeEnvironment.getApplication())
        slot.setListener(listener)

        slot.setConfig(bannerConfig(AdProviderGoogleAdManager.AdManagerAdvertSize.MEDIUM_RECTANGLE))
        // The provider's banner view becomes the slot's first child during setConfig itself.
        assertTrue(slot.getChildAt(0) is AdManagerBannerView)

        // Idling runs what the load posted to the main looper. After that, exactly one FAILED
        // event has arrived and the slot is GONE.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AIMAdEvent.AdvertEventType.FAILED), events)
        assertEquals(View.GONE, slot.visibility)

        // Once disposed, the slot no longer forwards events to the listener.
        disposer!!.dispose()
        // The event is fed straight into the slot, and the count stays at 1.
        slot.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.LOADED))
        assertEquals(1, events.size)
    }

    @Test
    fun aBannerWithoutSizesGivesNoViewAndFailsAtOnce() {
        val slot = AIMAdView(RuntimeEnvironment.getApplication())
        slot.setListener(listener)

        // With no size, no banner view is added, and FAILED is reported without idling the looper.
        slot.setConfig(bannerConfig())

        assertEquals(0, slot.childCount)
        assertEquals(listOf(AIMAdEvent.AdvertEventType.FAILED), events)
        assertEquals(View.GONE, slot.visibility)
    }
}
