/*
 * Configures one search result row with a horizontal layout, start-gravity snapping and an adapter
 * from SearchAdapterFactory. A data observer returns the row to the start when results arrive at
 * the front. Cleanup is tied to the callback through a Disposable.
 */
package com.renvolia.templateapp.view.adapter.search

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import android.view.Gravity

import comparison.isGreaterThan
import disposable.Disposable
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.search.SearchRepo

fun SearchItemRecyclerView.setSearchFeature(feature: SearchRepo.SearchFeature?,
                                            type: Startup.LayoutType?,
                                            lifecycleOwner: LifecycleOwner?,
                                            callback: SearchCallback?) {
    // If any of owner, feature or type is null the call does nothing, so it can be repeated until
    // all three are set.
    if (lifecycleOwner != null && feature != null && type != null) {
        layoutManager = if (feature.features.firstOrNull()?.rows.isGreaterThan(1)) {
            GridLayoutManager(context, feature.features.first().rows, GridLayoutManager.HORIZONTAL, false)

        } else {
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val snapHelper = GravitySnapHelper(Gravity.START)
        // detach any snap helper left over from an earlier setup of this recycler
        (onFlingListener as? SnapHelper)?.attachToRecyclerView(null)
        snapHelper.attachToRecyclerView(this)
        setSearchAdapter(SearchAdapterFactory(feature, type, callback), lifecycleOwner)
        // When items are inserted at position 0 while the snap sits at position 0 or 1, the row
        // scrolls to 0, so new front results are shown instead of being left off-screen to the
        // left.
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(position: Int, itemCount: Int) {
                if (position == 0 && snapHelper.currentSnappedPosition <= 1) {
                    scrollToPosition(position)
                }
            }
        })
        // The callback takes this Disposable, and disposing it calls cleanUp().
        callback?.acquire(object : Disposable {
            override fun dispose() {
                cleanUp()
            }
        })
    }
}
