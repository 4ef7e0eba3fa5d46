/*
 * Checks that PlayBarExpandedCard takes the back press while it is shown, hides itself on that
 * press and then disables its back callback so later presses reach the screen. show(null) leaves a
 * hidden card hidden.
 */
package com.renvolia.templateapp.view.view

import activity.NoRestartCheckActivity
import android.app.Application
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayBarExpandedCardTest {

    /**
     * A concrete activity class so Robolectric can build the NoRestartCheckActivity base.
     */
    class Host : NoRestartCheckActivity()

    @Test
    fun backHidesTheShownCardAndThenGoesOnToTheScreen() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val card = PlayBarExpandedCard(host)
        host.setContentView(card)

        /**
         * show(true) makes the card visible and lets it take back presses.
         */
        card.show(true)
        assertEquals(View.VISIBLE, card.visibility)

        /**
         * The press goes through the activity's dispatcher, where the card's callback receives it.
         */
        host.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, card.visibility)
        // once hidden, back is no longer the card's
        assertEquals(false, card.backPressedCallback.isEnabled)

        /**
         * null is not a request to show, so the card stays GONE.
         */
        card.show(null)
        assertEquals(View.GONE, card.visibility)
    }
}
