/*
 * The vertical list of content rows for the browser. It installs the browser's rows layout
 * manager, and it adds a spacing decoration each time an adapter is set.
 */
package com.renvolia.framework.tv.view.view.content.browser

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView.BindingAdapter
import com.renvolia.framework.tv.view.view.content.rows.ContentRowsView

open class AIMTVBrowserContentRows : ContentRowsView {

    override fun setContentRowsAdapter(adapter: BindingAdapter<*>?) {
        super.setContentRowsAdapter(adapter)
        // Each call adds one more decoration. With size 0 it adds no offset, so its visible effect
        // is the 0.6 alpha it sets on each item view.
        addItemDecoration(SpaceItemDecoration(0))
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Returns null only when context is null. Otherwise the rows stack vertically in normal order.
     */
    override fun getContentRowLayoutManager(): AIMTVBrowserRowsLinearLayoutManager? {
        context?.let {
            return AIMTVBrowserRowsLinearLayoutManager(it, RecyclerView.VERTICAL, false)
        }
        return null
    }

}
