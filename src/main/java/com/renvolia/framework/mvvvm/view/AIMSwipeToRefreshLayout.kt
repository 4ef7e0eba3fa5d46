/*
 * SwipeRefreshLayout subclass that registers its own refresh listener once at construction and
 * forwards each swipe refresh to a replaceable RefreshListener, so callers can swap or clear the
 * target without re-registering.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class AIMSwipeToRefreshLayout : SwipeRefreshLayout {

    private var swipeListener: RefreshListener? = null

    constructor(context: Context) : super(context) {
        setupRefreshListener()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupRefreshListener()
    }

    private fun setupRefreshListener() {
        setOnRefreshListener {
            // With no listener set, a swipe reaches nothing here.
            swipeListener?.onRefresh()
        }
    }

    fun setSwipeToRefreshListener(listener: RefreshListener?) {
        swipeListener = listener
    }

}
