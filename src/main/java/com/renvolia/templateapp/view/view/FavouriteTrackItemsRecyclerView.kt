/*
 * Recycler view that keeps its own reference to a FavouriteTracksAdapter so that it can release
 * it. setAdapter runs cleanUp first, so the previous adapter is released before the new one is
 * installed.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.view.adapter.favouritetracks.FavouriteTracksAdapter

class FavouriteTrackItemsRecyclerView : AdapterRecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, attr: Int)
            : super(context, attributeSet, attr)

    // region Adapter
    private var favouriteTracksAdapter: FavouriteTracksAdapter? = null

    /**
     * Calls the held adapter's cleanUp, drops the reference and detaches the adapter from the
     * view; with no adapter held, only the view's adapter is cleared.
     */
    fun cleanUp() {
        favouriteTracksAdapter?.cleanUp()
        favouriteTracksAdapter = null
        adapter = null
    }

    fun setAdapter(adapter: FavouriteTracksAdapter) {
        cleanUp()
        favouriteTracksAdapter = adapter
        super.setAdapter(adapter)
    }
    // endregion
}
