package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.BoolResIds
import com.renvolia.templateapp.DimenRes
import com.renvolia.templateapp.ViewIds
import logging.Logger
import playbar.PlayBarAdapter
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Horizontal station carousel that snaps to one card and reports the centred item when scrolling
 * stops.
 */
class PlayBarCarousel : AdapterRecyclerView, TransitionPairsProvider {
    private var touchStartY = 0f
    private var touchStartX = 0f
    private var playBarAdapter: PlayBarAdapter? = null
    private var snapHelper: SnapHelper? = null
    private var scrollCallback: PlayBarListener? = null
    private var scrollVertically: Boolean? = null
    private var initialPosition = 0
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val firstItemPosition =
                    (layoutManager as LinearLayoutManager?)?.findFirstCompletelyVisibleItemPosition()
                        ?: 0
                val lastItemPosition =
                    (layoutManager as LinearLayoutManager?)?.findLastCompletelyVisibleItemPosition()
                        ?: 0
                // The centre of the completely visible range. For example, first 3 and last 5
                // gives 4; with only 4 visible, 4.
                val centerItemPosition = kotlin.math.floor(((firstItemPosition.toDouble() + lastItemPosition.toDouble()) / 2)).toInt()
                // If no item is completely visible, both ends are NO_POSITION (-1) and the centre
                // is negative, so nothing is reported.
                if (centerItemPosition >= 0) {
                    // The modulo maps an adapter position back into the item list, so positions
                    // beyond the list size wrap around; a null list gives size 1.
                    val itemPosition300x = centerItemPosition % (playBarAdapter?.items?.size ?: 1)
                    val item = playBarAdapter?.items?.get(itemPosition300x)
                    item?.let {
                        scrollCallback?.onScrolledTo(it)
                    }
                }
            }
        }
    }

    /**
     * Not read by the shown code.
     */
    private var scrollThreshold: Int = 50

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun init() {
        super.init()
        layoutManager = PlayBarLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        snapHelper = PagerSnapHelper()
        snapHelper?.attachToRecyclerView(this)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            touchStartY = event.y
            touchStartX = event.x
            // Let the ancestor four levels up see the down event as well
            (parent.parent.parent.parent as ViewGroup).onInterceptTouchEvent(event)
            // Stops the direct parent from taking the gesture until it ends.
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {

            MotionEvent.ACTION_MOVE -> {
                val yValue = abs(event.y - touchStartY)
                val xValue = abs(event.x - touchStartX)
                Logger.d(this, "distance x $xValue")
                Logger.d(this, "distance y $yValue")
                // The direction is fixed on the first move with any travel and held until up or
                // cancel, so later drift cannot flip it.
                if (scrollVertically == null && (xValue != 0f || yValue != 0f)) {
                    scrollVertically = yValue > xValue
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                // Cancel and up both reset the direction lock and let the parent intercept again.
                scrollVertically = null
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_UP -> {
                scrollVertically = null
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        Logger.d(this, "scroll vertically $scrollVertically")
        // The ancestor stays enabled unless the gesture has been judged horizontal
        (parent.parent.parent.parent as ViewGroup).isEnabled = scrollVertically ?: true
        (parent.parent.parent.parent as ViewGroup).onInterceptTouchEvent(event)
        return super.onTouchEvent(event)
    }

    override fun resetPosition() {
        setInitialPosition(initialPosition)
    }

    /**
     * Adapter position of the snapped card, or NO_POSITION when nothing is snapped.
     */
    fun getPosition(): Int = snapHelper?.findSnapView(layoutManager)?.let { getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION

    override fun getTransitionPairsForPreviousItem(): List<Pair<View, String>> {
        val previousItem =
            (layoutManager as LinearLayoutManager?)?.findViewByPosition(getPosition() - 1)
        val image = previousItem?.findViewById<View>(ViewIds.imgVwService)

        return image?.let {
            // The transition name must match the one used on the destination screen.
            listOf(Pair(it, "station_image"))
        } ?: listOf()
    }

    override fun getTransitionPairsForNextItem(): List<Pair<View, String>> {
        val previousItem =
            (layoutManager as LinearLayoutManager?)?.findViewByPosition(getPosition() + 1)
        val image = previousItem?.findViewById<View>(ViewIds.imgVwService)
        return image?.let {
            listOf(Pair(it, "station_image"))
        } ?: listOf()
    }

    fun cleanUp() {
        playBarAdapter?.cleanUp()
        playBarAdapter = null
        adapter = null
        scrollCallback = null
        // The listener is removed so setAdapter can add it again without registering it twice.
        removeOnScrollListener(scrollListener)
    }

    fun setAdapter(adapter: PlayBarAdapter, callback: PlayBarListener?) {
        cleanUp()
        playBarAdapter = adapter
        this.adapter = adapter
        // Added after cleanUp removed it, so exactly one scroll listener is active.
        addOnScrollListener(scrollListener)
        scrollCallback = callback
    }

    /**
     * The position is remembered so resetPosition can scroll back to it later.
     */
    fun setInitialPosition(initialPosition: Int) {
        this.initialPosition = initialPosition

        val extraTouchSpace =
            if (context.resources.getBoolean(BoolResIds.drawer_fixed_expanded)) {
                // With a drawer fixed open, its width is taken from the usable width.
                context.resources.getDimension(DimenRes.drawer_width)
            } else {
                0f
            }

        // Offset that roughly centres the card. For example, a width of 1080, no drawer, a card of
        // 300 and spacing of 16 give 540 - 150 - 32 = 358.
        val spacing =
            ((context.resources.displayMetrics.widthPixels - extraTouchSpace) / 2f).roundToInt() -
                    context.resources.getDimensionPixelSize(DimenRes.play_bar_card_width) / 2 -
                    context.resources.getDimensionPixelSize(DimenRes.large_spacing) *
                    2
        (layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(
            initialPosition,
            spacing
        )
    }
}
