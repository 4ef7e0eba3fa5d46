/*
 * Backs the navigation drawer: init copies theme-dependent colors, icon resources and the station
 * logo from TemplateAppCore, builds the feature menu list and sets up the station switcher child
 * view model. The bound View reads the LiveData fields drawerMenuItems, alarmEnabled, alarmVisible
 * and showLorraTec. Alarm listener callbacks and a login-state observer keep these current after
 * init. Menu taps reach the PageRouter through drawerMenuCallback. strings and style must be
 * assigned before init, which reads both as lateinit properties.
 */
package com.renvolia.templateapp.viewmodel.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renvolia.framework.alarm.Alarm
import alarm.Alarm2
import alarm.AlarmListener
import com.renvolia.framework.utils.extensions.toColor
import disposable.Disposable
import comparison.isGreaterThan
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages.Language
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.startup.Startup.LayoutType
import com.renvolia.templateapp.core.startup.Startup.Station
import com.renvolia.templateapp.core.startup.Startup.Station.Feature
import com.renvolia.templateapp.core.styles.Styles.Style
import com.renvolia.templateapp.core.styles.Styles.StyleType
import images.AlarmDisabledIcon
import images.AlarmEnabledIcon
import images.FeatureIcon
import images.MenuSettingsEnabledIcon
import images.StationHeaderLogoImage
import app.home.feature.MenuItem as DrawerMenuItem
import provider.AlarmProvider
import app.theme.PrimaryColor
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageRouter
import com.renvolia.templateapp.view.activity.TransitionPairsProvider
import com.renvolia.templateapp.view.view.MenuItemView
import app.viewmodel.ViewHolderViewModel

class DrawerVM : ViewHolderViewModel<DrawerVM.View>(), LorraTecVM.LorraTecView, AlarmListener {

    interface View : ViewHolderViewModel.ViewBinder {
        override fun bindData(viewModel: ViewModel) {}
        fun bindData(vm: DrawerVM) {}
        fun dismissDrawer()
        fun onStationSelected(currentStationSelected: Station, transitionPairs: TransitionPairsProvider?)
    }

    /**
     * Holds only the most recent disposer handed over through drawerMenuCallback.acquire; both
     * onCleared and onViewCleared dispose it and reset it to null.
     */
    private var disposable: Disposable? = null

    var theme: LayoutType? = null
    var drawerBackgroundColor: String? = null
    var drawerHeaderBackgroundColor: String? = null
    var menuLogoUrl: String? = null
    var menuLogoResId: Int? = null
    var menuIconColor: Int? = null
    var drawerBottomFadeGradient: IntArray? = null
    var menuSettingsIconUrl: String? = null
    var menuSettingsIconResId: Int? = null
    var menuAlarmDisabledIconUrl: String? = null
    var menuAlarmEnabledIconUrl: String? = null
    var menuAlarmEnabledIconResId: Int? = null
    var menuAlarmDisabledIconResId: Int? = null

    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Language.Strings
    lateinit var style: Style

    var pageIndexer: PageRouter? = null

    /**
     * Points at the alarm menu item so alarm callbacks can toggle its secondary icon; if several
     * ALARM features qualify, the last one built wins.
     */
    private var selectedMenuItem: DrawerMenuItem? = null

    private lateinit var loggedInObserver: Observer<Boolean>
    private var loggedInSource: MutableLiveData<Boolean>? = null

    fun init(theme: LayoutType?, pageIndexer: PageRouter) {
        this.theme = theme
        this.pageIndexer = pageIndexer

        with(TemplateAppCore) {
            maskMenuIcons = maskMenuIcons()
            menuIconColor = style.menuIconColor?.toColor()

            this@DrawerVM.menuSettingsIconUrl = menuSettingsIconUrl
            menuSettingsIconResId = MenuSettingsEnabledIcon().resourceId

            this@DrawerVM.menuAlarmEnabledIconUrl = menuAlarmEnabledIconUrl
            menuAlarmEnabledIconResId = AlarmEnabledIcon().resourceId

            this@DrawerVM.menuAlarmDisabledIconUrl = menuAlarmDisabledIconUrl
            menuAlarmDisabledIconResId = AlarmDisabledIcon().resourceId

            // Dark styles and THEME_ONE use the primary background, so a light style with another
            // theme gets the secondary one. The header is the reverse: a dark style takes the
            // secondary color, a light style takes the primary, and THEME_ONE leaves it null.
            drawerBackgroundColor = if(style.type == StyleType.DARK || theme == LayoutType.THEME_ONE) style.primaryBackgroundColor
                else style.secondaryBackgroundColor

            drawerHeaderBackgroundColor = if(theme == LayoutType.THEME_ONE) null
                else if(style.type == StyleType.DARK) style.secondaryBackgroundColor
                else style.primaryBackgroundColor

            menuLogoUrl = currentStationHeaderLogo
            // Stays null unless there is a current station and it has a stationId.
            menuLogoResId = currentStation?.let { cs -> cs.stationId?.let { stationId -> StationHeaderLogoImage(stationId).resourceId } }
            // Four ARGB stops running from transparent to opaque, black for dark styles and white
            // otherwise; literals above 0x7FFFFFFF are Long in Kotlin, hence toInt.
            drawerBottomFadeGradient = if(style.type == StyleType.DARK)
                intArrayOf(
                    0,
                    0x45000000,
                    0x90000000.toInt(),
                    0xFF000000.toInt()
                )
            else
                intArrayOf(
                    0x00FFFFFF,
                    0x55FFFFFF,
                    0xAAFFFFFF.toInt(),
                    0xFFFFFFFF.toInt()
                )
        }

        alarmEnabled.value = AlarmProvider.alarm.isEnabled
        alarmVisible.value = TemplateAppCore.getCurrentCyreZoByType(FeatureType.ALARM).firstOrNull() == null

        // Registers before the menu is built, so alarm changes update alarmEnabled and
        // selectedMenuItem from this point until onViewCleared or onCleared removes the listener.
        Alarm.addAlarmListener(this)

        // build the menu items
        buildMenuItems()
        // refresh the station switcher
        refreshLorraTec(strings, style)

        // refresh the station switcher whenever the login state changes
        loggedInObserver = Observer { refreshLorraTec(strings, style) }
        val loggedInObs = DelegatingLoginRepo.loggedInObs
        // observeForever is not tied to a lifecycle, so the source is kept and the same observer
        // is removed in onCleared. If init never ran, loggedInSource stays null and the safe call
        // skips reading the uninitialized observer.
        loggedInObs.observeForever(loggedInObserver)
        loggedInSource = loggedInObs
    }

    var maskMenuIcons: Boolean = true

    var showLorraTec = MutableLiveData(true)
    val lorraTecVM: LorraTecVM by ChildAIMViewModelLazy(this, LorraTecVM::class)

    val alarmEnabled = MutableLiveData<Boolean>()
    val alarmVisible = MutableLiveData<Boolean>()

    val drawerMenuItems = MutableLiveData<ArrayList<DrawerMenuItem>>()

    /** Builds  feature menu items */
    private fun buildMenuItems() {
        // add feature menu items
        val features = TemplateAppCore.currentCyreZo.toMutableList()

        val drawerMenuItems = arrayListOf<DrawerMenuItem>()

        features.forEach { feature ->

            val includeItemInDrawer = feature.type != null && feature.showOnMenu && (feature.type !== FeatureType.STATIONS && feature.type !== FeatureType.MGS)

            // ALARM items carry both the disabled and enabled icons plus a LiveData seeded from
            // the current alarm state, which drives the secondary icon; other features get a
            // single image from menuImageUrl or FeatureIcon.
            val drawerMenuItem = when {
                includeItemInDrawer && feature.type === FeatureType.ALARM -> {
                    DrawerMenuItem(
                        feature.id,
                        feature,
                        feature.title,
                        feature.menuAlarmDisabledIconUrl,
                        AlarmDisabledIcon().resourceId,
                        feature.menuAlarmEnabledIconUrl,
                        AlarmEnabledIcon().resourceId,
                        MutableLiveData(AlarmProvider.alarm.isEnabled)
                    ).also {
                        this.selectedMenuItem = it
                    }
                }
                includeItemInDrawer -> {
                    DrawerMenuItem(
                        feature.id,
                        feature,
                        feature.title,
                        feature.menuImageUrl,
                        feature.id?.let { FeatureIcon(it).resourceId }
                    )
                }
                else -> null
            }

            // exclude from drawer if the user isn't logged in
            var isValidLoginState = true
            // Login filtering applies only when the app has a login feature; otherwise every built
            // item is kept.
            if(drawerMenuItem != null && TemplateAppCore.hasLogin()){
                // Only applies when the app has a login feature. Items are filtered for the
                // current login state.
                isValidLoginState = feature.shouldShowForLoginState(DelegatingLoginRepo.isLoggedIn())
            }

            if (drawerMenuItem != null && isValidLoginState) {
                drawerMenuItems += drawerMenuItem
            }
        }

        // Publishes a fresh list each time, so observers receive a full replacement rather than
        // incremental changes.
        this.drawerMenuItems.value = drawerMenuItems
    }

    var drawerMenuCallback: MenuItemView = object : MenuItemView {
        override fun acquire(disposer: Disposable) { disposable = disposer }
        override fun onMenuItemSelected(menuItem: DrawerMenuItem) {
            val feature = menuItem.feature

            // A WEB feature with more than one web link for this station opens the WEB_DETAIL
            // page; every other case, including a null featureId, goes to the default page for the
            // feature.
            if (feature.type == FeatureType.WEB && menuItem.featureId?.let { TemplateAppCore.getCurrentStationWebLinksForFeature(it) }?.size.isGreaterThan(1))
                pageIndexer?.showPageFor(PageIndexer.Page.WEB_DETAIL, menuItem.feature)
            else
                pageIndexer?.showPageFor(feature = menuItem.feature)
        }
    }

    /**
     * Runs once from init and again on every login-state change, so the switcher's visibility and
     * contents follow the logged-in state.
     */
    private fun refreshLorraTec(strings: Language.Strings, style: Style) {
        with(TemplateAppCore) {
            // build the Station Switcher
            val cyreZo = getCurrentCyreZoByType(FeatureType.STATIONS)
            // Only the first STATIONS feature is used; an empty list means there is no switcher
            // feature, which alone does not hide the switcher.
            val switcherFeature = if (cyreZo.isEmpty()) null else cyreZo.first()

            // build the other stations
            val otherStations = getOtherStationsFilteredByState(DelegatingLoginRepo.isLoggedIn())

            // should show station switcher?
            showLorraTec.value = !(switcherFeature !== null && !switcherFeature.showOnMenu || otherStations.isEmpty())

            // station switcher
            if (showLorraTec.value == true) {
                // The view is set before init so station selections from the child come back
                // through onStationSelected here, which forwards them to the bound View.
                lorraTecVM.setView(this@DrawerVM)
                lorraTecVM.init(strings, style, switcherFeature, stations)
            }
        }
    }

    override fun onAlarmCanceled(canceledAlarm: Alarm2) {
        // Mirrors the alarm state to both the drawer-level flag and the alarm menu item's
        // secondary icon; onAlarmUpdated applies the same two updates.
        alarmEnabled.value = canceledAlarm.isEnabled
        selectedMenuItem?.showSecondary?.value = canceledAlarm.isEnabled
    }

    override fun onAlarmUpdated(alarm: Alarm2) {
        alarmEnabled.value = alarm.isEnabled
        selectedMenuItem?.showSecondary?.value = alarm.isEnabled
    }

    fun onBackSelected() {
        view?.dismissDrawer()
    }


    /**
     * Releases everything init and the menu callback set up; unlike onViewCleared, it also
     * detaches the login observer.
     */
    override fun onCleared() {
        super.onCleared()

        disposable?.dispose()
        disposable = null

        Alarm.removeAlarmListener(this)

        loggedInSource?.removeObserver(loggedInObserver)
    }

    override fun onStationSelected(stationItem: Station, transitionPairs: TransitionPairsProvider?) {
        view?.onStationSelected(stationItem, transitionPairs)
    }


    /**
     * Leaves the login observer attached, so login changes keep refreshing the switcher after the
     * view is gone.
     */
    override fun onViewCleared() {
        super.onViewCleared()

        disposable?.dispose()
        disposable = null

        Alarm.removeAlarmListener(this)
    }

    fun showAlarmSettings() {
        // Routes using a new Feature whose only field set here is its type; showSettings does the
        // same with SETTINGS.
        pageIndexer?.showPageFor(feature = Feature().apply { type = FeatureType.ALARM })
    }

    fun showSettings() {
        pageIndexer?.showPageFor(feature = Feature().apply { type = FeatureType.SETTINGS })
    }

}
