/*
 * Exercises the play bar after a real start from IntroActivity to HomeActivity. A touch on the
 * collapsed bar's play button plays station one from locally served streams and a second touch
 * stops it; auto-play on start-up plays without a touch; a card in the expanded bar's carousel
 * starts a station change; and the now-playing info turns the carousel back. startFromIntro serves
 * ten seconds of WAV on every /streams/ path, caches start-up data with the auto-play flag and
 * local streams, and registers a listener that records each playback state in states. until runs
 * the clock until the last recorded state is the one wanted. expandedPlayBar skips the intro, puts
 * the current station in the player itself and opens the expanded bar.
 */
package com.renvolia.templateapp.start

import app.player2.RealTimeAudioTrack
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.activity.intro.IntroActivity
import com.renvolia.templateapp.view.activity.stationchange.StationChangeActivity
import com.renvolia.templateapp.view.view.PlayBarCarousel
import com.renvolia.templateapp.view.view.PlaybarCollapsed
import com.renvolia.templateapp.view.view.PlaybarExpanded
import android.os.Looper
import android.view.View
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import player.core.PlayerEventListener
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The play bar's taps: after the real start (intro, then home) the collapsed bar's play button plays
 * the current station from its stream, or the station plays at once when auto-play on start-up is on;
 * a service card of the expanded bar's carousel picks another station; the now-playing info turns
 * the carousel back to the station playing.
 */
@RunWith(AppHostTestRunner::class)
@Config(shadows = [RealTimeAudioTrack::class])
class PlaybarHeroTapsTest : FeatureScreens() {

    /**
     * Set by expandedPlayBar; the carousel tests read it once the bar is open.
     */
    private lateinit var home: HomeActivity
    /**
     * Every playback state the player reports, in order, filled by the listener registered in
     * startFromIntro; the tests check its order and its last entry.
     */
    private val states = mutableListOf<PlaybackState>()

    /**
     * Starts the app from its launcher page on the shipped start-up data ([autoPlay] on start-up as
     * given), station one's streams served locally with ten seconds of WAV, and returns home.
     */
    private fun startFromIntro(autoPlay: Boolean): HomeActivity {
        // One WAV body is built and served for every stream request, whatever the station or
        // quality; every other path gets 404.
        val wav = wav(10)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if (request.path!!.startsWith("/streams/"))
                MockResponse().setHeader("Content-Type", "audio/mpeg").setBody(Buffer().write(wav)) else MockResponse().setResponseCode(404)
        }
        // The start-up data is cached before the intro opens, so the start reads the auto-play
        // flag and the local stream URLs from it.
        AppStartup.cacheStartup { startup ->
            startup.put("autoplayEnabledByDefault", autoPlay)
            localStreams(startup)
        }
        // Only PLAYBACK events are recorded, and the listener is added before the start so that a
        // playback begun by auto-play is caught from its first state.
        Player.addPlayerEventListener(object : PlayerEventListener {
            override fun playerEventReceived(event: AIMPlayerEvent) {
                if (event.event == AIMPlayerEvent.PlayerEvent.PLAYBACK) states += event.playbackState
            }
        })
        // Set before any activity is built, so the pages get a display from their activity
        // context.
        System.setProperty("robolectric.createActivityContexts", "true")
        // The intro is built normally and must start HomeActivity; opened returns that home.
        return opened(Robolectric.buildActivity(IntroActivity::class.java).setup().get(), HomeActivity::class.java)
    }

    /** Runs the clock (the audio track plays in time) until the player reports [state]. */
    private fun until(state: PlaybackState) = repeat(200) {
        // Up to 200 rounds of 100 ms of looper time, about 20 s, each also sleeping 20 ms of real
        // time so the audio track advances in time; once the last state matches, the remaining
        // rounds do nothing.
        if (states.lastOrNull() != state) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
    }

    @Test
    fun thePlayBarsPlayButtonPlaysTheCurrentStationAfterTheStart() {
        val home = startFromIntro(autoPlay = false)
        val bar = views(home.window.decorView, PlaybarCollapsed::class.java).single()
        // The wait ends once the bar shows the station name, and no state may be recorded yet,
        // because without auto-play nothing plays before the tap.
        AppStartup.pumpUntil(5_000) { laidOut(bar); seenTexts(bar, "Radio One").isNotEmpty() }
        assertEquals(emptyList<PlaybackState>(), states)

        UserView.touch(views(bar, AIMPlayAndProgressButton::class.java).single())
        until(PlaybackState.PLAYING)
        // One of station one's streams (HQ or LQ, as the network has it) is fetched.
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS)?.path.orEmpty().startsWith("/streams/station-one-"))
        // The player's service must be the station the app counts as current.
        assertEquals(TemplateAppCore.currentStation, Player.currentService)
        // BUFFERING must come before the first PLAYING; a missing BUFFERING gives -1, which lies
        // outside the range and fails.
        assertTrue("$states", states.indexOf(PlaybackState.BUFFERING) in 0 until states.indexOf(PlaybackState.PLAYING))

        // A second tap stops the live station.
        UserView.touch(views(bar, AIMPlayAndProgressButton::class.java).single())
        // The second touch on the same button must lead to STOPPED, which is then read back from
        // the player too.
        until(PlaybackState.STOPPED)
        assertEquals(PlaybackState.STOPPED, Player.playbackState)
    }

    @Test
    fun aStartWithAutoPlayOnPlaysTheCurrentStationWithoutATap() {
        startFromIntro(autoPlay = true)
        // There is no touch here: the state comes from the start alone.
        until(PlaybackState.PLAYING)
        assertEquals(PlaybackState.PLAYING, Player.playbackState)
        assertEquals(TemplateAppCore.currentStation, Player.currentService)
    }

    /**
     * Opens home with the current station in the player, as a station change leaves it before home
     * opens, and taps the collapsed play bar open: the expanded bar, once its carousel shows the
     * other station.
     */
    private fun expandedPlayBar(): PlaybarExpanded {
        // home() builds the home page without the intro, so the station is put in the player here,
        // as a one-item list at index 0.
        home = home()
        val station = TemplateAppCore.currentStation!!
        station.player.init(listOf(station), 0)
        // Touching the collapsed bar opens the expanded one, and the wait ends once the carousel's
        // texts include Radio Two.
        UserView.touch(views(home.window.decorView, PlaybarCollapsed::class.java).single())
        val bar = views(home.window.decorView, PlaybarExpanded::class.java).single()
        AppStartup.pumpUntil(5_000) { laidOut(home.window.decorView); "Radio Two" in texts(bar) }
        return bar
    }

    @Test
    fun theExpandedPlayBarsCarouselPicksAnotherStation() {
        val bar = expandedPlayBar()

        // The current card stands whole on a phone's screen, seen: neither it nor its station's name is cut off at an edge.
        val carousel = views(bar, PlayBarCarousel::class.java).single()
        // getPosition is the carousel's current card position, and findViewByPosition gives that
        // card's laid-out view.
        val card = carousel.layoutManager!!.findViewByPosition(carousel.getPosition())!!
        UserView.assertSeen(card, "the current card")
        val name = views(card, android.widget.TextView::class.java).first { it.isShown && it.text.toString() == "Radio One" }
        UserView.assertSeen(name, "the current card's station name")
        // Both edges must lie strictly inside the screen width, so a card or name that touches an
        // edge also fails.
        for (r in listOf(UserView.rectOnScreen(card)!!, UserView.rectOnScreen(name)!!)) assertTrue("$r on a screen ${bar.rootView.width} wide", r.left > 0 && r.right < bar.rootView.width)

        // The other station's card opens the station change for it.
        tap(bar, "Radio Two")
        // The started intent must name the station change screen and carry station-two as its
        // station id.
        AppStartup.pumpUntil(5_000) { shadowOf(home).peekNextStartedActivity() != null }
        val started = shadowOf(home).nextStartedActivity
        assertEquals(StationChangeActivity::class.java.name, started?.component?.className)
        assertEquals("station-two", started.getStringExtra(StationChangeActivity.EXTRA_STATION_ID))
    }

    @Test
    fun theNowPlayingInfoTurnsTheCarouselBackToTheStationPlaying() {
        val bar = expandedPlayBar()
        val carousel = views(bar, PlayBarCarousel::class.java).single()
        // The playing station's card position, taken before any swipe.
        val playing = carousel.getPosition()

        // The user swipes to the next card; the now-playing info shows the station still playing.
        carousel.smoothScrollToPosition(playing + 1)
        // Two seconds of looper time, with a layout every 100 ms, let the smooth scroll settle
        // before the position is read.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); laidOut(home.window.decorView) }
        assertNotEquals(playing, carousel.getPosition())
        // The first TextView with the playing station's name is taken as the now-playing title,
        // and after the swipe it must be shown.
        val title = views(bar, android.widget.TextView::class.java).first { it.text.toString() == "Radio One" }
        assertTrue("now-playing info: ${texts(bar)}", title.isShown)

        // A tap on it turns the carousel back to the playing station and hides the info again.
        tap(bar, "Radio One")
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); laidOut(home.window.decorView) }
        // After ten more rounds the carousel must be back on the playing card.
        assertEquals(playing, carousel.getPosition())
        // The info counts as hidden when the title's grandparent is no longer VISIBLE.
        assertNotEquals(View.VISIBLE, (title.parent.parent as View).visibility)
    }
}
