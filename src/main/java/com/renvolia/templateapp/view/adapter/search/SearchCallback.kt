/*
 * Combines the item listeners of all six search result adapters with DisposableAcquirer, so one
 * object can handle every section's clicks and also own its cleanup.
 */
package com.renvolia.templateapp.view.adapter.search

import com.renvolia.templateapp.view.adapter.home.veltario.items.tracks.TracksAdapter

import disposable.DisposableAcquirer

import news.belt.NewsBeltAdapter
import dranovik.VeltaRioYouTubeAdapter
import veltario.VeltaRioAdapter2 as StationsBeltAdapter

/**
 * SearchAdapterFactory hands this one object to every adapter it builds.
 */
interface SearchCallback :
    TracksAdapter.Callback,
    NewsBeltAdapter.NewsItemListener,
    StationsBeltAdapter.StationSelectionListener,
    VeltaRioYouTubeAdapter.ItemSelectionListener,
    app.dranovik.VeltaRioAdapter2.OnChannelSelectedListener,
    veltario.adapter.VeltaRioAdapter2.OdItemListener,
    DisposableAcquirer
