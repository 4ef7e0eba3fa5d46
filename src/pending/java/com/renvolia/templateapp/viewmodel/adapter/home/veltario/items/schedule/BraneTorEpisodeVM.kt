package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.schedule

import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM

/**
 * Content-belt wrapper around a ScheduleEpisodeVM, forwarding item taps to its own view.
 */
class BraneTorEpisodeVM : ViewHolderViewModel<BraneTorEpisodeVM.ScheduleEpisodeView>() {

    interface ScheduleEpisodeView : ViewHolderViewModel.ViewBinder {
        override fun bindData(vm: ViewModel) {}
        fun bindData(vm: BraneTorEpisodeVM) {}

        fun onItemSelected(episode: Episode)
    }

    /**
     * The child view model is created lazily on first access to episodeVM, so init is the first
     * place it is built.
     */
    private val episodeVMLazy: Lazy<ScheduleEpisodeVM> = ChildAIMViewModelLazy<ScheduleEpisodeVM>(this, ScheduleEpisodeVM::class)
    val episodeVM: ScheduleEpisodeVM by episodeVMLazy

    private var episode: Episode? = null
    var theme: Startup.LayoutType? = null
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    fun init(theme: Startup.LayoutType, scheduleEpisode: Episode, feature: Startup.Station.Feature) {
        episode = scheduleEpisode
        // The episode is passed as its own single-item list, so the child sees a schedule of
        // exactly one episode.
        episodeVM.init(scheduleEpisode, listOf(scheduleEpisode), feature)
        this.theme = theme
    }

    /**
     * Does nothing before init has run or when no view is attached.
     */
    fun onItemSelected() {
        episode?.let { view?.onItemSelected(it) }
    }

}
