/*
 * Nullable-input setters for a LiveIndicator that colour it from a string or int, or start and
 * stop its animation; a null argument changes nothing.
 */
@file:JvmName("LiveIndicatorKt")

package com.renvolia.templateapp.view.view

import com.renvolia.framework.utils.extensions.toColor

fun LiveIndicator.setIndicatorAnimationColor(colorStr: String?) {
    colorStr?.also { setAnimationColor(colorStr.toColor()) }
}

fun LiveIndicator.setIndicatorAnimationColor(color: Int?) {
    color?.also { setAnimationColor(color) }
}

fun LiveIndicator.setIndicatorAnimationColor(running: Boolean?) {
    running?.also {
        if (running) {
            startAnimation()
        } else {
            stopAnimation()
        }
    }
}
