/*
 * Base layout manager for a content row that can jump to a stored position on its next layout.
 * Setting targetPosition makes the next onLayoutChildren bring that item to the start edge at
 * offset 0. It then resets to NO_POSITION, so later layouts keep the current scroll.
 */
package com.renvolia.framework.tv.view.view.content.row

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class AIMTVContentRowBaseLinearLayoutManager : LinearLayoutManager {

    var targetPosition = RecyclerView.NO_POSITION

    constructor(context: Context?) : super(context)

    constructor(
        context: Context?,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, orientation, reverseLayout)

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
    )

    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State
    ) {
        if (targetPosition != RecyclerView.NO_POSITION) {
            // This must run before super.onLayoutChildren, because scrollToPositionWithOffset only
            // records a pending position that the layout pass then applies.
            scrollToPositionWithOffset(targetPosition, 0)
            targetPosition = RecyclerView.NO_POSITION
        }
        super.onLayoutChildren(recycler, state)
    }

}
