/*
 * RecyclerView for tracks that keeps no adapter field of its own: tracksAdapter reads the
 * recycler's current adapter on every access and casts it.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.view.adapter.tracks.TracksAdapter

/**
 * Track items recycler view. Its layout manager is chosen by setTracks from the feature's layout,
 * so none is set here.
 */
class TrackItemsRecyclerView : AdapterRecyclerView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The tracks adapter currently set, or null when none (or another kind of adapter) is set.
     */
    val tracksAdapter: TracksAdapter?
        get() = adapter as? TracksAdapter

    /**
     * Releases the current tracks adapter and detaches it.
     */
    fun cleanUp() {
        // An adapter of another type makes tracksAdapter null, so that adapter is only detached on
        // the next line, with no cleanUp call.
        tracksAdapter?.cleanUp()
        adapter = null
    }
}
