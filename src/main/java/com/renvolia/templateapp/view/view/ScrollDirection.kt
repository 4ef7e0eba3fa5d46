/*
 * Registers one ScrollDirectionLock on a RecyclerView as both its item-touch listener and its
 * scroll listener, so one instance receives both kinds of event.
 */
package com.renvolia.templateapp.view.view

import androidx.recyclerview.widget.RecyclerView

fun enforceSingleScrollDirection(recyclerView: RecyclerView) {
    val lock = ScrollDirectionLock()
    recyclerView.addOnItemTouchListener(lock)
    recyclerView.addOnScrollListener(lock)
}
