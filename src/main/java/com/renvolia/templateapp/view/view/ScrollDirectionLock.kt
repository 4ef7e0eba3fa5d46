/*
 * Cancels a RecyclerView drag that begins mostly along the axis its layout manager cannot scroll.
 * As an item touch listener it only records where the active pointer went down and how far it
 * moved, and it never consumes events. As a scroll listener it checks those deltas when the state
 * goes from idle to dragging, and calls stopScroll if the drag leans the wrong way. Both roles
 * must be registered on the same RecyclerView.
 */
package com.renvolia.templateapp.view.view

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Stops a drag that starts across the axis the layout manager scrolls on.
 */
internal class ScrollDirectionLock : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    /**
     * This is the last state seen by onScrollStateChanged. Deltas stop updating while it is
     * dragging, so they keep the motion that started the drag.
     */
    private var scrollState: Int = RecyclerView.SCROLL_STATE_IDLE

    private var activePointerId = -1

    private var downX = 0
    private var downY = 0

    private var deltaX: Int = 0
    private var deltaY: Int = 0

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = e.getPointerId(0)
                // Adding 0.5 before truncating rounds to the nearest pixel for non-negative
                // coordinates; for example, 12.6 becomes 13.
                downX = (e.x + 0.5f).toInt()
                downY = (e.y + 0.5f).toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(activePointerId)
                if (index >= 0 && scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Track the distance moved since the pointer went down
                    val x = (e.getX(index) + 0.5f).toInt()
                    val y = (e.getY(index) + 0.5f).toInt()
                    deltaX = x - downX
                    deltaY = y - downY
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex: Int = e.actionIndex
                // A new finger becomes the tracked pointer and resets the origin, so the deltas
                // measure from where it touched.
                activePointerId = e.getPointerId(actionIndex)
                downX = (e.getX(actionIndex) + 0.5f).toInt()
                downY = (e.getY(actionIndex) + 0.5f).toInt()
            }
        }
        return false
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val oldState: Int = scrollState
        scrollState = newState
        if (oldState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
            if (layoutManager != null) {
                val canScrollHorizontally: Boolean = layoutManager.canScrollHorizontally()
                val canScrollVertically: Boolean = layoutManager.canScrollVertically()
                // Acts only when exactly one axis scrolls, and stops the drag when the cross-axis
                // delta is strictly larger. For example, a horizontal list with deltaX 10 and
                // deltaY 30 stops; equal deltas do not.
                if (canScrollHorizontally != canScrollVertically && (
                    canScrollHorizontally && abs(
                        deltaY
                    ) > abs(deltaX) ||
                        canScrollVertically && abs(deltaX) > abs(
                        deltaY
                        )
                    )
                ) {
                    recyclerView.stopScroll()
                }
            }
        }
    }

    override fun onTouchEvent(
        rv: RecyclerView,
        e: MotionEvent
    ) { }
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
