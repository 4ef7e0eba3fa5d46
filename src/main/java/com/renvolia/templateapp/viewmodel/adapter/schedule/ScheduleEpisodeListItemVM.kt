/*
 * Backs one episode row in a schedule list by pairing a child ScheduleEpisodeVM, which holds the
 * shared episode state, with a PlayerControlsViewModel wired to the global Player. style must be
 * assigned before init, because init reads it for the overlay alpha. After that, taps routed to
 * selectEpisode pass the stored episode to the bound View through onEpisodeSelected.
 */
package com.renvolia.templateapp.viewmodel.adapter.schedule

import android.graphics.Color
import app.download2.PlayerControlsViewModel
import app.viewmodel.ViewHolderViewModel
import com.renvolia.framework.player.Player
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import kotlin.math.roundToInt

class ScheduleEpisodeListItemVM : ViewHolderViewModel<ScheduleEpisodeListItemVM.View?>() {

    private var episode: Episode? = null

    val episodeVM: ScheduleEpisodeVM by ChildAIMViewModelLazy(this, ScheduleEpisodeVM::class)
    val playableItemVM: PlayerControlsViewModel by ChildAIMViewModelLazy(this, PlayerControlsViewModel::class)

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    var nowPlayingOverlayColor: Int? = null

    fun init(item: Episode, feature: Startup.Station.Feature) {
        episode = item
        // The child sees a one-element list holding just this episode, whereas the catch-up row
        // passes the whole episode list.
        episodeVM.init(item, listOf(item), feature)

        // Primary colour with the style's overlay opacity as alpha
        val alpha = style.nowPlayingOverlayOpacity?.times(255)?.roundToInt() ?: 0
        nowPlayingOverlayColor = TemplateAppCore.primaryColor?.toColor()?.let {
            Color.argb(alpha, Color.red(it), Color.green(it), Color.blue(it))
        }

        playableItemVM.init(item, player = Player)
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun selectEpisode() {
        // Nothing happens if init has not run yet or no view is bound, since both episode and view
        // are null-checked.
        episode?.also {
            view?.onEpisodeSelected(it)
        }
    }

    // ********************************* VIEW (MVVM) *********************************** //

    interface View : ViewHolderViewModel.ViewBinder {

        fun bindData(vm: ScheduleCatchupListItemVM) {

        }

        fun onEpisodeSelected(item: Episode)
    }

}
