/*
 * A vertical list that holds at most one NewsAdapter at a time. setAdapter always runs cleanUp
 * first, so the previous adapter's own cleanUp is called and the base view is detached from it
 * before the new adapter is attached. Callers release the adapter by calling cleanUp directly.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import news.adapter.NewsAdapter

/**
 * News Feed Items recycler view
 */

class NewsFeedItemsRecyclerView : AdapterRecyclerView {
    private var feedAdapter: NewsAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * The vertical LinearLayoutManager is set after the base init runs.
     */
    override fun init() {
        super.init()
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * This can be called repeatedly: with no adapter held, it only clears the base view's adapter.
     */
    fun cleanUp() {
        feedAdapter?.cleanUp()
        feedAdapter = null
        super.setAdapter(null)
    }

    fun setAdapter(adapter: NewsAdapter) {
        cleanUp()
        feedAdapter = adapter
        super.setAdapter(adapter)
    }
}
