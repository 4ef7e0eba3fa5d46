/*
 * FrameLayout that measures as usual, then forces its height to its width divided by the ratio
 * given to setAspectRatio and measures its children again at that exact size.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A FrameLayout whose height follows its width by the aspect ratio (width / height) the layout's
 * binding sets, e.g. 1.6 for the home hero headers and 1.0 for square art.
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
open class AIMAspectRatioFrameLayout : FrameLayout {

    /*_________________________________________________________________________________________________
      Instantiation
      _______________________________________________________________________________________________*/

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Zero or less keeps the height the parent measured; a new value lays the view out again.
     */
    private var aspectRatio = 0f

    fun setAspectRatio(ratio: Float) {
        // An unchanged ratio returns early, so a binding that sets the same value again causes no
        // layout pass.
        if (aspectRatio == ratio) return
        aspectRatio = ratio
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This first pass fixes the width from the parent's spec; only the height it produces may
        // be replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio <= 0f) return
        val width = measuredWidth
        // A width of 800 with ratio 1.6 gives 500; toInt truncates, so a width of 801 (500.6) also
        // gives 500.
        val height = (width / aspectRatio).toInt()
        // When the first pass already has the right height, its result stands and the second
        // measure is skipped.
        if (height == measuredHeight) return
        // Measuring again with exact specs makes the children take the corrected size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

}
