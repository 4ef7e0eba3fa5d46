/*
 * Runs once an advertising id is available: it initialises the app core and downloads, compares
 * the installed version code with the saved one, and then loads the languages, styles and startup
 * feeds from a main-dispatcher coroutine. A subscription on the feed evaluator waits until every
 * feed is consumed while the app is still uninitialised, then disposes the evaluator and sets up
 * localised strings and rating metrics. If any feed failed, the helper's callbacks get an
 * unexpected-error status and nothing further runs. Otherwise player strings, cast, location,
 * preferences, player providers, adverts and login are set up in that order, and the login
 * callback ends in helper.initialiseCore, either at once or after one location result.
 */
package com.renvolia.templateapp.model.startup

import app.appinfo.PackageInfos
import app.config3.AppConfigReader
import app.context2.ActivityLifecycleTracker
import app.location.LocationRelay
import app.location2.LocationEventListener
import com.renvolia.framework.base.location.AIMLocationEvent
import com.renvolia.framework.feed.startFeedsAsync
import com.renvolia.framework.player.PlayerLanguageStrings
import com.renvolia.templateapp.App
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import com.renvolia.templateapp.core.styles.StylesFeedRepo
import com.renvolia.templateapp.model.adverts.AdvertsRepo
import com.renvolia.templateapp.model.contextualrating.ContextualRating
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import com.renvolia.templateapp.model.login.NineSSOLoginRepo
import downloads.DownloadsRepository
import localisation.LocalisedStrings
import preferences.UserPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

/**
 * A function object taking the advertising id string, so it can be handed wherever a (String) ->
 * Unit callback is expected; the app session, helper and config it needs are captured at
 * construction.
 */
class StartupHelperLoadAppLevelContentClosure(private val appInstance: App.AppSession, private val helper: StartupHelper, private val appConfig: AppConfigReader) : (String) -> Unit {

    override fun invoke(googleAdvertisingId: String) {

        // now that we have the google advertising id go on and init the app

        val startUpPackageName = appInstance.startUpPackageName

        Logger.d(helper, "googleAdvertisingId :- $googleAdvertisingId")

        // The core is given the login resolver's repo as its logged-in user id provider here; the
        // login callback further down can replace it with the SSO login repo.
        TemplateAppCore.init(config =                      appConfig,
                             appPackageName =              startUpPackageName,
                             apps1Username =               "aim",
                             apps1Password =               "YOUR_APP_CONTEXT_ID",
                             appSettings =                 appInstance.appSettings,
                             playerProviderResolver =      appInstance.playerProviderResolver,
                             googleAdvertisingId =         googleAdvertisingId,
                             consentProvider =             helper.cmpRepo,
                             loggedInUserIdProvider =      appInstance.loginResolver.getLoginRepo())

        DownloadsRepository.init()
        
        // is the installed version code newer than the saved one

        val versionCode: Long = PackageInfos.getVersionCode(appInstance.context)
        // This is read before the coroutine starts, so the comparison uses the saved value before
        // saveCurrentVersionCode overwrites it. For example, installed 42 against saved 41 gives
        // true and the stored rating metrics are cleared; 42 against 42 gives false.
        val isNewVersion = versionCode > TemplateAppCore.getSavedVersionCode()

        Logger.i(helper, "Loading template app core feeds...")
        // The launched coroutine's own scope is passed to startFeedsAsync as this, so the feeds
        // are started within that coroutine.
        CoroutineScope(Dispatchers.Main).launch {
            // Only these three feeds gate the app-level setup; content feeds are loaded
            // separately.
            val feeds = arrayListOf(LanguagesFeedRepo.feed,
                                    StylesFeedRepo.feed,
                                    StartupFeedRepo.feed)
            val evaluateFeeds = startFeedsAsync(this, feeds) // Set us up the feeds

            evaluateFeeds.openSubscription {
                                    // The block can be called on each evaluator update, but it
                                    // only proceeds once all feeds are consumed; a null
                                    // App.instance counts as not initialised.
                                    if (evaluateFeeds.hasConsumedAllFeeds() && !(App.instance?.isInitialised ?: false)) { // all feeds are in and the app has not been initialised yet

                                        Logger.i(evaluateFeeds, "Template app core Feeds finished loading")

                                        // The evaluator is disposed as soon as the guard passes,
                                        // before any of the setup below.
                                        evaluateFeeds.dispose()

                                        // init localised strings

                                        LocalisedStrings.init(LanguagesFeedRepo.strings, appInstance.context)

                                        // init the rating config

                                        ContextualRating.init(appInstance.context, TemplateAppCore.contextualRatingConfig, TemplateAppCore.playStoreUrl)
                                        // Metrics are cleared only on a version upgrade, and the
                                        // version is saved afterwards so the next launch compares
                                        // against this one. Launch stats are updated last, so this
                                        // launch is counted after any clearing.
                                        if (isNewVersion) ContextualRating.clearStoredMetrics()
                                        TemplateAppCore.saveCurrentVersionCode(versionCode)
                                        ContextualRating.updateLaunchStats()

                                        // check to see if we got all of the feeds

                                        if (!evaluateFeeds.haveAllFeedsLoadedSuccessfully()) {
                                            Logger.i(evaluateFeeds, "Not all template app core feeds were able to load")
                                            // On a partial feed failure the error status is
                                            // reported and cast, location, preferences, adverts,
                                            // login and core initialisation are all skipped.
                                            helper.notifyCallbacks(StartupHelper.StartupCallback.Status.STATUS_UNEXPECTED_ERROR)
                                        } else {
                                            Logger.i(evaluateFeeds, "All template app core feeds loaded successfully")

                                            // set up strings specific to player

                                            appInstance.playerConfig.languageStrings = PlayerLanguageStrings().apply {
                                                // A missing string from the languages feed falls
                                                // back to an empty string rather than null.
                                                connectionError = LanguagesFeedRepo.strings.misc_no_connection ?: ""
                                                playbackError = LanguagesFeedRepo.strings.error ?: ""
                                            }

                                            // cast

                                            helper.initCastProvider()

                                            // init location for player

                                            LocationRelay.init(LanguagesFeedRepo.strings)

                                            // init the user preferences

                                            UserPreferences.init(appInstance)

                                            // init ip player providers

                                            appInstance.playerProviderResolver.setIPPlayerProviderConfig(TemplateAppCore.adsSwizzSDK)

                                            // Initialise the Adverts

                                            AdvertsRepo.init(appConfig, "aim", "YOUR_APP_CONTEXT_ID", appInstance.context)


                                            // The same lambda is given to both login repos; when
                                            // no activity is current it does nothing.
                                            val loginCompleteLaunchHome: () -> Unit = {
                                                ActivityLifecycleTracker.currentActivity?.let {
                                                    StartupPageFlow.proceedToNextPage(it)
                                                }
                                            }

                                            // init the login api

                                            DelegatingLoginRepo.init(login = TemplateAppCore.loginConfig,
                                                                     homeActivityClassProvider = StartupHelperLoadAppLevelContentClosure1x1x1x1x2,
                                                launchHomeBehaviourProvider = loginCompleteLaunchHome,
                                                loginResolver = appInstance.loginResolver,
                                                callback = { hasOurLogin ->
                                                    // init the nine sso login
                                                    NineSSOLoginRepo.run {
                                                        // The SSO repo is initialised inside the login
                                                        // callback, so this runs only after the delegating
                                                        // login repo calls back.
                                                        init(TemplateAppCore.nineGroupSSOLogin, appInstance.appSettings, loginCompleteLaunchHome)
                                                        if (TemplateAppCore.hasNineGroupSSOLogin()) {
                                                            Logger.i(evaluateFeeds, "App uses Nine's SSO login, configure core so that user id is taken from nine user record")
                                                            // Inside run, this is the SSO login repo itself,
                                                            // which replaces the provider passed to
                                                            // TemplateAppCore.init.
                                                            TemplateAppCore.loggedInUserIdProvider = this // init the logged in user id provider mechanism in the core
                                                        }
                                                    }
                                                    // does the player require lattitude, longitude
                                                    val playerRequiresLatLonParameters = TemplateAppCore.stationStreamsRequireLatLonParameters()
                                                    val stationSelectionUsesLocation = TemplateAppCore.stationSelectionUsesLocation()
                                                    if (!playerRequiresLatLonParameters && !stationSelectionUsesLocation) {
                                                        // When neither station streams nor station selection
                                                        // need a location, core initialisation happens
                                                        // straight away without waiting for one.
                                                        helper.initialiseCore(appInstance)
                                                    } else {
                                                        Logger.i(evaluateFeeds, "Location is required at startup (stationStreamsRequireLatLonParameters = $playerRequiresLatLonParameters, stationSelectionUsesLocation = $stationSelectionUsesLocation)")

                                                        // the user location is needed at startup - so get it before going on

                                                        LocationRelay.addLocationListener(object : LocationEventListener {
                                                            // Only an update or a failed request ends the wait;
                                                            // every other event type is ignored, so the listener
                                                            // stays registered until one of those two arrives.
                                                            override fun locationEventReceived(evt: AIMLocationEvent) {
                                                                when (evt.event) {
                                                                    // A failed request also continues startup, so a
                                                                    // missing location does not block initialisation.
                                                                    // The listener removes itself first, so this
                                                                    // listener triggers initialiseCore only once.
                                                                    AIMLocationEvent.LocationEventType.UPDATED, AIMLocationEvent.LocationEventType.REQUEST_FAILED -> {
                                                                        LocationRelay.removeLocationListener(this)
                                                                        helper.initialiseCore(appInstance)
                                                                    }
                                                                    else                                                                                       -> { }
                                                                }
                                                            }
                                                        })

                                                        // The request is made only after the listener is
                                                        // registered, so its result is not missed; the
                                                        // current activity may be null here.
                                                        LocationRelay.requestLastKnownLocation(ActivityLifecycleTracker.currentActivity)
                                                    }
                                                })
                                        }
                                    }
                                }
        }
    }

}
