/*
 * Backs the phone and tablet play bar: it holds the expanded or collapsed state, the carousel
 * items, the skip, live and sleep button flags, and the action-sheet entries for a selected item,
 * and it hands every UI effect to a PlayBarHost. The lateinit fields must be assigned before init,
 * which registers a service listener and a lifecycle callback that onCleared removes again. The
 * view reports back through playBarListener and playBarCarouselCallback, whose disposers are held
 * here until onCleared disposes them. Each action built by getActions is a closure that ends
 * either in a host call or in a download or login request.
 */
package com.renvolia.templateapp.viewmodel.view.playbar

import android.view.View
import androidx.core.content.edit
import androidx.core.util.Pair
import androidx.lifecycle.MutableLiveData
import app.lifecycle2.ActivityLifecycleCallback
import app.lifecycle2.AppLifecycleManager
import app.viewmodel.ViewHolderViewModel
import action.model.ActionItem
import action.model.ImageTitleInfo
import app.share2.PhoneActions
import app.share2.ShareContent
import app.share2.ShareSender
import app.share2.WhatsAppLauncher
import app.theme.PlayBarBgColor
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.download.DownloadManager
import com.renvolia.framework.mvvvm.view.PlayBar
import com.renvolia.framework.mvvvm.view.PlayBarListener
import com.renvolia.framework.mvvvm.view.PlayBarState
import com.renvolia.templateapp.App
import com.renvolia.templateapp.DrawableIds
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.playbar.PlayBarItem
import com.renvolia.templateapp.core.playbar.PlayBarManager
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import com.renvolia.templateapp.utils.shareNowPlaying
import com.renvolia.templateapp.view.activity.TransitionPairsProvider
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.view.view.PlayBarCarousel
import com.renvolia.templateapp.view.view.PlayBarListener as PlayBarCarouselCallback
import com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM
import app.download.DownloadRequest2 as DownloadRequest
import app.download.Downloadable
import preferences.UserPreferences
import player.core.MediaService
import media.MediaSource
import player.core.ServiceSourceListener
import com.renvolia.framework.base.player.PlayerController
import disposable.Disposable
import java.util.ArrayList

class PhoneAndTabletPlayBarVM : ViewHolderViewModel<Any>(), ActivityLifecycleCallback {

    /**
     * Implemented by the screen that shows the play bar; this view model never starts activities
     * or sheets itself and only calls these methods.
     */
    interface PlayBarHost {
        fun callStation(phoneActions: PhoneActions)
        fun displayBottomActionSheet(imageTitleInfo: ImageTitleInfo, actions: List<ActionItem>)
        fun emailStation(sender: ShareSender)
        fun recordMessageForStation(emailAddresses: Array<String>)
        fun share(content: ShareContent)
        fun showSleepTimerPage()
        fun showStationChangePage(stationId: String, switchStation: Boolean, pairsProvider: TransitionPairsProvider? = null)
        fun startDownload(downloadRequest: DownloadRequest)
        fun textStation(phoneActions: PhoneActions, smsPrefix: String)
        fun whatsAppStation(whatsAppLauncher: WhatsAppLauncher)
    }

    /**
     * All four must be set before init runs, because init and onCleared read player and
     * appLifecyleManeger and getActions reads strings; reading one unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var player: PlayerController
    lateinit var strings: Languages.Language.Strings
    lateinit var appLifecyleManeger: AppLifecycleManager
    lateinit var playBarBgColor: PlayBarBgColor

    val taPlayBarVM: TAPlayBarVM by ChildAIMViewModelLazy(this, TAPlayBarVM::class)

    /**
     * Every use goes through a safe call, so actions started before init or after onCleared do
     * nothing.
     */
    internal var host: PlayBarHost? = null
    /**
     * Stays UNKNOWN until init picks COLLAPSED or EXPANDED.
     */
    val playBarState: MutableLiveData<PlayBarState> = MutableLiveData(PlayBarState.UNKNOWN)
    private var playBar: PlayBar? = null
    private var playBarDisposer: Disposable? = null
    private var carouselDisposer: Disposable? = null
    /**
     * init replaces this instance with the shared PlayBarManager.playBarItems, so anything
     * observing it before init is watching a discarded object.
     */
    var playBarItems: MutableLiveData<List<PlayBarItem>> = MutableLiveData()
    /**
     * Starts true, but init and each service change set it to false; only scrolling away from a
     * NOW_PLAYING card sets it back to true.
     */
    private val nowPlayingInfoVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Filled in by the carousel through onPlayBarCarouselInit; until then skips get no transition
     * pairs and resetCarouselPosition only hides the now-playing info.
     */
    private var playBarCarouselType: PlayBarCarousel? = null

    fun init(playBarHost: PlayBarHost, isFullscreen: Boolean = false) {

        this.host = playBarHost

        taPlayBarVM.init()
        playBarItems = PlayBarManager.playBarItems
        // A fullscreen host opens with the bar already expanded.
        playBarState.value = (if (isFullscreen) PlayBarState.EXPANDED else PlayBarState.COLLAPSED)
        player.addServiceChangeListener(playBarServiceListener)
        // The skip flags are recomputed only here and on service changes, not when the item list
        // itself changes.
        updateSkipState()
        updateLiveState(player.currentService)
        nowPlayingInfoVisible.value = false

        // The sleep button shows when the SLEEP_TIMER lookup returns at least one entry.
        showSleepButton.value = TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.SLEEP_TIMER).firstOrNull() != null

        appLifecyleManeger.addActivityLifeCycleCallback(this)

    }

    /**
     * On every service change it recomputes the live and skip flags and hides the now-playing
     * info; source changes are ignored.
     */
    private val playBarServiceListener = object : ServiceSourceListener {
        override fun onServiceChanged(service: MediaService?) {
            updateLiveState(service)
            updateSkipState()
            nowPlayingInfoVisible.value = false
        }

        override fun onSourceChanged(source: MediaSource?) {}
    }

    var playBarCarouselCallback: PlayBarCarouselCallback = object: PlayBarCarouselCallback {

        override fun acquire(disposer: Disposable) {
            carouselDisposer = disposer
        }

        override fun expandCard(vm: PlayBarItemVM) {
            this@PhoneAndTabletPlayBarVM.expandCard(vm)
        }

        override fun onPlayBarCarouselInit(playBarCarouselType: PlayBarCarousel) {
            this@PhoneAndTabletPlayBarVM.playBarCarouselType = playBarCarouselType
        }

        override fun onScrolledTo(playBarItem: PlayBarItem) {
            // For example, scrolling to a NOW_PLAYING card hides the info, and scrolling to any
            // other type shows it.
            nowPlayingInfoVisible.value = !(playBarItem.type == PlayBarItem.Type.NOW_PLAYING)
        }

        override fun switchStation(station: Startup.Station, transitionPairsProvider: TransitionPairsProvider) {
            // A locked station needs a login first; this call then only starts the login and does
            // not change station.
            if (station.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED && !DelegatingLoginRepo.isLoggedIn()) {
                DelegatingLoginRepo.startLoginProcess(false)
            } else {
                // A station without an id is ignored.
                station.stationId?.let { host?.showStationChangePage(it, true, transitionPairsProvider) }

            }

        }

    }

    /* Skip Buttons */
    val hasNext: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Both flags follow the same item-count rule in hasNextItem and hasPreviousItem, so they are
     * always equal.
     */
    val hasPrevious: MutableLiveData<Boolean> = MutableLiveData()

    /* Expanded View Holder */
    val expandedPlayBarItemVM: MutableLiveData<PlayBarItemVM> = MutableLiveData()

    /* Live Button and shortcuts */
    val isLiveService = MutableLiveData<Boolean>()

    /* Sleep Button */
    val showSleepButton = MutableLiveData<Boolean>()

    /**
     * Builds the entries in a fixed order: share always comes first, then download when the item's
     * service is Downloadable, then call, WhatsApp, SMS, email and record-message, each only when
     * its contact data exists and the stream is live or has no metadata, and finally
     * set-as-default. Example: a live station with a phone and an email, no other contacts, that
     * is already the default, and whose service is not downloadable gives share, call and email.
     */
    fun getActions(metaDataState: MetaDataState, playBarItem: PlayBarItem): List<ActionItem> {

        val actions = ArrayList<ActionItem>()
        val isLive = MetaDataRepo.isLive(metaDataState)
        val haveNoMetadata = MetaDataRepo.isThereNoMetadata(metaDataState)
        // Each flag is true only for a non-null, non-empty value; an empty string counts as
        // missing.
        val hasEmail: Boolean = TemplateAppCore.currentStationEmail.isNullOrEmpty().not()
        val hasTelephone: Boolean = TemplateAppCore.currentStationTelephone.isNullOrEmpty().not()
        val hasTextNumber: Boolean = TemplateAppCore.currentStationSMSNumber.isNullOrEmpty().not()
        val hasEmails: Boolean = TemplateAppCore.currentStationRecordAudioEmails.isNotEmpty()
        val hasWhatsApp: Boolean = TemplateAppCore.currentStationWhatsApp.isNullOrEmpty().not()
        val allowSetFavAction = TemplateAppCore.userCanSelectDefaultStation()
        val currentStationId = TemplateAppCore.currentStation?.stationId
        val defaultStationId = UserPreferences.defaultStation?.stationId

        actions.add(
            ActionItem(
                iconRes = DrawableIds.home_button_share_android,
                actionTitle = strings.options_menu_share ?: "",
                actionType = OptionType.SHARE,
                function = {
                    shareNowPlaying(LanguagesFeedRepo.strings, PhoneAndTabletPlayBarVMGetActionsClosure1x1(this@PhoneAndTabletPlayBarVM))
                })
        )

        // A null service or one that is not Downloadable adds no download entry.
        playBarItem.service?.let {
            if (it is Downloadable)
                actions += createDownloadAction(it)
        }

        if (hasTelephone && (isLive || haveNoMetadata)) {
            actions.add(
                ActionItem(
                    iconRes = DrawableIds.aim_button_phone,
                    actionTitle = strings.options_menu_call_studio ?: "",
                    actionType = OptionType.CALL_US,
                    function = ::dialCurrentStation
                )
            )
        }

        if (hasWhatsApp && (isLive || haveNoMetadata)) {
            actions.add(
                ActionItem(
                    iconRes = DrawableIds.aim_button_whatsapp,
                    actionTitle = strings.options_menu_whatsapp ?: "",
                    actionType = OptionType.WHATS_APP,
                    function = ::whatsAppStation
                )
            )
        }

        if (hasTextNumber && (isLive || haveNoMetadata)) {
            actions.add(
                ActionItem(
                    iconRes = DrawableIds.aim_button_sms,
                    actionTitle = strings.options_menu_sms ?: "",
                    actionType = OptionType.TEXT_US,
                    function = ::textCurrentStation
                )
            )
        }

        if (hasEmail && (isLive || haveNoMetadata)) {
            actions.add(
                ActionItem(
                    iconRes = DrawableIds.aim_button_email,
                    actionTitle = strings.options_menu_email ?: "",
                    actionType = OptionType.EMAIL_US,
                    function = ::emailCurrentStation
                )
            )
        }

        if (hasEmails && (isLive || haveNoMetadata)) {
            actions.add(
                ActionItem(
                    iconRes = DrawableIds.aim_button_record,
                    actionTitle = strings.options_menu_record_message ?: "",
                    actionType = OptionType.RECORD_MESSAGE,
                    function = ::recordMessageForStation
                )
            )
        }

        // Offered only while live, when the user may choose a default and the current station id
        // is known and differs from the stored default; a null stored default counts as different.
        if (isLive && allowSetFavAction && currentStationId != null && currentStationId != defaultStationId) {
            actions.add(
                ActionItem(
                        iconRes = DrawableIds.aim_actionsheet_defaultstation_layered,
                        actionTitle = strings.set_default_station ?: "",
                        actionType = OptionType.SET_AS_DEFAULT_STATION,
                        function = PhoneAndTabletPlayBarVMGetActionsClosure7(currentStationId)
                )
            )
        }

        return actions

    }

    /**
     * Picks one of three entries; downloaded content gets delete even if a request is also
     * pending, then a pending request gets cancel, and otherwise start.
     */
    private fun createDownloadAction(downloadItem: Downloadable): ActionItem {

        // The same request object is handed to whichever closure is chosen.
        val downloadRequest = DownloadRequest(downloadItem.getDownloadTitle(), content = downloadItem)
        val isDownloaded = DownloadManager.isContentDownloaded(downloadItem)

        return when {
            isDownloaded -> ActionItem(
                iconRes = DrawableIds.aim_actionsheet_delete_layered,
                actionTitle = strings.podcasts_menu_option_download_delete ?: "",
                actionType = OptionType.DELETE_DOWNLOAD,
                function = PhoneAndTabletPlayBarVMGetDownloadActionClosure(downloadRequest)
            )
            DownloadManager.isRequested(downloadItem) -> ActionItem(
                iconRes = DrawableIds.ic_download_cancel_black_24dp,
                actionTitle = strings.podcasts_menu_option_download_cancel ?: "",
                actionType = OptionType.CANCEL_DOWNLOAD,
                function = PhoneAndTabletPlayBarVMGetDownloadActionClosure2(downloadRequest)
            )
            else -> ActionItem(
                iconRes = DrawableIds.aim_actionsheet_download_layered,
                actionTitle = strings.podcasts_menu_option_download_start ?: "",
                actionType = OptionType.START_DOWNLOAD,
                function = {
                    if (TemplateAppCore.dowloadOptionsLocked())
                        DelegatingLoginRepo.startLoginProcess(false)
                    else
                        startDownload(downloadRequest)
                }
            )
        }

    }

    private fun dialCurrentStation() {

        // With no telephone number configured, nothing is sent to the host.
        TemplateAppCore.currentStationTelephone?.let {
            host?.callStation(PhoneActions(it))
        }

    }

    private fun emailCurrentStation() {

        TemplateAppCore.currentStationEmail?.let {
            host?.emailStation(ShareSender(recipients = arrayOf(it)))
        }

    }

    /**
     * Returns early when the card has no item; the header comes from the live notification
     * metadata when the card's service is the one playing, and otherwise from the service's own
     * images and the card's title and subtitle, blank if null.
     */
    fun onMoreOptionSelected(playBarItemVM: PlayBarItemVM) {

        val playBarItem = playBarItemVM.playBarItem ?: return
        val service = playBarItemVM.playBarItem?.service

        host?.let { host ->
            val titleInfo: ImageTitleInfo = if (service == player.currentService) {
                buildServiceHeader(TemplateAppCore.getCurrentServiceMetaData())
            } else {
                ImageTitleInfo(
                    playBarItem.service?.imageUrl, playBarItem.service?.imageErrorUrl, playBarItem.service?.imageErrorRes,
                    playBarItemVM.title ?: "", playBarItemVM.subTitle ?: ""
                )
            }

            // The actions always use the current global metadata state, even when the sheet is for
            // a card that is not playing.
            host.displayBottomActionSheet(
                titleInfo,
                getActions(MetaDataRepo.getCurrentMetaDataState(), playBarItem)
            )
        }

    }

    /**
     * Maps the large image fields and message texts; null texts become empty strings.
     */
    private fun buildServiceHeader(metaDataDetail: NotificationDetail): ImageTitleInfo {

        return ImageTitleInfo(
            metaDataDetail.largeImageUrl, metaDataDetail.largeImageErrorUrl, metaDataDetail.largeImageErrorRes,
            metaDataDetail.messageTitle ?: "", metaDataDetail.messageText ?: ""
        )

    }

    private fun whatsAppStation() {

        TemplateAppCore.currentStationWhatsApp?.let {
            host?.whatsAppStation(WhatsAppLauncher(it))
        }
    }

    private fun textCurrentStation() {

        TemplateAppCore.currentStationSMSNumber?.let {
            // A missing prefix is passed as an empty string.
            val smsPrefix = TemplateAppCore.currentStationSMSPrefix
            host?.textStation(PhoneActions(it), smsPrefix ?: "")
        }

    }

    private fun recordMessageForStation() {

        host?.recordMessageForStation(TemplateAppCore.currentStationRecordAudioEmails)
        // Collapses the bar after handing off, so the recording screen is not covered by an
        // expanded bar.
        collapsePlayBar()

    }

    private fun startDownload(download: DownloadRequest) {
        host?.startDownload(download)
    }

    fun collapseExpandedCard() {
        // Null means no card is expanded.
        expandedPlayBarItemVM.value = null
    }

    fun expandCard(playBarItemVM: PlayBarItemVM) {
        expandedPlayBarItemVM.value = playBarItemVM
    }

    fun expandPlayBar() {
        playBarState.value = PlayBarState.EXPANDED
    }

    fun collapsePlayBar() {
        playBarState.value = PlayBarState.COLLAPSED
    }

    fun resetCarouselPosition() {
        playBarCarouselType?.resetPosition()
        nowPlayingInfoVisible.value = false
    }

    fun seekToStartOfWindow() {
        player.seekTo(0)
    }

    fun seekToLive() {
        // Seeks two seconds before the end, clamped at zero: a duration of 90_000 ms seeks to
        // 88_000, and one of 1_500 ms seeks to 0.
        player.seekTo((player.durationMs - 2_000).coerceAtLeast(0))
    }

    /**
     * Does nothing without a current service, a next item or that item's service; the transition
     * pairs are read lazily from the carousel and are empty if none has registered yet.
     */
    fun skipForward() {

        if (player.currentService == null) return
        val nextItem = PlayBarManager.getNextItem() ?: return
        val nextService = nextItem.service ?: return

        playOrOpenService(nextService, object : TransitionPairsProvider {
            override fun getTransitionPairs(): List<Pair<View, String>> {
                return playBarCarouselType?.getTransitionPairsForNextItem() ?: emptyList()
            }
        })

    }

    fun skipBackward() {

        if (player.currentService == null) return
        val prevItem = PlayBarManager.getPreviousItem() ?: return
        val prevService = prevItem.service ?: return

        playOrOpenService(prevService, object : TransitionPairsProvider {
            override fun getTransitionPairs(): List<Pair<View, String>> {
                return playBarCarouselType?.getTransitionPairsForPreviousItem() ?: emptyList()
            }
        })

    }

    /**
     * Stations go through the host's station change page instead of playing directly, on-demand
     * items and episodes play at once, and other service types are ignored.
     */
    private fun playOrOpenService(service: MediaService, transitionPairsProvider: TransitionPairsProvider) {

        when (service) {
            is Startup.Station -> service.stationId?.let { host?.showStationChangePage(it, true, transitionPairsProvider) }
            is ODItem -> service.play()
            is Episode -> service.play()
            else -> { }
        }

    }

    val playBarListener: PlayBarListener = object : PlayBarListener {

        // Kept so onCleared can dispose the play bar's resources.
        override fun acquire(disposer: Disposable) {
            playBarDisposer = disposer
        }

        override fun onStateChange(state: PlayBarState) {
            super.onStateChange(state)
            playBarState.value = state
            // App exit is suppressed only while expanded, so back can collapse the bar first.
            appLifecyleManeger.setSuppressAppExit(state == PlayBarState.EXPANDED)
        }

        override fun onInit(playBar: PlayBar) {
            this@PhoneAndTabletPlayBarVM.playBar = playBar
            // The call to action is skipped for a bar that starts expanded.
            if (playBar.getState() != PlayBarState.EXPANDED) {
                // Only show the call to action once, and only when the settings can be read
                val appCallToActionShown = App.instance?.appSettings?.getBoolean("have_performed_exp_play_bar_cta", false) != false
                if (!appCallToActionShown) {
                    playBar.callToAction()
                    // The flag is written after showing, so later inits skip the call to action.
                    App.instance?.appSettings?.edit {
                        putBoolean("have_performed_exp_play_bar_cta", true)
                    }
                }
            }
        }
    }

    /**
     * Back only collapses an expanded bar; the other states are left unchanged.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (playBarState.value == PlayBarState.EXPANDED)
            playBarState.value = PlayBarState.COLLAPSED
    }

    fun getNowPlayingInfoVisible(): MutableLiveData<Boolean> {
        return nowPlayingInfoVisible
    }

    private fun hasNextItem(): Boolean {
        // Position is not checked: with three items both flags are true, and with one item or a
        // null list both are false.
        return playBarItems.value?.size ?: 0 > 1
    }

    private fun hasPreviousItem(): Boolean {
        return playBarItems.value?.size ?: 0 > 1
    }

    private fun updateSkipState() {
        hasNext.value = hasNextItem()
        hasPrevious.value = hasPreviousItem()
    }

    private fun updateLiveState(mediaService: MediaService?) {
        // Only a Startup.Station counts as live, so a null service gives false.
        isLiveService.value = mediaService is Startup.Station
    }

    fun onSleepTimerSelected() {
        host?.showSleepTimerPage()
    }

    /**
     * Drops the host first so that pending closures become no-ops, then disposes both view
     * disposers and unregisters the lifecycle and service listeners added in init.
     */
    override fun onCleared() {

        super.onCleared()

        host = null

        playBarDisposer?.dispose()
        playBarDisposer = null

        carouselDisposer?.dispose()
        carouselDisposer = null

        playBarCarouselType = null

        appLifecyleManeger.removeActivityLifeCycleCallback(this)

        player.removeServiceChangeListener(playBarServiceListener)

    }

}
