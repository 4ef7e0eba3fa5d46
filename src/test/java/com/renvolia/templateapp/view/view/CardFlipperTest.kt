/*
 * Checks CardFlipper, which swaps two stacked child cards with an animated turn. flip(false) turns
 * from the first card to the second and flip(true) turns back. During the turn both cards are
 * visible with elevation 0. Once about a second of main-looper time has run, only the target card
 * is visible and both elevations are back to their starting value. flip(null) changes nothing.
 */
package com.renvolia.templateapp.view.view

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import com.renvolia.templateapp.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardFlipperTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Elevation starts at 4, so the test can tell the value was restored after being flattened
     * during the turn.
     */
    private fun card(id: Int, visibility: Int) = View(context).also {
        it.id = id
        it.visibility = visibility
        it.elevation = 4f
    }

    @Test
    fun aFlipTurnsToTheHiddenCardAndBackAgain() {
        val flipper = CardFlipper(context)
        val front = card(ViewIds.cardOne, View.VISIBLE)
        val back = card(ViewIds.cardTwo, View.GONE)
        // The fixed 100×100 size gives the cards real dimensions for the animation.
        flipper.addView(front, FrameLayout.LayoutParams(100, 100))
        flipper.addView(back, FrameLayout.LayoutParams(100, 100))

        // false turns toward cardTwo, which is GONE at the start.
        flipper.flip(false)
        // both faces show while the card turns, flat
        assertEquals(View.VISIBLE, back.visibility)
        // The incoming card is flattened to elevation 0 as soon as the turn starts.
        assertEquals(0f, back.elevation, 0f)
        // One second of looper time lets the flip animation finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.GONE, front.visibility)
        assertEquals(View.VISIBLE, back.visibility)
        assertEquals(4f, back.elevation, 0f)
        // After the turn both cards have elevation 4 again.
        assertEquals(4f, front.elevation, 0f)

        // true turns back to cardOne and hides cardTwo again.
        flipper.flip(true)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, front.visibility)
        assertEquals(View.GONE, back.visibility)
    }

    @Test
    fun noFlipValueLeavesTheCardsAsTheyAre() {
        val flipper = CardFlipper(context)
        val front = card(ViewIds.cardOne, View.VISIBLE)
        val back = card(ViewIds.cardTwo, View.GONE)
        flipper.addView(front)
        flipper.addView(back)

        // With null, neither card changes visibility, even after the animation window.
        flipper.flip(null)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, front.visibility)
        assertEquals(View.GONE, back.visibility)
    }
}
