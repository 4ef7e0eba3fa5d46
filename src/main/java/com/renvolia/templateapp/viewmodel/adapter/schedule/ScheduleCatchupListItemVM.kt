/*
 * Prepares the display data for one catch-up schedule row. init hands the episode and the full
 * episode list to a child ScheduleEpisodeVM, then derives a translucent overlay colour and a
 * date-time label. The strings and style fields must be assigned before init, because init reads
 * both; the View binder declared here has only an empty default bindData.
 */
package com.renvolia.templateapp.viewmodel.adapter.schedule

import android.graphics.Color
import app.viewmodel.ViewHolderViewModel
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.getDateTime
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import kotlin.math.roundToInt

class ScheduleCatchupListItemVM : ViewHolderViewModel<ScheduleCatchupListItemVM.View?>() {

    private var episode: Episode? = null

    val episodeVM: ScheduleEpisodeVM by ChildAIMViewModelLazy(this, ScheduleEpisodeVM::class)

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    var dateTime: String? = null
    var nowPlayingOverlayColor: Int? = null

    fun init(
        item: Episode, episodes: List<Episode>, feature: Startup.Station.Feature
    ) {
        episode = item
        episodeVM.init(item, episodes, feature)

        // Primary colour with the style's overlay opacity as alpha
        val alpha = style.nowPlayingOverlayOpacity?.times(255)?.roundToInt() ?: 0
        // An opacity of 0.5 gives 127.5, which rounds to alpha 128; a null opacity gives alpha 0,
        // which is fully transparent. If no primary colour is available, the overlay stays null.
        nowPlayingOverlayColor = TemplateAppCore.primaryColor?.toColor()?.let {
            Color.argb(alpha, Color.red(it), Color.green(it), Color.blue(it))
        }

        dateTime = item.getDateTime(strings)
    }

    // ********************************* VIEW (MVVM) *********************************** //

    interface View : ViewHolderViewModel.ViewBinder {

        fun bindData(vm: ScheduleCatchupListItemVM) {

        }
    }

}
