/*
 * Data binding adapters that drive an AIMSwipeToRefreshLayout's spinner from a nullable Boolean
 * and pass its swipe listener through.
 */
@file:JvmName("SwipeToRefreshBindings")

package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter

/**
 * Shows the refresh spinner while the view model refreshes; null (no view model yet) hides it.
 * The swipe gesture itself stays enabled, so the user can refresh again once it is done.
 */
@BindingAdapter("isRefreshing")
fun AIMSwipeToRefreshLayout.setEnabled(refreshing: Boolean?) {
    // Comparing with true turns the spinner off for both false and null.
    isRefreshing = refreshing == true
}

/**
 * Passes a swipe to [listener]; null ignores swipes.
 */
@BindingAdapter("refreshListener")
fun AIMSwipeToRefreshLayout.setOnRefreshListener(listener: RefreshListener?) {
    setSwipeToRefreshListener(listener)
}
