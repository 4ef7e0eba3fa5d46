/*
 * Layout manager for the browser's rows list. It stops RecyclerView from scrolling a child into
 * view when focus moves into that child, so scrolling is left to other code.
 */
package com.renvolia.framework.tv.view.view.content.browser

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvolia.framework.tv.view.view.content.rows.AIMTVContentRowsBaseLinearLayoutManager

open class AIMTVBrowserRowsLinearLayoutManager : AIMTVContentRowsBaseLinearLayoutManager {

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
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Returning true tells RecyclerView to skip its default scroll that brings the focused child
     * on screen, so a focus change inside a row does not move the rows list.
     */
    override fun onRequestChildFocus(
        parent: RecyclerView,
        state: RecyclerView.State,
        child: View,
        focused: View?
    ): Boolean {
        // we handle focus reqs
        return true
    }

    /**
     * This is the older overload without State. It returns true as well, so both paths skip the
     * default scroll.
     */
    override fun onRequestChildFocus(parent: RecyclerView, child: View, focused: View?): Boolean {
        // we handle focus reqs
        return true
    }

}
