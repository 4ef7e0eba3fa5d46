/*
 * Fills an OtherAppsRecyclerView with an adapter over the station's apps and can pad its bottom
 * for the play bar. It also gives the listener a Disposable whose dispose runs cleanUp.
 */
@file:JvmName("OtherAppsBindingKt")

package com.renvolia.templateapp.view.view

import androidx.lifecycle.LifecycleOwner
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.startup.Startup
import disposable.Disposable
import kotlin.math.roundToInt
import otherapps.OtherAppsAdapter

fun OtherAppsRecyclerView.setOtherApps(
    apps: List<Startup.Station.App>?,
    lifecycleOwner: LifecycleOwner?,
    listener: OtherAppsListener?,
    addPlayBarPadding: Boolean
) {
    // No adapter is set without a lifecycle owner, and a null app list becomes empty.
    lifecycleOwner?.also {
        setOtherAppsAdapter(OtherAppsAdapter(context, lifecycleOwner, apps ?: emptyList(), listener))
    }
    if (addPlayBarPadding) {
        // Leave room below the list for the play bar
        val dimension = context.resources.getDimension(R.dimen.play_bar_height)
        setPadding(paddingLeft, paddingTop, paddingRight, dimension.roundToInt())
        // Clipping is off so the items can scroll into the padded area.
        clipToPadding = false
        clipChildren = false
    }
    listener?.acquire(object : Disposable {
        override fun dispose() {
            cleanUp()
        }
    })
}
