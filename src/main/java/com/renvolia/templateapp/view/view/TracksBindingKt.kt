/*
 * Binds on-demand channel feeds onto a channel list: the feature's layout picks a two-column grid
 * or a single-column list, a ChannelListAdapter is built with the current strings and station
 * style, optional bottom padding leaves room for the play bar, and the callback gets a disposable
 * that runs the list's cleanUp.
 */
@file:JvmName("TracksBindingKt")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import channellist.ChannelListAdapter
import com.renvolia.templateapp.DimenRes
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import disposable.Disposable
import kotlin.math.roundToInt

/** On Demand Channels - Binding adapters */
// ------------------------------------------------------------

@BindingAdapter(
    "feature",
    "onDemandChannels",
    "lifecycleOwner",
    "callback",
    "hasNotch",
    requireAll = true
)
fun ODChannelsRecyclerView.setTracks(
    feature: Startup.Station.Feature?,
    list: List<Startup.Station.Feed>?,
    lifecycleOwner: LifecycleOwner?,
    callback: ChannelSelectionCallback?,
    needsPadding: Boolean
) {
    // Nothing is bound without a lifecycle owner or feature; a null feed list becomes empty.
    if (lifecycleOwner == null || feature == null) return

    layoutManager = when (feature.layout) {
        Startup.LayoutType.THEME_TWO, Startup.LayoutType.THEME_THREE ->
            GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false)
        else -> LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }
    // A null layout reaches the adapter as THEME_ONE, matching the single-column list chosen
    // above.
    ChannelListAdapter(
        context,
        lifecycleOwner,
        feature.layout ?: Startup.LayoutType.THEME_ONE,
        LanguagesFeedRepo.strings,
        TemplateAppCore.currentStationStyle,
        list ?: emptyList(),
        feature,
        callback
    ).also {
        setAdapter(it)

        // Leave room for the play bar at the bottom of the list
        if (needsPadding) {
            val padding = context.resources.getDimension(DimenRes.play_bar_height)
            // Only bottom padding changes, to the dimension rounded to whole pixels, for example
            // 147.5 becomes 148; the other sides keep their values.
            setPadding(paddingLeft, paddingTop, paddingRight, padding.roundToInt())
            // Turning off clipping lets rows draw and scroll into the padded area instead of
            // stopping above it.
            clipToPadding = false
            clipChildren = false
        }

        // cleanUp here is the list's own, which cleans up the adapter set above.
        callback?.acquire(object : Disposable {
            override fun dispose() {
                cleanUp()
            }
        })
    }
}

// ------------------------------------------------------------
