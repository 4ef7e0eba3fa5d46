/*
 * Animates a view's focus state. The passed view scales to 1.1 on focus, or back to 1.0, over 175
 * ms. One shared ValueAnimator raises the held view's elevation by up to 4 above its value at
 * construction, and reverses on focus loss.
 */
package focus

import android.animation.ValueAnimator
import android.view.View

class FocusAnimator(view: View?) {

    var view: View? =  view
    private var animator: ValueAnimator? = null
    private val updateListener =
        ValueAnimator.AnimatorUpdateListener { animation->
            onAnimatorUpdate(animation)
        }

    /**
     * This is captured once at construction, so on each update it overwrites any elevation set
     * elsewhere later.
     */
    private var baseElevation: Float = this.view?.elevation ?: 0f

    fun animateOnFocus(v: View, hasFocus: Boolean) {
        val dur = 175L
        val scale = if (hasFocus) 1.1f else 1.0f
        v.animate().scaleX(scale).scaleY(scale).setDuration(dur).start()
        animateFocus(hasFocus, dur)
    }

    fun cleanUp() {
        view = null
        animator?.removeAllUpdateListeners()
    }

    private fun onAnimatorUpdate(animation: ValueAnimator) {
        val elevationMax = 4
        // At fraction 0.5, for example, the elevation is base plus 2.
        applyElevation(elevationMax * animation.animatedFraction)
    }

    private fun applyElevation(elevation: Float) {
        view?.elevation = baseElevation + elevation
    }

    private fun animateFocus(hasFocus: Boolean, dur: Long) {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f)
            animator?.addUpdateListener(updateListener)
        }
        if (hasFocus) {
            animator?.start()
        } else {
            animator?.reverse()
        }
        animator?.duration = dur
    }
}
