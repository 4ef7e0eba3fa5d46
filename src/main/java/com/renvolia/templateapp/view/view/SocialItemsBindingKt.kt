/*
 * Binds LiveData-backed social item lists to two recycler view types. Each binding builds a
 * SocialItemsAdapter from the current value and then observes the LiveData to push later lists
 * into it. With a listener the observer is registered forever, and only the Disposable handed to
 * that listener removes it. Without a listener the observer is bound to the lifecycle owner. The
 * empty-state variant also updates its empty state on every change.
 */
@file:JvmName("SocialItemsBindingKt")

package com.renvolia.templateapp.view.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.adapter.social.SocialItemsAdapter
import disposable.Disposable
import app.viewmodel.LiveDataHolder

fun EmptyStateSocialItemRecyclerView.setSocialItems(
    feature: Startup.Station.Feature?,
    socialItems: LiveDataHolder<List<SocialItem>>?,
    noEntriesDrawableRes: Int?,
    lifecycleOwner: LifecycleOwner?,
    callback: SocialItemsListener?,
    addPlayBarPadding: Boolean
) {
    // When the lifecycle owner or feature is missing nothing is bound, and any earlier adapter
    // stays in place.
    if (lifecycleOwner == null) return
    if (feature == null) return
    val items: List<SocialItem> = socialItems?.data?.value ?: emptyList()
    // The empty state is set from the initial value before any observer runs, so an unset LiveData
    // shows as an empty list.
    handleEmptyState(items, feature, noEntriesDrawableRes)
    val adapter = SocialItemsAdapter(
        context,
        LanguagesFeedRepo.strings,
        lifecycleOwner,
        items,
        callback
    )
    val observer = Observer<List<SocialItem>?> {
        refreshSocialItems(adapter, this, feature, noEntriesDrawableRes, it)
    }
    if (callback != null) socialItems?.data?.observeForever(observer)
    else socialItems?.data?.observe(lifecycleOwner, observer)
    setAdapter(adapter)
    if (addPlayBarPadding) applyPaddingForPlayBar()
    // Without this, a forever observer would keep the adapter and view reachable after the screen
    // has gone.
    callback?.acquire(object : Disposable {
        override fun dispose() {
            socialItems?.data?.removeObserver(observer)
        }
    })
}

/**
 * The observer uses this helper. A null list becomes empty, so the adapter and the empty-state
 * check both get a list.
 */
private fun refreshSocialItems(
    adapter: SocialItemsAdapter,
    recyclerView: EmptyStateSocialItemRecyclerView,
    feature: Startup.Station.Feature,
    noEntriesDrawableRes: Int?,
    newSocialItems: List<SocialItem>?
) {
    val items = newSocialItems ?: emptyList()
    adapter.updateList(items)
    recyclerView.handleEmptyState(items, feature, noEntriesDrawableRes)
}

fun SocialItemRecyclerView.setSocialItems(
    feature: Startup.Station.Feature?,
    socialItems: LiveDataHolder<List<SocialItem>>?,
    lifecycleOwner: LifecycleOwner?,
    listener: SocialItemsListener?
) {
    if (lifecycleOwner == null) return
    if (feature == null) return
    val items: List<SocialItem> = socialItems?.data?.value ?: emptyList()
    val adapter = SocialItemsAdapter(
        context,
        LanguagesFeedRepo.strings,
        lifecycleOwner,
        items,
        listener
    )
    val observer = Observer<List<SocialItem>?> { updateAdapterItems(adapter, it ?: emptyList()) }
    if (listener != null) socialItems?.data?.observeForever(observer)
    else socialItems?.data?.observe(lifecycleOwner, observer)
    setAdapter(adapter)
    listener?.acquire(object : Disposable {
        override fun dispose() {
            socialItems?.data?.removeObserver(observer)
        }
    })
}

private fun updateAdapterItems(adapter: SocialItemsAdapter, newSocialItems: List<SocialItem>) {
    adapter.updateList(newSocialItems)
}
