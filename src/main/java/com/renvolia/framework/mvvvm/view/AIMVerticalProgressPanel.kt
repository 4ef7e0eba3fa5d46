/*
 * Draws only the bottom portion of its content, in proportion to a percentage progress, so the
 * content fills upward. Setting a new progress redraws the view, while an unchanged value is
 * ignored.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.RelativeLayout

class AIMVerticalProgressPanel : RelativeLayout {

    private var progressHeight: Float = 0f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun draw(canvas: Canvas) {

        val area = canvas.clipBounds

        // Progress is read as a percentage of the measured height. For example, a height of 400 at
        // progress 25 gives 100, so only the bottom 100 pixels are drawn.
        progressHeight = (measuredHeight / 100f) * progress
        canvas.clipRect(area.left.toFloat(), area.bottom - progressHeight, area.right.toFloat(), area.bottom.toFloat())
        super.draw(canvas)

    }

    var progress = 0f
        set(value) {
            if (value == field) return
            field = value
            this.requestLayout()
            this.invalidate()
        }

}
