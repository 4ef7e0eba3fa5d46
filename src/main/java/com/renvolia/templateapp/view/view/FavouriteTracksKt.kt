@file:JvmName("FavouriteTracksKt")

package com.renvolia.templateapp.view.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.viewmodel.LiveDataHolder
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack
import com.renvolia.templateapp.view.adapter.favouritetracks.FavouriteTracksAdapter
import disposable.Disposable

/**
 * Pushes the new list to the adapter and refreshes the empty state together, so the empty view
 * never disagrees with the rows shown.
 */
private fun updateTracks(
    adapter: FavouriteTracksAdapter,
    recyclerView: EmptyStateFavouriteTrackItemsRecyclerView,
    items: List<FavouriteTrack>
) {
    adapter.updateList(items)
    recyclerView.handleEmptyState(items)
}

/**
 * Binds a live favourites list; the observer is held forever until the callback disposes it, and
 * with a missing callback it is bound to the lifecycle owner.
 */
fun EmptyStateFavouriteTrackItemsRecyclerView.setTracks(
    feature: Startup.Station.Feature?,
    holder: LiveDataHolder<List<FavouriteTrack>>?,
    lifecycleOwner: LifecycleOwner?,
    callback: FavouriteTrackItemListCallback?,
    applyPlayBarPadding: Boolean
) {
    // Without an owner, feature or holder nothing can be bound, so the view is left untouched.
    if (lifecycleOwner == null || feature == null || holder == null) return
    // THEME_TWO and THEME_THREE show a two-column grid; every other layout, including null, gets a
    // vertical list.
    setLayoutManager(
        if (feature.layout == Startup.LayoutType.THEME_TWO || feature.layout == Startup.LayoutType.THEME_THREE) {
            GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        } else {
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        })
    // Seeds the adapter with the current value so rows appear before the first change arrives; no
    // value yet means an empty list.
    val items = holder.data?.value ?: emptyList()
    this.handleEmptyState(items)
    val adapter = FavouriteTracksAdapter(
        context, lifecycleOwner, feature.layout ?: Startup.LayoutType.THEME_ONE,
        LanguagesFeedRepo.strings, items, feature, callback
    )
    // With a callback observeForever is used, so the observer does not stop on its own with the
    // lifecycle owner; without one it is bound to the owner.
    val observer = Observer<List<FavouriteTrack>>() { updateTracks(adapter, this, it) }
    if (callback != null) holder.data?.observeForever(observer)
    else holder.data?.observe(lifecycleOwner, observer)
    setAdapter(adapter)
    if (applyPlayBarPadding) applyPaddingForPlayBar()
    // Disposal removes the observer first, then cleans up the view.
    callback?.acquire(object : Disposable {
        override fun dispose() {
            holder.data?.removeObserver(observer)
            cleanUp()
        }
    })
}
