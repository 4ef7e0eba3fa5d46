/*
 * Binds areas into an AreasRecyclerView and hands the view's cleanUp to the callback as a
 * Disposable, so the callback decides when the list is torn down.
 */
package com.renvolia.templateapp.view.view

import androidx.lifecycle.LifecycleOwner
import area.AreaListAdapter
import com.renvolia.templateapp.core.startup.Startup
import disposable.Disposable

fun AreasRecyclerView.setAreas(
        areas: List<Startup.Area>?,
        owner: LifecycleOwner?,
        callback: AreaCallback?
) {
    if (owner != null) {
        val adapter = AreaListAdapter(context, owner, areas ?: listOf(), callback)
        setAdapter(adapter)
        callback?.acquire(object : Disposable {
            override fun dispose() = cleanUp()
        })
    }
}
