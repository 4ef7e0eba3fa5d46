/*
 * Holds one ChannelListAdapter at a time. setAdapter first runs cleanUp, which calls the old
 * adapter's cleanUp and detaches it from the base view, before storing and attaching the new one.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import channellist.ChannelListAdapter
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView

/**
 * On Demand Channels recycler view
 */

class ODChannelsRecyclerView : AdapterRecyclerView {
    private var channelsAdapter: ChannelListAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * With no adapter held, this only clears the base view's adapter.
     */
    fun cleanUp() {
        channelsAdapter?.cleanUp()
        channelsAdapter = null
        super.setAdapter(null)
    }

    fun setAdapter(adapter: ChannelListAdapter) {
        cleanUp()
        channelsAdapter = adapter
        super.setAdapter(adapter)
    }
}
