package com.renvolia.templateapp.view.view

import com.renvolia.templateapp.view.adapter.tracks.TracksAdapter
import disposable.DisposableAcquirer

/**
 * Listener interface used by the [TracksAdapter] as a [TracksAdapter.TrackCallback]
 * that can also acquire disposables
 */
interface TracksListener : TracksAdapter.TrackCallback, DisposableAcquirer
