@file:JvmName("TrackItemsRecyclerViewKt")

package com.renvolia.templateapp.view.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.view.adapter.tracks.TracksAdapter
import app.viewmodel.LiveDataHolder
import disposable.Disposable
import kotlin.math.roundToInt
import com.renvolia.templateapp.DimenRes

/**
 * Update the [TracksAdapter] with the new [NowPlaying]
 * items.
 */
private fun updateTracksAdapter(
    adapter: TracksAdapter,
    newNewsItems: List<NowPlaying>?
) {
    // update the list of now playing items
    adapter.updateList(newNewsItems ?: listOf())
}

/**
 * Set up the [TrackItemsRecyclerView] with the [LiveDataHolder],
 * a [TracksListener] as well as the actual feature values
 *
 * This is a nullable extension so it skips if any of the args are missing.
 *
 * @param feature a nullable [Startup.Station.Feature]
 * @param liveDataHolder a nullable [LiveDataHolder] that contains [NowPlaying] objects
 * @param lifecycleOwner a nullable [LifecycleOwner]
 * @param listener a nullable [TracksListener] used for callbacks on selections
 * @param addPlayBarPadding if true, play bar height padding is applied
 */
fun TrackItemsRecyclerView.setTracks(
    feature: Startup.Station.Feature?,
    liveDataHolder: LiveDataHolder<List<NowPlaying>>?,
    lifecycleOwner: LifecycleOwner?,
    listener: TracksListener?,
    addPlayBarPadding: Boolean
) {
    // make sure everything needed is present, otherwise return
    lifecycleOwner?.apply {
        // Nested applies mean setup only happens when lifecycleOwner, feature and liveDataHolder
        // are all non-null. Missing any one leaves the view untouched.
        feature?.apply {
            liveDataHolder?.apply {
                // set a different layout manager depending
                // on the layout type
                val layoutManager = when (feature.layout) {
                    // Grid spans are 2, so an item whose span size is 2 fills a whole row and an
                    // item whose span size is 1 takes half of it.
                    Startup.LayoutType.THEME_TWO,
                    Startup.LayoutType.THEME_THREE -> {
                        // two column grid for these layouts
                        GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
                            .apply {
                                // The lookup reads the adapter each time instead of capturing it,
                                // because the adapter is created after this manager.
                                this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                                    override fun getSpanSize(position: Int): Int {
                                        val tracksAdapter = this@setTracks.tracksAdapter
                                        // Before an adapter exists, every position spans both
                                        // columns, so the grid behaves like a single-column list.
                                        return tracksAdapter?.getSpanSize(position) ?: 2
                                    }
                                }
                            }
                    }
                    else -> {
                        // vertical list
                        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    }
                }
                // set the layout manager onto the view
                this@setTracks.layoutManager = layoutManager
                // create the internal adapter that handles item layout selection etc
                val tracksAdapter = TracksAdapter(
                    context,
                    lifecycleOwner,
                    feature.layout ?: Startup.LayoutType.THEME_ONE,
                    LanguagesFeedRepo.strings,
                    liveDataHolder.data?.value ?: listOf(),
                    feature,
                    listener
                )
                // observer for data holder updating the adapter (and list)
                val observer = Observer<List<NowPlaying>?> { updateTracksAdapter(tracksAdapter, it) }
                // observe the set live data
                if (listener != null) liveDataHolder.data?.observeForever(observer)
                else liveDataHolder.data?.observe(lifecycleOwner ?: return, observer)
                // set the adapter onto this recycler
                this@setTracks.adapter = tracksAdapter
                // apply padding for play bar if required
                if (addPlayBarPadding) {
                    // get the play bar height
                    val playBarBaseHeight: Float =
                        context.resources.getDimension(DimenRes.play_bar_height)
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
                    // Without clipping disabled, the last track would stay hidden under the play
                    // bar padding instead of scrolling above it.
                    clipChildren = false
                }
                // add a disposable callback to the listener to remove the
                // observer and clean up the recycler when disposed
                listener?.acquire(object : Disposable {
                    // observeForever ignores the lifecycle owner, so this removal is the only
                    // thing that stops updates reaching a disposed adapter. Without a listener,
                    // the observer is bound to the lifecycle owner instead.
                    override fun dispose() {
                        // remove observer
                        liveDataHolder.data?.removeObserver(observer)
                        // cleanup recycler
                        cleanUp()
                    }
                })
            }
        }
    }
}
