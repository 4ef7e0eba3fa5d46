/*
 * Lists the same six adapter listeners as SearchCallback, but without DisposableAcquirer. It adds
 * hooks for scrolling and for asking to see more of a station feature.
 */
package com.renvolia.templateapp.view.adapter.search

import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.adapter.home.veltario.items.tracks.TracksAdapter

import news.belt.NewsBeltAdapter
import dranovik.VeltaRioYouTubeAdapter
import veltario.VeltaRioAdapter2 as StationsBeltAdapter

interface SearchResultListener :
    TracksAdapter.Callback,
    NewsBeltAdapter.NewsItemListener,
    StationsBeltAdapter.StationSelectionListener,
    VeltaRioYouTubeAdapter.ItemSelectionListener,
    app.dranovik.VeltaRioAdapter2.OnChannelSelectedListener,
    veltario.adapter.VeltaRioAdapter2.OdItemListener {

    fun onScroll()

    /**
     * Takes a Startup.Station.Feature, not a SearchFeature.
     */
    fun seeMore(feature: Startup.Station.Feature)
}
