/*
 * Backs a home hero header. It tracks the metadata hero state and the current player service,
 * turns the matching show or catchup/podcast description from HTML into plain text for LiveData,
 * and builds the action list for the hero's more-options sheet. init must run first: it sets the
 * feature type in HomeHeroRepo, loads the slides and registers two observers. onCleared removes
 * those observers and drops the slides. HeroCallbacks passes hero pager events to the bound view
 * and keeps the pager's Disposable until onViewCleared disposes it.
 */
package com.renvolia.templateapp.viewmodel.view

import android.os.Build
import android.text.Html
import action.model.ActionItem
import action.model.ImageTitleInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.share2.PhoneActions
import app.share2.ShareContent
import app.share2.ShareSender
import app.viewmodel.LiveDataHolder
import app.viewmodel.ViewHolderViewModel
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.DrawableIds
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.model.home.hero.HomeHeroRepo
import com.renvolia.templateapp.utils.shareNowPlaying
import com.renvolia.templateapp.view.view.HeroCallbacksListener
import com.renvolia.templateapp.view.view.OptionType
import app.download.DownloadRequest2
import disposable.Disposable
import preferences.UserPreferences
import playback.PlayerServiceUtils

class HomeHeroVM : ViewHolderViewModel<HomeHeroVM.HomeHeroView>() {

    /**
     * Read by refresh through currentService, so it must be assigned before any observer callback
     * reaches refresh; lateinit throws if it is read before assignment.
     */
    lateinit var player: PlayerController

    lateinit var style: Styles.Style

    /**
     * Holds the last state delivered by heroStateObserver, so a service change can recompute with
     * it. Until the first delivery it stays STATE_UNKNOWN, and refresh uses that.
     */
    private var metaDataState = MetaDataState.STATE_UNKNOWN

    /**
     * Holds the plain-text result of Html.fromHtml, or null when refresh found no description.
     */
    val description = MutableLiveData<String?>()
    /**
     * Set from the raw description before HTML conversion: true when it is neither null nor empty.
     */
    val descriptionAvailable = MutableLiveData<Boolean>()

    /**
     * Assigned through HeroCallbacks.acquire, then disposed and nulled in onViewCleared.
     */
    var heroPagerDisposer: Disposable? = null
    /**
     * Replaced with a fresh holder on each init and set to null in onCleared.
     */
    var heroSlides: LiveDataHolder<List<Startup.Station.Feature.HeroSlide>>? = LiveDataHolder()
    var heroCallbacks: HeroCallbacks? = HeroCallbacks()

    interface HomeHeroView : ViewHolderViewModel.ViewBinder {

        override fun bindData(vm: ViewModel)

        // Default no-op overload, so binders only override it when they want the typed view model.
        fun bindData(vm: HomeHeroVM) {}
        fun heroMoreOptions(metadata: ImageTitleInfo, actions: List<ActionItem>)
        fun share(content: ShareContent)
        fun recordMessageForStation()
        fun startVideoPlayback(videoUrl: String?, title: String?, imageUrl: String?, isRtsp: Boolean)
        fun startDownload(downloadRequest: DownloadRequest2)
        fun showOnDemandPageFor(odItem: ODItem)
        fun showScheduleShowPageFor(showId: Int, episodeId: Int)
        fun openWebLink(link: String, error: String?)
        fun callStation(telephone: PhoneActions)
        fun emailStation(email: ShareSender)
        fun textStation(telephone: PhoneActions)
        fun whatsAppStation()
        fun showInExternalBrowser(url: String)
    }

    /**
     * Stores the state before refreshing, so later service changes reuse the latest hero state.
     */
    private val heroStateObserver = Observer<MetaDataState> { heroState: MetaDataState ->
        metaDataState = heroState
        refresh(heroState)
    }

    /**
     * Ignores the delivered detail and recomputes from the stored state and player.currentService.
     */
    private val currentServiceObserver = Observer<NotificationDetail?> {
        refresh(metaDataState)
    }

    /**
     * Chooses the description source. If live with a show on, it uses the current episode
     * description. If live with no show on, it uses null. If not live, it uses the current
     * service's description, but only when that service is a catchup or podcast; otherwise null.
     * Both LiveData values are then set.
     */
    private fun refresh(state: MetaDataState) {
        val isLive = MetaDataRepo.isLive(state)
        val showIsOn = MetaDataRepo.isShowOn(state)
        val currentShow = ScheduleFeedRepo.getCurrentShow()
        val playerService = player.currentService
        // only keep the current service if it is a catchup or podcast
        val catchupOrPodcastMediaService =
            if (playerService != null && PlayerServiceUtils.currentServiceIsCatchupOrPodcast(Player)) playerService
            else null

        // description from live show or from catchup or podcast service
        val describe = if (isLive)
            if (showIsOn) currentShow?.episodeDescription else null
        else
            catchupOrPodcastMediaService?.description

        descriptionAvailable.value = !describe.isNullOrEmpty()
        // From API 24 (N) onward the flags overload with legacy mode is used; older devices fall
        // back to the single-argument form.
        description.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            describe?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }?.toString()
        else
            describe?.let { Html.fromHtml(it) }?.toString()

    }

    /**
     * Builds actions in a fixed order: share, web, call, WhatsApp, SMS, email, record, set
     * default. Every contact action except share and set-default also needs the hero state to be
     * live or off-air (no metadata). Track-link fallbacks for email, phone and SMS only count when
     * ad actions are supported for this slide and now-playing track.
     */
    fun getActions(heroState: MetaDataState, slide: Startup.Station.Feature.HeroSlide?): List<ActionItem> {
        val actions = arrayListOf<ActionItem>()

        val nowPlaying = TracksFeedRepo.getCurrentNowPlaying()
        // Gates the track-link checks below: web needs both this flag and a WEB link, and
        // email/phone/SMS need this flag and a matching link when the station itself has no value.
        val supportsAdActions = HomeHeroRepo.isAdActionsSupported(slide, nowPlaying)

        val isLive = MetaDataRepo.isLive(heroState)
        val isOffAir = MetaDataRepo.isThereNoMetadata(heroState)

        // primary station - email is valid if catering for track links or from home view model's station
        val emailUsSupported =
            (!TemplateAppCore.currentStationEmail.isNullOrEmpty()
                    || (supportsAdActions && nowPlaying
                ?.links?.any { it.type == TrackType.LinkType.EMAIL } == true))

        // primary station - phone is valid if catering for track links or from home view model's station
        val phoneUsSupported =
            (!TemplateAppCore.currentStationTelephone.isNullOrEmpty()
                    || (supportsAdActions && nowPlaying
                ?.links?.any { it.type == TrackType.LinkType.TEL } == true))

        // primary station - sms is valid if catering for track links or from home view model's station
        val textUsSupported =
            (!TemplateAppCore.currentStationSMSNumber.isNullOrEmpty()
                    || (supportsAdActions && nowPlaying
                ?.links?.any { it.type == TrackType.LinkType.SMS } == true))

        // primary station - web is valid if catering for track links
        val webSupported = (supportsAdActions && nowPlaying
            ?.links?.any { it.type == TrackType.LinkType.WEB } == true)

        // Unlike the other station fields, this list is tested with isNotEmpty, so it is treated
        // as non-null.
        val recordMessageSupported = TemplateAppCore.currentStationRecordAudioEmails.isNotEmpty()
        val whatsAppSupported = !TemplateAppCore.currentStationWhatsApp.isNullOrEmpty()
        val canSetDefault = TemplateAppCore.userCanSelectDefaultStation()
        val stationId = TemplateAppCore.currentStation?.stationId
        val defaultId = UserPreferences.defaultStation?.stationId
        val strings = LanguagesFeedRepo.strings

        // share - dependant on ad actions
        if (!HomeHeroRepo.isAdActionsSupported(slide, TracksFeedRepo.getCurrentNowPlaying()))
            actions.add(
                ActionItem(
                    DrawableIds.home_button_share_android,
                    strings.options_menu_share ?: "",
                    OptionType.SHARE,
                    {
                        // Captures this view model so the share result can be sent to the bound
                        // view when the sharing finishes.
                        shareNowPlaying(
                            LanguagesFeedRepo.strings,
                            HomeHeroVMGetActionsClosure1x1(this@HomeHeroVM)
                        )
                    })
            )

        // web site - dependant on ad actions
        if (webSupported && (isLive || isOffAir))
            // Label and URL both come from the now-playing WEB link, captured when the list is
            // built; missing values become an empty string.
            actions.add(
                ActionItem(
                    DrawableIds.aim_button_web,
                    nowPlaying?.getLinkDescriptionForType(TrackType.LinkType.WEB) ?: "",
                    OptionType.OPEN_WEBSITE,
                    {
                        view?.showInExternalBrowser(
                            nowPlaying?.getLinkUrlForType(TrackType.LinkType.WEB) ?: ""
                        )
                    })
            )

        // call us - dependant on ad actions
        if (phoneUsSupported && (isLive || isOffAir))
            // The call title and handler both take the slide, so the number can depend on that
            // slide, not only on the station.
            actions.add(
                ActionItem(
                    DrawableIds.aim_button_phone,
                    HomeHeroRepo.getCallActionTitle(slide),
                    OptionType.CALL_US,
                    HomeHeroVMGetActionsClosure3(slide, this)
                )
            )

        // whatsapp
        if (whatsAppSupported && (isLive || isOffAir))
            actions.add(
                ActionItem(
                    DrawableIds.aim_button_whatsapp,
                    strings.options_menu_whatsapp ?: "",
                    OptionType.WHATS_APP,
                    { view?.whatsAppStation() })
            )

        // text us - dependant on ad actions
        if (textUsSupported && (isLive || isOffAir))
            // Same pattern as the call action, using the slide-specific SMS title and closure.
            actions.add(
                ActionItem(
                    DrawableIds.aim_button_sms,
                    HomeHeroRepo.getSmsActionTitle(slide),
                    OptionType.TEXT_US,
                    HomeHeroVMGetActionsClosure5(slide, this)
                )
            )

        // email - dependant on ad actions
        if (emailUsSupported && (isLive || isOffAir))
            // Same pattern again, with the slide-specific email title and closure.
            actions.add(
                ActionItem(
                    DrawableIds.aim_button_email,
                    HomeHeroRepo.getEmailActionTitle(slide),
                    OptionType.EMAIL_US,
                    HomeHeroVMGetActionsClosure6(slide, this)
                )
            )

        // record
        if (recordMessageSupported && (isLive || isOffAir))
            actions.add(
                ActionItem(
                    DrawableIds.aim_button_record,
                    strings.options_menu_record_message ?: "",
                    OptionType.RECORD_MESSAGE,
                    { view?.recordMessageForStation() })
            )

        // set as default
        if (canSetDefault && stationId != null && stationId != defaultId)
            // Added only when the user may choose a default, a current station id exists, and that
            // id differs from the saved default. Example: current 12 and default 12 means no
            // action; current 12 and default null means the action is added.
            actions.add(
                ActionItem(
                    DrawableIds.aim_actionsheet_defaultstation_layered,
                    strings.set_default_station ?: "",
                    OptionType.SET_AS_DEFAULT_STATION,
                    HomeHeroVMGetActionsClosure8(stationId)
                )
            )


        return actions
    }

    /**
     * Must be called before the view observes heroSlides or description. It sets the feature type
     * in the repo first, so the slides read next belong to that feature.
     */
    fun init(homeFeatureType: Startup.FeatureType) {

        // set it back up for use
        HomeHeroRepo.setHomeFeatureType(homeFeatureType)
        // A new holder is built because onCleared sets the field to null.
        heroSlides = LiveDataHolder<List<Startup.Station.Feature.HeroSlide>>().apply {
            data = HomeHeroRepo.heroSlides
        }

        MetaDataRepo.startObservingHeroState(heroStateObserver)
        TemplateAppCore.startObservingCurrentServiceMetaData(currentServiceObserver)
    }

    /**
     * Unregisters the same observer instances that init registered, so the repos keep no reference
     * to this view model after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        MetaDataRepo.stopObservingHeroState(heroStateObserver)
        TemplateAppCore.stopObservingCurrentServiceMetaData(currentServiceObserver)
        heroSlides?.data = null
        heroSlides = null
    }

    /**
     * Runs when only the view goes away. It stops the hero pager's disposable but keeps the
     * observers and slides for the next bind.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        heroPagerDisposer?.dispose()
        heroPagerDisposer = null
    }

    /**
     * Inner class, so its forwarding calls reach this view model's current view and do nothing
     * while no view is bound.
     */
    inner class HeroCallbacks : HeroCallbacksListener {

        /**
         * A later acquire overwrites the stored disposer without disposing the earlier one.
         */
        override fun acquire(disposer: Disposable) {
            heroPagerDisposer = disposer
        }

        override fun showInExternalBrowser(url: String) {
            view?.showInExternalBrowser(url)
        }

        /**
         * Reads the state fresh from MetaDataRepo at tap time instead of using the cached
         * metaDataState.
         */
        override fun heroMoreOptions(metadata: ImageTitleInfo, slide: Startup.Station.Feature.HeroSlide?) {
            view?.heroMoreOptions(
                metadata,
                getActions(
                    MetaDataRepo.getCurrentMetaDataState(),
                    slide
                )
            )
        }

        /**
         * Same sharing path as the share action in getActions, started directly from the hero.
         */
        override fun share() {
            shareNowPlaying(LanguagesFeedRepo.strings, HomeHeroVMHeroCallbacksShareClosure(this@HomeHeroVM))
        }

        override fun startVideoPlayback(
            videoUrl: String?,
            title: String?,
            imageUrl: String?,
            isRtsp: Boolean
        ) {
            view?.startVideoPlayback(videoUrl, title, imageUrl, isRtsp)
        }

        override fun startDownload(downloadRequest: DownloadRequest2) {
            view?.startDownload(downloadRequest)
        }

        override fun showOnDemandPageFor(odItem: ODItem) {
            view?.showOnDemandPageFor(odItem)
        }

        override fun showScheduleShowPageFor(showId: Int, episodeId: Int) {
            view?.showScheduleShowPageFor(showId, episodeId)
        }

        override fun openWebLink(link: String, error: String?) {
            view?.openWebLink(link, error)
        }

        override fun callStation(telephone: PhoneActions) {
            view?.callStation(telephone)
        }

        override fun emailStation(email: ShareSender) {
            view?.emailStation(email)
        }

        override fun textStation(telephone: PhoneActions) {
            view?.textStation(telephone)
        }

        override fun recordMessageForStation() {
            view?.recordMessageForStation()
        }

        override fun whatsAppStation() {
            view?.whatsAppStation()
        }
    }

}
