/*
 * Row layout manager that keeps left and right focus from leaving the row at its ends. Before each
 * focus search, it sets the focused view's next-left id from getIdAssignIfNoId when the view sits
 * in the first item, and its next-right id the same way when it sits in the last item. In all
 * other positions it clears those ids, so the default search picks the neighbour.
 */
package com.renvolia.framework.tv.view.view.content.row

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.image3.getIdAssignIfNoId

open class AIMTVContentRowLinearLayoutManager : AIMTVContentRowBaseLinearLayoutManager {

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

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        // A view that is not inside an item view keeps its ids unchanged. With 5 items, position 4
        // pins only the right side. In a single-item row, position 0 is also itemCount - 1, so
        // both sides are pinned.
        findContainingItemView(focused)?.let { fView ->
            val pos = getPosition(fView)
            val itemCount = itemCount
            if (pos == 0) {
                focused.nextFocusLeftId = focused.getIdAssignIfNoId()
            } else {
                focused.nextFocusLeftId = View.NO_ID
            }
            if (pos == itemCount - 1) {
                focused.nextFocusRightId = focused.getIdAssignIfNoId()
            } else {
                focused.nextFocusRightId = View.NO_ID
            }
        }
        return super.onInterceptFocusSearch(focused, direction)
    }

}
