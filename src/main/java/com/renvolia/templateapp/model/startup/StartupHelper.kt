/*
 * Runs app startup. If the session and the core are both initialised, it reports at once, after
 * first switching station when a valid deep link names a different station. Otherwise it
 * initialises the core framework and hands the app config to a closure through the advertising-id
 * request. initialiseCore then picks the station, sets up the feature repos and consent, and calls
 * loadContentFeeds; immediate feeds must finish before initialiseStation reports success, and
 * deferred feeds load afterwards. Callers register a StartupCallback in a shared list;
 * notifyCallbacks sends one status to every entry and then empties the list.
 */
package com.renvolia.templateapp.model.startup

import android.webkit.WebView

import com.renvolia.framework.adverts.id.getGoogleAdvertisingId
import com.renvolia.framework.base.core.startup.AIMFrameworkStartupCallback
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.framework.core.CoreConfig
import com.renvolia.framework.debug.Debug
import com.renvolia.framework.feed.startFeedsAsync
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.PlayerConfig
import com.renvolia.framework.wearable.WearableManager
import com.renvolia.templateapp.App
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.playbar.PlayBarManager
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.Startup.LoginFeatureVisibility
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import com.renvolia.templateapp.model.contacts.ContactRepository
import com.renvolia.templateapp.model.deeplink.DeepLinkManager
import com.renvolia.templateapp.model.home.veltario.VeltaRioRepo
import com.renvolia.templateapp.model.home.hero.HomeHeroRepo
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.wearable.common.model.WearableRepo

import app.config3.AppConfigReader
import app.config3.CoreConfigInitializer
import app.debuginfo.BuildInfo
import app.favourite.FavouritesManager
import app.location.LocationRelay
import app.map.markers.MapMarkerRegistry
import cast.CastConfig
import cast.CastPlayer
import consent2.ConsentManager
import injection.CmpRepoDelegate
import preferences.UserPreferences
import logging.d
import logging.i
import logging.w
import status.StatusCallback
import feed2.Feed2
import app.testing.TestContextHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartupHelper {

    // region Startup Callbacks
    interface StartupCallback : StatusCallback<StartupCallback.Status> {
        /**
         * STATUS_INITIALISED follows a station initialisation or a deep-link switch.
         * ALREADY_INITIALISED means no startup work was needed. STATUS_UNEXPECTED_ERROR is sent
         * when core initialisation fails or the app config is null.
         */
        enum class Status { STATUS_INITIALISED, ALREADY_INITIALISED, STATUS_UNEXPECTED_ERROR }
        override fun onCompleteWithStatus(status: Status)
    }

    /**
     * Pending callbacks. startup skips duplicates, and notifyCallbacks empties the list, so each
     * registration hears exactly one status.
     */
    private val callbacks = arrayListOf<StartupCallback>()

    /**
     * Reads and writes go through CmpRepoDelegate rather than a backing field.
     */
    var cmpRepo: ConsentManager by CmpRepoDelegate()

    /**
     * Runs after the callbacks have already been told startup succeeded, so the outcome is only
     * logged. An empty list only logs.
     */
    private fun handleDeferredContentFeeds(deferredFeedList: ArrayList<Feed2<out Any>>) {
        if (deferredFeedList.isEmpty()) {
            i(this@StartupHelper, "No template app deferred content feeds to load")
        } else {
            i(this@StartupHelper, "Loading deferred content feeds")
            // A new Main-dispatcher scope is created on each call and is not tied to any
            // lifecycle.
            val loadFeedsScope = CoroutineScope(Dispatchers.Main)
            loadFeedsScope.launch {
                val feedLoadingScope = startFeedsAsync(this, deferredFeedList)
                feedLoadingScope.openSubscription {
                    // The subscription block can run more than once. Only when every feed has been
                    // consumed does it dispose the scope and clear the caller's list.
                    if (feedLoadingScope.hasConsumedAllFeeds()) {
                        feedLoadingScope.dispose()
                        deferredFeedList.clear()
                        if (feedLoadingScope.haveAllFeedsLoadedSuccessfully()) {
                            i(feedLoadingScope, "Template app deferred content feeds loaded successfully")
                        } else {
                            i(feedLoadingScope, "Not all template app deferred content feeds were able to load")
                        }
                    }
                }
            }
        }
    }

    fun startup(callback: StartupCallback,
                core: CoreConfigInitializer<CoreConfig>,
                player: AIMPlayer<PlayerConfig>,
                appInstance: App.AppSession) {
        // A callback passed again while it is still pending is not added twice, so it is not
        // notified twice.
        if (!callbacks.contains(callback)) callbacks.add(callback)
        // Runs on every call, on both the fast path and the full path.
        NotificationRepo.init(appInstance.context, appInstance.appSettings)

        // Both flags must be true for the fast path; if only one is set, the full core
        // initialisation runs.
        if (appInstance.isInitialised && core.isInitialised()) {
            if (isDeepLinkStationChanged()) {
                loadNewStationFromDeepLink {
                    notifyCallbacks(StartupCallback.Status.STATUS_INITIALISED)
                }
            } else notifyCallbacks(StartupCallback.Status.ALREADY_INITIALISED)
        } else {

            // Runs before core.init, so WebView debugging is settled before any framework setup.
            enableWebContentsDebugging(Debug.getBuildInfo(appInstance.context))

            core.init(appInstance.coreConfig, object : AIMFrameworkStartupCallback {
                override fun onCompleteWithStatus(status: AIMFrameworkStartupCallback.Status) {
                    when (status) {
                        AIMFrameworkStartupCallback.Status.ALREADY_INITIALISED -> {
                            i(this, "Core was already initialised")
                            loadAppLevelContent(appInstance, core.appConfig)
                        }

                        AIMFrameworkStartupCallback.Status.STATUS_INITIALISED -> {
                            i(this, "Core initialisation completed successfully")
                            // The player config is set only on a fresh core initialisation, not
                            // when the core reports it was already initialised.
                            player.config = appInstance.playerConfig
                            loadAppLevelContent(appInstance, core.appConfig)
                        }

                        else -> {
                            // Any status other than the two success cases ends startup with an
                            // error.
                            w(this, "There was a problem initialising Core")
                            notifyCallbacks(StartupCallback.Status.STATUS_UNEXPECTED_ERROR)
                        }
                    }
                }
            })
        }
    }

    /**
     * A null app config ends startup with an error. Otherwise the advertising-id request receives
     * a closure holding the session, this helper and the config.
     */
    private fun loadAppLevelContent(appInstance: App.AppSession, appConfig: AppConfigReader?) {
        appConfig?.let { _appConfig ->
            appInstance.context.getGoogleAdvertisingId(
                StartupHelperLoadAppLevelContentClosure(appInstance, this, _appConfig)
            )
        } ?: run {
            notifyCallbacks(StartupCallback.Status.STATUS_UNEXPECTED_ERROR)
        }
    }

    /**
     * The pair from getContentFeedsForStation holds the immediate feeds first and the deferred
     * feeds second.
     */
    private fun loadContentFeeds(stationId: String, appSession: App.AppSession) {
        i(this@StartupHelper, "Template app core feeds loaded successfully")
        TemplateAppCore.getContentFeedsForStation(stationId).let { deferredAndImmediateContentFeeds ->

            val immediateContentFeeds = deferredAndImmediateContentFeeds.first
            if (immediateContentFeeds.isEmpty()) {
                i(this@StartupHelper, "No template app content feeds to load, initialisation complete")

                // With no immediate feeds to wait for, station initialisation still waits until
                // the consent framework is ready.
                cmpRepo.waitForCMPToInit {
                    initialiseStation(appSession, stationId)
                }
            } else {
                i(this@StartupHelper, "Loading template app content feeds...")
                val feedLoadingScope = CoroutineScope(Dispatchers.Main)
                // The closure becomes the coroutine body. It receives this helper and the station
                // id, so it can continue startup once the feeds load.
                feedLoadingScope.launch(
                    block = StartupHelperLoadContentFeedsClosure2(immediateContentFeeds, appSession, this, stationId)
                )
            }
        }
    }

    internal fun initialiseCore(appSession: App.AppSession) {
        // Determine current stationId for content loading
        val currentStationId = determineCurrentStationId()
        // Stored before TemplateAppCore is set up, so the chosen id is saved even if later steps
        // fail.
        StartupFeedRepo.setCurrentStationId(currentStationId, appSession.appSettings)

        TemplateAppCore.run {
            currentStation?.let { station ->
                i(this@StartupHelper, "Current station is $station")
            }

            // Set before the feature repos below are initialised.
            setCoreInitialised()

            // If app configured to show Favourites, init Favourites manager
            getCurrentCyreZoByType(Startup.FeatureType.FAVOURITES).firstOrNull()?.let {
                // Runs only when at least one favourites feature exists for the current station.
                FavouritesManager.init()
            }

            ContactRepository.init(LanguagesFeedRepo.strings)

            // Receives null when no frequencies feature is configured.
            MapMarkerRegistry.init(
                getCurrentCyreZoByType(Startup.FeatureType.FREQUENCIES).firstOrNull()
            )

            NotificationRepo.initTopics(currentArea, allAppFeatures)

            // Without a configured consent solution, analytics opt-in is granted directly.
            cmpRepo.init(CMP)
            if (!cmpRepo.appHasCMPSolutionConfigured()) AnalyticsRepo.setOptIn()
        }

        WearableRepo.init(WearableManager)

        // Called last, so feed loading starts only after every repo above is ready.
        loadContentFeeds(currentStationId, appSession)
    }

    internal fun initialiseStation(appSession: App.AppSession, stationId: String) {
        VeltaRioRepo.init(stationId)
        PlayBarManager.init(Player)
        MetaDataRepo.init(Player)
        HomeHeroRepo.init()
        SearchRepo.init(stationId)

        // Set before notifying, so a callback that calls startup again takes the fast path
        // whenever the core is also initialised.
        appSession.isInitialised = true
        notifyCallbacks(StartupCallback.Status.STATUS_INITIALISED)

        // Fetches the feeds again for this station and loads only the deferred half, after the
        // callbacks have already been notified.
        TemplateAppCore.getContentFeedsForStation(stationId).let { deferredAndImmediateContentFeeds ->
            handleDeferredContentFeeds(deferredAndImmediateContentFeeds.second)
        }
    }

    /**
     * A null id creates no cast provider. The id "default" uses CastConfig's defaults, and any
     * other id is passed as applicationId. If App.instance is null, nothing is set.
     */
    internal fun initCastProvider() {
        i(this@StartupHelper, "initCastProvider")
        val castApplicationId = StartupFeedRepo.castApplicationId
        d(this@StartupHelper, "Cast ID = $castApplicationId")
        if (castApplicationId != null) {
            App.instance?.let { app ->
                app.castPlayerProvider = CastPlayer(
                    if (castApplicationId == "default") CastConfig()
                    else CastConfig(
                        applicationId = castApplicationId
                    )
                )
            }
        } else {
            i(this@StartupHelper, "No cast ID set")
        }
    }

    internal fun notifyCallbacks(status: StartupCallback.Status) {
        // Size is read once, so a callback added during the loop is not called and is then removed
        // by the clear.
        val size = callbacks.size
        for (index in 0 until size) {
            callbacks[index].onCompleteWithStatus(status)
        }
        callbacks.clear()
    }

    /**
     * True only when a deep-link id exists, names a known station, and differs from the current
     * station's id. If there is no current station, any valid deep-link id counts as changed.
     */
    private fun isDeepLinkStationChanged() = DeepLinkManager.getDeepLinkStationId()?.let {
        if (TemplateAppCore.getStationWithId(it) == null) {
            w(it, "Deep Link stationId $it is invalid")
            false
        } else it != TemplateAppCore.currentStation?.stationId
    } ?: run {
        false
    }

    /**
     * The callback runs on every path, including a failed switch or a missing id, so startup
     * always reaches notification.
     */
    private fun loadNewStationFromDeepLink(callback: () -> Unit) {
        val deepLinkStationId = DeepLinkManager.getDeepLinkStationId()
        if (deepLinkStationId != null) {
            i(this@StartupHelper, "Changing station as a result of a deep link...")
            TemplateAppCore.switchStationTo(deepLinkStationId) { switchStationStatus ->
                if (!switchStationStatus) w(this@StartupHelper, "Failed to change station using deeplink")
                callback()
            }
        } else {
            w(this@StartupHelper, "Could not change station from deep link stationId == null")
            callback()
        }
    }

    private fun determineCurrentStationId(): String {

        i(this@StartupHelper, "determineCurrentStationId")
        val deepLinkStationId = DeepLinkManager.getDeepLinkStationId()
        val appDefaultStationId = StartupFeedRepo.getDefaultStationId()

        // The deep link wins only if it is valid and differs from the current station. Otherwise,
        // launchOnPrimaryStation uses the user's default or the app default, and the other branch
        // tries the login-visible station, then the closest station, then the app default.
        val newStationId = if (deepLinkStationId != null && isDeepLinkStationChanged()) {
            i(this@StartupHelper, "Current stationId will be take from deep link")
            deepLinkStationId
        } else {
            TemplateAppCore.run {
                if (launchOnPrimaryStation()) {
                    i(this@StartupHelper, "App should launch on primary station")
                    // apply returns appDefaultStationId unchanged; the log runs only when the user
                    // has no default.
                    UserPreferences.usersDefaultStationId ?: appDefaultStationId.apply {
                        i(this@StartupHelper, "No default station set by user, using app default $appDefaultStationId")
                    }
                } else {
                    // Location is tried only when resolveLoginStationId returns null, either
                    // because no current id is stored or because no station passes the visibility
                    // filter.
                    resolveLoginStationId() ?: if (stationSelectionUsesLocation()) {

                        i(this@StartupHelper, "No current station id, select closest station for location")

                        // App should determine closest station.
                        getClosestStationForLocation(LocationRelay.location.value) ?: appDefaultStationId.apply {
                            i(this@StartupHelper, "Could not determine closest station, using app default $appDefaultStationId")
                        }

                    } else {
                        i(this@StartupHelper, "No current station id, using app default $appDefaultStationId")
                        appDefaultStationId
                    }
                }
            }
        }

        // Last check: an unknown id falls back to appDefaultStationId, which is itself returned
        // unchecked.
        return if (TemplateAppCore.getStationWithId(newStationId) == null) {
            i(this@StartupHelper, "Current station id $newStationId is invalid, using app default $appDefaultStationId")
            appDefaultStationId
        } else newStationId
    }

    /**
     * Skipped while tests run. Any build type other than "release" turns on WebView contents
     * debugging.
     */
    private fun enableWebContentsDebugging(buildInfo: BuildInfo) {
        if (!TestContextHolder.isTestRunning.get()) {
            if (buildInfo.buildType != "release") {
                WebView.setWebContentsDebuggingEnabled(true)
            }
        }
    }

    private fun resolveLoginStationId(): String? {
        // A missing current station ID returns null, so the caller selects a station another way.
        val currentStationId = StartupFeedRepo.getCurrentStationId() ?: return null
        return TemplateAppCore.let { core ->
            when (core.getStationWithId(currentStationId)?.loginStationVisibility) {
                // Visibility ALWAYS, or a null result because the station is unknown or has no
                // visibility set, keeps the stored id.
                LoginFeatureVisibility.ALWAYS,
                null -> currentStationId

                // For a logged-out user on a WHEN_LOGGED_IN or LOCKED station, the first station
                // that is neither is chosen. If every station is restricted, the result is null.
                LoginFeatureVisibility.WHEN_LOGGED_IN,
                LoginFeatureVisibility.LOCKED -> if (DelegatingLoginRepo.isLoggedIn()) currentStationId
                else {
                    core.stations.firstOrNull {
                        it.loginStationVisibility != LoginFeatureVisibility.WHEN_LOGGED_IN &&
                                it.loginStationVisibility != LoginFeatureVisibility.LOCKED
                    }?.stationId
                }

                // For a logged-in user, this picks the first station not limited to logged-out
                // users, or null if none exists.
                LoginFeatureVisibility.WHEN_LOGGED_OUT -> if (DelegatingLoginRepo.isLoggedIn()) {
                    core.stations.firstOrNull {
                        it.loginStationVisibility != LoginFeatureVisibility.WHEN_LOGGED_OUT
                    }?.stationId
                } else currentStationId
            }
        }
    }

}
