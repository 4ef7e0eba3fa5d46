package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * Similar to a ProgressBar, the amount of area which is drawn is clipped based on a percentage which
 * can be adjusted through [progress]
 *
 * Limitations: Currently only displays from 0 - 100
 */
class AIMHorizontalProgressPanel : RelativeLayout {

    var progress = 0

        set(value) {
            // Setting the same value again skips the relayout and redraw.
            if (value != field) {
                field = value
                requestLayout()
                invalidate()
            }
        }

    var rightRectangleBound = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun draw(canvas: Canvas) {
        val clipBounds = canvas.clipBounds
        // Width is split into hundredths, so progress 25 on a 400 px view clips at 100 px; values
        // above 100 draw past the width.
        val rightRect = measuredWidth / 100f * progress
        rightRectangleBound = rightRect

        val left = clipBounds.left.toFloat()
        val top = clipBounds.top.toFloat()
        val bottom = clipBounds.bottom.toFloat()

        // Clipping before super.draw hides everything to the right of the progress edge, children
        // included.
        canvas.clipRect(left, top, rightRectangleBound, bottom)

        super.draw(canvas)
    }
}
