/*
 * Binds ODItem lists from a LiveDataHolder to two RecyclerView types through an ODListAdapter. The
 * adapter starts from the holder's current value, and an observeForever observer pushes later
 * lists into it. That observer is not lifecycle-bound, so it is removed only when the disposable
 * given to the callback is disposed. The empty-state variant also refreshes its empty view on
 * every update and can add play-bar padding.
 */
@file:JvmName("ODItemBinder")

package com.renvolia.templateapp.view.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.adapter.od.ODListAdapter
import disposable.Disposable
import app.viewmodel.LiveDataHolder

fun EmptyStateODItemRecyclerView.setODItems(
    feature: Startup.Station.Feature?,
    channel: Startup.Station.Feed?,
    odItemsHolder: LiveDataHolder<List<ODItem>>?,
    noEntriesDrawableRes: Int?,
    lifecycleOwner: LifecycleOwner?,
    callback: OdItemsCallback?,
    addPlayBarPadding: Boolean
) {
    // Declared outside the adapter block so that the disposable can reach the observer and remove
    // it.
    var observer: Observer<List<ODItem>>? = null
    lifecycleOwner?.let { lifecycleOwnerNonNull ->
        if(feature == null) return
        // Reached only with a non-null feature, because the return above exits the whole function.
        // A missing holder or value yields an empty list, which feeds the empty state before the
        // adapter exists.
        val list = odItemsHolder?.data?.value ?: listOf()
        handleEmptyState(
            odItems = list,
            channel = channel,
            feature = feature,
            noEntriesDrawableRes = noEntriesDrawableRes
        )
        // ADAPTER
        ODListAdapter(
            context = context,
            lifecycleOwner = lifecycleOwnerNonNull,
            theme = feature.layout ?: Startup.LayoutType.THEME_ONE,
            strings = LanguagesFeedRepo.strings,
            style = TemplateAppCore.currentStationStyle,
            items = list,
            feature = feature,
            callback = callback
        ).also { odAdapter ->
            // ADAPT LIVE DATA
            observer = Observer { newODItems ->
                odAdapter.updateList(newODItems)
                // The empty state is recomputed for each new list, so it follows the data and not
                // just the first value.
                handleEmptyState(
                    odItems = newODItems,
                    channel = channel,
                    feature = feature,
                    noEntriesDrawableRes = noEntriesDrawableRes
                )
            }
            // If the LiveData already holds a value it is delivered at once, so the adapter
            // receives the list it was built from a second time.
            odItemsHolder?.data?.observeForever(observer)
            setAdapter(odAdapter)

            if(addPlayBarPadding) applyPaddingForPlayBar()

            // CALLBACK
            callback?.acquire(object: Disposable{
                override fun dispose() {
                    observer?.let { over ->
                        odItemsHolder?.data?.removeObserver(over)
                    }
                    // The observer is removed before the view's cleanUp, so no later list reaches
                    // the adapter.
                    cleanUp()
                }
            })
        }
    }
}

/**
 * Same binding without empty state or padding; its disposable only removes the observer and does
 * not call cleanUp.
 */
fun ODItemRecyclerView.setODItems(
    feature: Startup.Station.Feature?,
    odItemsHolder: LiveDataHolder<List<ODItem>>?,
    odItemsLifecycleOwner: LifecycleOwner?,
    odItemsCallback: OdItemsCallback?
) {
    var observer: Observer<List<ODItem>>? = null
    odItemsLifecycleOwner?.let { lifecycleOwner ->
        if(feature == null) return
        // ADAPTER
        ODListAdapter(
            context = context,
            lifecycleOwner = lifecycleOwner,
            theme = feature.layout ?: Startup.LayoutType.THEME_ONE,
            strings = LanguagesFeedRepo.strings,
            style = TemplateAppCore.currentStationStyle,
            items = odItemsHolder?.data?.value ?: listOf(),
            feature = feature,
            callback = odItemsCallback
        ).also { odAdapter ->
            // ADAPT LIVE DATA
            observer = Observer { newODItems ->
                odAdapter.updateList(newODItems)
            }
            odItemsHolder?.data?.observeForever(observer)
            setAdapter(odAdapter)

            // CALLBACK
            odItemsCallback?.acquire(object: Disposable{
                override fun dispose() {
                    observer?.let { over ->
                        odItemsHolder?.data?.removeObserver(over)
                    }
                }
            })
        }
    }
}
