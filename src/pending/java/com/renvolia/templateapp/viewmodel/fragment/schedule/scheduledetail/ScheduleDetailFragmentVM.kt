package com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail

import app.download2.PlayerControlsViewModel
import app.theme.PrimaryColor
import app.theme.ThemeModule
import app.viewmodel.ViewHolderViewModel
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.schedule.getDateTime
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.view.view.CatchupItemsCallback
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM
import disposable.Disposable

/**
 * Backs one page of the schedule detail: the episode at [init]'s index of its day, its time, and
 * the catch-up episodes of its series.
 */
class ScheduleDetailFragmentVM : ViewHolderViewModel<ScheduleDetailFragmentVM.View>() {

    interface View : ViewHolderViewModel.ViewBinder

    @JvmField var style: Styles.Style? = null
    @JvmField var strings: Languages.Language.Strings? = null
    @JvmField var primaryColor: PrimaryColor? = null
    @JvmField var player: PlayerController? = null

    val episodeVM: ScheduleEpisodeVM by ChildAIMViewModelLazy(this, ScheduleEpisodeVM::class)

    /** Play controls of the episode, with the login lock of [ScheduleEpisodeVM] */
    val playableItemVM: PlayerControlsViewModel
        get() = episodeVM.playableItemVM

    var episode: Episode? = null

    /** The episode title, for analytics */
    var title: String? = null

    /** When the episode is on, in the app's language */
    var dateTime: String? = null

    /** Earlier episodes of the same series that can be played again */
    var catchupEpisodes: List<Episode>? = null

    private var disposer: Disposable? = null

    var callback: CatchupItemsCallback = object : CatchupItemsCallback {
        override fun acquire(disposable: Disposable) {
            disposer = disposable
        }
    }

    /**
     * An index outside the day's episodes leaves the page empty.
     */
    fun init(dayOfTheYear: Int, idx: Int) {
        style = ThemeModule.provideStationStyle()
        strings = ThemeModule.provideAppStrings()
        primaryColor = ThemeModule.providePrimaryColor()

        val episodes = ScheduleFeedRepo.getEpisodesForDay(dayOfTheYear)
        val theEpisode = episodes.getOrNull(idx)
        episode = theEpisode
        title = theEpisode?.episodeTitle
        dateTime = theEpisode?.getDateTime(ThemeModule.provideAppStrings())
        catchupEpisodes = theEpisode?.seriesId?.let { ScheduleFeedRepo.getCatchupForSeries(it) }

        val feature = TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.SCHEDULE).firstOrNull()
        if (theEpisode != null && feature != null) episodeVM.init(theEpisode, episodes, feature)

        view?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposer?.dispose()
        disposer = null
    }
}
