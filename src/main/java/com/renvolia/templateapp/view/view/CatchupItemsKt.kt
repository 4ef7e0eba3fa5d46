/*
 * Binds a list of episodes to a catch-up recycler view through a new CatchupItemAdapter, tied to
 * the lifecycle owner and the first current schedule feature. It can pad the bottom for the play
 * bar. The callback gets a disposable that cleans up the view.
 */
@file:JvmName("CatchupItemsKt")

package com.renvolia.templateapp.view.view

import androidx.lifecycle.LifecycleOwner
import com.renvolia.templateapp.DimenRes
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import disposable.Disposable
import kotlin.math.roundToInt
import catchup.CatchupItemAdapter

fun CatchupItemRecyclerView.setCatchupItems(
    items: List<Episode>?,
    lifecycleOwner: LifecycleOwner?,
    callback: CatchupItemsCallback?,
    addPlayBarPadding: Boolean
) {
    // Without an owner nothing is bound, and the callback gets no disposable.
    if (lifecycleOwner == null) return
    val adapter = CatchupItemAdapter(
        context, lifecycleOwner, items ?: emptyList(), callback,
        TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.SCHEDULE).first()
    )
    setAdapter(adapter)
    if (addPlayBarPadding) {
        val height = context.resources.getDimension(DimenRes.play_bar_height)
        setPadding(
            paddingLeft, paddingTop, paddingRight,
            height.roundToInt()
        )
        // With clipping off, items draw into the bottom padding, so the last one can scroll above
        // the play bar instead of being cut off.
        clipToPadding = false
        clipChildren = false
    }
    callback?.acquire(object : Disposable {
        override fun dispose() {
            cleanUp()
        }
    })
}
