/*
 * Binds search results from a LiveDataHolder to a SearchRecyclerView through a SearchAdapter. The
 * adapter uses the station's current home layout and style, read once at bind time. Later lists
 * arrive through an observeForever observer. Only the disposable given to the callback removes
 * that observer, and it then calls the view's cleanUp.
 */
@file:JvmName("SearchFeatureBinder")

package com.renvolia.templateapp.view.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.view.adapter.search.SearchAdapter
import disposable.Disposable
import app.viewmodel.LiveDataHolder

fun SearchRecyclerView.setSearchFeature(
    searchResultsHolder: LiveDataHolder<List<SearchRepo.SearchFeature>>?,
    searchLifecycleOwner: LifecycleOwner?,
    searchResultsCallback: SearchResultsCallback?
) {
    var observer: Observer<List<SearchRepo.SearchFeature>>? = null
    // Without a lifecycle owner nothing is bound, not even the callback's disposable.
    searchLifecycleOwner?.let { lifecycleOwner ->
        val layoutType = TemplateAppCore.currentStationHomeLayout
        val theme = TemplateAppCore.currentStationStyle

        // ADAPTER
        SearchAdapter(
            context = context,
            lifecycleOwner = lifecycleOwner,
            layout = layoutType,
            style = theme,
            features = searchResultsHolder?.data?.value ?: listOf(),
            searchListCallback = searchResultsCallback
        ).also { searchListAdapter ->

            // ADAPT LIVE DATA
            observer = Observer { newFeatures ->
                searchListAdapter.updateList(newFeatures)
            }
            // With no holder the adapter keeps an empty list and no observer is registered.
            searchResultsHolder?.data?.observeForever(observer)
            setSearchListAdapter(searchListAdapter)

            // CALLBACK
            searchResultsCallback?.acquire(object : Disposable {
                override fun dispose() {
                    observer?.let { over ->
                        searchResultsHolder?.data?.removeObserver(over)
                    }
                    cleanUp()
                }
            })
        }
    }
}
