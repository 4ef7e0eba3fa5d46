@file:JvmName("NewsFeedItemsRecyclerViewKt")

package com.renvolia.templateapp.view.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.viewmodel.LiveDataHolder
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import news.adapter.NewsAdapter
import disposable.Disposable

/**
 * Update the [NewsAdapter] and the [EmptyStateNewsFeedItemsRecyclerView] with the new [NewsItem]
 * items.
 */
private fun updateNewsItemsWithEmptyState(
    adapter: NewsAdapter,
    recycler: EmptyStateNewsFeedItemsRecyclerView,
    feed: Startup.Station.Feed?,
    noEntriesDrawableRes: Int?,
    newNewsItems: List<NewsItem>
) {
    // update the list of news items
    adapter.updateList(newNewsItems)
    // ensure empty state is also handled
    recycler.handleEmptyState(newNewsItems, feed, noEntriesDrawableRes)
}

/**
 * Update the [NewsAdapter] with the new [NewsItem]
 * items.
 */
private fun updateNewsItemsAdapter(
    adapter: NewsAdapter,
    newNewsItems: List<NewsItem>
) {
    // update the list of news items
    adapter.updateList(newNewsItems)
}

/**
 * Set up the [EmptyStateNewsFeedItemsRecyclerView] with the [LiveDataHolder]
 * and [NewsItemSelectionCallback]
 *
 * This version also handles the empty state.
 */
fun EmptyStateNewsFeedItemsRecyclerView.setNewsItems(
    feature: Startup.Station.Feature?,
    feed: Startup.Station.Feed?,
    noEntriesDrawableRes: Int?,
    liveDataHolder: LiveDataHolder<List<NewsItem>>?,
    lifecycleOwner: LifecycleOwner?,
    callback: NewsItemSelectionCallback?,
    addPlayBarPadding: Boolean
) {
    // dont do anything if there is no lifecycleOwner
    lifecycleOwner?.apply {
        // dont do anything if there is no feature
        feature?.apply {
            // get the initial news items
            val newsItems = liveDataHolder?.data?.value ?: listOf()
            // handle possible empty state
            handleEmptyState(newsItems, feed, noEntriesDrawableRes)
            // create the adapter
            val newsAdapter = NewsAdapter(
                context,
                lifecycleOwner,
                this@apply.layout ?: Startup.LayoutType.THEME_ONE,
                newsItems,
                this@apply,
                callback
            )
            // observer for data holder updating the adapter (and list)
            val observer = Observer<List<NewsItem>> { newNewsItems ->
                updateNewsItemsWithEmptyState(
                    newsAdapter,
                    this@setNewsItems,
                    feed,
                    noEntriesDrawableRes,
                    newNewsItems
                )
            }
            // observe the set live data
            if (callback != null) liveDataHolder?.data?.observeForever(observer)
            else liveDataHolder?.data?.observe(lifecycleOwner ?: return, observer)
            // set the adapter onto this recycler
            setAdapter(newsAdapter)
            // apply padding for play bar if required
            if (addPlayBarPadding) applyPaddingForPlayBar()
            // add a disposable callback to the listener to clean up
            // the recycler and remove the observer when disposed
            callback?.acquire(object : Disposable {
                // cleanUp runs before the observer is removed, so in between a LiveData emission
                // could still update the adapter being cleaned up.
                override fun dispose() {
                    cleanUp()
                    liveDataHolder?.data?.removeObserver(observer)
                }
            })
        }
    }
}

/**
 * Set up the [NewsFeedItemsRecyclerView] with the [LiveDataHolder]
 * and [NewsItemSelectionCallback]
 */
fun NewsFeedItemsRecyclerView.setNewsItems(
    feature: Startup.Station.Feature?,
    liveDataHolder: LiveDataHolder<List<NewsItem>>?,
    lifecycleOwner: LifecycleOwner?,
    callback: NewsItemSelectionCallback?
) {
    // dont do anything if there is no lifecycleOwner
    lifecycleOwner?.apply {
        // dont do anything if there is no feature
        feature?.apply {
            // create the internal adapter that handles item layout selection etc
            val newsAdapter = NewsAdapter(
                context,
                lifecycleOwner,
                this@apply.layout ?: Startup.LayoutType.THEME_ONE,
                liveDataHolder?.data?.value ?: listOf(),
                this@apply,
                callback
            )
            // observer for data holder updating the adapter (and list)
            val observer = Observer<List<NewsItem>> { newNewsItems ->
                updateNewsItemsAdapter(newsAdapter, newNewsItems)
            }
            // observe the set live data
            if (callback != null) liveDataHolder?.data?.observeForever(observer)
            else liveDataHolder?.data?.observe(lifecycleOwner ?: return, observer)
            // set the adapter onto this recycler
            setAdapter(newsAdapter)
            // add a disposable callback to the listener to remove
            // the observer when disposed
            callback?.acquire(object : Disposable {
                // Unlike the empty-state variant, this version never calls cleanUp, and only the
                // observer is removed. With a null callback, the observer is bound to the
                // lifecycle owner instead.
                override fun dispose() {
                    liveDataHolder?.data?.removeObserver(observer)
                }
            })
        }
    }
}
