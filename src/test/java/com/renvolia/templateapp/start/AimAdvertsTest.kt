/*
 * Runs the in-house advert flows end to end through the app's own screens, with a local mock web
 * server serving the advert feed, the images and the audio. launch points the cached config and
 * start-up data at that server, attaches adverts to station one, and starts the launcher activity.
 * The dispatcher holds the feed response on a latch, so each test decides when the feed answers. A
 * player listener turns playback events into short strings so that whole sequences can be
 * compared.
 */
package com.renvolia.templateapp.start

import advert.AdvertProviderListener
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import app.player2.RealTimeAudioTrack
import com.renvolia.framework.adverts.aim.AdProviderAIM
import com.renvolia.framework.adverts.aim.view.AIMPreRollBannerAdView
import com.renvolia.framework.adverts.view.AIMAdView
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.base.player.AIMPlayerEvent.PlayerEvent
import com.renvolia.framework.mvvvm.view.AIMImageView
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton
import com.renvolia.framework.player.ContentService
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.activity.intro.IntroActivity
import com.renvolia.templateapp.view.activity.splashad.SplashAdActivity
import com.renvolia.templateapp.view.view.PlaybarCollapsed
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import player.core.PlayerEventListener
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The in-house ad server's adverts, from the launcher: station one lists adverts of source
 * aimadserver and the config's advert feed (served locally) answers with a splash, a banner, and a
 * live-audio pre-roll beside its companion image.
 */
@RunWith(AppHostTestRunner::class)
@Config(shadows = [RealTimeAudioTrack::class])
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class AimAdvertsTest : FeatureScreens() {

    /**
     * Opened once per test. Until then, the server thread answering /adverts waits on this latch
     * for up to 20 seconds.
     */
    private val feedAnswers = CountDownLatch(1)
    /**
     * Written from the server's dispatch thread and read on the test thread, hence a copy-on-write
     * list; it records every requested path in order.
     */
    private val served = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val events = mutableListOf<String>()

    /**
     * In the pre-roll unit, an image-only companion is paired with an audio advert whose
     * minimumAdGap of 600 is the gap the second play in the pre-roll test falls inside; every
     * other gap is 0.
     */
    private fun feed() = """{"adUnits": [
        {"type": "SPLASH", "adverts": [{"id": "901", "displayTime": 1, "imageUrl": "$address/ads/splash.png", "minimumAdGap": 0, "dailyThrottle": 100}]},
        {"type": "BANNER", "adverts": [{"id": "902", "displayTime": 60, "imageUrl": "$address/ads/banner.png", "minimumAdGap": 0, "dailyThrottle": 100}]},
        {"type": "LIVE_AUDIO_PRE_ROLL", "adverts": [{"id": "903", "displayTime": 60, "imageUrl": "$address/ads/companion.png", "minimumAdGap": 0, "dailyThrottle": 100},
            {"id": "904", "audioUrl": "$address/ads/preroll.wav", "minimumAdGap": 600, "dailyThrottle": 100}]}]}"""

    /** Starts from the launcher with station one listing in-house adverts of [types]; the advert feed answers once [feedAnswers] opens. */
    private fun launch(vararg types: String): IntroActivity {
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(32, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF2E7D32.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath.also { served += it }
                return when {
                    // Blocks this dispatch thread until the latch opens or 20 seconds pass, then
                    // answers either way, because the result of await is ignored.
                    path == "/adverts" -> MockResponse().setBody(feed()).also { feedAnswers.await(20, TimeUnit.SECONDS) }
                    path.endsWith(".png") -> MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png))
                    // Station streams and the pre-roll audio share one branch; the pre-roll body
                    // is wav(1) and a station body is wav(10).
                    path.startsWith("/streams/") || path.endsWith(".wav") ->
                        MockResponse().setHeader("Content-Type", "audio/mpeg").setBody(Buffer().write(wav(if (path.endsWith(".wav")) 1 else 10)))
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        AppStartup.cacheConfig { it.replace("http://127.0.0.1:8080/adverts", "$address/adverts") }
        AppStartup.cacheStartup { startup ->
            localStreams(startup)
            val adverts = startup.getJSONArray("stations").getJSONObject(0).getJSONArray("adverts")
            // Each requested type becomes one aimadserver advert on station one, with ids counting
            // up from 901 in argument order.
            types.forEachIndexed { i, type -> adverts.put(JSONObject().put("id", "${901 + i}").put("source", "aimadserver").put("type", type)) }
        }
        System.setProperty("robolectric.createActivityContexts", "true")
        return Robolectric.buildActivity(IntroActivity::class.java).setup().get()
    }

    /** Runs the clock (the audio track plays in time) until [done]. */
    private fun until(done: () -> Boolean) = repeat(300) { if (!done()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }

    @Test
    fun aPreRollPlaysWithItsCompanionThenTheStationAndNoneWithinItsGap() {
        // The feed answers at once in this test, so the adverts are known before play is touched.
        feedAnswers.countDown()
        var answered = false
        // answered becomes true when the advert provider reports that it is initialised; the wait
        // below needs this as well as the station title.
        AdProviderAIM.addAdvertProviderListener(object : AdvertProviderListener { override fun onInitialised() { answered = true } })
        Player.addPlayerEventListener(object : PlayerEventListener {
            override fun playerEventReceived(event: AIMPlayerEvent) {
                // Playback counts as the advert's while the current service is a ContentService,
                // and as the station's otherwise.
                val what = if (Player.currentService is ContentService) "advert" else "station"
                if (event.event == PlayerEvent.PLAYBACK && event.playbackState == PlaybackState.PLAYING) events += "PLAYING $what"
                else if (event.event.name.startsWith("PRE_ROLL_") || event.event == PlayerEvent.COMPLETE) events += event.event.name
            }
        })
        val home = opened(launch("banner", "audiopreroll"), HomeActivity::class.java)
        val bar = views(home.window.decorView, PlaybarCollapsed::class.java).single()
        AppStartup.pumpUntil(10_000) { laidOut(bar); answered && seenTexts(bar, "Radio One").isNotEmpty() }
        val play = views(bar, AIMPlayAndProgressButton::class.java).single()
        // Events from start-up are dropped, so the sequence checked below begins with the touch.
        events.clear()

        // The pre-roll plays and its companion shows in home's pre-roll slot; then the station plays and the companion closes.
        UserView.touch(play)
        // The companion is found among all the advert views by its first child, which must be the
        // pre-roll banner view.
        val companion = views(home.window.decorView, AIMAdView::class.java).singleOrNull { it.getChildAt(0) is AIMPreRollBannerAdView }
            ?: throw AssertionError("home's pre-roll slot holds no companion")
        var seen = false
        // seen stays true once the companion has been on screen with its image drawn. The flag is
        // needed because the companion is already gone by the time the station plays.
        until { laidOut(companion); seen = seen || (UserView.rectOnScreen(companion) != null && views(companion, AIMImageView::class.java).single().drawable != null); "PLAYING station" in events }
        assertEquals(listOf("PRE_ROLL_LOADING", "PRE_ROLL_STARTED", "PLAYING advert", "COMPLETE", "PRE_ROLL_COMPLETE", "PLAYING station"), events)
        assertTrue("the companion showed", seen)
        assertEquals(View.GONE, companion.visibility)
        assertEquals(listOf("/ads/preroll.wav"), served.filter { it.endsWith(".wav") })
        assertTrue("$served", served.any { it.startsWith("/streams/station-one-") })

        // Within the advert's minimum gap, a stop and a play again play the station with no pre-roll.
        UserView.touch(play)
        // The first touch stops the station, and the wait makes sure the stop is complete before
        // play is touched again.
        until { Player.playbackState == PlaybackState.STOPPED }
        events.clear()
        UserView.touch(play)
        until { "PLAYING station" in events }
        // A pre-roll is still loaded, but inside its minimum gap nothing plays, and the station
        // follows straight away.
        assertEquals(listOf("PRE_ROLL_LOADING", "PLAYING station"), events)
        // Still only one request for the pre-roll audio across both plays.
        assertEquals(1, served.count { it.endsWith(".wav") })
    }

    @Test
    fun aFirstStartsSplashPageShowsTheAdvertItsFeedSendsLateThenHome() {
        val splash = opened(launch("banner", "audiopreroll", "splashscreen"), SplashAdActivity::class.java)
        // Several layout passes, so that the splash page asks its slot for an advert before the
        // feed is released.
        repeat(5) { laidOut(splash.window.decorView) }
        // The feed answers only now that the splash page has asked its slot for an advert.
        feedAnswers.countDown()
        var image: AIMImageView? = null
        AppStartup.pumpUntil(10_000) {
            laidOut(splash.window.decorView)
            // Seen on the page, under nothing but the advert's own close button.
            image = views(splash.window.decorView, AIMImageView::class.java).firstOrNull {
                // An image counts only if it is drawn, on screen, and either uncovered or covered
                // only by a view with the same parent, such as the advert's close button.
                it.drawable != null && UserView.rectOnScreen(it) != null && UserView.coveredBy(it).let { c -> c == null || c.parent === it.parent }
            }
            // The wait also ends if the page has already moved on, so the assertion below can
            // report that the image was never seen.
            image != null || shadowOf(splash).peekNextStartedActivity() != null
        }
        assertTrue("the splash advert's image is seen before the page moves on (served: $served)", image != null)
        assertTrue("$served", "/ads/splash.png" in served)
        opened(splash, HomeActivity::class.java)
    }
}
