/*
 * Holds one schedule day's data: the station's schedule feature, the episodes for dayOfTheYear and
 * the page indexer used for navigation. init stores the day and the indexer, looks up the feature
 * and the episodes, then binds the view. The view reports a tapped episode through callback, which
 * passes it to showEpisode. callback also receives the view's teardown handle, which onViewCleared
 * disposes of.
 */
package com.renvolia.templateapp.viewmodel.fragment.schedule.scheduleday

import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.EpisodeSelectionCallback
import disposable.Disposable

/**
 * Backs one day of the schedule: that day's episodes; choosing one opens the schedule detail on
 * it.
 */
class ScheduleDayFragmentVM : ViewHolderViewModel<ScheduleDayFragmentVM.View>() {

    interface View : ViewHolderViewModel.ViewBinder

    /** The schedule feature of the current station, null when it has none */
    var feature: Startup.Station.Feature? = null

    /** The day's episodes; null until init has a day */
    var episodes: List<Episode>? = null

    /**
     * Kept so that showEpisode can pass the day to the detail page; if the day is null, no
     * navigation happens.
     */
    var dayOfTheYear: Int? = null

    private var pageIndexer: PageIndexer? = null
    private var disposer: Disposable? = null

    var callback: EpisodeSelectionCallback = object : EpisodeSelectionCallback {
        override fun acquire(disposable: Disposable) {
            disposer = disposable
        }

        override fun onEpisodeSelected(episode: Episode) {
            showEpisode(episode)
        }
    }

    fun init(dayOfTheYear: Int?, indexer: PageIndexer?) {
        this.dayOfTheYear = dayOfTheYear
        pageIndexer = indexer
        feature = TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.SCHEDULE).firstOrNull()
        // A null day leaves episodes null, and no list is loaded.
        episodes = dayOfTheYear?.let { ScheduleFeedRepo.getEpisodesForDay(it) }

        view?.bindData(this)
    }

    /**
     * The detail page is opened on the day and the episode's place in it, as the page router
     * expects; an episode not in this day's list opens nothing.
     */
    private fun showEpisode(episode: Episode) {
        val day = dayOfTheYear ?: return
        // indexOf compares with equals, so the first matching episode wins, and a result of -1
        // ends the method. For a day with episodes [a, b, c], choosing b gives the index 1.
        val index = episodes?.indexOf(episode)?.takeIf { it >= 0 } ?: return
        // The day and the index travel as one Pair; for example, day 45 with index 1 becomes (45,
        // 1). Nothing opens when pageIndexer is null.
        pageIndexer?.showPageFor(PageIndexer.Page.SCHEDULE_DETAIL, feature, null, day to index, null)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // The handle is cleared after disposal so that a later clear does not dispose it twice.
        disposer?.dispose()
        disposer = null
    }
}
