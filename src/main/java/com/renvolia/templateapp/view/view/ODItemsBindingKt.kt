@file:JvmName("ODItemsBindingKt")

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

/**
 * Binds on-demand items to the list. It does nothing until both a lifecycle owner and a feature
 * are supplied, so a binding that fires early with nulls is ignored.
 */
fun EmptyStateODItemRecyclerView.setODItems(
    feature: Startup.Station.Feature?,
    odItems: LiveDataHolder<List<ODItem>>?,
    lifecycleOwner: LifecycleOwner?,
    callback: OdItemsCallback?,
    addPlayBarPadding: Boolean
) {
    if (lifecycleOwner == null) return
    if (feature == null) return
    // The adapter starts from the current snapshot; an absent holder or an unset value gives an
    // empty list.
    val items: List<ODItem> = odItems?.data?.value ?: emptyList()
    // Features without a layout fall back to THEME_ONE.
    val layout = feature.layout ?: Startup.LayoutType.THEME_ONE
    val adapter = ODListAdapter(
        context,
        lifecycleOwner,
        layout,
        LanguagesFeedRepo.strings,
        TemplateAppCore.currentStationStyle,
        items,
        feature,
        callback
    )
    // observeForever is not tied to the lifecycle, so this observer stays attached until the
    // disposable below removes it; with no callback it is bound to the lifecycle owner instead.
    val observer = Observer<List<ODItem>> {
        adapter.updateList(it)
    }
    if (callback != null) odItems?.data?.observeForever(observer)
    else odItems?.data?.observe(lifecycleOwner, observer)
    setAdapter(adapter)
    if (addPlayBarPadding) applyPaddingForPlayBar()
    // Without a callback the lifecycle owner removes the observer when it is destroyed.
    callback?.acquire(object : Disposable {
        override fun dispose() {
            odItems?.data?.removeObserver(observer)
            cleanUp()
        }
    })
}
