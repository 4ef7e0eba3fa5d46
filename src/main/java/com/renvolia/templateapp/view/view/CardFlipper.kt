/*
 * Frame holding two cards, found by ViewIds.cardOne and ViewIds.cardTwo, that flips between them
 * with inflated animator sets. flipCard shows the card that is not yet visible, zeroes both
 * elevations and starts the in and out animators together; FlipAnimatorListener hides the other
 * card and restores elevations when the in-animation ends.
 */
package com.renvolia.templateapp.view.view

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.renvolia.templateapp.AnimResIds
import com.renvolia.templateapp.ViewIds
import logging.Logger

class CardFlipper : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    fun flipCard(shouldReverse: Boolean) {
        val cardFront = findViewById<View>(ViewIds.cardOne)!!
        val cardBack = findViewById<View>(ViewIds.cardTwo)!!

        // visibleCardView is the card about to appear: with the front showing it is cardBack,
        // otherwise cardFront.
        val visibleCardView = if (cardFront.visibility == View.VISIBLE) cardBack else cardFront
        val hiddenCardView = if (cardFront.visibility == View.VISIBLE) cardFront else cardBack
        // Gives the back card the front card's measured height so both take the same space during
        // the flip.
        cardBack.layoutParams.height = cardFront.height
        try {
            visibleCardView.visibility = View.VISIBLE
            val originalElevation = visibleCardView.elevation
            val hiddenElevation = visibleCardView.elevation

            visibleCardView.elevation = 0f
            hiddenCardView.elevation = 0f

            // Camera distance scales with screen density, e.g. density 2.0 gives 20000; a large
            // distance lessens perspective distortion if the animators rotate the views.
            val scale: Float = context.resources.displayMetrics.density * 10000

            visibleCardView.cameraDistance = scale
            hiddenCardView.cameraDistance = scale

            val hidingAnimator = AnimatorInflater.loadAnimator(
                context,
                if (shouldReverse) AnimResIds.flip_out_reverse
                else AnimResIds.flip_out
            ) as AnimatorSet
            hidingAnimator.setTarget(hiddenCardView)

            val visibleAnimator = AnimatorInflater.loadAnimator(
                context,
                if (shouldReverse) AnimResIds.flip_in_reverse
                else AnimResIds.flip_in
            ) as AnimatorSet
            visibleAnimator.setTarget(visibleCardView)

            hidingAnimator.start()
            visibleAnimator.start()

            visibleAnimator.addListener(
                FlipAnimatorListener(
                    hiddenCardView,
                    hiddenElevation,
                    visibleCardView,
                    originalElevation
                )
            )
        } catch (ex: Exception) {
            // Any failure inside the try, such as an inflated animator that is not an AnimatorSet,
            // is logged and the flip is abandoned.
            Logger.e(this, ex)
        }
    }
}
