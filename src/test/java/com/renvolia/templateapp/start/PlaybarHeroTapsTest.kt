package com.renvolia.templateapp.start

import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.view.activity.stationchange.StationChangeActivity
import com.renvolia.templateapp.view.view.PlayBarCarousel
import com.renvolia.templateapp.view.view.PlaybarCollapsed
import com.renvolia.templateapp.view.view.PlaybarExpanded
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The expanded play bar's taps: a service card of its carousel picks another station; the
 * now-playing info turns the carousel back to the station playing.
 */
@RunWith(AppHostTestRunner::class)
class PlaybarHeroTapsTest : FeatureScreens() {

    @Test
    fun theExpandedPlayBarsCarouselPicksAnotherStation() {
        val home = home()
        val station = TemplateAppCore.currentStation!!
        // The station is in the player, as a station change leaves it before home opens.
        station.player.init(listOf(station), 0)
        views(home.window.decorView, PlaybarCollapsed::class.java).single().performClick()
        val bar = views(home.window.decorView, PlaybarExpanded::class.java).single()
        val carousel = views(bar, PlayBarCarousel::class.java).single()
        AppStartup.pumpUntil(5_000) { laidOut(home.window.decorView); "Radio Two" in texts(carousel) }

        // The other station's card opens the station change for it.
        tap(carousel, "Radio Two")
        AppStartup.pumpUntil(5_000) { shadowOf(home).peekNextStartedActivity() != null }
        val started = shadowOf(home).nextStartedActivity
        assertEquals(StationChangeActivity::class.java.name, started?.component?.className)
        assertEquals("station-two", started.getStringExtra(StationChangeActivity.EXTRA_STATION_ID))
    }

    @Test
    fun theNowPlayingInfoTurnsTheCarouselBackToTheStationPlaying() {
        val home = home()
        val station = TemplateAppCore.currentStation!!
        station.player.init(listOf(station), 0)
        views(home.window.decorView, PlaybarCollapsed::class.java).single().performClick()
        val bar = views(home.window.decorView, PlaybarExpanded::class.java).single()
        val carousel = views(bar, PlayBarCarousel::class.java).single()
        AppStartup.pumpUntil(5_000) { laidOut(home.window.decorView); "Radio Two" in texts(carousel) }
        val playing = carousel.getPosition()

        // The user swipes to the next card; the now-playing info shows the station still playing.
        carousel.smoothScrollToPosition(playing + 1)
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); laidOut(home.window.decorView) }
        assertNotEquals(playing, carousel.getPosition())
        val title = views(bar, android.widget.TextView::class.java).first { it.text.toString() == "Radio One" }
        assertTrue("now-playing info: ${texts(bar)}", title.isShown)

        // A tap on it turns the carousel back to the playing station and hides the info again.
        tap(bar, "Radio One")
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); laidOut(home.window.decorView) }
        assertEquals(playing, carousel.getPosition())
        assertNotEquals(View.VISIBLE, (title.parent.parent as View).visibility)
    }
}
