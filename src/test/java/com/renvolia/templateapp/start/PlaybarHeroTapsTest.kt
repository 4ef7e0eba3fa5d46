package com.renvolia.templateapp.start

import android.view.View
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.view.activity.stationchange.StationChangeActivity
import com.renvolia.templateapp.view.view.PlayBarCarousel
import com.renvolia.templateapp.view.view.PlaybarCollapsed
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The play bar's taps: the expanded bar's carousel picks a service. */
@RunWith(AppHostTestRunner::class)
class PlaybarHeroTapsTest : FeatureScreens() {

    @Test
    fun theCarouselsServiceCardOpensTheStationChange() {
        val home = home()
        // The station is in the player, as a station change leaves it before home opens.
        TemplateAppCore.currentStation!!.let { it.player.init(listOf(it), 0) }
        views(home.window.decorView, PlaybarCollapsed::class.java).single().performClick()
        val carousel = views(home.window.decorView, PlayBarCarousel::class.java).single()
        AppStartup.pumpUntil(5_000) { laidOut(home.window.decorView); "Radio Two" in texts(carousel) }

        tap(carousel, "Radio Two")
        AppStartup.pumpUntil(5_000) { shadowOf(home).peekNextStartedActivity() != null }
        val started = shadowOf(home).nextStartedActivity
        assertEquals(StationChangeActivity::class.java.name, started?.component?.className)
        assertEquals("station-two", started.getStringExtra(StationChangeActivity.EXTRA_STATION_ID))
    }
}
