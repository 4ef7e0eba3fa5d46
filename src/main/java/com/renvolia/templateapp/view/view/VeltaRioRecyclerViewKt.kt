@file:JvmName("VeltaRioRecyclerViewKt")

package com.renvolia.templateapp.view.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.viewmodel.LiveDataHolder
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.adapter.home.veltario.VeltaRioAdapter
import disposable.Disposable

/**
 * Update the [VeltaRioAdapter] with the new [Startup.Station.Feature]
 * items.
 */
private fun updateVeltaRioAdapter(
    adapter: VeltaRioAdapter,
    newFeatures: List<Startup.Station.Feature>
) {
    // update the list of features
    adapter.updateList(newFeatures)
}

/**
 * Set up the [VeltaRioRecyclerView] with the [LiveDataHolder]
 * and [HomeEventListener]
 */
fun VeltaRioRecyclerView.setContentFeature(
    liveDataHolder: LiveDataHolder<List<Startup.Station.Feature>>?,
    lifecycleOwner: LifecycleOwner?,
    listener: HomeEventListener?
) {
    // dont do anything if there is no lifecycleOwner
    lifecycleOwner?.apply {
        // create the internal adapter that handles item layout selection etc
        val veltaRioAdapter = VeltaRioAdapter(
            context,
            this,
            TemplateAppCore.currentStationHomeLayout,
            TemplateAppCore.currentStationStyle,
            liveDataHolder?.data?.value ?: listOf(),
            listener
        )
        // observer for data holder updating the adapter (and list); once a later binding has
        // replaced this adapter, the observer removes itself instead
        val observer = object : Observer<List<Startup.Station.Feature>> {
            override fun onChanged(value: List<Startup.Station.Feature>) {
                if (contentAdapter !== veltaRioAdapter) liveDataHolder?.data?.removeObserver(this)
                else updateVeltaRioAdapter(veltaRioAdapter, value)
            }
        }
        // set the adapter onto this recycler, before observing, so the first value reaches it
        setVeltaRioAdapter(veltaRioAdapter)
        // observe the set live data
        liveDataHolder?.data?.observe(this, observer)
        // add a disposable callback to the listener to remove the
        // observer and clean up the recycler when disposed
        listener?.acquire(object : Disposable {
            // The observer is lifecycle-bound; removing it here stops updates as soon as
            // the recycler is disposed.
            override fun dispose() {
                // remove observer
                liveDataHolder?.data?.removeObserver(observer)
                // clean up the recycler
                cleanUp()
            }
        })
    }
}
