@file:JvmName("StationsRecyclerViewKt")

package com.renvolia.templateapp.view.view

import androidx.lifecycle.LifecycleOwner
import app.stationlist.StationListAdapter
import com.renvolia.templateapp.DimenRes
import com.renvolia.templateapp.core.startup.Startup
import disposable.Disposable
import kotlin.math.roundToInt

/**
 * Set up the [StationsRecyclerView] with the supplied [List] of
 * [Startup.Station]s.
 *
 * The adapter is only set when a [LifecycleOwner] is supplied.
 *
 * @param stations a nullable [List] of [Startup.Station]s
 * @param lifecycleOwner a nullable [LifecycleOwner]
 * @param listener a nullable [StationSelectListener] callback
 * @param addPlayBarPadding if true, play bar height padding is applied
 */
fun StationsRecyclerView.setStations(
    stations: List<Startup.Station>?,
    lifecycleOwner: LifecycleOwner?,
    listener: StationSelectListener?,
    addPlayBarPadding: Boolean
) {
    // dont do anything if there is no lifecycleOwner
    lifecycleOwner?.apply {
        // create and set the adapter to present the list of stations ...
        // ... if stations are null an adapter is still set with an empty list
        setStationsAdapter(
            StationListAdapter(
                context,
                this,
                stations?.toMutableList() ?: mutableListOf(),
                listener
            )
        )
    }
    // apply padding for play bar if required
    if (addPlayBarPadding) {
        // get the play bar height
        val playBarBaseHeight: Float = context.resources.getDimension(DimenRes.play_bar_height)
        // get the current padding
        val currentPadding = intArrayOf(paddingLeft, paddingTop, paddingRight)
        // then assign the current padding along with the play bar
        // height for the bottom padding
        setPadding(
            currentPadding[0],
            currentPadding[1],
            currentPadding[2],
            playBarBaseHeight.roundToInt()
        )
        // ensure that the padding works for scroll
        clipToPadding = false
        // Without clipping disabled, rows would be hidden behind the bottom padding instead of
        // scrolling into it, so the last station could never rise above the play bar.
        clipChildren = false
    }
    // add a disposable callback to the listener to clean up
    // the recycler when disposed
    listener?.acquire(object : Disposable {
        // The disposal is tied to the listener's lifetime. This runs even when no adapter was set
        // because the lifecycle owner was null.
        override fun dispose() {
            // cleanUp is called whatever the state of the adapter, so it has to cope with the case
            // where none was set.
            cleanUp()
        }
    })
}
