/*
 * Vertical RecyclerView that finds its episode adapter by type when cleaning up, rather than
 * keeping its own reference to it.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import schedule.EpisodeAdapter

/**
 * Schedule episodes recycler view: a vertical list of a day's episodes.
 */
class ScheduleEpisodesRecyclerView : AdapterRecyclerView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun init() {
        super.init()
        // The false argument keeps the first item at the top; this is set after super.init.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Releases the current episode adapter and detaches it; safe to call when none is set.
     */
    fun cleanUp() {
        (adapter as? EpisodeAdapter)?.cleanUp()
        // An adapter of any other type gets no cleanUp call here, only this detach.
        adapter = null
    }
}
