/*
 * Vertical RecyclerView that keeps its SearchAdapter in its own field next to the recycler's
 * adapter, and changes both together through setSearchListAdapter and cleanUp. Replacing an
 * adapter always cleans up the old one before the new one is attached.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.view.adapter.search.SearchAdapter

/**
 * Search results recycler view: a vertical list of the search features (stations, episodes, ...)
 * that releases its SearchAdapter when cleaned up or given a new one.
 */
class SearchRecyclerView : AdapterRecyclerView {
    /**
     * Kept so cleanUp can release the current search adapter.
     */
    private var searchListAdapter: SearchAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun init() {
        super.init()
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Safe to call more than once; a second call finds no adapter and only clears the recycler
     * adapter again.
     */
    fun cleanUp() {
        searchListAdapter?.cleanUp()
        searchListAdapter = null
        // Detaches whatever adapter the recycler holds, including one set through the inherited
        // setAdapter rather than through this class.
        super.setAdapter(null)
    }

    /**
     * The previous adapter is cleaned up first, so no old adapter stays attached.
     */
    fun setSearchListAdapter(adapter: SearchAdapter) {
        cleanUp()
        // The field is written before the adapter is attached, so a later cleanUp always reaches
        // this one.
        searchListAdapter = adapter
        super.setAdapter(adapter)
    }
}
