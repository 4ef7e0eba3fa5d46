/*
 * Vertical list bound to one CatchupItemAdapter; setting a new adapter first cleans up the old
 * one. Nothing here runs cleanUp on detach, so the owner must call it.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import catchup.CatchupItemAdapter
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView

class CatchupItemRecyclerView : AdapterRecyclerView {

    private var catchupItemAdapter: CatchupItemAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun init() {
        super.init()
        setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
    }

    /**
     * Call to cleanup all the things
     */

    fun cleanUp() {
        catchupItemAdapter?.cleanUp()
        catchupItemAdapter = null
        // Detaches the released adapter from the RecyclerView itself.
        super.setAdapter(null)
    }

    fun setAdapter(adapter: CatchupItemAdapter) {
        cleanUp()
        catchupItemAdapter = adapter
        // The cast routes to RecyclerView's setAdapter rather than back into this overload.
        setAdapter(adapter as RecyclerView.Adapter<*>)
    }
}
