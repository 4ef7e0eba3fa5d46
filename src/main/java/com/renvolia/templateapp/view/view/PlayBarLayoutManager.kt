/*
 * Scales each card in a horizontal layout according to how far its centre lies from the middle of
 * the list. A card at the middle keeps full size, and the scale falls linearly to 0.85 at 90% of
 * half the width and stays there beyond that. The scales are reapplied after every layout pass and
 * every horizontal scroll, so cards resize continuously while dragging. Vertical layouts are left
 * unscaled and do not scroll horizontally.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class PlayBarLayoutManager : LinearLayoutManager {
    private val falloffRatio = 0.9f
    private val edgeScaleDelta = 0.15f

    constructor(context: Context) : super(context)
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    /**
     * For example, with width 1000 the fall-off distance is 450. A card centred at 275 is 225 from
     * the middle, so its scale is 1 - 0.15 × 225 / 450 = 0.925. A card centred at 0 is clamped to
     * 450 and scales to 0.85.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)

        if (orientation == LinearLayoutManager.HORIZONTAL) {
            val halfWidth = width / 2f
            val falloffDistance = halfWidth * falloffRatio
            val minScale = 1f - edgeScaleDelta

            for (i in 0 until childCount) {
                getChildAt(i)?.let { child ->
                    val childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    val distanceFromCenter = abs(halfWidth - childCenter)
                    val clamped = falloffDistance.coerceAtMost(distanceFromCenter)
                    val scale =
                        (minScale - 1f) * (clamped - 0f) / (falloffDistance - 0f) + 1f

                    // When the width is 0, the fall-off distance is 0 and the scale is 0/0, which
                    // is NaN, so the child keeps its current scale.
                    if (!scale.isNaN()) {
                        child.scaleX = scale
                        child.scaleY = scale
                    }
                }
            }
        }
    }

    /**
     * Returns the distance the superclass actually scrolled, so RecyclerView sees the real
     * movement at the list ends.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)

            val halfWidth = width / 2f
            val falloffDistance = halfWidth * falloffRatio
            val minScale = 1f - edgeScaleDelta

            for (i in 0 until childCount) {
                getChildAt(i)?.let { child ->
                    val childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    val distanceFromCenter = abs(halfWidth - childCenter)
                    val clamped = falloffDistance.coerceAtMost(distanceFromCenter)
                    val scale =
                        (minScale - 1f) * (clamped - 0f) / (falloffDistance - 0f) + 1f
                    child.scaleX = scale
                    child.scaleY = scale
                }
            }
            return scrolled
        }
        return 0
    }
}
