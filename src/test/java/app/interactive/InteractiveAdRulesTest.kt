/*
 * Builds on InteractiveAdTestBase to pin the edge rules of interactive-ad detection. These cover
 * keyword misses, unknown action ids, shakes while the app is in the background,
 * variable-listening extension, initial inactivity, pausing, and detection after the ad ends. Each
 * test plays one ad and then drives sensor readings, recognizer results, process lifecycle
 * callbacks or playback events. It then checks the started activity, the requests the server
 * received and the registry's maps. The main looper is idled after each stimulus so that the SDK's
 * posted work runs before the assertions.
 */
package app.interactive

import ad.module.ModuleAd
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import androidx.lifecycle.ProcessLifecycleOwner
import app.sdk.core.AppContextHolder
import com.ad.core.adBaseManager.AdBaseManager
import com.ad.core.adBaseManager.AdData
import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackEvent
import com.obleno.interactivead.InteractivityEvent
import com.obleno.interactivead.internal.model.SpeechParams
import interactivity.BackgroundActionRegistry
import interactivity.InteractivityListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import java.util.concurrent.TimeUnit

/** The rules the interactive-ad jobs rest on: parsing, timing, background, extension. */
class InteractiveAdRulesTest : InteractiveAdTestBase() {
    @Test
    fun aMissedKeywordRunsNothing() {
        withSpeechRecognition()
        // Only trackingEvents.notDetected carries a URL here, so the first request the server sees
        // must be that one.
        playAd("""{"id":"speech","params":{"triggerKeyword":["yes"],"language":"en_US","silenceDuration":8000},
            "trackingEvents":{"notDetected":["${server.url("/notDetected")}"]}}""")
        // The recognizer shadow returns "no thanks", which contains no trigger keyword "yes".
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("no thanks"))
        })
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(openedPage())
        // takeRequest yields null after 3 s without a request, and null fails this equality.
        assertEquals("/notDetected", server.takeRequest(3, TimeUnit.SECONDS)?.path)
    }

    @Test
    fun anUnknownActionIdMakesNoSession() {
        withAccelerometer()
        // "teleport" is an action id the module does not know. No session is created, so the shake
        // that follows has nothing to run.
        playAd(shakeMethod, actionId = "teleport")
        assertTrue(sessions().isEmpty())
        shake()
        assertNull(openedPage())
    }

    @Test
    fun aShakeInTheBackgroundRunsTheActionOnceTheAppIsBack() {
        withAccelerometer()
        playAd(shakeMethod)
        // Calling the observer directly moves the process into the background without any activity
        // being involved.
        AppContextHolder.appLifecycleObserver.onStop(ProcessLifecycleOwner.get())

        shake()
        // The detected shake is held rather than dropped: the page opens only on the onStart that
        // follows.
        assertNull(openedPage())

        AppContextHolder.appLifecycleObserver.onStart(ProcessLifecycleOwner.get())
        assertEquals(server.url("/offer").toString(), openedPage()?.data.toString())
    }

    @Test
    fun aVariableListeningSpeechAdIsExtendedByAListeningAdThatParsesBackToASession() {
        withSpeechRecognition()
        val events = mutableListOf<InteractivityEvent>()
        val integrator = object : InteractivityListener {
            override fun onReceiveInteractivityEvent(adBaseManager: AdBaseManager, adDescriptor: AdData, interactivityEvent: InteractivityEvent) {
                events += interactivityEvent
            }
            override fun shouldOverrideCouponPresenting(adBaseManager: AdBaseManager, couponUri: Uri) = false
        }
        var extended: ModuleAd? = null
        // variableListening is true and isExtendedAd is false. With these settings the ad gets an
        // extended listening ad instead of a session of its own.
        playAd("""{"id":"speech","params":{"triggerKeyword":["yes"],"language":"en_US","silenceDuration":3000,
            "variableListening":true,"isExtendedAd":false}}""") {
            // beforeStart runs after Initialized and before DidStartPlaying. At that point this ad
            // has no session and one pending extended ad, and the integrator is attached before
            // playback starts.
            assertTrue(sessions().isEmpty())
            // single() fails unless exactly one extended ad was registered for this ad.
            extended = BackgroundActionRegistry.extendedAdMatrix[manager]?.get(ad)?.single()
            BackgroundActionRegistry.setInteractivityListener(manager, integrator)
        }

        // the listening ad is added when the ad starts, once, and the integrator is told
        assertEquals(listOf(InteractivityEvent.EXTEND_AD), events)
        // The extended ad's id is the source ad's id with "-VLT" appended, so "ad-1" becomes
        // "ad-1-VLT".
        assertEquals("ad-1-VLT", extended?.id)
        // Once the ad has started, its entry has been removed from extendedAdMatrix, so the
        // extension happens only once.
        assertNull(BackgroundActionRegistry.extendedAdMatrix[manager]?.get(ad))
        // its parameters (written back to JSON) parse to a speech session for the same keyword
        val session = BackgroundActionRegistry.extractInteractivesAndExtendedAds(manager, extended!!).first.single()
        val params = session.detector.methodTypeData.params as SpeechParams
        assertEquals(listOf("yes"), params.triggerKeyword)
        // The re-parsed parameters say isExtendedAd true, unlike the source ad's false.
        assertEquals(true, params.isExtendedAd)
    }

    @Test
    fun detectionWaitsForTheInitialInactivityTimeAndPausesWithTheAd() {
        withAccelerometer()
        playAd("""{"id":"shake","params":{"vibrate":false,"initialInactivityTimeInMillis":2000}}""")
        shake()
        assertNull(openedPage())     // the first 2 s of the ad are not yet played

        // Two seconds of looper time pass the inactivity window. The pause that follows then
        // suspends detection.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        send(PlaybackEvent.DidPausePlaying)
        shake()
        assertNull(openedPage())     // detection pauses with the ad

        // Resuming turns detection back on, so only the third shake opens the offer.
        send(PlaybackEvent.DidResumePlaying)
        shake()
        assertEquals(server.url("/offer").toString(), openedPage()?.data.toString())
    }

    @Test
    fun aNegativeExtendableTimeKeepsDetectingAfterTheAdEnds() {
        withAccelerometer()
        // A negative extendableTimeInMillis (-1 here) keeps the session detecting past the end of
        // the ad.
        playAd("""{"id":"shake","params":{"vibrate":false,"extendableTimeInMillis":-1}}""")
        // Even after DidFinishPlaying and an idle looper, the shake below still has to open the
        // offer.
        send(PlaybackEvent.DidFinishPlaying)
        shadowOf(Looper.getMainLooper()).idle()

        shake()
        assertEquals(server.url("/offer").toString(), openedPage()?.data.toString())
    }
}
