/*
 * Text view that blinks by fading its alpha from 0 to 1 and back in an endless loop. The
 * isFlashing flag guards both startFlashing and stopFlashing, so a repeated start or stop does
 * nothing.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.renvolia.framework.mvvvm.view.AimTextView

class FlashingTextView: AimTextView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet, attr: Int)
            : super(context, attributeSet, attr) {
        init()
    }

    private var isFlashing = false
    /**
     * Holds the animation last started so that stopFlashing cancels the one that is running.
     */
    private var animation: Animation = AlphaAnimation(0.0f, 1.0f)

    fun init() {

    }

    fun startFlashing() {
        if (isFlashing) return

        animation = AlphaAnimation(0.0f, 1.0f)
        // Each fade takes 1000 ms after a 20 ms start offset. REVERSE with INFINITE alternates
        // fade-in and fade-out until cancel is called.
        animation.duration = 1000
        animation.startOffset = 20
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = Animation.INFINITE
        startAnimation(animation)
        isFlashing = true
    }

    fun stopFlashing() {
        if (!isFlashing) return

        animation.cancel()
        isFlashing = false
    }
}
