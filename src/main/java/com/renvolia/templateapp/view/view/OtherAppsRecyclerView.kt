/*
 * A two-column vertical grid for an OtherAppsAdapter. setOtherAppsAdapter stores the adapter and
 * attaches it. cleanUp calls the adapter's cleanUp and then detaches it from the view.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import otherapps.OtherAppsAdapter

/**
 * Other Apps recycler view
 */

class OtherAppsRecyclerView : AdapterRecyclerView {
    private var otherAppsAdapter: OtherAppsAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The field is cleared before the view's adapter is detached, so a repeat call has nothing to
     * release.
     */
    fun cleanUp() {
        otherAppsAdapter?.cleanUp()
        otherAppsAdapter = null
        adapter = null
    }

    /**
     * Sets a two-span vertical GridLayoutManager.
     */
    override fun init() {
        layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
    }

    /**
     * Replaces the held adapter without calling cleanUp on any adapter that was held before.
     */
    fun setOtherAppsAdapter(adapter: OtherAppsAdapter) {
        otherAppsAdapter = adapter
        this.adapter = otherAppsAdapter
    }
}
