/*
 * Abstract AIMWebView that implements NestedScrollingChild by delegating every call to a
 * NestedScrollingChildHelper, and offers its own vertical drags to the nested scrolling parent
 * before the page scrolls. Touch handling opens a nested scroll on down, dispatches each move's
 * delta as a pre-scroll, and closes it on up or cancel. The parent's behaviour then calls
 * onChangeCollapseToolbar, whose last value is kept in isToolbarCollapsed.
 */
package com.renvolia.framework.mvvvm.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

/**
 * Web view that takes part in nested scrolling, so an [AIMNestedWebViewAppBarLayout] above it can
 * collapse its toolbar while the page is dragged. The app bar's behaviour reports back through
 * [onChangeCollapseToolbar] whether its toolbar is collapsed.
 */
abstract class ToolbarCollapseListener : AIMWebView, NestedScrollingChild {

    /**
     * Null while the WebView constructors run (they may touch the nested scrolling flags before
     * this class is initialised); the plain view flags answer until then.
     */
    private var childHelper: NestedScrollingChildHelper? = null
    /**
     * Output arrays the helper fills on each pre-scroll: the distance the parent consumed and how
     * far this view moved in the window. They are reused across move events.
     */
    private val scrollConsumed = IntArray(2)
    private val scrollOffset = IntArray(2)
    /**
     * Raw screen Y of the previous touch event, the baseline for the next move's delta.
     */
    private var lastY = 0

    /**
     * Whether the app bar's toolbar was last reported collapsed.
     */
    var isToolbarCollapsed = false
        private set

    constructor(context: Context) : super(context) {
        initNestedScrolling()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initNestedScrolling()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initNestedScrolling()
    }

    private fun initNestedScrolling() {
        childHelper = NestedScrollingChildHelper(this)
        // Goes through the override below, which now has a helper to hold the flag.
        isNestedScrollingEnabled = true
    }

    /**
     * Called by the app bar's behaviour on each nested pre-scroll.
     * @param isCollapsed true once the top of this view has reached the toolbar's bottom edge
     * @param dy the vertical scroll distance of that pre-scroll
     */
    open fun onChangeCollapseToolbar(isCollapsed: Boolean, dy: Int) {
        isToolbarCollapsed = isCollapsed
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // rawY is in screen coordinates, so the delta stays correct when the parent moves this
        // view during the drag.
        val y = event.rawY.toInt()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = y
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_MOVE -> {
                // The finger moving up gives a positive dy: from 500 to 450 gives 50, the same
                // sign as scrolling the content up.
                val dy = lastY - y
                lastY = y
                // The parent (the app bar) gets the first share of the drag.
                dispatchNestedPreScroll(0, dy, scrollConsumed, scrollOffset)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stopNestedScroll()
        }
        // The event always reaches the WebView whatever the parent consumed, so the page scrolls
        // as well.
        return super.onTouchEvent(event)
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        // Before the helper exists the flag is dropped; initNestedScrolling sets it again
        // afterwards.
        childHelper?.isNestedScrollingEnabled = enabled
    }

    /**
     * Each delegate below answers false or does nothing until the helper exists.
     */
    override fun isNestedScrollingEnabled(): Boolean =
        childHelper?.isNestedScrollingEnabled ?: false

    override fun startNestedScroll(axes: Int): Boolean =
        childHelper?.startNestedScroll(axes) ?: false

    override fun stopNestedScroll() {
        childHelper?.stopNestedScroll()
    }

    override fun hasNestedScrollingParent(): Boolean =
        childHelper?.hasNestedScrollingParent() ?: false

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?
    ): Boolean = childHelper?.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow) ?: false

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean =
        childHelper?.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow) ?: false

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        childHelper?.dispatchNestedFling(velocityX, velocityY, consumed) ?: false

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        childHelper?.dispatchNestedPreFling(velocityX, velocityY) ?: false
}
