package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.pow

/**
 * Shrinks and lifts a view as the AppBarLayout it depends on collapses.
 */
class DetailViewShrinkBehavior<T : View> : CoordinatorLayout.Behavior<T> {

    constructor()
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Bottom of the app bar at first layout, used as the uncollapsed reference.
     */
    private var initialBottom: Int? = null

    /**
     * The child depends on the app bar layout.
     */

    override fun layoutDependsOn(parent: CoordinatorLayout, child: T, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    /**
     * @param parent is the current coordinator layout
     * @param child is the View that we want to animate
     * @param dependency the view that changed - in this case the appbarlayout
     */

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: T,
        dependency: View
    ): Boolean {
        return with(dependency) {
            if (this is AppBarLayout) {
                if (initialBottom == null) {
                    initialBottom = bottom
                }
                // Falls back to 1 only if no bottom was recorded.
                val initial: Float = initialBottom?.toFloat() ?: 1f
                val movement = initial - bottom
                // Fraction of the app bar still showing: initial 400, bottom 300 gives 0.75.
                val shrinkScale: Float = 1 - movement / initial
                // The fifth power makes the shrink fast: 0.75 gives about 0.24, which the cutoff
                // below turns to 0.
                var scale = shrinkScale.pow(5)
                if (scale > 1) scale = 1f
                // Below a quarter size the view is hidden outright rather than drawn tiny.
                if (scale < 0.25f) {
                    scale = 0f
                }
                child.scaleX = scale
                child.scaleY = scale

                // Moves up half the distance the app bar moved, so 100px of collapse lifts the
                // view 50px.
                child.translationY = -(movement / 2)
            }
            // The child's own layout is never changed, only its scale and translation.
            false
        }
    }
}
