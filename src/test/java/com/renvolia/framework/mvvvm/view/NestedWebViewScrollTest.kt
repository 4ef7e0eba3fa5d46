/*
 * Feeds raw touch events to a ToolbarCollapseListener placed in a parent that records nested
 * pre-scrolls. The test checks the dy the parent is offered, then reports the toolbar as collapsed
 * and reads that state back.
 */
package com.renvolia.framework.mvvvm.view

import android.app.Application
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A drag on the nested web view is offered to its parent first (the app bar that collapses its
 * toolbar), and the app bar's report of the toolbar state is kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NestedWebViewScrollTest {

    /**
     * The web view under test, used without changes.
     */
    private class ArticleWebView(context: Context) : ToolbarCollapseListener(context)

    /**
     * Accepts only vertical nested scrolls, records each pre-scroll's dy, and consumes nothing.
     */
    private class ScrollParent(context: Context) : FrameLayout(context) {
        val preScrolls = ArrayList<Int>()
        /**
         * The named infix and binds tighter than !=, so this reads (axes and SCROLL_AXIS_VERTICAL)
         * != 0.
         */
        override fun onStartNestedScroll(child: View, target: View, axes: Int) =
            axes and View.SCROLL_AXIS_VERTICAL != 0

        override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
            preScrolls.add(dy)
        }
    }

    private fun touch(view: View, action: Int, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Each event gets the current time for both down and event time, with x fixed at 10 and
        // meta state 0. It goes straight to onTouchEvent and is recycled afterwards.
        MotionEvent.obtain(now, now, action, 10f, y, 0).also {
            view.onTouchEvent(it)
            it.recycle()
        }
    }

    @Test
    fun dragIsOfferedToTheParentAndToolbarStateIsKept() {
        val context = RuntimeEnvironment.getApplication()
        val parent = ScrollParent(context)
        val webView = ArticleWebView(context)
        parent.addView(webView)

        touch(webView, MotionEvent.ACTION_DOWN, 300f)
        // The finger moves from y 300 to 260, so dy is 300 - 260 = 40.
        touch(webView, MotionEvent.ACTION_MOVE, 260f)
        touch(webView, MotionEvent.ACTION_UP, 260f)

        // Dragging up by 40 px asks the parent to scroll down by 40.
        assertEquals(listOf(40), parent.preScrolls)

        // The report names the collapsed state and the 40 px that caused it.
        webView.onChangeCollapseToolbar(isCollapsed = true, dy = 40)
        assertTrue(webView.isToolbarCollapsed)
    }
}
