@file:JvmName("ScheduleEpisodesKt")

package com.renvolia.templateapp.view.view

import androidx.lifecycle.LifecycleOwner
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import disposable.Disposable
import schedule.EpisodeAdapter

fun EmptyStateScheduleEpisodesRecyclerView.setEpisodes(
    feature: Startup.Station.Feature?,
    items: List<Episode>?,
    noEntriesDrawableRes: Int?,
    lifecycleOwner: LifecycleOwner?,
    callback: EpisodeSelectionCallback?,
    addPlayBarPadding: Boolean
) {
    if (lifecycleOwner == null || feature == null) return
    // The empty state is judged on an empty list when items are null.
    this.handleEmptyState(items ?: emptyList(), feature, noEntriesDrawableRes)
    val adapter = EpisodeAdapter(
        context, LanguagesFeedRepo.strings, lifecycleOwner, items ?: emptyList(), callback, feature
    )
    setAdapter(adapter)
    if (addPlayBarPadding) applyPaddingForPlayBar()
    // Disposal only cleans up the view; the adapter stays attached.
    callback?.acquire(object : Disposable {
        override fun dispose() {
            cleanUp()
        }
    })
}

fun ScheduleEpisodesRecyclerView.setEpisodes(
    items: List<Episode>?,
    lifecycleOwner: LifecycleOwner?,
    callback: EpisodeSelectionCallback?
) {
    // Only a missing owner stops binding; null items show an empty list.
    if (lifecycleOwner == null) return
    // first() throws if the current station has no SCHEDULE feature.
    val adapter = EpisodeAdapter(
        context, LanguagesFeedRepo.strings, lifecycleOwner, items ?: emptyList(), callback,
        TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.SCHEDULE).first()
    )
    this.adapter = adapter
    // Acquires a no-op so callers can treat every binding alike.
    callback?.acquire(object : Disposable {
        override fun dispose() {
            // Nothing to release here
        }
    })
}
