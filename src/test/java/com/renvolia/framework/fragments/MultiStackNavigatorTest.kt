/*
 * Checks a navigator built by multiStackNavigationController inside a FragmentActivity with one
 * container view. Pushes, pops and clearAll change the fragments through transactions, so the
 * tests drain the main looper before reading current or previous.
 */
package com.renvolia.framework.fragments

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiStackNavigatorTest {

    /**
     * An empty fragment. Instances differ only by their arguments.
     */
    class Page : Fragment()

    class Screen : FragmentActivity() {
        val root = Page()
        // read only by the test: the stacks are built from the layout when the screen is created
        val navigator by multiStackNavigationController(1, CONTAINER) { root }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The container's id must be CONTAINER, the id the navigator was given, or the stacks
            // have no view to fill.
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    /**
     * Fragment transactions run on the main looper, so this runs them before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theRootShowsOnCreateAndBackLeavesPushedPagesButNotTheRoot() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        idle()
        val navigator = screen.navigator
        assertSame(screen.root, navigator.current)

        // pages are told apart by class and arguments
        val detail = Page().apply { arguments = Bundle().apply { putString("id", "detail") } }
        // push returns true when the page is taken onto the stack.
        assertTrue(navigator.push(detail))
        idle()
        assertSame(detail, navigator.current)
        assertSame(screen.root, navigator.previous)

        assertTrue(navigator.pop())
        idle()
        assertSame(screen.root, navigator.current)
        // the root stays: nothing left to pop on the only stack
        assertFalse(navigator.pop())
    }

    @Test
    fun clearAllTakesTheStackBackToItsRoot() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        idle()
        val navigator = screen.navigator
        // The two pages get different arguments, so they count as two separate pages.
        navigator.push(Page().apply { arguments = Bundle().apply { putInt("n", 1) } })
        navigator.push(Page().apply { arguments = Bundle().apply { putInt("n", 2) } })
        idle()
        navigator.clearAll()
        idle()
        assertSame(screen.root, navigator.current)
    }

    companion object {
        /**
         * The id is generated once in the companion object, so every Screen and the test share it
         * without clashing with resource ids.
         */
        val CONTAINER = View.generateViewId()
    }
}
