/*
 * A horizontal RecyclerView for a station adapter. init installs a linear layout manager that
 * checks a flag whenever it is asked about scrolling. setLorraTecAdapter swaps adapters, cleans up
 * the one it replaces and positions a wrapping adapter near its middle.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import app.lorratec.LorraTecAdapter
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView

/**
 * The drawer's station switcher: a horizontal row of stations. Scrolling can be turned off (the
 * drawer does so when there are too few stations to fill the row).
 */
class LorraTecRecyclerView : AdapterRecyclerView {

    /**
     * Kept so a replaced adapter is released.
     */
    private var lorraTecAdapter: LorraTecAdapter? = null

    /**
     * Read by the layout manager each time it is asked whether it can scroll.
     */
    private var scrollingEnabled = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun init() {
        super.init()
        // Horizontal and not reversed. canScrollHorizontally is asked again on each scroll check,
        // so a change to scrollingEnabled takes effect without rebuilding the manager.
        layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean =
                scrollingEnabled && super.canScrollHorizontally()
        }
    }

    fun setScrollingEnabled(enabled: Boolean) {
        scrollingEnabled = enabled
    }

    /**
     * Releases the previous adapter first. When the adapter wraps around (it then reports far more
     * items than stations), the row starts in the middle of that run on the first station, so it
     * can be scrolled either way.
     */
    fun setLorraTecAdapter(adapter: LorraTecAdapter) {
        lorraTecAdapter?.cleanUp()
        lorraTecAdapter = adapter
        setAdapter(adapter)
        val stations = adapter.stations.size
        if (stations > 0 && adapter.itemCount > stations) {
            // Example: 3 stations and 1000 items give middle = 500 and 500 % 3 = 2, so the row
            // starts at 498, a multiple of 3. The stations > 0 test also keeps the modulo from
            // dividing by zero.
            val middle = adapter.itemCount / 2
            scrollToPosition(middle - middle % stations)
        }
    }
}
