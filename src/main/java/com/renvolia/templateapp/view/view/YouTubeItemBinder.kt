/*
 * Binds YouTubeItem lists like the ODItem binders, building a YouTubeListAdapter whose listener is
 * the action callback. Each function seeds the adapter from the holder's current value, forwards
 * later lists through an observeForever observer, and hands the callback a disposable that removes
 * that observer. Only the empty-state variant also refreshes its empty view, can add play-bar
 * padding and calls cleanUp.
 */
@file:JvmName("YouTubeItemBinder")

package com.renvolia.templateapp.view.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.youtube.YouTubeItem
import disposable.Disposable
import app.viewmodel.LiveDataHolder
import youtube.list.YouTubeListAdapter

fun EmptyStateYTItemRecyclerView.setYTItems(
    feature: Startup.Station.Feature?,
    feed: Startup.Station.Feed?,
    odItemsHolder: LiveDataHolder<List<YouTubeItem>>?,
    noEntriesDrawableRes: Int?,
    lifecycleOwner: LifecycleOwner?,
    callback: YouTubeItemActionCallback?,
    addPlayBarPadding: Boolean
) {
    var observer: Observer<List<YouTubeItem>>? = null
    // A null owner or feature binds nothing; the feature check returns from the whole function.
    lifecycleOwner?.let { lifecycleOwnerNonNull ->
        if(feature == null) return

        // This list seeds both the empty state and the adapter; a missing holder or value gives an
        // empty list.
        val list = odItemsHolder?.data?.value ?: listOf()
        handleEmptyState(
            ytItems = list,
            feed = feed,
            noEntriesDrawableRes = noEntriesDrawableRes
        )

        // ADAPTER
        YouTubeListAdapter(
            context = context,
            lifecycleOwner = lifecycleOwnerNonNull,
            theme = feature.layout ?: Startup.LayoutType.THEME_ONE,
            youTubeItems = list,
            feature = feature,
            listener = callback
        ).also { ytAdapter ->
            // ADAPT LIVE DATA
            observer = Observer { newYTItems ->
                ytAdapter.updateList(newYTItems)
                // Each new list re-evaluates the empty state; this variant passes the feed but no
                // feature.
                handleEmptyState(
                    ytItems = newYTItems,
                    feed = feed,
                    noEntriesDrawableRes = noEntriesDrawableRes
                )
            }
            // The observer is registered without a lifecycle, so it stays active until the
            // disposable removes it; an existing value is delivered immediately.
            odItemsHolder?.data?.observeForever(observer)
            setAdapter(ytAdapter)

            if(addPlayBarPadding) applyPaddingForPlayBar()

            // CALLBACK
            callback?.acquire(object: Disposable {
                override fun dispose() {
                    observer?.let { over ->
                        odItemsHolder?.data?.removeObserver(over)
                    }
                    cleanUp()
                }
            })
        }
    }
}

/**
 * Takes no feed or empty-state drawable, so no empty view is managed here.
 */
fun YouTubeItemRecyclerView.setYTItems(
    feature: Startup.Station.Feature?,
    odItemsHolder: LiveDataHolder<List<YouTubeItem>>?,
    odItemsLifecycleOwner: LifecycleOwner?,
    odItemsCallback: YouTubeItemActionCallback?
) {
    var observer: Observer<List<YouTubeItem>>? = null
    odItemsLifecycleOwner?.let { lifecycleOwner ->
        if(feature == null) return

        // ADAPTER
        YouTubeListAdapter(
            context = context,
            lifecycleOwner = lifecycleOwner,
            theme = feature.layout ?: Startup.LayoutType.THEME_ONE,
            youTubeItems = odItemsHolder?.data?.value ?: listOf(),
            feature = feature,
            listener = odItemsCallback
        ).also { ytAdapter ->
            // ADAPT LIVE DATA
            observer = Observer { newYTItems ->
                ytAdapter.updateList(newYTItems)
            }
            odItemsHolder?.data?.observeForever(observer)
            setAdapter(ytAdapter)

            // CALLBACK
            odItemsCallback?.acquire(object: Disposable {
                // Only detaches the observer; the adapter stays set on the view.
                override fun dispose() {
                    observer?.let { over ->
                        odItemsHolder?.data?.removeObserver(over)
                    }
                }
            })
        }
    }
}
