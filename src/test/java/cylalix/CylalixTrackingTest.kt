/*
 * Tests CYLALIX tracking under Robolectric, both end to end and in pieces. setUp starts
 * AppContextHolder with an analytics listener that records event names. tearDown uninitialises the
 * plugin and cleans the holder, since both are static. The first test plays an ad through
 * AdBreakManager and a TestAdPlayer, advancing player time and the main looper together so the
 * plugin's model opens, feeds and closes a session. The second calls a tracker directly to check
 * its ordering rules. The last two pass JSON to CylalixUtil to check which verification entries
 * become scripts.
 */
package cylalix

import ad.module.ModuleEventDispatcher
import ad.playback.AdBreakManager
import ad.playback.TestAdPlayer
import ad.vast.model.VastContainer
import android.os.Looper
import app.analytics2.AnalyticsListener
import app.sdk.core.AppContextHolder
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.cylalix.adsession.AdSession
import com.obleno.cylalix.interaction.InteractionType
import com.obleno.cylalix.model.CreativeType
import com.obleno.cylalix.plugin.CylalixPlugin
import com.obleno.cylalix.plugin.config.ConfigCylalixPlugin
import com.obleno.cylalix.adsession.Partner
import ixmelio.AdEventsFactory
import ixmelio.AdSessionFactory
import ixmelio.CylalixScriptLoader
import ixmelio.CylalixTestParams
import ixmelio.CylalixTrackerData
import ixmelio.CylalixTrackerFactory
import ixmelio.CylalixUtil
import ixmelio.VideoEventsFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talrolin.AdCreative
import java.time.Duration

/**
 * CYLALIX (viewability) tracking of an ad the SDK plays: the plugin's model opens a session when the ad
 * starts, passes its progress on and closes it when the ad ends; the tracker's rules on impressions,
 * early interactions and a finished session; the verification scripts an ad names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CylalixTrackingTest {
    /**
     * Names of every analytics event logged during a test; assertions keep only those starting
     * with cylalix.
     */
    private val logged = mutableListOf<String>()


    @Before
    fun setUp() {
        AppContextHolder.initialize(RuntimeEnvironment.getApplication())
        AppContextHolder.analytics!!.add(object : AnalyticsListener {
            override fun onLog(event: AnalyticsEvent) { logged += event.name }
            override fun onSend() {}
        })
    }

    @After
    fun tearDown() {
        CylalixPlugin.uninitialize()
        AppContextHolder.cleanup()
    }

    /**
     * Runs every task queued on the main looper, so posted work from earlier steps is done before
     * the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun ad(): AdCreative {
        // Loads the VAST fixture and replaces its __BASE__ placeholder with a localhost.test base
        // so its URLs parse; the parse must yield exactly one ad.
        val xml = javaClass.getResource("/vast/inline_linear.xml")!!.readText().replace("__BASE__", "http://localhost.test")
        val vastAd = VastContainer.VastContainerBuilder().vastXMLContentString(xml).build()!!.ads!!.single()
        return AdCreative(vastAd.id, vastAd, emptyList())
    }

    @Test
    fun adPlayedByTheSdkIsTrackedFromStartToEnd() {
        CylalixPlugin.initialize(ConfigCylalixPlugin(enabled = true), null)
        val player = TestAdPlayer()
        val manager = AdBreakManager()
        ModuleEventDispatcher.adBaseManagerCreatedWith(manager)
        manager.activate(player)
        manager.insertAd(ad(), 30.0, null, true)
        idle()
        // By now the ad has started and the model's tracker holds an open session, whose events
        // list the assertions read.
        val session: AdSession = CylalixPlugin.cylalixModel!!.tracker!!.adSession!!
        // Sixty half-second steps move the player clock from 0 to 30.0, the duration given to
        // insertAd, passing 7.5, 15 and 22.5 for the three quartiles. The looper advances the same
        // 500 ms each step, so work scheduled for that span runs.
        repeat(60) {
            player.currentTime += 0.5
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        // Iterates a copy, so a listener that removes itself while handling onEnded cannot disturb
        // the loop.
        player.listeners.toList().forEach { it.onEnded() }
        idle()

        assertEquals(
            listOf("sessionStart", "loaded {skippable=true, skipOffset=5.0, autoPlay=true, position=standalone}",
                "impression", "start duration=30.0 volume=1.0", "firstQuartile", "midpoint", "thirdQuartile",
                "complete", "sessionFinish"),
            session.events
        )
        // Ending the ad clears the model's tracker as well as finishing the session.
        assertEquals(null, CylalixPlugin.cylalixModel!!.tracker)
        assertEquals(listOf("cylalix-adSession-start", "cylalix-adLoaded-ok", "cylalix-impression-ok", "cylalix-adSession-finish"),
            logged.filter { it.startsWith("cylalix") })
    }

    @Test
    fun trackerSendsOneImpressionQueuesEarlyInteractionsAndDropsEventsAfterShutdown() {
        val context = RuntimeEnvironment.getApplication()
        com.obleno.cylalix.OmsdkManager.activate(context)
        val sessionFactory = AdSessionFactory(Partner.createPartner("Obleno", "1.0"), CylalixScriptLoader(context), context)
        // Builds an audio tracker straight from the factories, with no plugin or player, to test
        // its own ordering rules.
        val tracker = CylalixTrackerFactory(sessionFactory, AdEventsFactory, VideoEventsFactory, CreativeType.AUDIO)
            .create(mutableListOf(), CylalixTrackerData("ad-1", 0f))
        val session = tracker.adSession!!

        // Both calls come before onStartTracking, to see what is held and what is lost.
        tracker.onUserInteraction(InteractionType.CLICK)
        tracker.onMidpoint()
        idle()
        tracker.onStartTracking()
        tracker.onImpression()
        // The second impression adds nothing to the session and logs cylalix-impression-error
        // instead of -ok.
        tracker.onImpression()
        idle()
        // Closes the session with sessionFinish; the third quartile after it is never sent.
        tracker.shutDown()
        tracker.onThirdQuartile()
        idle()

        // The click came before the start: it is sent after it; the midpoint was dropped.
        assertEquals(listOf("sessionStart", "adUserInteraction type=click", "impression", "sessionFinish"), session.events)
        assertEquals(listOf("cylalix-adSession-start", "cylalix-impression-ok", "cylalix-impression-error", "cylalix-adSession-finish"),
            logged.filter { it.startsWith("cylalix") })
    }

    @Test
    fun verificationsBecomeScriptsAndBadEntriesAreSkipped() {
        // Three entries: one complete, one with neither vendor nor resources, and one whose
        // resources value is not a URL; only the first yields a script.
        val json = """[{"vendor":"vendor.test","parameters":"p=1","resources":"https://verify.test/a.js"},
            {"parameters":"no vendor"},{"vendor":"vendor.test","resources":"not a url"}]"""
        val scripts = CylalixUtil.toVerificationScriptResources(json)
        assertEquals(listOf("https://verify.test/a.js"), scripts.map { it.resourceUrl.toString() })
        assertEquals("p=1", scripts.single().verificationParameters)

        // Input that is not JSON still gives two scripts when both CylalixTestParams flags are
        // true.
        val withTests = CylalixUtil.toVerificationScriptResources("not json", CylalixTestParams(true, true))
        assertEquals(2, withTests.size)
        assertEquals("iabtechlab-partner", withTests[1].verificationParameters)
    }

    @Test
    fun aVerificationThatIsNotAnObjectIsSkipped() {
        // A bare string in the array is skipped without failing the list; the object after it
        // still becomes a script.
        val json = """["vendor.test",{"vendor":"vendor.test","resources":"https://verify.test/a.js"}]"""
        val scripts = CylalixUtil.toVerificationScriptResources(json)
        assertEquals(listOf("https://verify.test/a.js"), scripts.map { it.resourceUrl.toString() })
    }
}
