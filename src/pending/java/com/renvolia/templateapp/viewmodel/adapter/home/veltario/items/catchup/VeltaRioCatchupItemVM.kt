package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.catchup

import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM

import app.util.time.toDate
import app.util.time.toDateAsString

import java.util.Locale

import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel

class VeltaRioCatchupItemVM :
    ViewHolderViewModel<VeltaRioCatchupItemVM.VeltaRioCatchupItemView>() {

    private var episode : Episode? = null
    var dateTime : String? = null
    lateinit var strings : Languages.Language.Strings
    lateinit var style : Styles.Style

    val episodeVM by ChildAIMViewModelLazy(this, ScheduleEpisodeVM::class)

    /**
     * Must run before the view binds, since dateTime and the child episode model are filled here.
     */
    fun init(item: Episode, feature : Startup.Station.Feature) {
        episode = item
        // The child gets a one-item playlist, so playback from this card covers only this episode.
        episodeVM.init(item, listOf(item), feature)
        // Start date in the app's language, followed by the episode's time
        dateTime = "${item.startTime?.toDate()?.toDateAsString(Locale.forLanguageTag(TemplateAppCore.getLanguageCode()), "EEE dd MMM")}, ${episodeVM.time}"
    }

    /**
     * Does nothing if init has not run, because episode stays null until then.
     */
    fun onItemSelected() {
        episode?.apply { view?.onItemSelected(this) }
    }

    interface VeltaRioCatchupItemView : ViewBinder {

        override fun bindData(vm: ViewModel) {}

        fun bindData(vm: VeltaRioCatchupItemVM) {}

        fun onItemSelected(episode: Episode)

    }

}
