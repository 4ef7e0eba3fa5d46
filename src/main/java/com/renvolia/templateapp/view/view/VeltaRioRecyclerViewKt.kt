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
        // observer for data holder updating the adapter (and list)
        val observer = Observer<List<Startup.Station.Feature>> { newFeatures ->
            updateVeltaRioAdapter(veltaRioAdapter, newFeatures)
        }
        // observe the set live data
        liveDataHolder?.data?.observeForever(observer)
        // set the adapter onto this recycler
        setVeltaRioAdapter(veltaRioAdapter)
        // add a disposable callback to the listener to remove the
        // observer and clean up the recycler when disposed
        listener?.acquire(object : Disposable {
            // observeForever isn't lifecycle-bound, so removing the observer here prevents updates
            // after disposal. With a null listener, the observer is leaked.
            override fun dispose() {
                // remove observer
                liveDataHolder?.data?.removeObserver(observer)
                // clean up the recycler
                cleanUp()
            }
        })
    }
}
