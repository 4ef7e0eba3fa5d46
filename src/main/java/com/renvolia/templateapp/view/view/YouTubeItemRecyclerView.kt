/*
 * An AdapterRecyclerView that keeps its current YouTubeListAdapter, so replacing or clearing the
 * adapter calls the old one's cleanUp first. Its init sets a vertical linear layout manager.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import youtube.list.YouTubeListAdapter

class YouTubeItemRecyclerView : AdapterRecyclerView {

    private var youtubeListAdapter: YouTubeListAdapter? = null

    //region CONSTRUCTORS
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    //endregion

    //region CLEAN UP
    fun cleanUp() {
        youtubeListAdapter?.cleanUp()
        youtubeListAdapter = null
        // Detaches through the base class, because the public setAdapter here accepts only a
        // non-null YouTubeListAdapter.
        super.setAdapter(null)
    }
    //endregion

    //region OVERRIDE FUNCTIONS

    override fun init() {
        super.init()

        // Runs after super.init(), giving every list of this type a single vertical column.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    //endregion

    //region PUBLIC FUNCTIONS
    fun setAdapter(adapter: YouTubeListAdapter) {
        // Cleans up first, so calling setAdapter twice releases the first adapter before the
        // second is attached.
        cleanUp()
        youtubeListAdapter = adapter
        super.setAdapter(adapter)
    }
    //endregion
}
