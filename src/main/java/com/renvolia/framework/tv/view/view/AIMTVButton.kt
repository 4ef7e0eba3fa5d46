/*
 * A focusable button that reacts to focus in one of two ways, chosen once when it is built: SCALE
 * hands every focus change to a FocusAnimator, and HIGHLIGHT swaps in a highlight background
 * drawable. Each constructor routes into initialize. The attribute-based constructors read the
 * styled array, pass it in, then recycle it, so initialize must read what it needs right away and
 * not keep the array. The tag set in initialize comes from a Random shared by every instance of
 * the class.
 */
package com.renvolia.framework.tv.view.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.renvolia.framework.mvvvm.view.AimButton
import com.renvolia.framework.tv.AttrStyleables
import com.renvolia.framework.tv.DrawableResources
import com.renvolia.framework.tv.IdRes
import kotlin.random.Random
import logging.Logger
import focus.FocusAnimator
import focus.FocusAware

open class AIMTVButton : AimButton, FocusAware {

    constructor(context: Context) : super(context) {
        initialize(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.obtainStyledAttributes(
            attrs,
            AttrStyleables.AIMTVButton,
            0,
            0
        ).apply {
            initialize(this)
            recycle()
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        context.obtainStyledAttributes(
            attrs,
            AttrStyleables.AIMTVButton,
            defStyleAttr,
            0
        ).apply {
            initialize(this)
            recycle()
        }

    }

    /**
     * Property initializers run before any secondary constructor body, so this SCALE default is in
     * place before initialize reads attributes. The one-argument constructor never overrides it.
     */
    private var focusBehaviour = FocusBehaviour.SCALE

    enum class FocusBehaviour {
        SCALE,
        HIGHLIGHT
    }

    private fun initialize(attrs: TypedArray?) {
        // Unique id stored under the focusable tag key
        setTag(
            IdRes.focusable_tag_key,
            idRandom.let { random ->
                "${Logger.getLogFriendlyName(this)}_${random.nextLong()}"
            }
        )

        isFocusable = true

        focusAnimator = FocusAnimator(this)

        // Attributes are null only from the one-argument constructor, which leaves the behaviour
        // at SCALE.
        attrs?.let {
            // Only the HIGHLIGHT ordinal (1) selects HIGHLIGHT. A stored 0, or any other value
            // such as 5, falls back to SCALE.
            focusBehaviour = it.getInt(
                AttrStyleables.AIMTVButton_tvFocusBehaviour,
                FocusBehaviour.SCALE.ordinal
            ).let { ord ->
                if (ord == FocusBehaviour.HIGHLIGHT.ordinal) FocusBehaviour.HIGHLIGHT else FocusBehaviour.SCALE
            }
        }

        // HIGHLIGHT replaces whatever background the view had with the highlight drawable. SCALE
        // keeps the existing background.
        when (focusBehaviour) {
            FocusBehaviour.HIGHLIGHT -> {
                val outValue = TypedValue()
                context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackground,
                    outValue,
                    true
                )
                background = ContextCompat.getDrawable(context, DrawableResources.tv_button_highlight)
            }
            FocusBehaviour.SCALE -> Unit
        }
    }

    /**
     * Declared after initialize, but its null initializer still runs before the constructor
     * bodies, so the animator assigned in initialize is kept.
     */
    private var focusAnimator: FocusAnimator? = null

    /**
     * The parent focus handling runs first. Only SCALE forwards the change to the animator.
     * HIGHLIGHT adds nothing here.
     */
    override fun onFocusChanged(hasFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(hasFocus, direction, previouslyFocusedRect)

        when (focusBehaviour) {
            FocusBehaviour.SCALE -> focusAnimator?.animateOnFocus(this, hasFocus)
            FocusBehaviour.HIGHLIGHT -> Unit
        }
    }

    companion object {

        /**
         * Seeded once from the clock when the class loads and shared by all instances. Each tag
         * takes the next 64-bit value, which makes repeated tags unlikely.
         */
        private val idRandom = Random(System.currentTimeMillis())

    }

}
