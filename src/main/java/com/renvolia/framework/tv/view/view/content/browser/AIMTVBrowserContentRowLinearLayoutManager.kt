/*
 * A row layout manager that lays out extra space past the row's end edge equal to a menu width
 * read from resources. Each constructor reads the dimensions after the base constructor has run,
 * so the values are set before any layout pass can call calculateExtraLayoutSpace.
 */
package com.renvolia.framework.tv.view.view.content.browser

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.renvolia.framework.tv.R
import com.renvolia.framework.tv.view.view.content.row.AIMTVContentRowBaseLinearLayoutManager
import kotlin.math.roundToInt

open class AIMTVBrowserContentRowLinearLayoutManager : AIMTVContentRowBaseLinearLayoutManager {

    private var menuWidth = 0
    private var largeSpacing = 0

    private var pendingPosition = RecyclerView.NO_POSITION

    constructor(context: Context?) : super(context) {
        readDimensions(context)
    }

    constructor(
        context: Context?,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(
        context,
        orientation,
        reverseLayout
    ) {
        readDimensions(context)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        readDimensions(context)
    }

    private fun readDimensions(context: Context?) {
        // Each dimension is rounded to whole pixels. A null context leaves the value at 0, so
        // calculateExtraLayoutSpace then adds no extra space.
        menuWidth = context?.resources?.getDimension(R.dimen.cb_menu_width)?.roundToInt() ?: 0
        largeSpacing = context?.resources?.getDimension(R.dimen.large_spacing)?.roundToInt() ?: 0
    }

    /**
     * In extraLayoutSpace, slot 0 is the extra space at the start side and slot 1 is the extra
     * space at the end side. Here only the end side gets space: for example, a menu width of
     * 300.4px becomes 300 extra pixels of items laid out past the end, and the start gets none.
     */
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        val direction = menuWidth
        extraLayoutSpace[0] = 0
        extraLayoutSpace[1] = direction
    }

}
