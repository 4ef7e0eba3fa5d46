/*
 * Item decoration that adds spaceSize pixels above and below each item, none at the sides, and
 * sets each item's opacity to 60% whenever offsets are computed.
 */
package com.renvolia.framework.tv.view.view.content.browser

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(val spaceSize: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        view.alpha = 0.6f
        with(outRect) {

            left = 0
            top = spaceSize
            right = 0
            bottom = spaceSize

        }
    }

}
