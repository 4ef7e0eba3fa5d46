/*
 * Backs a settings screen: init copies app configuration, login state and notification state into
 * LiveData fields, then hands the view model to the attached view through bindData. Clicks and
 * toggles from the view either navigate through the page indexer, write a persistent setting, or
 * run a login, logout or station-switch flow. Login state is watched with an observeForever
 * observer that is replaced on each login/logout tap, and default station changes are observed
 * through UserPreferences so the title stays current; onCleared detaches both. strings and player
 * are lateinit, so they must be set before init and before any handler that reads them.
 */
package com.renvolia.templateapp.viewmodel.fragment.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import consent2.ConsentManager as TACMPRepo
import com.renvolia.framework.base.authentication.AuthenticationOperationCanceled
import com.renvolia.framework.base.consent.AIMConsentEvent
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.isPlaying
import com.renvolia.framework.debug.Debug
import com.renvolia.templateapp.App
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.contextualrating.ContextualRating
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import com.renvolia.templateapp.model.login.NineSSOLoginRepo
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.utils.PageIndexer
import app.consent.ConsentManager
import injection.CmpRepoDelegate
import logging.Logger
import preferences.UserPreferences
import app.lifecycle3.TemplateApp as ActivityRegistry
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel

class SettingsFragmentVM : ViewHolderViewModel<SettingsFragmentVM.View>() {

    companion object {
        const val AIM_RADIO_PKG_NAME = "com.renvolia.aimradio"
    }

    /**
     * Stays null when init receives null, and then every navigation click does nothing.
     */
    private var pageIndexer: PageIndexer? = null

    /**
     * Must be assigned before init, because init calls updateDefaultStationTitle, which reads it;
     * an unset lateinit throws there.
     */
    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style
    /**
     * Read only for its playback state when switching stations, and stopped on logout when the app
     * requires login.
     */
    lateinit var player: PlayerController

    val autoPlayState: MutableLiveData<Boolean> = MutableLiveData()
    val useHQState: MutableLiveData<Boolean> = MutableLiveData()
    val notifEnabledState: MutableLiveData<Boolean> = MutableLiveData()
    val notificationsVisible: MutableLiveData<Boolean> = MutableLiveData()
    var hqStreamSettingsVisible: MutableLiveData<Boolean> = MutableLiveData()
    val areasVisible: MutableLiveData<Boolean> = MutableLiveData()
    val categoriesVisible: MutableLiveData<Boolean> = MutableLiveData()
    val privacyVisible: MutableLiveData<Boolean> = MutableLiveData()
    val termsVisible: MutableLiveData<Boolean> = MutableLiveData()
    val loginLogoutVisible: MutableLiveData<Boolean> = MutableLiveData()
    val deleteAccountVisible: MutableLiveData<Boolean> = MutableLiveData()
    val logoutAimRadioVisible: MutableLiveData<Boolean> = MutableLiveData()
    val defaultStationVisible: MutableLiveData<Boolean> = MutableLiveData()
    val cmpPreferencesVisible: MutableLiveData<Boolean> = MutableLiveData()
    var userProfileVisible: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts as a placeholder that init replaces with the chosen login repo's LiveData, so any
     * observer attached before init sits on the discarded instance.
     */
    var isLoggedIn: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The default does nothing and exists so that onCleared can always call removeObserver, even
     * when login/logout was never tapped.
     */
    var loggedInObserver: Observer<Boolean> = Observer { ignoreLoggedInChange(it) }
    var loading: MutableLiveData<Boolean> = MutableLiveData()

    val areasTitle: MutableLiveData<String> = MutableLiveData()
    val categoriesTitle: MutableLiveData<String> = MutableLiveData()
    val defaultStationTitle: MutableLiveData<String> = MutableLiveData()

    /**
     * Set when a logout leaves the user on a station that needs login, and cleared by
     * switchToDefaultStation; the view reads it through the getter below.
     */
    private var loginRequiredForCurrentStation = false

    /**
     * Kept in a field so that onCleared can pass the same instance to stopObservingDefaultStation.
     */
    private val defaultStationObserver = Observer<Startup.Station?> { onDefaultStationChanged(it) }

    var cmpRepo: TACMPRepo by CmpRepoDelegate()

    fun init(pageIndexer: PageIndexer?) {
        this.pageIndexer = pageIndexer
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.SETTINGS)
        // A null App instance or context compares as false, which hides the row.
        logoutAimRadioVisible.value = App.instance?.context?.packageName == AIM_RADIO_PKG_NAME
        loginLogoutVisible.value = TemplateAppCore.run { hasNineGroupSSOLogin() || hasLogin() }
        // Only the delegating repo is checked here, so a config with only Nine group SSO login
        // hides delete account.
        deleteAccountVisible.value = TemplateAppCore.hasLogin() && DelegatingLoginRepo.isLoggedIn()
        areasVisible.value = TemplateAppCore.hasAreas()
        areasTitle.value = TemplateAppCore.areaConfig?.title
        // Needs both the config flag (a missing push config counts as false) and at least one
        // topic; a null or empty topic list hides categories.
        categoriesVisible.value = (TemplateAppCore.pushNotificationConfig?.displayPushTopicsScreen ?: false) &&
                !NotificationRepo.notificationCategoryTopics.isNullOrEmpty()
        categoriesTitle.value = TemplateAppCore.pushNotificationConfig?.pushTopicsScreenTitle
        // Nine SSO takes priority whenever it is configured, even if the delegating login is
        // configured too.
        isLoggedIn = if (TemplateAppCore.hasNineGroupSSOLogin()) NineSSOLoginRepo.loggedInObs else DelegatingLoginRepo.loggedInObs
        hqStreamSettingsVisible.value = TemplateAppCore.isHqStreamSettingsEnabled()
        useHQState.value = TemplateAppCore.shouldUseHQStreamOnMobile()
        autoPlayState.value = TemplateAppCore.shouldAutoPlayOnStartup()
        notificationsVisible.value = NotificationRepo.hasPushNotifications()
        notifEnabledState.value = NotificationRepo.arePushNotificationsEnabled()
        defaultStationVisible.value = TemplateAppCore.userCanSelectDefaultStation() && TemplateAppCore.launchOnPrimaryStation()
        updateDefaultStationTitle()
        UserPreferences.startObservingDefaultStation(defaultStationObserver)
        // Shown only for DIDOMI or SOURCEPOINT, and only after consent init has reached
        // INITIALISED; with no CMP config the result is false.
        cmpPreferencesVisible.value = TemplateAppCore.CMP?.let {
            (it.type == Startup.CMPType.DIDOMI || it.type == Startup.CMPType.SOURCEPOINT) &&
                    ConsentManager.getConsentInitState() == AIMConsentEvent.ConsentInitState.INITIALISED
        } ?: false
        privacyVisible.value = TemplateAppCore.hasPrivacyUrl()
        termsVisible.value = TemplateAppCore.hasTermsUrl()
        // Must run after the isLoggedIn reassignment above, or it would read the empty placeholder
        // and always be false.
        userProfileVisible.value = TemplateAppCore.loginHasProfileUrl() && isLoggedIn.value == true

        // Called last so the view binds to fields that are already filled.
        view?.bindData(this)
    }

    fun isLoginRequiredForCurrentStation(): Boolean {
        return loginRequiredForCurrentStation
    }

    fun setLoginRequiredForCurrentStation(loginRequired: Boolean) {
        loginRequiredForCurrentStation = loginRequired
    }

    fun onAimRadioLogoutClick() {
        // commit writes synchronously, so the settings are empty before the app restarts at the
        // end of this method.
        App.instance?.appSettings?.let {
            val editor = it.edit()
            editor.clear()
            editor.commit()
        }
        ContextualRating.clearStoredMetrics()
        TemplateAppCore.clearCurrentStation()
        TemplateAppCore.clearCurrentArea()
        NotificationRepo.run {
            unsubscribeFromAllTopics()
            clearNotificationSettings()
        }
        ActivityRegistry().clearDown()
        // Both repos are logged out whichever one is configured.
        DelegatingLoginRepo.logout()
        NineSSOLoginRepo.logout()
        view?.restartApp()
    }

    fun onAreasClick() {
        pageIndexer?.showPageFor(PageIndexer.Page.AREA_SETTINGS)
    }

    fun onAutoPlaySettingChanged(isChecked: Boolean) {
        TemplateAppCore.setAutoPlayOnStartup(isChecked)
    }

    fun onCMPPreferencesClick() {
        pageIndexer?.showPageFor(PageIndexer.Page.CMP_PREFERENCES)
    }

    fun onCategoriesClick() {
        pageIndexer?.showPageFor(PageIndexer.Page.CATEGORY_SETTINGS)
    }

    /**
     * Removes whichever login observer is current, either the no-op default or the one from the
     * last login/logout tap.
     */
    override fun onCleared() {
        super.onCleared()
        UserPreferences.stopObservingDefaultStation(defaultStationObserver)
        isLoggedIn.removeObserver(loggedInObserver)
    }

    fun onDefaultStationClick() {
        pageIndexer?.showPageFor(PageIndexer.Page.DEFAULT_STATION_SETTINGS)
    }

    /**
     * Confirming starts deletion. A failure whose error is AuthenticationOperationCanceled is only
     * logged, any other failure shows an error toast, and success shows a toast and then runs the
     * same logout as the logout button.
     */
    fun onDeleteUserClick() {
        view?.deleteAreYouSure(
            strings.account_delete_alert_title ?: "",
            strings.account_delete_alert_text ?: "",
            strings.ok ?: "",
            strings.cancel ?: ""
        ) { confirmed ->

            if (confirmed) DelegatingLoginRepo.deleteUser { result ->
                if (!result.first && result.second is AuthenticationOperationCanceled)
                    Logger.d(this, "Delete user operation canceled")
                else {
                    if (!result.first) view?.toast(strings.error_deleting_account ?: "")
                    else {
                        view?.toast(strings.account_deleted ?: "")
                        logoutUser()
                    }
                }
            }
        }
    }

    fun onLoginLogoutClick() {
        // Observed with observeForever because the view model has no lifecycle owner; the previous
        // observer is removed before a new one is added on each tap, so onCleared removes the only
        // one attached.
        isLoggedIn.removeObserver(loggedInObserver)
        // The new observer reacts to the outcome of the action started below, such as switching
        // station after login.
        loggedInObserver = Observer { onLoggedInStateChanged(it) }
        isLoggedIn.observeForever(loggedInObserver)

        // A null value counts as logged out and starts login. Logout through Nine SSO restarts the
        // app at once, while the delegating login goes through logoutUser.
        when (isLoggedIn.value == true) {
            true -> if (TemplateAppCore.hasNineGroupSSOLogin()) {
                NineSSOLoginRepo.logout()
                view?.restartApp()
            } else logoutUser()
            else -> login()
        }
    }

    fun onNotificationsEnabledChanged(isChecked: Boolean) {
        NotificationRepo.setPushNotificationsEnabled(isChecked)
    }

    /**
     * Returns true to consume the long click only when a token request was started; the token
     * comes back later through the callback.
     */
    fun onNotificationsLongClicked(view: android.view.View): Boolean {
        // Only dev and debug builds show the push token
        if (Debug.getBuildInfo(view.context).buildType == "dev" ||
            Debug.getBuildInfo(view.context).buildType == "debug"
        ) {
            if (NotificationRepo.hasPushNotifications()) {
                // Errors are logged and no token is shown; a non-null token goes to the view.
                NotificationRepo.getFirebaseMessagingToken { token, e ->
                    token?.let { this.view?.showPushNotificationToken(it) }
                    e?.let { Logger.e(this, it) }
                }
                return true
            }
        }
        return false
    }

    /**
     * Opens the configured privacy URL in the web page, with the privacy menu label as its title.
     */
    fun onPrivacyClick() {
        pageIndexer?.showPageFor(
            PageIndexer.Page.WEB, feature = Startup.Station.Feature().apply {
                type = Startup.FeatureType.PRIVACY
                title = strings.settings_menu_option_privacy
            }, content = TemplateAppCore.privacyUrl
        )
    }

    fun onTermsClick() {
        pageIndexer?.showPageFor(
            PageIndexer.Page.WEB, feature = Startup.Station.Feature().apply {
                type = Startup.FeatureType.TERMS
                title = strings.settings_menu_option_terms
            }, content = TemplateAppCore.termsUrl
        )
    }

    fun onUseHQStreamSettingChanged(isChecked: Boolean) {
        TemplateAppCore.setUseHQStreamOnMobile(isChecked)
    }

    /**
     * Same web page as privacy and terms, with the generic WEB feature type and the profile URL as
     * content.
     */
    fun onUserProfileClick() {
        pageIndexer?.showPageFor(
            PageIndexer.Page.WEB, feature = Startup.Station.Feature().apply {
                type = Startup.FeatureType.WEB
                title = strings.settings_menu_user_profile
            }, content = TemplateAppCore.profileUrl
        )
    }

    /**
     * If the default station is LOCKED or WHEN_LOGGED_IN, the first station in otherStations that
     * is neither is used instead. For example, a LOCKED default with other stations
     * [WHEN_LOGGED_IN, another] switches to the second. With no default station, or no eligible
     * station, nothing happens. The current playing state is passed on, so playback resumes only
     * if it was running.
     */
    fun switchToDefaultStation() {
        loginRequiredForCurrentStation = false
        UserPreferences.defaultStation.let { devStation ->
            if (devStation?.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED ||
                devStation?.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_IN
            ) {
                TemplateAppCore.otherStations.firstOrNull {
                    it.loginStationVisibility != Startup.LoginFeatureVisibility.LOCKED &&
                            it.loginStationVisibility != Startup.LoginFeatureVisibility.WHEN_LOGGED_IN
                }?.stationId?.let { stationId ->
                    view?.switchStation(
                        stationId,
                        player.playbackState.isPlaying()
                    )
                }
            } else devStation?.stationId?.let { stationId ->
                view?.switchStation(
                    stationId,
                    player.playbackState.isPlaying()
                )
            }
        }
    }

    private fun onDefaultStationChanged(station: Startup.Station?) {
        updateDefaultStationTitle()
    }

    private fun ignoreLoggedInChange(loggedIn: Boolean) {
        /* no-op */
    }

    /**
     * When the app requires login, playback stops and the app restarts after logout; otherwise the
     * user stays on the screen logged out.
     */
    private fun logoutUser() {
        if (TemplateAppCore.isLoginRequired()) {
            DelegatingLoginRepo.logout()
            player.stop()
            view?.restartApp()
        } else DelegatingLoginRepo.logout()
    }

    private fun login() {
        DelegatingLoginRepo.startLoginProcess(false)
    }

    /**
     * After login, a current station visible only when logged out is swapped for the first other
     * station that is not WHEN_LOGGED_OUT. After logout, a current station that needs login sets
     * the flag and starts login again; with no current station, nothing happens in either case.
     */
    private fun onLoggedInStateChanged(loggedIn: Boolean) {
        when (loggedIn) {
            true -> {
                TemplateAppCore.currentStation?.let { currStation ->
                    if (currStation.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_OUT) {
                        TemplateAppCore.otherStations.firstOrNull {
                            it.loginStationVisibility != Startup.LoginFeatureVisibility.WHEN_LOGGED_OUT
                        }?.stationId?.let { stationId ->
                            view?.switchStation(
                                stationId,
                                player.playbackState.isPlaying()
                            )
                        }
                    }
                }
            }
            else -> {
                TemplateAppCore.currentStation?.let { currStation ->
                    if (currStation.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED ||
                        currStation.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_IN
                    ) {
                        loginRequiredForCurrentStation = true
                        login()
                    }
                }
            }
        }
    }

    /**
     * For example, a default station named "Station A" gives the menu label, a space and "(Station
     * A)"; with no default station the suffix is "()".
     */
    private fun updateDefaultStationTitle() {
        defaultStationTitle.value = strings.settings_menu_change_default_station + " " +
                "(${UserPreferences.defaultStation?.name ?: ""})"
    }

    /**
     * Implemented by the settings screen; each method is called back from the handlers above.
     */
    interface View : ViewHolderViewModel.ViewBinder {
        override fun bindData(viewModel: ViewModel)
        /**
         * The callback receives true when the user confirms, and deletion runs only in that case.
         */
        fun deleteAreYouSure(
            title: String,
            message: String,
            ok: String,
            cancel: String,
            callback: (Boolean) -> Unit
        )

        fun restartApp()
        fun showPushNotificationToken(token: String)
        /**
         * The station argument is a station id; playStation carries whether the player was playing
         * at the time of the switch.
         */
        fun switchStation(station: String, playStation: Boolean)
        fun toast(text: String)
    }

}
