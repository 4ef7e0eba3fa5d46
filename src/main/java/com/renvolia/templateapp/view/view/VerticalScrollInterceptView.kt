/*
 * A RecyclerView subclass that takes over a touch gesture only when the base class wants to
 * intercept it and the gesture has been classified as vertical. Each ACTION_DOWN resets the
 * accumulated movement and marks the direction undecided. Every ACTION_MOVE adds the absolute step
 * in x and y. The direction is fixed once either total passes the system touch slop, and it stays
 * fixed until the next down event.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import kotlin.math.abs

/**
 * A recyclerview that intercepts vertical scrolling touch events
 */
open class VerticalScrollInterceptView : AdapterRecyclerView {

    constructor(context: Context) : super(context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    companion object

    private var totalDeltaX = 0f
    private var totalDeltaY = 0f
    private var lastX = 0f
    private var lastY = 0f

    // -1 undecided, 0 vertical, 1 horizontal
    private var direction = 0
    private val touchSlop: Int

    private val isVerticalGesture: Boolean
        get() {
            if ((totalDeltaY > touchSlop || totalDeltaX > touchSlop) && direction == -1) {
                // With a slop of 8, moves totalling x 3 and y 10 give vertical (0). Totals of x 12
                // and y 5 give horizontal (1), which blocks interception for the rest of the
                // gesture.
                direction = if (Math.abs(totalDeltaY) > Math.abs(totalDeltaX)) 0 else 1
            }
            return direction == 0
        }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                totalDeltaX = 0f
                totalDeltaY = 0f
                lastX = ev.x
                lastY = ev.y
                direction = -1
            }
            MotionEvent.ACTION_MOVE -> {
                val curX = ev.x
                val curY = ev.y
                totalDeltaX += abs(curX - lastX)
                totalDeltaY += abs(curY - lastY)
                lastX = curX
                lastY = curY
            }
        }

        return super.onInterceptTouchEvent(ev) && isVerticalGesture
    }
}
