package com.renvolia.templateapp.view.view

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.enforceSingleScrollDirection() {
    // One instance serves as both touch and scroll listener, so both see the same gesture.
    val lock = ScrollDirectionLock()
    addOnItemTouchListener(lock)
    addOnScrollListener(lock)
}
