/*
 * Vertical RecyclerView that keeps its StationListAdapter in a field next to the recycler's
 * adapter; setStationsAdapter and cleanUp change both together, cleaning the old adapter before it
 * is dropped.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import app.stationlist.StationListAdapter
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView

/**
 * Stations recycler view: a vertical list of stations that releases its StationListAdapter when
 * cleaned up or given a new one.
 */
class StationsRecyclerView : AdapterRecyclerView {
    /**
     * Kept so cleanUp can release the current station list adapter.
     */
    private var stationsAdapter: StationListAdapter? = null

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
     * Safe to call when no adapter was set; it then only clears the recycler adapter again.
     */
    fun cleanUp() {
        // Cleans the adapter before clearing the field, since once the field is null the adapter
        // can no longer be reached from here.
        stationsAdapter?.cleanUp()
        stationsAdapter = null
        super.setAdapter(null)
    }

    /**
     * The previous adapter is cleaned up first, so only one station adapter is ever live.
     */
    fun setStationsAdapter(adapter: StationListAdapter) {
        cleanUp()
        stationsAdapter = adapter
        // Attached only after cleanUp has cleared the old one, so the field and the recycler point
        // to the same adapter.
        super.setAdapter(adapter)
    }
}
