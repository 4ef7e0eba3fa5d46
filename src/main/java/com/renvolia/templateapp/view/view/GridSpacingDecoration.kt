package com.renvolia.templateapp.view.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A custom grid spacing item decoration
 */
class GridSpacingDecoration(space: Int, spaceLastRow: Int)
    : RecyclerView.ItemDecoration() {

    /**
     * Each item gets half the spacing on every side, so two neighbours together make a full gap:
     * space 16 gives 8 per side.
     */
    private val spacing = space / 2
    private val lastRowSpacing = spaceLastRow

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        // Give the parent half spacing as padding so edge items get full spacing
        if (parent.paddingLeft != spacing) {
            // The padding is set only when the left padding differs, so it is not reapplied for
            // every item.
            parent.setPadding(spacing, spacing, spacing, spacing)
            // Lets items draw into the padding area while scrolling.
            parent.clipToPadding = false
        }

        // May be NO_POSITION for a view being removed, in which case the last-item check does not
        // match.
        val itemPosition = parent.getChildAdapterPosition(view)
        val count = state.itemCount

        outRect.top = spacing
        // Only the very last item gets the last-row spacing; other items in the final row keep the
        // normal spacing.
        if (itemPosition == count - 1) {
            outRect.bottom = lastRowSpacing
        } else {
            outRect.bottom = spacing // item bottom
        }
        outRect.left = spacing // item left
        outRect.right = spacing // item right
    }
}
