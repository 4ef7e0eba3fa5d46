/*
 * Completes a card flip when the in-animation ends by setting the outgoing card GONE and giving
 * each card back the elevation saved before the flip zeroed them; other callbacks do nothing.
 */
package com.renvolia.templateapp.view.view

import android.animation.Animator
import android.view.View

class FlipAnimatorListener(
    private val hiddenView: View,
    private val hiddenElevation: Float,
    private val shownView: View,
    private val shownElevation: Float
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        hiddenView.visibility = View.GONE
        hiddenView.elevation = hiddenElevation
        shownView.elevation = shownElevation
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}

}
