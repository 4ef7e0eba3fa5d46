package com.renvolia.framework.mvvvm.view

/**
 * A refresh listener implementation.
 */
interface RefreshListener {
    /**
     * Called when a refresh is requested.
     */
    fun onRefresh()
}
