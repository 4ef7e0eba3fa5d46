/*
 * Each test starts the app and installs a recording PageNavigator into PageRouter, which is
 * shared, so the Before step installs the new Recorder every time. The models come from their
 * factories, which get lambdas onto ThemeModule and ServicesModule. init(PageRouter) sets the
 * router's current page. Navigation then appears as recorded calls, compared as lists of
 * arguments.
 */
package com.renvolia.templateapp.viewmodel.fragment

import app.modules.ServicesModule
import app.theme.ThemeModule
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.start.AppHostTestRunner
import com.renvolia.templateapp.start.AppStartup
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageNavigator
import com.renvolia.templateapp.utils.PageRouter
import com.renvolia.templateapp.viewmodel.Recorder
import com.renvolia.templateapp.viewmodel.fragment.settings.SettingsFragmentVMFactory
import com.renvolia.templateapp.viewmodel.fragment.stations.StationsFragmentVMFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The stations and settings pages' models on the app's started core (the shipped start-up data, two
 * stations), built by their factories from the app's modules and routed through the app's
 * PageRouter to a recorded page navigator.
 */
@RunWith(AppHostTestRunner::class)
class StationScreensVMTest {

    /**
     * JUnit makes a new instance for each test, so each test starts with an empty call log.
     */
    private val navigator = Recorder()

    @Before
    fun startApp() {
        AppStartup.initialised()
        PageRouter.init(navigator.fake<PageNavigator>())
    }

    @Test
    fun stationsPageListsTheOtherStationsAndOpensTheChosenOne() {
        val vm = StationsFragmentVMFactory.create { ThemeModule.provideStationStyle() }.get()
        vm.init(PageRouter)

        assertEquals(PageIndexer.Page.STATIONS, PageRouter.currentPage)
        val current = TemplateAppCore.currentStation!!
        val listed = vm.stations!!.value!!
        // The listed stations must be every station except the current one, in the core's order;
        // the current station is matched by identity.
        assertEquals(TemplateAppCore.stations.filter { it !== current }.map { it.stationId }, listed.map { it.stationId })

        vm.stationsListCallback!!.onStationSelected(listed.first(), null)
        // single() also fails if the page was opened more than once; the station's id and the null
        // second argument are the recorded arguments.
        assertEquals(listOf(listed.first().stationId, null), navigator.named("showStationChangePage").single())
    }

    @Test
    fun stationsPageStillOpensTheChosenStationAfterItsViewIsRebuilt() {
        val vm = StationsFragmentVMFactory.create { ThemeModule.provideStationStyle() }.get()
        vm.init(PageRouter)
        // Clearing and re-initialising is a rebuilt view. With the safe call below, a lost
        // callback leaves the log empty and the assertion fails.
        vm.onViewCleared()
        vm.init(PageRouter)

        val listed = vm.stations!!.value!!
        vm.stationsListCallback?.onStationSelected(listed.first(), null)
        assertEquals(listOf(listOf(listed.first().stationId, null)), navigator.named("showStationChangePage"))
    }

    @Test
    fun settingsOpenTheTermsAndThePrivacyPagesEachAtItsOwnAddress() {
        val vm = SettingsFragmentVMFactory.create(
            { ThemeModule.provideStationStyle() }, { ThemeModule.provideAppStrings() },
            { ThemeModule.providePrimaryColor() }, { ServicesModule.providePlayer() }).get()
        vm.init(PageRouter)
        assertEquals(PageIndexer.Page.SETTINGS, PageRouter.currentPage)

        vm.onTermsClick()
        vm.onPrivacyClick()
        val strings = ThemeModule.provideAppStrings()
        // Both calls are logged in click order, each with its URL and the title of its menu
        // option.
        assertEquals(listOf(
            listOf(TemplateAppCore.termsUrl, strings.settings_menu_option_terms),
            listOf(TemplateAppCore.privacyUrl, strings.settings_menu_option_privacy)
        ), navigator.named("showWebViewPage"))
        // Distinct URLs show that each click reads its own address and not one shared address.
        assertNotEquals(TemplateAppCore.termsUrl, TemplateAppCore.privacyUrl)
    }
}
