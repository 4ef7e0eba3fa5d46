/*
 * Checks enforceSingleScrollDirection on a measured, laid-out horizontal RecyclerView. Each case
 * builds a fresh list, applies the rule or not, feeds the list one down event and one move event,
 * and then reads scrollState. With the rule, a drag that moves more vertically than horizontally
 * must leave the list idle. A drag mostly along the horizontal axis must start dragging. Without
 * the rule, the same leaning drag must drag, which shows the idle result comes from the rule.
 */
package com.renvolia.templateapp.view.view

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The pagers' single-direction rule: a drag that leans across a list's scroll axis is stopped, a
 * drag along it goes on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "mdpi")
class ScrollDirectionTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Twenty items each 100 px wide give the list more content than its 300 px width.
     */
    private fun horizontalList(): RecyclerView {
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 20
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(100, 300)
                }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // The FrameLayout parent and the exact 300x300 measure and layout give the list real
        // bounds, so a touch at (150, 150) lands in its middle.
        FrameLayout(context).addView(list, FrameLayout.LayoutParams(300, 300))
        list.measure(
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 300, 300)
        return list
    }

    /**
     * Sends a down at the centre and one move 20 ms later, offset by (dx, dy). No up follows, so
     * scrollState after the move shows whether the list took the drag.
     */
    private fun drag(list: RecyclerView, dx: Float, dy: Float) {
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150f, 150f, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 150f + dx, 150f + dy, 0))
    }

    @Test
    fun aDragAcrossTheScrollAxisIsStoppedAndOneAlongItIsNot() {
        val across = horizontalList()
        enforceSingleScrollDirection(across)
        // A move of 30 px left and 120 px down leans across the horizontal axis: the vertical
        // distance is four times the horizontal one.
        drag(across, dx = -30f, dy = 120f)
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, across.scrollState)

        val along = horizontalList()
        enforceSingleScrollDirection(along)
        // A move of 120 px left and 30 px down runs mostly along the axis, so the list still
        // starts dragging under the rule.
        drag(along, dx = -120f, dy = 30f)
        assertEquals(RecyclerView.SCROLL_STATE_DRAGGING, along.scrollState)
    }

    @Test
    fun withoutTheRuleTheLeaningDragScrolls() {
        val list = horizontalList()
        // With no rule, 30 px of sideways movement is enough for a plain horizontal RecyclerView
        // to start dragging.
        drag(list, dx = -30f, dy = 120f)
        assertEquals(RecyclerView.SCROLL_STATE_DRAGGING, list.scrollState)
    }
}
