/*
 * Flexbox layout manager that puts at most maxItemsPerRow items on each row by forcing line
 * breaks.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.view.View
import com.google.android.flexbox.FlexboxLayoutManager

class FlexboxLayoutManagerFixedRow(context: Context, private val maxItemsPerRow: Int) : FlexboxLayoutManager(context) {

    override fun getFlexItemAt(index: Int): View {
        val item = super.getFlexItemAt(index)
        val params = item.layoutParams as FlexboxLayoutManager.LayoutParams
        // For example, with maxItemsPerRow 3, indices 0, 3 and 6 each begin a new row.
        params.isWrapBefore = index % maxItemsPerRow == 0
        return item
    }
}
