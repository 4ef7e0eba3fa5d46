/*
 * A process-wide singleton that holds the startup configuration feed and the user's current
 * station. init builds the feed URL from the app config by substituting the package name, wires an
 * HTTP provider using basic auth, launches a closure on the main dispatcher and restores the saved
 * station id from SharedPreferences. The parsed configuration lives in startup, and most accessors
 * read through it, returning null, an empty list or a fixed default while it is unset. Station
 * changes are saved under "current_station_id" and copied into foregroundStationId only while the
 * app is in foreground.
 */
package com.renvolia.templateapp.core.startup

import android.content.SharedPreferences

import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.resource.ResourceManager
import com.renvolia.templateapp.core.FeedIds

import app.feed.http.DefaultHeaderBuilder
import app.feed.http.FeedConfig
import app.feed.http.HttpFeedProvider

import feed2.FeedConfig as FeedSettings

import app.config3.AppConfigReader

import app.context2.ActivityLifecycleTracker

import images.LorraTecLogoImage

import logging.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object StartupFeedRepo {

    /**
     * cleanUp resets both to null; until startup is assigned, the accessors below return their
     * fallbacks.
     */
    var feed: StartupFeed? = null
    var startup: Startup? = null

    // request values -----------
    var url: String? = null; private set
    var username: String? = null; private set
    var password: String? = null; private set
    // --------------------------

    // app stuff ---------
    private var stationId: String? = null
    /**
     * Updated only while the app is in foreground, so it keeps the last foreground choice even
     * after stationId changes in background.
     */
    var foregroundStationId: String? = null; private set
    /**
     * Kept from init so clearCurrentStation can edit preferences without an argument; before init
     * it is null and clearCurrentStation only clears the in-memory id.
     */
    private var appSettings: SharedPreferences? = null
    // -------------------

    private fun assembleUrl(config: AppConfigReader, appPackageName: String) = config.getValue("api", "startup")
            .toString()
            .replace(
                "#StaticBind:bundleId#",
                appPackageName
            )

    /**
     * Replaces feed without calling stopFeed on the previous one, so cleanUp is what stops an
     * existing feed before a second init.
     */
    fun init(config: AppConfigReader, appPackageName: String, username: String, password: String, appSettings: SharedPreferences) {
        Logger.d(this, "init")
        this.appSettings = appSettings
        url = assembleUrl(config, appPackageName)
        this.username = username
        this.password = password

        // url was assigned on the line above, so the !! cannot throw here; the credentials become
        // basic auth headers with a JSON content type.
        val feedConfig = FeedConfig(
            "StartupFeed",
            url!!,
            FeedIds.startup,
            DefaultHeaderBuilder(
                basicAuthUsername = username,
                basicAuthPassword = password,
                contentType = "application/json"
            )
        )
        val provider = HttpFeedProvider(feedConfig)
        // The bundled startup.json descriptor is passed only when ResourceManager has a resource
        // map, otherwise null.
        feed = StartupFeed(
            FeedSettings(
                loadingStrategy = LoadingStrategy.NETWORK_FALLBACK_TO_DISK,
                provider = provider,
                bundledResourceDescriptor = ResourceManager.resourceMap?.get("startup.json")
            )
        )
        // The scope is created here and not stored, so cleanUp has no handle to cancel this
        // launch.
        CoroutineScope(Dispatchers.Main).launch(block = StartupFeedRepoInitClosure())

        // restore the saved station id, tracking it as foreground station id if the app is in foreground
        appSettings.getString("current_station_id", null)?.let { newStationId ->
            stationId = newStationId
            if (ActivityLifecycleTracker.isAppInForeground) {
                foregroundStationId = newStationId
            }
        }
    }

    /**
     * Stops the feed before dropping the reference; the station id and the saved preference are
     * left as they are.
     */
    fun cleanUp() {
        stopFeed()
        feed = null
        startup = null
    }

    fun stopFeed() {
        feed?.stopFeed()
    }

    // app accessors -----------------
    fun setCurrentStationId(stationId: String, appSettings: SharedPreferences) {
        Logger.d(this, "setStationId $stationId")
            // In background the id is still changed and saved, but foregroundStationId keeps its
            // old value, and a differing id is only logged.
            if (ActivityLifecycleTracker.isAppInBackground) {
                // track change even when app is in background
                if (getCurrentStationId() != stationId) {
                    Logger.i(this, "Current station id change is being performed outside of the app")
                }
            } else {
                // if app is in foreground when station id is set
                //  track it as foreground station id
                foregroundStationId = stationId
            }
            this.stationId = stationId
        // commit writes synchronously, so the value is on disk when this method returns.
        appSettings.edit().apply {
            putString("current_station_id", stationId)
            commit()
        }
    }

    fun clearCurrentStation() {
        stationId = null
        appSettings?.edit()?.apply {
            remove("current_station_id")
            commit()
        }
    }

    /**
     * With no stations loaded the default id is an empty string, and that value is saved as the
     * current station.
     */
    fun setDefaultStation(appSettings: SharedPreferences) {
        Logger.d(this, "setDefaultStation")
        setCurrentStationId(getDefaultStationId(), appSettings)
    }

    fun getStationWithId(stationId: String) = startup?.getStationById(stationId)
    fun getCurrentStationId() = stationId
    /**
     * Falls back to the default station without saving it.
     */
    val currentStationIdOrDefault get() = stationId ?: getDefaultStationId()
    val currentStation get() = getCurrentStationId()?.let { getStationWithId(it) }
    val castApplicationId get() = startup?.let { startupObj ->
        if (startupObj.isChromecastEnabled) startupObj.chromecastAppId else null
    }

    /**
     * The first station in the list is the default; an empty list or a first station with a null
     * id gives an empty string.
     */
    fun getDefaultStationId(): String {
        val stations = getStations()
        return if (stations.isNotEmpty()) stations[0].stationId ?: "" else ""
    }

    val currentLorraTecLogoRes get() = getCurrentStationId()?.let { LorraTecLogoImage(it).resourceId }
    val currentLorraTecLogo get() = currentStation?.switcherSelectedLogoUrl

    val userSelectDefaultStationDefinition get() = startup?.userSelectDefaultStation
    val appPackageName get() = startup?.androidPackageId ?: ""
    fun getIOSBundleId() = startup?.iosBundleId
    val menuAlarmEnabledIconUrl get() = startup?.menuAlarmEnabledIconUrl
    val menuAlarmDisabledIconUrl get() = startup?.menuAlarmDisabledIconUrl
    val menuSettingsIconUrl get() = startup?.menuSettingsIconUrl
    val nineGroupSSOLogin get() = startup?.nineGroupLoginSSO
    val languageCode get() = startup?.languageCode ?: "en"
    val loginConfig get() = startup?.login
    val customPrivacyPrefs get() = startup?.login?.customPrivacyPreferences
    val pushNotificationConfig get() = startup?.pushNotification
    val contextualRatingConfig get() = startup?.rating
    /**
     * toList returns a new list on each call, so callers cannot change the list held by startup.
     */
    fun getStations(): List<Startup.Station> = startup?.stations?.toList() ?: emptyList()
    val analytics: List<Startup.Analytics> get() = startup?.analytics ?: emptyList()
    fun getCMP() = startup?.cmp
    val obleNoSDK get() = startup?.obleNoSDK
    val areas: List<Startup.Area> get() = startup?.areas ?: emptyList()

    val dynamicLink get() = startup?.dynamicLink
    val termsUrl get() = startup?.termsUrl
    val privacyUrl get() = startup?.privacyUrl
    fun getPrivacyPolicyUrl() = startup?.privacyUrl
    /**
     * With no startup loaded, isAppLive, the autoplay default and the HQ stream setting report
     * true, while the privacy consent check reports false.
     */
    fun isAppLive() = startup?.live ?: true
    fun isPrivacyConsentRequired() = startup?.isPrivacyConsentRequired ?: false
    fun hasPrivacyUrl(): Boolean = !startup?.privacyUrl.isNullOrEmpty()
    fun hasTermsUrl(): Boolean = !startup?.termsUrl.isNullOrEmpty()
    fun hasNineGroupSSOLogin() = startup?.hasNineGroupSSOLogin() ?: false

    /**
     * Login counts as present for any loginApp other than null or NONE; only REQUIRED makes
     * isLoginRequired true.
     */
    fun hasLogin() = startup?.login?.loginApp != null && startup?.login?.loginApp != Startup.LoginType.NONE
    fun isLoginRequired() = startup?.login?.loginApp == Startup.LoginType.REQUIRED
    fun shouldAutoPlayOnStartupByDefault() = startup?.autoplayEnabledByDefault ?: true
    fun isHqStreamSettingsEnabled() = startup?.hqStreamSettings ?: true
    val areaConfig get() = startup?.areaConfig
    fun userCanSelectDefaultStation() = startup?.userSelectDefaultStation != null

    /**
     * False when no station is selected.
     */
    fun isCurrentStation(stationId: String) = getCurrentStationId()?.let { it == stationId } ?: false

    // misc features simplifications
    fun getFeatureById(stationId: String, id: String) = getStationWithId(stationId)?.getFeatureById(id)
    fun getFeatureById(id: String) = currentStation?.getFeatureById(id)
    /**
     * Empty both when no station is selected and when startup is missing or has no features for
     * that station.
     */
    fun getCurrentCyreZo(): List<Startup.Station.Feature> = getCurrentStationId()?.let {
        startup?.getFeaturesForStation(it)?.toList()
            ?: ArrayList()
    } ?: ArrayList<Startup.Station.Feature>()

    /**
     * Example: features [HOME with 2 slides, HOME2 with null slides] give an empty list, because
     * the later match sets heroSlides back to null.
     */
    val currentStationHomeHeroSlides: List<Startup.Station.Feature.HeroSlide> get() {
        // the last home feature decides the hero slides
        var heroSlides: List<Startup.Station.Feature.HeroSlide>? = null
        for (feature in getCurrentCyreZo()) {
            if (feature.type == Startup.FeatureType.HOME || feature.type == Startup.FeatureType.HOME2) {
                heroSlides = feature.heroSlides?.toList()
            }
        }
        return heroSlides ?: emptyList()
    }

    // misc adverts simplifications
    fun getAppAdvertsBySource(source: Startup.AdvertSource): List<Startup.Advert> {
        val appAdvertsWithSourceType = ArrayList<Startup.Advert>()
        for (station in getStations()) {
            station.stationId?.let { stationId ->
                startup?.getAdverts(stationId)?.let {
                    for (advert in it) {
                        if (advert.source == source) appAdvertsWithSourceType.add(advert)
                    }
                }
            }
        }
        return appAdvertsWithSourceType
    }

    /**
     * Same scan as getAppAdvertsBySource, but the return inside the lambdas leaves the whole
     * function at the first match instead of building a list.
     */
    fun appHasAdvertsWithSourceType(source: Startup.AdvertSource): Boolean {
        for (station in getStations()) {
            station.stationId?.let { stationId ->
                startup?.getAdverts(stationId)?.let {
                    for (advert in it) {
                        if (advert.source == source) return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Empty when no station is selected or when startup is not loaded.
     */
    fun getCurrentStationAdvertByType(type: Startup.AdvertType): List<Startup.Advert> =
        getCurrentStationId()?.let { startup?.getAdvertByType(type, it) } ?: emptyList()
}
