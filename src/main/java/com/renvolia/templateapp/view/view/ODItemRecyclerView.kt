/*
 * A vertical list that holds one ODListAdapter at a time. Its init sets a vertical
 * LinearLayoutManager. setAdapter first runs cleanUp, which calls the previous adapter's cleanUp
 * and detaches it from the view, so no two adapters are ever attached together.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.view.adapter.od.ODListAdapter

/**
 * On Demand Items recycler view
 */

class ODItemRecyclerView : AdapterRecyclerView {
    private var itemAdapter: ODListAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Sets a vertical, non-reversed linear layout after the base setup runs.
     */
    override fun init() {
        super.init()
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Clears the field before detaching, so a second call finds nothing to release.
     */
    fun cleanUp() {
        itemAdapter?.cleanUp()
        itemAdapter = null
        super.setAdapter(null)
    }

    fun setAdapter(adapter: ODListAdapter) {
        cleanUp()
        itemAdapter = adapter
        super.setAdapter(adapter)
    }
}
