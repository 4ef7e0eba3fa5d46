/*
 * Exercises the main paths of the base class's single-event ad. A shake, a recognized phrase
 * containing a keyword and a double tap each open the /offer URL through the browse action.
 * NavigateAction and CallStateHandler are also started on their own, outside any ad. With
 * Robolectric's activity checks on, starting an activity that nothing resolves throws. Those two
 * tests therefore pass only if the actions end without that exception escaping.
 */
package app.interactive

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import app.interactive.action.CallStateHandler
import app.interactive.action.NavigateAction
import com.obleno.interactivead.InteractivityEvent
import com.obleno.interactivead.event.AdEvent
import com.obleno.interactivead.internal.action.Action
import com.obleno.interactivead.internal.action.Action.ActionId
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.CallParams
import com.obleno.interactivead.internal.model.NavigateParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import java.lang.ref.WeakReference

/**
 * Interactive ads: the ad's parameters name a detection method and an action; the interactive
 * module makes a detection session of them, and what the method detects (a shake, a spoken
 * keyword) runs the action.
 */
class InteractiveAdTest : InteractiveAdTestBase() {
    @Test
    fun aShakeRunsTheAdsActionAndFiresItsTracking() {
        withAccelerometer()
        playAd(shakeMethod)
        // One event in the ad's JSON gives exactly one detection session.
        assertEquals(1, sessions().size)

        shake()

        val page = openedPage()
        assertEquals(Intent.ACTION_VIEW, page?.action)
        assertEquals(server.url("/offer").toString(), page?.data.toString())
        val paths = requestPaths()
        // Query strings are stripped so that only paths are compared: the action's presented
        // tracking and the method's detected tracking.
        assertEquals(setOf("/presented", "/detected"), paths.map { it.substringBefore('?') }.toSet())
        // the detection's tracking tells when in the ad the shake came
        assertTrue(paths.any { it.startsWith("/detected?shakeTimeOffset=") })
    }

    @Test
    fun aSpokenKeywordRunsTheAdsAction() {
        withSpeechRecognition()
        // The recognized phrase only has to contain one of the keywords. "oh yes please" contains
        // "yes".
        playAd("""{"id":"speech","params":{"triggerKeyword":["yes","sure"],"language":"en_US","silenceDuration":8000}}""")
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("oh yes please"))
        })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(server.url("/offer").toString(), openedPage()?.data.toString())
    }

    @Test
    fun aDoubleTapRunsTheAdsActionAndOneTapDoesNot() {
        withAccelerometer()
        playAd("""{"id":"tapTap","params":{"vibrate":false}}""")
        shake()
        assertNull(openedPage())    // a shake is no tap-tap

        // The pattern tapTap accepts is two 15 m/s² jolts on x, 160 ms apart, with readings at
        // rest around them.
        tapTwice()
        assertEquals(server.url("/offer").toString(), openedPage()?.data.toString())
    }

    @Test
    fun aNavigateActionWithNoAppToOpenItDoesNotCrash() {
        // From here on, startActivity throws when no activity resolves the intent, so an unhandled
        // failure in NavigateAction would fail the test.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // Only the address is given; every other navigate parameter is null.
        NavigateAction(ActionTypeData(ActionId.NAVIGATE, NavigateParams("Main Street", null, null, null, null, null), null, null)).start()
        assertNull(openedPage())
    }

    @Test
    fun aDirectCallThatCannotStartEndsOnceWithAnError() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // The call permission is granted, so a direct call is attempted, and the activity checks
        // make the call itself unable to start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        // Records the tracking events and the finish callback in the order they arrive.
        val heard = mutableListOf<String>()
        val listener = object : Action.ActionListener {
            override fun actionInternalEvent(action: Action, event: InteractivityEvent) {}
            override fun actionTrackEvent(action: Action, event: AdEvent, userData: Map<String, String>?) { heard += "$event" }
            override fun logActionDidFinish(action: Action) { heard += "finish" }
            override fun shouldOverrideCouponPresenting(url: Uri) = false
        }
        CallStateHandler(ActionTypeData(ActionId.CALL, CallParams("0123456789", directCall = true), null, null)).apply {
            // The action holds its listener only through a WeakReference.
            this.listener = WeakReference(listener)
        }.start()

        // Exactly one ERROR tracking event followed by one finish, in that order; a second finish
        // or a repeated error fails the test.
        assertEquals(listOf("${AdEvent.ERROR}", "finish"), heard)
    }
}
