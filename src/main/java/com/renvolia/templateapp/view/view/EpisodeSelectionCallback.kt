/*
 * Joins the episode adapter's selection listener with a disposable acquirer, so one object
 * receives selections and cleanup handles.
 */
package com.renvolia.templateapp.view.view

import com.renvolia.templateapp.core.schedule.Episode
import disposable.Disposable
import disposable.DisposableAcquirer
import schedule.EpisodeAdapter

interface EpisodeSelectionCallback : EpisodeAdapter.EpisodeListener, DisposableAcquirer {
    override fun acquire(disposable: Disposable)
    override fun onEpisodeSelected(episode: Episode)
}
