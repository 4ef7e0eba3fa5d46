/*
 * Backs a podcast hero slide by copying the player's current service into LiveData fields for the
 * view and passing option taps on to the bound view. init stores the slide, fills the fields once,
 * then registers a service-change listener and a player-event listener on the PlayerController;
 * onCleared removes both. An ODItem or an Episode shows podcast info with its own title and art.
 * Any other service falls back to the slide's url. Progress comes from IP on-demand PROGRESS
 * events and from player.progress whenever the service changes.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AIMPlayerEvent.PlayerEvent
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.SourceType
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.startup.Startup.Station.Feature.HeroSlide
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.view.view.OptionType
import action.model.ImageTitleInfo
import player.core.MediaService
import player.core.MediaSource
import player.PlayerEventListener
import player.core.ServiceSourceListener
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import viewmodel.BaseViewModel

class Podcasts1VM : BaseViewModel<Podcasts1VM.Podcasts1View>() {
    /**
     * Must be assigned before init, which reads currentService from it and registers both
     * listeners; onCleared uses it again to unregister them.
     */
    lateinit var player: PlayerController
    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style

    /**
     * Set only by init and read only when no ODItem or Episode is current, as the art to show in
     * its place.
     */
    private var slide: HeroSlide? = null

    val title = MutableLiveData<String?>()

    val artImageUrl = MutableLiveData<String?>()
    val artImageErrorUrl = MutableLiveData<String?>()

    val podcastInfoVisible = MutableLiveData<Boolean>()
    val blurBackgroundImage = MutableLiveData<Boolean>()

    /**
     * Fed by the event listener for IP on-demand progress and reset from player.progress on each
     * service change.
     */
    val odProgress = MutableLiveData<Int>()

    val descriptionAvailable = MutableLiveData<Boolean>()

    fun init(slide: HeroSlide) {
        this.slide = slide
        refreshFromService()
        player.addServiceChangeListener(serviceChangeListener)
        player.addPlayerEventListener(playerEventListener)
    }

    override fun onCleared() {
        super.onCleared()
        player.removeServiceChangeListener(serviceChangeListener)
        player.removePlayerEventListener(playerEventListener)
    }

    /**
     * Built from whatever the LiveData fields hold right now: a null title becomes an empty
     * string, and the subtitle is always empty.
     */
    override val nowPlayingMetadata: ImageTitleInfo get() {
        return ImageTitleInfo(
            artImageUrl.value,
            artImageErrorUrl.value,
            null,
            title.value ?: "",
            ""
        )
    }

    private val playerEventListener = object : PlayerEventListener {
        override fun playerEventReceived(evt: AIMPlayerEvent) {
            // handle setting progress for IP OD items
            if (evt.type == SourceType.IP_OD
                && evt.event == PlayerEvent.PROGRESS
            ) {
                // A missing data bundle or a missing "progress" key both give 0.
                odProgress.value = evt.data?.getInt("progress", 0) ?: 0
            }
        }
    }

    private var serviceChangeListener = object : ServiceSourceListener {
        override fun onServiceChanged(service: MediaService?) {
            // Takes the player's own progress at the switch, so odProgress does not keep the last
            // PROGRESS value from the previous service.
            odProgress.value = player.progress
            refreshFromService()
        }

        override fun onSourceChanged(source: MediaSource?) {
        }
    }

    /**
     * Remembers the service from the previous refresh, so that title and art are rewritten only
     * when the item changes; the visibility and description flags are set on every refresh.
     */
    private var lastService: MediaService? = null

    private fun refreshFromService() {
        val currentService = player.currentService
        when (currentService) {
            is ODItem -> {
                podcastInfoVisible.value = true
                blurBackgroundImage.value = true

                if (currentService != lastService) {
                    title.value = currentService.title
                    artImageUrl.value = currentService.imageUrl
                    artImageErrorUrl.value = currentService.feed.thumbnailImageUrl
                }

                descriptionAvailable.value = !currentService.description.isNullOrEmpty()
            }
            is Episode -> {
                podcastInfoVisible.value = true
                blurBackgroundImage.value = true

                if (currentService != lastService) {
                    title.value = currentService.title
                    artImageUrl.value =
                        currentService.getSquareImage() ?: currentService.getWidescreenImage()
                    artImageErrorUrl.value =
                        TemplateAppCore.getDefaultFeatureImage(FeatureType.SCHEDULE)
                }

                descriptionAvailable.value = !currentService.episodeDescription.isNullOrEmpty()
            }
            else -> {
                podcastInfoVisible.value = false
                blurBackgroundImage.value = false

                // just display the slide url if no item is playing
                title.value = ""
                artImageUrl.value = slide?.url
                // This branch leaves descriptionAvailable unchanged, so it keeps the value from
                // the last item.
                artImageErrorUrl.value = null
            }
        }
        // After a non-item service this becomes that service or null, so returning to the same
        // ODItem rewrites its title and art.
        lastService = currentService
    }

    fun onMoreInfoSelected() {
        view?.onOptionSelected(OptionType.MORE_INFO)
    }

    fun onMoreOptionSelected() {
        view?.onOptionSelected(OptionType.MORE)
    }

    interface Podcasts1View : ViewHolderViewModel.ViewBinder {
        override fun bindData(model: ViewModel)

        fun bindData(vm: Podcasts1VM) {}

        /**
         * Call when an option button ([OptionType]) is selected in the view.
         */
        fun onOptionSelected(type: OptionType)
    }
}
