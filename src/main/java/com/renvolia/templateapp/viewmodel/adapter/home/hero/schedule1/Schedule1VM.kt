/*
 * Backs a schedule hero slide that shows the episode currently on air, taken from
 * ScheduleFeedRepo. init stores the slide, applies the repo's current show at once, then registers
 * an episode observer and a progress observer; onCleared unregisters both. Each episode update
 * fills the on-air label, title, time, widescreen image and description flag. With no episode, the
 * schedule info is hidden and the slide's url is shown.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.schedule1

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.schedule.getTime
import com.renvolia.templateapp.core.startup.Startup.Station.Feature.HeroSlide
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.view.view.OptionType
import action.model.ImageTitleInfo
import app.theme.HeroIconColor
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import viewmodel.BaseViewModel

class Schedule1VM : BaseViewModel<Schedule1VM.Schedule1View>() {
    /**
     * Must be assigned before init, because the first updateEpisode call reads
     * schedule_programme_onair from it.
     */
    lateinit var strings: Languages.Language.Strings
    lateinit var heroIconColor: HeroIconColor
    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style

    var slide: HeroSlide? = null

    val playbackType = MutableLiveData<String?>()
    val title = MutableLiveData<String?>()
    val subTitle = MutableLiveData<String?>()

    val heroBackgroundUrl = MutableLiveData<String?>()
    val heroBackgroundErrorUrl = MutableLiveData<String?>()

    val scheduleInfoVisible = MutableLiveData<Boolean>()

    val showProgress = MutableLiveData<Int>()

    val descriptionAvailable = MutableLiveData<Boolean>()

    fun init(slide: HeroSlide) {
        this.slide = slide
        ScheduleFeedRepo.run {
            // Applies the current show directly, so the fields are filled at init time and do not
            // wait for an observer callback.
            updateEpisode(getCurrentShow())
            startObservingCurrentEpisode(episodeListener)
            startObservingCurrentEpisodeProgress(progressListener)
        }
    }

    override fun onCleared() {
        super.onCleared()
        ScheduleFeedRepo.run {
            stopObservingCurrentEpisode(episodeListener)
            stopObservingCurrentEpisodeProgress(progressListener)
        }
    }

    override val nowPlayingMetadata: ImageTitleInfo get() {
        return ImageTitleInfo(
            heroBackgroundUrl.value,
            heroBackgroundErrorUrl.value,
            null,
            title.value ?: "",
            subTitle.value ?: ""
        )
    }

    private val episodeListener = Observer<Episode?> {
        updateEpisode(it)
    }

    /**
     * For example, an episode with a widescreen image and a null description shows that image,
     * falls back to the slide url if it fails to load, and sets descriptionAvailable to false.
     */
    private fun updateEpisode(currentEpisode: Episode?) {
        val slideUrl = slide?.url
        currentEpisode?.also { episode ->
            scheduleInfoVisible.value = true

            playbackType.value = strings.schedule_programme_onair
            title.value = episode.episodeTitle
            subTitle.value = episode.getTime()

            heroBackgroundUrl.value = episode.getWidescreenImage()
            heroBackgroundErrorUrl.value = slideUrl

            // Only null counts as missing here, so an empty description still reports true, unlike
            // the isNullOrEmpty check in Podcasts1VM.
            descriptionAvailable.value = episode.episodeDescription != null
        }
            ?: let {
                scheduleInfoVisible.value = false

                title.value = ""
                subTitle.value = ""

                heroBackgroundUrl.value = slide?.url
                heroBackgroundErrorUrl.value = null
            }
    }

    /**
     * Passes each progress value from the repository straight to the view, unchanged.
     */
    private val progressListener = Observer<Int> {
        showProgress.value = it
    }

    fun onMoreInfoSelected() {
        view?.onOptionSelected(OptionType.MORE_INFO)
    }

    fun onMoreOptionSelected() {
        view?.onOptionSelected(OptionType.MORE)
    }

    interface Schedule1View : ViewHolderViewModel.ViewBinder {
        override fun bindData(model: ViewModel)

        fun bindData(vm: Schedule1VM) {}

        /**
         * Call when an option button ([OptionType]) is selected in the view.
         */
        fun onOptionSelected(type: OptionType)
    }
}
