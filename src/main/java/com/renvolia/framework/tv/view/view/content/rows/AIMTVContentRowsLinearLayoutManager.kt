/*
 * Keeps the focused row at the top of the list when focus moves. When a child gains focus, the
 * manager finds the item view that holds it and posts a scroll that puts that item's top at the
 * start edge. Returning true tells RecyclerView that focus scrolling is handled, so its default
 * scroll to make the child visible does not run.
 */
package com.renvolia.framework.tv.view.view.content.rows

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class AIMTVContentRowsLinearLayoutManager : AIMTVContentRowsBaseLinearLayoutManager {
    private var pendingScrollPosition = RecyclerView.NO_POSITION

    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout) {}

    constructor(context: Context?, attrs: AttributeSet?,
                defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
    }

    companion object {
        private fun scrollToFocusedView(
            manager: AIMTVContentRowsLinearLayoutManager,
            focusedView: View
        ) {
            // getPosition gives the item's adapter position; an offset of 0 aligns its top with
            // the start edge inside padding.
            val position = manager.getPosition(focusedView)
            manager.scrollToPositionWithOffset(position, 0)
        }
    }

    override fun onRequestChildFocus(
        parent: RecyclerView,
        state: RecyclerView.State,
        child: View,
        focused: View?
    ): Boolean {
        val manager = this

        // Null when the child is not inside one of this RecyclerView's item views, so no scroll is
        // posted.
        val view = findContainingItemView(child)
        if (null != view) {
            // Scroll the row holding the focused child to the top once layout settles
            parent.post { scrollToFocusedView(manager, view) }
        }
        // True even when no item view was found, so the default focus scroll is skipped in that
        // case too.
        return true
    }
}
