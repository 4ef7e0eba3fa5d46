/*
 * A FrameLayout that holds a collapsed strip and a full-height expanded layout, and moves between
 * them by animating its own translationY while clipped to a rounded outline. Each constructor
 * reads attributes and calls init, which registers a pre-draw listener. Once the window frame
 * looks plausible, that listener runs initView, which measures the bar height, sizes the view to
 * the container height plus one bar, and places it at its rest position. Vertical drags are
 * handled in onInterceptTouchEvent, crossfade the two children by position, and on release snap to
 * expand or collapse. State changes go through setPlayBarState, which notifies registered
 * listeners only when the state actually changes.
 */
package com.renvolia.framework.mvvvm.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import app.core.pxToDp
import app.display.getDisplayHeightDp
import app.image3.getActivity
import com.renvolia.framework.mvvvm.LayoutRes
import com.renvolia.framework.mvvvm.StyleableRes
import equalizer.ExpandablePlaybarBinding
import logging.Logger
import java.util.concurrent.CopyOnWriteArrayList

open class AIMExpandablePlayBar : FrameLayout, PlayBar {

    companion object {
        /**
         * Duration in milliseconds of the whole callToAction bounce, across all five keyframes.
         */
        private const val FIXED_ANIMATION_DURATION = 2000L
        /**
         * Release thresholds used in onInterceptTouchEvent. After a downward drag the bar expands
         * only if translationY is at most 30% of containerHeight minus bottomOffset. After an
         * upward drag the limit is 70%, so less travel is needed to expand.
         */
        private const val FULL_PERCENTAGE_COLLAPSE = 0.3f
        private const val FULL_PERCENTAGE_EXPAND = 0.7f
        /**
         * Property name passed to ObjectAnimator, which sets it through the View's
         * setTranslationY.
         */
        private const val TRANSLATION_Y_ATTRIB = "translationY"
    }

    private lateinit var binding: ExpandablePlaybarBinding
    private var dragging = false
    private var edgeToEdge = false
    private var expandedView: BaseBindingLayout<*>? = null
    private var collapsedView: CollapsedView<*>? = null
    /**
     * Height of the collapsed strip in pixels, taken from measuredHeight in initView. It is zero
     * until then, so animations and drag limits computed earlier use zero heights.
     */
    internal var barHeight = 0
    /**
     * Height in pixels of the visible window frame, or of the decor view when edge-to-edge, set in
     * initView.
     */
    internal var containerHeight = 0
    /**
     * Gap kept below the collapsed bar: the attribute base offset plus, when edge-to-edge, the
     * navigation bar height. updateBottomOffset recomputes it.
     */
    internal var bottomOffset = 0
    internal val collapsedHeight get() = barHeight
    internal val containerBottomMargin get() = bottomOffset
    private var baseBottomOffset = 0
    /**
     * Null outside a gesture, which stops move events that arrive without a preceding down from
     * starting a drag.
     */
    private var touchDownY: Float? = null
    private var touchDownX: Float? = null
    private var touchDownTime: Long? = null
    /**
     * translationY at the last ACTION_DOWN. The sign of its difference from the release position
     * picks the release threshold.
     */
    private var startTranslationY = translationY
    private var viewConfiguration = ViewConfiguration.get(context)
    /**
     * Read once from the configuration available at construction. Assigning vc later does not
     * change it, so set touchSlop itself to change the drag threshold.
     */
    var touchSlop = viewConfiguration.scaledTouchSlop
    private var playBarState = PlayBarState.UNKNOWN
    /**
     * Copy-on-write list, so a listener may add or remove listeners inside a callback while
     * iteration sees a snapshot.
     */
    private val listeners = CopyOnWriteArrayList<PlayBarListener>()

    var vc: ViewConfiguration
        get() = viewConfiguration
        set(value) {
            viewConfiguration = value
        }

    override fun getState(): PlayBarState = playBarState

    /**
     * COLLAPSED and EXPANDED go through the animated paths, which do nothing if the bar is already
     * in that state. UNKNOWN only updates the state and notifies, leaving the bar where it is.
     */
    fun setState(state: PlayBarState) {
        when (state) {
            PlayBarState.COLLAPSED -> collapse()
            PlayBarState.EXPANDED -> expand()
            PlayBarState.UNKNOWN -> setPlayBarState(PlayBarState.UNKNOWN)
        }
    }

    constructor(context: Context) : super(context) {
        inflateBinding()
        init(bottomOffset, defaultOutlineSpacing, defaultOutlineCornerRadius)
    }

    /**
     * Property initializers, including preDrawListener and the lazy defaults, run before this
     * body, so init can use them. The TypedArray is recycled before inflating.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.obtainStyledAttributes(
                attrs, StyleableRes.AIMExpandablePlayBar
        )
        val baseBottomOffset =
                array.getDimensionPixelSize(StyleableRes.AIMExpandablePlayBar_epBottomOffset, 0)
        val spacing = array.getDimensionPixelSize(
                StyleableRes.AIMExpandablePlayBar_epOutlineSpacing, defaultOutlineSpacing
        )
        val corner = array.getDimensionPixelSize(
                StyleableRes.AIMExpandablePlayBar_epOutlineCornerRadius, defaultOutlineCornerRadius
        )
        val edgeToEdge = array.getBoolean(StyleableRes.AIMExpandablePlayBar_epEdgeToEdge, false)
        array.recycle()
        inflateBinding()
        init(baseBottomOffset, spacing, corner, edgeToEdge)
    }

    /**
     * Reads only the bottom offset from the styled attributes. Spacing and corner fall back to the
     * defaults, and edge-to-edge stays false.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
            context, attrs, defStyle
    ) {
        val array = context.obtainStyledAttributes(
                attrs, StyleableRes.AIMExpandablePlayBar, defStyle, 0
        )
        val baseBottomOffset =
                array.getDimensionPixelSize(StyleableRes.AIMExpandablePlayBar_epBottomOffset, 0)
        array.recycle()
        inflateBinding()
        init(baseBottomOffset, defaultOutlineSpacing, defaultOutlineCornerRadius)
    }

    private val defaultOutlineCornerRadius: Int by lazy(AIMExpandablePlayBarDefaultOutlineCornerRadiusClosure2(this))
    private val defaultOutlineSpacing: Int by lazy(AIMExpandablePlayBarDefaultOutlineSpacingClosure2(this))

    /**
     * Per-frame update for callToAction. The animated value is a translationY, and dividing it by
     * containerHeight crossfades the children. With containerHeight 1800 and a value of 1600, the
     * collapsed view gets alpha of about 0.89 and the expanded view about 0.11.
     */
    private fun applyAnimationFrame(
            bar: AIMExpandablePlayBar,
            animation: ValueAnimator
    ) {
        val animatedValue = animation.animatedValue as Float

        bar.expandedView?.apply { alpha = 1 - (animatedValue / bar.containerHeight) }
        bar.collapsedView?.apply { alpha = animatedValue / bar.containerHeight }
        bar.translationY = animatedValue
        bar.invalidateOutline()
    }

    private fun inflateBinding() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this view makes the bound layout a child, which onAttachedToWindow excludes
        // when counting children.
        binding = DataBindingUtil.inflate(inflater, LayoutRes.expandable_playbar, this, true)
    }

    /**
     * Requests a fresh outline from the provider set in init on every frame, while the
     * ObjectAnimator itself sets translationY.
     */
    private fun invalidateOnCollapse(
            bar: AIMExpandablePlayBar,
            animation: ValueAnimator
    ) {
        bar.invalidateOutline()
    }

    private fun invalidateOnExpand(bar: AIMExpandablePlayBar, animation: ValueAnimator) {
        bar.invalidateOutline()
    }

    /**
     * Moves the bar by the vertical distance between the down point and the current point. For
     * example, translationY 1000, downY 40 and moveY 10 give new = 970, an upward move of 30.
     */
    private fun moveDrag(downY: Float, moveY: Float) {

        if (!isEnabled)
            return

        // Both views are shown while dragging
        expandedView?.visibility = View.VISIBLE
        collapsedView?.visibility = View.VISIBLE

        val new = translationY - (downY - moveY)
        // Alpha comes from the translation before this step is applied, so the crossfade trails
        // the position by one move event.
        expandedView?.alpha = (1 - (translationY / containerHeight))
        collapsedView?.alpha = (translationY / containerHeight)
        // The allowed range runs from 0 to the collapsed rest position; with containerHeight 1800,
        // barHeight 150 and bottomOffset 50 it is 0..1600. A step that would leave the range is
        // dropped whole rather than clamped, so a fast move can stop short of either end.
        if (new >= 0f && new <= containerHeight - barHeight - bottomOffset) {
            translationY = new
            invalidateOutline()
        }
    }

    private fun removePreDrawListener(listener: ViewTreeObserver.OnPreDrawListener) {
        viewTreeObserver.removeOnPreDrawListener(listener)
    }

    /**
     * The navigation bar height is the gap between the decor view's bottom and the visible frame's
     * bottom. For example, 2400 and 2274 give 126, plus a base of 24 for a bottomOffset of 150.
     * Without an activity or decor view only the base is used.
     */
    private fun updateBottomOffset(baseBottomOffset: Int, edgeToEdge: Boolean) {
        var offset = 0
        if (edgeToEdge) {
            this.getActivity()?.window?.decorView?.also {
                val visibleFrame = Rect()
                this.rootView.getWindowVisibleDisplayFrame(visibleFrame)
                val navigationBarHeight = it.bottom - visibleFrame.bottom
                offset = navigationBarHeight
            }
        }
        // With edge-to-edge the navigation bar height is added to the base offset.
        bottomOffset = offset + baseBottomOffset
    }

    /**
     * The state is stored before listeners are notified, so a listener calling getState sees the
     * new value. Repeating the same state notifies nobody.
     */
    private fun setPlayBarState(state: PlayBarState) {
        val changed = state != playBarState
        playBarState = state

        if (changed) {
            listeners.forEach { it.onStateChange(state) }
        }
    }

    fun addListener(listener: PlayBarListener) {
        // Duplicates are ignored, so a listener is never called twice for one change.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    /**
     * Runs regardless of the current state and marks the bar COLLAPSED before animating, so a
     * later collapse() returns at once.
     */
    override fun callToAction() {
        if (!isAttachedToWindow)
            return

        Logger.d(this, "callToAction()")
        setPlayBarState(PlayBarState.COLLAPSED)

        // Both views are shown while the animation runs
        expandedView?.visibility = View.VISIBLE
        collapsedView?.visibility = View.VISIBLE

        // The keyframes move to two bar heights above the bottom, back to one, and repeat, giving
        // a bounce over 2 seconds that ends at the collapsed rest position, including
        // bottomOffset.
        ValueAnimator.ofFloat(*floatArrayOf(
                translationY,
                (containerHeight - (barHeight * 2) - bottomOffset).toFloat(),
                (containerHeight - barHeight - bottomOffset).toFloat(),
                (containerHeight - (barHeight * 2) - bottomOffset).toFloat(),
                (containerHeight - barHeight - bottomOffset).toFloat())
        ).apply {
            // With containerHeight 1800, barHeight 150 and bottomOffset 50, the keyframes are the
            // current translationY, 1450, 1600, 1450 and 1600, spread over this duration.
            duration = FIXED_ANIMATION_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                applyAnimationFrame(this@AIMExpandablePlayBar, it)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                // Both alphas are reset first because the last frame leaves each view partly
                // transparent.
                override fun onAnimationEnd(animation: Animator) {
                    expandedView?.apply { alpha = 1f }
                    collapsedView?.apply { alpha = 1f }

                    expandedView?.apply { fadeVisibility(View.GONE) }
                    collapsedView?.apply { fadeVisibility(View.VISIBLE) }

                    invalidateOutline()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }.also {
            it.start()
        }
    }

    /**
     * After this no state changes are reported until listeners are added again.
     */
    fun cleanUp() {
        // Remove all listeners
        listeners.clear()
    }

    /**
     * The state is set and listeners are notified even when the bar is detached. The animation is
     * then skipped, and initView later places the bar at the collapsed rest position because the
     * state is not EXPANDED.
     */
    override fun collapse() {
        if (playBarState == PlayBarState.COLLAPSED) return

        Logger.d(this, "collapse")
        setPlayBarState(PlayBarState.COLLAPSED)

        if (!isAttachedToWindow)
            return

        // Uses the animator's default duration, unlike the fixed-length callToAction bounce.
        ObjectAnimator.ofFloat(this, TRANSLATION_Y_ATTRIB,
                translationY,
                (containerHeight - barHeight - bottomOffset).toFloat()
        ).apply {
            addUpdateListener {
                invalidateOnCollapse(this@AIMExpandablePlayBar, it)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    invalidateOutline()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }.also {
            it.start()
        }

        // These fades start together with the slide rather than after it ends.
        expandedView?.apply { fadeVisibility(View.GONE) }
        collapsedView?.apply { fadeVisibility(View.VISIBLE) }
    }

    /**
     * The expanded rest position is -barHeight. That shift matches the expanded view's top padding
     * of barHeight set in initView, so the expanded content begins at the container's top edge.
     */
    override fun expand() {
        if (playBarState == PlayBarState.EXPANDED) return

        Logger.d(this, "expand")
        setPlayBarState(PlayBarState.EXPANDED)

        // As in collapse, a detached bar still records EXPANDED, and initView uses that to place
        // the bar expanded.
        if (!isAttachedToWindow)
            return

        ObjectAnimator.ofFloat(this, TRANSLATION_Y_ATTRIB,
                translationY,
                -barHeight.toFloat()
        ).apply {
            addUpdateListener {
                invalidateOnExpand(this@AIMExpandablePlayBar, it)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    invalidateOutline()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }.also {
            it.start()
        }

        expandedView?.apply { fadeVisibility(View.VISIBLE) }
        collapsedView?.apply { fadeVisibility(View.GONE) }
    }

    /**
     * Open and may be called again. Removing the pre-draw listener before adding it keeps only one
     * registration.
     */
    open fun init(
            baseBottomOffset: Int = 0,
            spacing: Int = defaultOutlineSpacing,
            corner: Int = defaultOutlineCornerRadius,
            edgeToEdge: Boolean = false
    ) {
        this.baseBottomOffset = baseBottomOffset
        this.edgeToEdge = edgeToEdge

        isClickable = false

        // Set outline provider
        outlineProvider = RoundedOutlineProvider(spacing, this, corner)
        clipToOutline = true

        // The view is laid out once a plausible display frame is available
        viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    /**
     * Runs from the pre-draw listener, so measuredHeight is known. For example, a frame from 0 to
     * 2274 gives containerHeight 2274; with barHeight 150 the view becomes 2424 tall, and the
     * collapsed rest is 2274 - 150 - bottomOffset.
     */
    fun initView() {
        barHeight = measuredHeight

        updateBottomOffset(baseBottomOffset, edgeToEdge)
        if (edgeToEdge) {
            this.getActivity()?.window?.decorView?.also {
                containerHeight = it.bottom - it.top
            }
        } else {
            val displayFrame = Rect()
            this.rootView.getWindowVisibleDisplayFrame(displayFrame)
            containerHeight = displayFrame.bottom - displayFrame.top
        }

        // layoutParams is reassigned so that the new height causes a relayout. If no params exist
        // yet, the resize is skipped.
        layoutParams?.apply { height = containerHeight + barHeight }?.also {
            layoutParams = it
        }

        expandedView?.layoutParams?.apply {
            height = containerHeight + barHeight
        }?.also {
            expandedView?.layoutParams = it
        }

        expandedView?.apply {
            setPadding(paddingLeft, barHeight, paddingRight, paddingBottom)
        }

        // Any state set before initView runs, by setState, a drag or a detached expand or
        // collapse, picks the starting position. UNKNOWN starts collapsed.
        if (playBarState == PlayBarState.EXPANDED) {
            expandedView?.visibility = View.VISIBLE
            collapsedView?.visibility = View.GONE
            translationY = -barHeight.toFloat()
        } else {
            translationY = (containerHeight - barHeight - bottomOffset).toFloat()
        }

        // Notify all listeners on init
        listeners.forEach {
            it.onInit(this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Exactly two children are expected besides the bar's own layout (inflated first), one
        // CollapsedView and one BaseBindingLayout; otherwise an error is logged and both views stay
        // null, so drag and animations only move the bar.
        if (children.count { it !== binding.root } == 2) {
            for (child in children) {
                child.run {
                    if (this is BaseBindingLayout<*>)
                        expandedView = this
                    else if (this is CollapsedView<*>)
                        collapsedView = this
                }
            }

            if (expandedView != null && collapsedView != null) {
                expandedView?.visibility = View.GONE
                collapsedView?.visibility = View.VISIBLE
            } else {
                Logger.e(
                        this,
                        "Expandable playbar requires 2 children, one ${CollapsedView::class.java.simpleName} and one ${BaseBindingLayout::class.java.simpleName}"
                )
            }
        } else {
            Logger.e(
                    this,
                    "Expandable playbar requires 2 children, one ${CollapsedView::class.java.simpleName} and one ${BaseBindingLayout::class.java.simpleName}"
            )
        }
    }

    /**
     * Watches gestures aimed at the children. Drag moves are applied here while super's result is
     * still returned, and only the UP or CANCEL that ends a drag returns true, keeping that
     * release from the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val previouslyDragging = dragging

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownY = ev.y
                touchDownX = ev.x
                touchDownTime = System.currentTimeMillis()
                startTranslationY = translationY
            }
            MotionEvent.ACTION_MOVE -> {
                val downY = touchDownY
                // A drag starts once the finger moves more than touchSlop up or down from the down
                // point. Horizontal movement never starts one.
                if (!dragging && downY != null &&
                        (((ev.y - downY) > touchSlop) ||
                                ((ev.y - downY) < -touchSlop))) {
                    dragging = true
                }

                if (dragging) {
                    // Called on every move, but listeners hear only the first one, when the state
                    // leaves COLLAPSED or EXPANDED. It also lets the expand or collapse on release
                    // run, since neither returns early from UNKNOWN.
                    setPlayBarState(PlayBarState.UNKNOWN)
                    downY?.apply {
                        moveDrag(downY, ev.y)
                    }
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (dragging) {
                    expandedView?.apply { alpha = 1f }
                    collapsedView?.apply { alpha = 1f }

                    var fullPerc = FULL_PERCENTAGE_COLLAPSE
                    val translationDelta = startTranslationY - translationY

                    if (translationDelta > 0)
                        fullPerc = FULL_PERCENTAGE_EXPAND

                    // With containerHeight 1800 and bottomOffset 50, an upward drag uses 1750 ×
                    // 0.7 = 1225, so releasing at 1200 expands. A downward drag uses 1750 × 0.3 =
                    // 525, so releasing at 600 collapses.
                    if (translationY <= (containerHeight - bottomOffset) * fullPerc) {
                        expandedView?.visibility = View.VISIBLE
                        collapsedView?.visibility = View.GONE

                        expand()
                    } else {
                        expandedView?.visibility = View.GONE
                        collapsedView?.visibility = View.VISIBLE

                        collapse()
                    }

                    // Clearing touchDownY stops further moves from dragging until the next
                    // ACTION_DOWN.
                    touchDownY = null
                    touchDownX = null
                    dragging = false
                }
            }
        }

        if (previouslyDragging != dragging) {
            Logger.d(this, "Dragging = $dragging")
        }

        // previouslyDragging was captured before the release branch cleared dragging, so this
        // holds only for the event that ended a drag.
        return if (previouslyDragging && (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL)) {
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    fun removeListener(listener: PlayBarListener) {
        listeners.remove(listener)
    }

    /**
     * Always returns true, so drawing goes on when the frame is ignored. The listener stays
     * registered and tries again on later pre-draws until the check passes.
     */
    private val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            val parentHeight = this@AIMExpandablePlayBar.getActivity()
                    ?.run { this.getDisplayHeightDp() }

            parentHeight?.let { displayHeight ->
                val displayFrame = Rect()
                this@AIMExpandablePlayBar.rootView
                        .getWindowVisibleDisplayFrame(displayFrame)
                val h = (displayFrame.bottom - displayFrame.top).pxToDp
                Logger.d(this@AIMExpandablePlayBar, "Display frame height dp : $h")
                Logger.d(this@AIMExpandablePlayBar, "Display height dp : $displayHeight")
                // Compares in dp. With a display height of 800 dp the frame must reach 600 dp, so
                // a 560 dp frame is skipped.
                if (h < displayHeight * 0.75f) {
                    Logger.w(
                            this@AIMExpandablePlayBar,
                            "Display frame < 75% of the total display area, ignoring pre draw call, height is suspicious"
                    )
                } else {
                    Logger.d(
                            this@AIMExpandablePlayBar,
                            "Display frame >= 75% of the total display area, continue to init"
                    )
                    initView()
                    // Removed after one successful initView so later draws do not measure again or
                    // reset the bar's position.
                    removePreDrawListener(this)
                }
            }
            return true
        }
    }

}
