/*
 * Holds what the schedule detail pager needs: the start index, the day and that day's episodes.
 * init stores the first two, loads the episodes, reports the detail page to the indexer, then
 * binds the view. The view passes its teardown handle to callback, and the handle is disposed of
 * when the view is cleared.
 */
package com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail

import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.ScheduleDetailCallback
import disposable.Disposable

/**
 * Backs the schedule detail pager: one page per episode of the day, opened on [startIdx].
 */
class ScheduleDetailPagerFragmentVM : ViewHolderViewModel<ScheduleDetailPagerFragmentVM.ScheduleDetailPagerView>() {

    interface ScheduleDetailPagerView : ViewHolderViewModel.ViewBinder

    @JvmField var style: Styles.Style? = null
    /**
     * Stored exactly as it is passed, with no check against the size of episodes.
     */
    var startIdx: Int? = null
    var dayOfTheYear: Int? = null
    var episodes: List<Episode>? = null

    private var disposer: Disposable? = null

    var callback: ScheduleDetailCallback = object : ScheduleDetailCallback {
        override fun acquire(disposable: Disposable) {
            disposer = disposable
        }
    }

    fun init(startIdx: Int?, dayOfTheYear: Int?, indexer: PageIndexer?) {
        this.startIdx = startIdx
        this.dayOfTheYear = dayOfTheYear
        // A null day leaves episodes null instead of loading any list.
        episodes = dayOfTheYear?.let { ScheduleFeedRepo.getEpisodesForDay(it) }

        // Tells the toolbar and analytics that the detail page is showing.
        indexer?.setPageAndNotifyListeners(
            PageIndexer.Page.SCHEDULE_DETAIL,
            TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.SCHEDULE).firstOrNull()
        )

        // Binding happens after the page has been reported, so the view sees the fields that init
        // has just set.
        view?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposer?.dispose()
        disposer = null
    }
}
