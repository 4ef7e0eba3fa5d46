/*
 * Lays out extra space before and after the visible area, equal to crHeaderHeight, so items just
 * outside the viewport by that distance stay laid out. At 0, the default, no extra space is added.
 */
package com.renvolia.framework.tv.view.view.content.rows

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class AIMTVContentRowsBaseLinearLayoutManager : LinearLayoutManager {

    var crHeaderHeight : Int = 0

    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout) {}

    constructor(context: Context?, attrs: AttributeSet?,
                defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
    }

    /**
     * Index 0 is extra space at the start side and index 1 at the end side; with crHeaderHeight
     * 120, 120 px more are laid out on each side.
     */
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        extraLayoutSpace[0] = crHeaderHeight
        extraLayoutSpace[1] = crHeaderHeight
    }
}
