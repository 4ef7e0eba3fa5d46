/*
 * A focusable text view that tags itself with a random per-instance id and animates its text size
 * on focus. Gaining focus grows the text from its first measured size to 1.3 times that size.
 * Losing focus shrinks it back from the last target. Sizes are handled in sp and cached in two
 * fields that onFocusChanged reads and updates.
 */
package com.renvolia.framework.tv.view.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.renvolia.framework.mvvvm.view.AimTextView
import com.renvolia.framework.tv.IdRes
import kotlin.random.Random
import logging.Logger
import focus.FocusAware

open class AIMTVTextView : AimTextView, FocusAware {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Called from every constructor. A subclass override replaces the tag and focusable setup
     * unless it calls super.
     */
    protected open fun init() {
        // Unique id stored under the focusable tag key
        setTag(
            IdRes.focusable_tag_key,
            idRandom.let { random ->
                "${Logger.getLogFriendlyName(this)}_${random.nextLong()}"
            }
        )

        isFocusable = true
    }

    private var initialTextSize: Float? = null
    private var scaledTextSize: Float? = null

    /**
     * Converts the pixel text size to sp. For example, 40 px at a scaled density of 2 gives 20 sp,
     * the unit that setTextSize(Float) expects.
     */
    private fun getTextSP(): Float =
        textSize / resources.displayMetrics.scaledDensity

    /**
     * Caches the size from the first call, so later calls keep the original base even while the
     * text is enlarged mid-animation.
     */
    private fun getInitialTextSize(): Float = initialTextSize ?: getTextSP().also {
        initialTextSize = it
    }

    private fun getScaledTextSizeSp(): Float = scaledTextSize ?: getTextSP().also {
        scaledTextSize = it
    }

    /**
     * Worked trace with an initial size of 20 sp: on focus the size animates from 20 to 26 sp. On
     * blur it animates from the stored 26 back to 20 over 175 ms.
     */
    override fun onFocusChanged(hasFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(hasFocus, direction, previouslyFocusedRect)
        val growMultiplier = 1.3f
        val newSize =
            if (hasFocus) getInitialTextSize() * growMultiplier else getInitialTextSize()
        val oldSize = if (hasFocus) getInitialTextSize() else getScaledTextSizeSp()
        // The target is stored before animating so the next blur starts from it.
        scaledTextSize = newSize

        val valueAnimator = ValueAnimator.ofFloat(oldSize, newSize)
        valueAnimator.duration = 175L
        valueAnimator.addUpdateListener { animation ->
            applyAnimatedTextSize(this, animation)
        }

        valueAnimator.start()
    }

    companion object {

        private val idRandom = Random(System.currentTimeMillis())

        /**
         * Reads each animated frame's value and applies it as the new size in sp.
         */
        private fun applyAnimatedTextSize(textView: AIMTVTextView, animation: ValueAnimator) {
            val animatedValue = animation.animatedValue as Float
            textView.setTextSize(animatedValue)
        }

    }

}
