/*
 * An image button that is focusable, tags itself with a random per-instance id under the focusable
 * tag key, and forwards every focus change to its own FocusAnimator. All three constructors ignore
 * attributes and run the same initialize.
 */
package com.renvolia.framework.tv.view.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.renvolia.framework.mvvvm.view.AIMImageButton
import com.renvolia.framework.tv.IdRes
import kotlin.random.Random
import logging.Logger
import focus.FocusAnimator
import focus.FocusAware

class AIMTVImageButton : AIMImageButton, FocusAware {

    constructor(context: Context) : super(context) {
        initialize()
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize()
    }

    private fun initialize() {
        // Unique id stored under the focusable tag key
        setTag(
            IdRes.focusable_tag_key,
            idRandom.let { random ->
                "${Logger.getLogFriendlyName(this)}_${random.nextLong()}"
            }
        )

        isFocusable = true

        focusAnimator = FocusAnimator(this)
    }

    /**
     * Its null initializer runs before the constructor bodies, so the animator assigned in
     * initialize survives.
     */
    private var focusAnimator: FocusAnimator? = null

    /**
     * The parent focus handling runs before the animator is told whether focus was gained or lost.
     */
    override fun onFocusChanged(hasFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(hasFocus, direction, previouslyFocusedRect)
        focusAnimator?.animateOnFocus(this, hasFocus)
    }

    companion object {

        /**
         * One clock-seeded generator shared by every instance of this class.
         */
        private val idRandom = Random(System.currentTimeMillis())

    }

}
