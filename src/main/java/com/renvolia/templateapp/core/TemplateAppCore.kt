/*
 * Holds app-wide radio state in one process-wide object and ties the startup configuration, the
 * feed repositories and the media player together. The expected call order is init(context) to
 * keep a weak Context, then init(config, ...) to start the languages, styles and startup
 * repositories and attach the player listeners, then setCoreInitialised to pick a station and area
 * and start the content and on-air repositories. Track and episode updates from the track and
 * schedule repositories, ad start and end events from the player, and service changes all lead to
 * the metadata builders. Those builders post a NotificationDetail to a LiveData and push it to the
 * player notification. Area changes go through an ObservableField whose callback tears down and
 * restarts the area-dependent feeds. The rest is search scoring over cached feed items,
 * preference-backed settings and thin getters over StartupFeedRepo.
 */
package com.renvolia.templateapp.core

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.location.Location
import android.text.TextUtils
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import feed2.Feed2
import feed2.FeedConfig as FeedSettings
import app.feed.http.FeedConfig
import app.feed.http.HttpFeedProvider
import app.config3.AppConfigReader
import app.login.AuthManager
import app.login.UserIdProvider
import app.util.time.toDate
import app.util.time.toDateAsString
import com.google.android.gms.appset.AppSet
import consent2.ConsentManager
import images.StationDefaultHeroImage
import images.StationDefaultImage
import images.StationLockscreenLogoImage
import app.location.LocationRelay
import logging.Logger
import app.service.currentServiceIsCatchupOrPodcast
import player.core.MediaService
import player.core.MediaSource
import player.core.NotificationDetailProvider
import player.core.PlayerEventListener
import player.core.ServiceSourceListener
import player.core.UrlStream
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.player.Player
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.languages.LanguagesFeed
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODFeed
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.schedule.getDateTime
import com.renvolia.templateapp.core.social.SocialFeedRepo
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.StartupFeed
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import com.renvolia.templateapp.core.stationchange.DefaultStationChangeBehaviour
import com.renvolia.templateapp.core.stationchange.StationChangeBehaviour
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.styles.StylesFeedRepo
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeItem
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object TemplateAppCore : NotificationDetailProvider {

    /**
     * Set only by init; switchStationTo does nothing while it is null.
     */
    private var stationChangeBehaviour: StationChangeBehaviour? = null

    /**
     * Stops setCoreInitialised from repeating its station, area and feed start-up; clearCore
     * resets it.
     */
    private var coreInitialised: Boolean = false
    /**
     * Backing store for every persisted setting here, under the keys "app_area_guid",
     * "app_ver_code", "auto_play_on_startup", "use_hq_stream_on_mobile" and
     * "have_agreed_privacy_policy"; while it is null, getters return their defaults and setters do
     * nothing.
     */
    private var appSettings: SharedPreferences? = null
    /**
     * When true, publishMetaData holds back lock-screen metadata until privacy acceptance is no
     * longer required.
     */
    private var privacyGateEnabled: Boolean = false
    /**
     * Supplies the stream bearers; the bearer getters return null until init sets it.
     */
    private var playerProviderResolver: PlayerBearerProvider? = null
    private var consentProvider: ConsentManager? = null

    /**
     * Internal so other code in the module can read it; both init and setLoggedInUserIdProvider
     * replace it.
     */
    internal var loggedInUserIdProvider: UserIdProvider? = null
    /**
     * Holds the same object that init stores as the user id provider; shouldShowDownloadOptions
     * asks it whether the user is logged in.
     */
    private var loginStateProvider: AuthManager? = null

    /**
     * Must be set by init(context) before context is read, because reading a lateinit property
     * first throws. The weak reference lets the Context be collected, after which context returns
     * null.
     */
    private lateinit var contextWr: WeakReference<Context>
    val context: Context?
        get() = contextWr.get()

    /**
     * Used as the message text when only a title is shown, such as during an ad break or for the
     * bare station.
     */
    internal var emptyText: String = ""

    /**
     * Currently selected area; null means no area is chosen. onAreaChangeCallback is attached here
     * while areaCallbackRegistered is true.
     */
    private val appAreaObs = ObservableField<Startup.Area?>()
    /**
     * Tracks whether onAreaChangeCallback is attached, so that adding and removing each happen at
     * most once.
     */
    private var areaCallbackRegistered: Boolean = false

    /**
     * Plain flag set through setBannerAdDisplayed and read only by isBannerAdDisplayed.
     */
    private var bannerAdDisplayed: Boolean = false

    // ---- NOW PLAYING ----
    internal var nowPlaying: NowPlaying? = null
    /**
     * Last episode reported by the schedule repository; together with nowPlaying it feeds
     * buildPlaybackMetaData, and clearContent resets both.
     */
    internal var episode: Episode? = null

    /**
     * Only init writes it, from its optional argument.
     */
    var googleAdvertisingId : String? = null
        private set


    /**
     * Registered with ScheduleFeedRepo in initOnAirFeatures and removed in clearContent, so
     * episode changes reach publishMetaData.
     */
    private val showObserver: Observer<Episode?> = Observer { episode ->
        setCurrentEpisode(episode)
    }

    /**
     * Registered with TracksFeedRepo in initOnAirFeatures; each track update is stored and then
     * republished together with the current episode.
     */
    private val nowPlayingObserver: Observer<NowPlaying?> = Observer { nowPlaying ->
        this.nowPlaying = nowPlaying
        setCurrentNowPlaying(nowPlaying)
    }

    /**
     * Latest notification detail for whatever is playing; observers attach through
     * startObservingCurrentServiceMetaData. Because postValue is used, the builders may run off
     * the main thread, and when several posts arrive before dispatch only the last is delivered.
     */
    private val currentServiceMetaData = MutableLiveData<NotificationDetail?>()


    /**
     * True between the player's AD_STARTED and AD_COMPLETE events; a service change resets it so a
     * new service never starts in advert mode.
     */
    private var adBreakStarted: Boolean = false

    /**
     * Attached to the player in init and removed in clearCore.
     */
    private val serviceChangeListener = object : ServiceSourceListener {
        override fun onSourceChanged(source: MediaSource?) {}

        // The ad flag is cleared before the main-thread coroutine is launched, so metadata built
        // afterwards describes the new service rather than showing the advert title.
        override fun onServiceChanged(service: MediaService?) {
            adBreakStarted = false
            CoroutineScope(Dispatchers.Main).launch(block = TemplateAppCoreServiceChangeListenerOnServiceChangedClosure1x1())
        }

    }

    /**
     * Attached in init; only the ad start and end events matter here, and each one rebuilds the
     * metadata at once with the new flag.
     */
    private val playerEventListener = object : PlayerEventListener {
        override fun playerEventReceived(evt: AIMPlayerEvent) {
            when (evt.event) {
                AIMPlayerEvent.PlayerEvent.AD_STARTED -> {
                    adBreakStarted = true
                    refreshMetaData(adBreakStarted)
                }
                AIMPlayerEvent.PlayerEvent.AD_COMPLETE -> {
                    adBreakStarted = false
                    refreshMetaData(adBreakStarted)
                }
                else -> {}
            }
        }
    }

    /**
     * Scans every advert of the current station and returns true when any of them has type
     * IN_STREAM; returns false when there is no station or no adverts. initOnAirFeatures passes
     * the result to TracksFeedRepo.
     */
    private fun hasInStreamAdvert(): Boolean {
        var inStreamAdvert = false
        currentStation?.let {
            it.adverts?.let { ads ->
                for (ad in ads) {
                    if(ad.type == Startup.AdvertType.IN_STREAM) {
                        inStreamAdvert = true
                    }
                }
            }
        }
        return inStreamAdvert
    }

    /**
     * Takes the first matching case in this order: an ad break, then a known track, then a known
     * episode, then the bare station. For example, with an ad break active and a track known, the
     * notification shows the advert title with the station's lock-screen logo, and the track
     * returns only after AD_COMPLETE.
     */
    private fun buildPlaybackMetaData(
        nowPlaying: NowPlaying?,
        episode: Episode?,
        currentStation: Startup.Station?,
        adBreakStarted: Boolean
    ): NotificationDetail {
        return when {
            adBreakStarted -> {
                // The fallback resource id reads TemplateAppCore.currentStation rather than the
                // currentStation argument; in every call shown here both refer to the current
                // station.
                NotificationDetail(
                    messageTitle = LanguagesFeedRepo.strings.advert,
                    messageText = emptyText,
                    largeImageUrl = currentStation?.lockScreenLogoUrl,
                    largeImageErrorRes = TemplateAppCore.currentStation?.stationId?.let { stationId ->
                        StationLockscreenLogoImage(
                            stationId
                        ).resourceId
                    }
                )
            }
            // Track images fall back to the first TRACK feature's default image, given both as a
            // bundled resource and as a URL.
            nowPlaying != null -> {
                NotificationDetail(
                    messageTitle = nowPlaying.trackTitle,
                    messageText = nowPlaying.trackArtist,
                    largeImageUrl = nowPlaying.trackImageUrl,
                    largeImageErrorRes = getDefaultFeatureImageRes(Startup.FeatureType.TRACK),
                    largeImageErrorUrl = getDefaultFeatureImage(Startup.FeatureType.TRACK)
                )
            }
            // Episode artwork prefers the square image, then the widescreen one, then the
            // station's lock-screen logo.
            episode != null -> {
                NotificationDetail(
                    messageTitle = episode.episodeTitle,
                    messageText = currentStation?.title,
                    largeImageUrl = episode.getSquareImage()
                        ?: episode.getWidescreenImage()
                        ?: currentStation?.lockScreenLogoUrl,
                    largeImageErrorUrl = getDefaultFeatureImage(Startup.FeatureType.SCHEDULE),
                    largeImageErrorRes = getDefaultFeatureImageRes(Startup.FeatureType.SCHEDULE)
                )
            }
            else -> {
                // With no track and no episode the station title stands alone; a null station
                // gives a null title and image.
                NotificationDetail(
                    messageTitle = currentStation?.title,
                    messageText = emptyText,
                    largeImageUrl = currentStation?.lockScreenLogoUrl,
                    largeImageErrorRes = TemplateAppCore.currentStation?.stationId?.let { stationId ->
                        StationLockscreenLogoImage(
                            stationId
                        ).resourceId
                    }
                )
            }
        }
    }

    /**
     * Used for services other than the current station, such as on-demand items or past episodes.
     * During an ad break only the title and text change, and the service artwork stays.
     */
    private fun buildServiceMetaData(currentService: MediaService?, adBreakStarted: Boolean): NotificationDetail {
        return if (adBreakStarted) {
            NotificationDetail(
                messageTitle = LanguagesFeedRepo.strings.advert,
                messageText = emptyText,
                largeImageUrl = currentService?.imageUrl,
                largeImageErrorRes = currentService?.imageErrorRes
            )
        } else {
            NotificationDetail(
                messageTitle = currentService?.title,
                messageText = getServiceDescription(currentService),
                largeImageUrl = currentService?.imageUrl,
                largeImageErrorRes = currentService?.imageErrorRes
            )
        }
    }

    /**
     * Gives a subtitle for each kind of service. OD items show their publish date as day, short
     * month and four-digit year, or null when the date or its conversion is null. Stations show
     * their description. Episodes show a date and time from getDateTime when in the past,
     * otherwise programmeDate. Any other service gives null.
     */
    private fun getServiceDescription(service: MediaService?): String? {
        val dateFormat = "d MMM yyyy"
        return when (service) {
            is ODItem -> {
                service.publishDate?.toDate()?.toDateAsString(format = dateFormat)
            }
            is Startup.Station -> {
                service.description
            }
            is Episode -> {
                if (service.isInPast()) {
                    service.getDateTime(LanguagesFeedRepo.strings)
                } else {
                    service.programmeDate
                }
            }
            else -> {
                null
            }
        }
    }

    /**
     * Called from player ad events. Unlike publishMetaData it does not check the privacy gate, and
     * when another service is playing it rebuilds that service's detail instead of reusing
     * Player.notificationDetail. Nothing happens while no station is current.
     */
    private fun refreshMetaData(adBreakStarted: Boolean) {
        currentStation?.let { station ->
            val currentMetaData = when (Player.currentService) {
                station -> { // The station is playing, and the built in metadata is being used...
                    buildPlaybackMetaData(nowPlaying, episode, station, adBreakStarted)
                }
                else -> { // Another service is playing...
                    buildServiceMetaData(Player.currentService, adBreakStarted)
                }
            }
            // Posting first and then updating the notification keeps observers and the lock screen
            // showing the same detail.
            currentServiceMetaData.postValue(currentMetaData)
            Player.updateNotification(currentMetaData)
        }
    }

    /**
     * True when StartupFeedRepo's current station id differs from its foregroundStationId,
     * including when exactly one of them is null.
     */
    fun hasStationChangedInTheBackground(): Boolean {
        with(StartupFeedRepo) {
            return (currentStationId != foregroundStationId)
        }
    }

    /**
     * Delegates to the behaviour supplied to init, which is DefaultStationChangeBehaviour unless
     * another was passed; before init runs, the callback is never called.
     */
    fun switchStationTo(stationId: String, callback: ((Boolean) -> Unit)? = null) {
        stationChangeBehaviour?.switchStationTo(stationId, callback)
    }

    /**
     * Reached through showObserver; publishes the new episode with the last stored track.
     */
    private fun setCurrentEpisode(e: Episode?) {
        this.episode = e // store the episode (to be used as part of the metadata)
        publishMetaData(nowPlaying, e)
    }

    /**
     * Entry point for track and episode changes and for privacy acceptance. When the station
     * itself is playing, it rebuilds and pushes the notification. When another service is playing,
     * it only copies the player's existing notificationDetail into the LiveData, so station
     * metadata never overwrites an OD item's notification.
     */
    internal fun publishMetaData(
        nowPlaying: NowPlaying?,
        episode: Episode?
    ) {
        if (privacyGateEnabled && TemplateAppCore.privacyPolicyAcceptanceRequired()) return // Don't update the lock screen if the user should not have access to the radio content
        currentStation?.let { station ->
            when (Player.currentService) {
                station -> {
                    val currentMetaData = buildPlaybackMetaData(nowPlaying, episode, station, adBreakStarted)
                    currentServiceMetaData.postValue(currentMetaData)
                    Player.updateNotification(currentMetaData)
                }
                else -> {
                    currentServiceMetaData.postValue(Player.notificationDetail)
                }
            }
        }
    }

    /**
     * Reached through nowPlayingObserver, which has already stored the value.
     */
    private fun setCurrentNowPlaying(d1: NowPlaying?) {
        nowPlaying = d1 // store the track detail (to be used as part of the metadata)
        publishMetaData(d1, episode)
    }

    // ---- END NOW PLAYING ----

    fun currentStationHasSplashAdvert(): Boolean {
        // True when the current station has at least one SPLASH_SCREEN advert.
        return StartupFeedRepo.getCurrentStationAdvertByType(Startup.AdvertType.SPLASH_SCREEN)
            .isNotEmpty()
    }

    fun appHasAdvertsWithSourceType(source: Startup.AdvertSource): Boolean {
        return StartupFeedRepo.appHasAdvertsWithSourceType(source)
    }

    /**
     * Undoes the core part of init and setCoreInitialised. It clears the flag so
     * setCoreInitialised can run again, drops the startup and language data, and detaches the
     * service listener and the area callback. The player event listener stays attached.
     */
    private fun clearCore() {
        Logger.i(this, "clearCore")

        coreInitialised = false

        StartupFeedRepo.cleanUp()
        LanguagesFeedRepo.cleanUp()

        LocationRelay.cleanUp()

        Player.removeServiceChangeListener(serviceChangeListener)
        removeOnAreaChangeCallback()
    }

    /**
     * Observers are detached before each repository is cleared, so clearing cannot push stale
     * items into the metadata. The LiveData value is set directly instead of posted, so this must
     * run on the main thread.
     */
    fun clearContent() {
        Logger.i(this, "clearContent")
        TracksFeedRepo.apply {
            stopObservingCurrentNowPlaying(nowPlayingObserver)
            clearDown()
        }
        ScheduleFeedRepo.apply {
            stopObservingCurrentEpisode(showObserver)
            cleanUp()
        }
        NewsFeedRepo.clearDown()
        ODFeedRepo.clearDown()
        YouTubeFeedRepo.clearDown()
        SocialFeedRepo.clearDown()

        nowPlaying = null
        episode = null
        currentServiceMetaData.value = null
    }

    fun clearCurrentStation() {
        StartupFeedRepo.clearCurrentStation()
    }

    /**
     * Runs once until clearCore resets the flag. A default station is chosen before the feeds
     * start. The saved area is selected before the area callback is attached, so restoring it does
     * not trigger the area-change reset. The content repositories then start from the startup
     * config, and the on-air features start from the current station.
     */
    fun setCoreInitialised() {
        if (coreInitialised) return
        Logger.d(this, "Number of stations $numberOfStations")
        appSettings?.let { sp ->
            with(StartupFeedRepo) {
                // Only a missing selection gets a default; a stored station is kept.
                if (currentStationId == null) {
                    Logger.d(sp, "No station has been selected, set a default")
                    setDefaultStation(sp)
                }
            }
        }
        // A missing key gives null, which selectAreaById turns into the first area when none is
        // selected yet.
        val areaId = appSettings?.getString("app_area_guid", null)
        selectAreaById(areaId)
        setOnAreaChangeCallback()
        coreInitialised = true

        // With no startup config loaded, the OD, news, YouTube and social repositories stay
        // uninitialised even though the flag is already true.
        StartupFeedRepo.startup?.let { startup ->
            ODFeedRepo.init(startup)
            NewsFeedRepo.init(startup)
            YouTubeFeedRepo.init(startup)
            SocialFeedRepo.init(startup)
        }

        // Starts the track and schedule repositories for the current station's features.
        initOnAirFeatures(StartupFeedRepo.getCurrentCyreZo())
    }

    /**
     * Overrides the flag without any start-up work; passing false lets the no-argument overload
     * run again.
     */
    fun setCoreInitialised(coreInitialised: Boolean) {
        this.coreInitialised = coreInitialised
    }

    // ---- UPDATE METHODS  ----
    fun clearDown() {
        Logger.i(this, "clearDown")
        clearContent()
        clearCore()
    }

    /**
     * Needs init(context) first, because its final block reads context. It stores the providers,
     * starts the languages, styles and startup repositories with the given credentials, and
     * attaches both player listeners. It does not pick a station or start content feeds;
     * setCoreInitialised does that.
     */
    fun init(
        config: AppConfigReader,
        appPackageName: String,
        apps1Username: String,
        apps1Password: String,
        appSettings: SharedPreferences,
        privacyGate: Boolean = false,
        playerProviderResolver: PlayerBearerProvider,
        googleAdvertisingId: String? = null,
        consentProvider: ConsentManager? = null,
        loggedInUserIdProvider: AuthManager? = null,
        stationChangeBehaviour: StationChangeBehaviour = DefaultStationChangeBehaviour(appSettings)
    ) {
        this.appSettings = appSettings
        this.privacyGateEnabled = privacyGate
        this.playerProviderResolver = playerProviderResolver
        this.googleAdvertisingId = googleAdvertisingId
        this.consentProvider = consentProvider
        // The same AuthManager serves as both the user id provider and the login-state source.
        this.loggedInUserIdProvider = loggedInUserIdProvider
        this.loginStateProvider = loggedInUserIdProvider
        this.stationChangeBehaviour = stationChangeBehaviour
        LanguagesFeedRepo.init(config, apps1Username, apps1Password)
        StylesFeedRepo.init(config, apps1Username, apps1Password)
        StartupFeedRepo.init(config, appPackageName, apps1Username, apps1Password, appSettings)
        Player.addServiceChangeListener(serviceChangeListener)
        Player.addPlayerEventListener(playerEventListener)

        // If the Context has already been collected, the app set id is never requested. Failures
        // are only logged.
        context?.let { context ->
            AppSet.getClient(context.applicationContext)
                .appSetIdInfo.apply {
                    addOnFailureListener { Logger.w(this@TemplateAppCore, it, "Could not obtain app set ID") }
                    addOnSuccessListener(TemplateAppCoreInitClosure1x2)
                }
        }
    }

    /**
     * The UI can observe this directly; it is the same field the area callback watches.
     */
    fun getAppAreaObs(): ObservableField<Startup.Area?> = appAreaObs

    fun isCoreInitialised(): Boolean = coreInitialised

    val areas
        get() = StartupFeedRepo.areas

    /**
     * Selects the area whose id matches, and the last match wins if ids repeat. If no area is
     * selected afterwards, the first one is used. An area that is already set is kept when no id
     * matches. ObservableField.set notifies only when the value changes, so selecting the same
     * area again triggers no callback.
     */
    private fun selectAreaById(id: String?) {
        StartupFeedRepo.areas?.let { areas ->
            for (appArea in areas) {
                if (appArea.id == id) {
                    appAreaObs.set(appArea)
                }
            }

            // Example: with three areas and a stored id that none of them has, and nothing
            // selected yet, the first area is selected.
            if (appAreaObs.get() == null && areas.isNotEmpty()) {
                appAreaObs.set(areas.first())
            }
        }
    }

    fun hasAreas(): Boolean {
        return !areas.isNullOrEmpty()
    }

    /**
     * False when no startup config is loaded.
     */
    fun launchOnPrimaryStation(): Boolean {
        return StartupFeedRepo.startup?.launchOnPrimaryStation ?: false
    }

    /**
     * Returns the id of the nearest station by Location.distanceTo, or null when location is null
     * or no station qualifies. Stations with a latitude or longitude of exactly zero are skipped,
     * so a zero coordinate counts as having no position. Example: of stations at (0, 10) and (51,
     * 1), the first is ignored however close it is.
     */
    fun getClosestStationForLocation(location: Location?): String? {
        if (location == null) return null
        // Starts at the largest float so the first qualifying station always wins the first
        // comparison.
        var recordDistance : Float = Float.MAX_VALUE
        var stationId : String? = null
        for (station in stations) {
            val sSpy = station.lat
            val sSpx = station.long
            val sLoc = Location("")
            if (abs(sSpy) > 0f && abs(sSpx) > 0f) {
                sLoc.latitude = sSpy.toDouble()
                sLoc.longitude = sSpx.toDouble()
                val distance = location.distanceTo(sLoc)
                // The strict less-than keeps the earlier station when two stations are equally
                // close.
                if (distance < recordDistance) {
                    recordDistance = distance
                    stationId = station.stationId
                }
            }
        }
        return stationId
    }

    fun getAppAdvertsBySource(source: Startup.AdvertSource): List<Startup.Advert> {
        return StartupFeedRepo.getAppAdvertsBySource(source)
    }

    /**
     * Setting the field fires onAreaChangeCallback when it is attached, which restarts the
     * area-dependent feeds. The id is then saved so setCoreInitialised can restore it on the next
     * launch, and an AREA_SET analytic event carries the area name.
     */
    fun setCurrentArea(area: Startup.Area) {
        Logger.i(this, "setCurrentArea $area")
        appAreaObs.set(area)
        appSettings?.edit()?.apply {
            putString("app_area_guid", area.id)
            apply()
        }
        AnalyticsRepo.sendAnalyticEvent(
            AIMAnalyticEvent(AnalyticsRepo.TemplateAppEventType.AREA_SET).apply {
                values[AnalyticsRepo.TemplateAppPlaceHolderType.AREA_NAME] =
                    area.name ?: ""
            })
    }

    /**
     * With silent true, the callback is detached while the field is cleared, so the feeds are not
     * reset; it is re-attached only if it was attached before. Without silent, clearing fires the
     * callback like any other change. Either way the saved area id is removed, so
     * hasAreaBeenChosen becomes false.
     */
    fun clearCurrentArea(silent: Boolean = false) {
        Logger.i(this, "clearCurrentArea, silent : $silent")
        val wasRegistered = areaCallbackRegistered
        if (silent && wasRegistered) { // remove observable callback
            removeOnAreaChangeCallback()
        }
        appAreaObs.set(null)
        if (silent && wasRegistered) { // re-instate observable callback
            setOnAreaChangeCallback()
        }
        appSettings?.edit()
            ?.apply {
                remove("app_area_guid")
                apply()
            }
    }

    /**
     * Stored as a long under "app_ver_code", which getSavedVersionCode reads back.
     */
    fun saveCurrentVersionCode(currentVersion: Long) {
        appSettings?.edit()?.apply {
            putLong("app_ver_code", currentVersion)
            apply()
        }
    }

    /**
     * Returns -1 when the key is absent or there are no settings. SharedPreferences.getLong throws
     * ClassCastException when the key holds an int, so in that case the int is read and widened
     * instead.
     */
    fun getSavedVersionCode(): Long {
        return try {
            appSettings?.getLong("app_ver_code", -1L) ?: -1L
        } catch (cce: ClassCastException) {
            appSettings?.getInt("app_ver_code", -1)?.toLong() ?: -1L
        }
    }

    // ---- END OF UPDATE METHODS  ----

    private val onAreaChangeCallback = object : Observable.OnPropertyChangedCallback() {
        // Runs on every change of the area field while attached. It clears the OD, news, track and
        // schedule repositories and re-initialises OD and news from the startup config; YouTube
        // and social are not re-initialised here. It then restarts the on-air features and live
        // playback, and loads the collected OD, news and schedule feeds in a main-thread
        // coroutine. With no startup config or no current station id, the repositories stay
        // cleared.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            ODFeedRepo.clearDown()
            NewsFeedRepo.clearDown()
            TracksFeedRepo.clearDown()
            ScheduleFeedRepo.cleanUp()
            // reset core repos
            StartupFeedRepo.startup?.let { startup ->
                // init feed maps
                ODFeedRepo.init(startup)
                NewsFeedRepo.init(startup)
                // init track and metadata repos for current or primary
                initOnAirFeatures(StartupFeedRepo.getCurrentCyreZo())
                val stationId = currentStation?.stationId

                stationId?.let { idx ->

                    val feeds = arrayListOf<Feed2<out Any>>()
                    ODFeedRepo.getFeedsForStation(idx)?.let { feedList -> feeds.addAll(feedList) }
                    NewsFeedRepo.getFeedsForStation(idx)?.let { feedList -> feeds.addAll(feedList) }
                    ScheduleFeedRepo.feed?.let { feed -> feeds.add(feed) }

                    Logger.i(startup, "Restarting tracks feed...")
                    // The tracks feed is started only when the current station has a TRACK
                    // feature.
                    if (getCurrentCyreZoByType(Startup.FeatureType.TRACK).isNotEmpty()) {
                        TracksFeedRepo.startFeedImmediate()
                    } else {
                        Logger.i(startup, "No tracks feed found")
                    }
                    // Playback restarts only when it was playing or buffering; a paused or stopped
                    // player is left alone.
                    when (Player.playbackState) {
                        AIMPlayerEvent.PlaybackState.PLAYING, AIMPlayerEvent.PlaybackState.BUFFERING -> {
                            Player.stop()
                            Player.play()
                        }
                        else -> {}
                    }
                    Logger.i(startup, "Loading template app content feeds in response to area change...")

                    if (feeds.isEmpty()) { // Don't attempt to load an empty list of feeds
                        Logger.i(startup, "No template app content feeds to load, area change complete")
                    } else CoroutineScope(Dispatchers.Main).launch(
                        block = TemplateAppCoreOnAreaChangeCallbackOnPropertyChangedClosure1x1x4(feeds)
                    )
                }
            }
        }
    }

    /**
     * Must run before init(config, ...) and before any read of context.
     */
    internal fun init(context: Context) {
        contextWr = WeakReference(context)
    }

    /**
     * For each TRACK feature, the tracks repository is set up with the player and the in-stream
     * advert flag and starts feeding nowPlayingObserver. For each SCHEDULE feature, the schedule
     * repository starts feeding showObserver. Other types are ignored, and an empty list starts
     * nothing.
     */
    fun initOnAirFeatures(features: List<Startup.Station.Feature>) {
        for (feature in features) {
            when (feature.type) {
                Startup.FeatureType.TRACK -> {
                    TracksFeedRepo.apply {
                        init(
                            feature,
                            Player,
                            hasInStreamAdvert()
                        )
                        startObservingCurrentNowPlaying(nowPlayingObserver)
                    }
                }
                Startup.FeatureType.SCHEDULE -> {
                    ScheduleFeedRepo.apply {
                        init(feature)
                        startObservingCurrentEpisode(showObserver)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Idempotent; a second call while the callback is attached does nothing.
     */
    fun setOnAreaChangeCallback() {
        if (areaCallbackRegistered) return
        areaCallbackRegistered = true
        appAreaObs.addOnPropertyChangedCallback(onAreaChangeCallback)
    }

    /**
     * Idempotent counterpart of setOnAreaChangeCallback.
     */
    fun removeOnAreaChangeCallback() {
        if (!areaCallbackRegistered) return
        areaCallbackRegistered = false
        appAreaObs.removeOnPropertyChangedCallback(onAreaChangeCallback)
    }

    fun setBannerAdDisplayed(m: Boolean) {
        bannerAdDisplayed = m
    }

    fun isBannerAdDisplayed(): Boolean = bannerAdDisplayed

    fun hasTermsUrl(): Boolean = StartupFeedRepo.hasTermsUrl()

    fun hasPrivacyUrl(): Boolean = StartupFeedRepo.hasPrivacyUrl()

    /**
     * True only when a login config with a profile URL exists.
     */
    fun loginHasProfileUrl(): Boolean {
        return loginConfig?.proserLoginConfig?.profileUrl != null
    }

    /**
     * Builds a new Link on every read; its url is null when there is no login profile URL.
     */
    val profileUrl: Startup.Station.Link
        get() = Startup.Station.Link().apply {
            this.url = loginConfig?.proserLoginConfig?.profileUrl
            this.title = LanguagesFeedRepo.strings.settings_menu_user_profile
        }

    fun setAutoPlayOnStartup(autoPlayOnStartup: Boolean) {
        appSettings?.edit()?.apply {
            putBoolean("auto_play_on_startup", autoPlayOnStartup)
            apply()
        }
    }

    /**
     * Prefers the stored choice, then the startup default; with no settings at all it returns
     * true.
     */
    fun shouldAutoPlayOnStartup(): Boolean {
        return appSettings?.getBoolean(
            "auto_play_on_startup",
            StartupFeedRepo.shouldAutoPlayOnStartupByDefault()
        ) ?: true
    }

    /**
     * True once setCurrentArea has saved an area, and false again after clearCurrentArea.
     */
    fun hasAreaBeenChosen(): Boolean {
        return appSettings?.contains("app_area_guid") ?: false
    }

    fun isHqStreamSettingsEnabled(): Boolean {
        return StartupFeedRepo.isHqStreamSettingsEnabled()
    }

    fun setUseHQStreamOnMobile(useHqStreamOnMobile: Boolean) {
        appSettings?.edit()?.apply {
            putBoolean("use_hq_stream_on_mobile", useHqStreamOnMobile)
            apply()
        }
    }

    fun userCanSelectDefaultStation(): Boolean {
        return StartupFeedRepo.userCanSelectDefaultStation()
    }

    /**
     * False until the user enables it, and false when there are no settings.
     */
    fun shouldUseHQStreamOnMobile(): Boolean {
        return appSettings?.getBoolean("use_hq_stream_on_mobile", false) ?: false
    }

    /**
     * Both bearer getters return null when no resolver was passed to init; the declared
     * MalformedURLException comes from the resolver.
     */
    @Throws(MalformedURLException::class)
    fun getHQIPBearerForStation(station: Startup.Station, imaAdvert: Startup.Advert? = null): UrlStream? {
        return playerProviderResolver?.getHQIPBearerForStation(station, imaAdvert)
    }

    @Throws(MalformedURLException::class)
    fun getLQIPBearerForStation(station: Startup.Station, imaAdvert: Startup.Advert? = null): UrlStream? {
        return playerProviderResolver?.getLQIPBearerForStation(station, imaAdvert)
    }

    /**
     * Returns true as soon as any station's HQ or LQ stream URL contains "#LAT#" or "#LON#".
     * Returns false when no station does or there are no stations.
     */
    fun stationStreamsRequireLatLonParameters(): Boolean {
        stations.forEach { station ->
            station.getHQStream()?.let { stream ->
                if (stream.contains("#LAT#") || stream.contains("#LON#")) {
                    return true
                }
            }
            station.getLQStream()?.let { stream ->
                if (stream.contains("#LAT#") || stream.contains("#LON#")) {
                    return true
                }
            }

        }
        return false
    }

    fun getODIPBearerFor(
        theMediaUrl: String? = null,
        theMimeType: String? = null,
        persistPlaybackPosition: Boolean = true,
        imaAdvert: Startup.Advert? = null
    ): UrlStream? {
        return playerProviderResolver?.getODIPBearerFor(theMediaUrl, theMimeType, persistPlaybackPosition, imaAdvert)
    }

    /**
     * Acceptance is required only when the startup config asks for consent and the user has not
     * yet agreed.
     */
    fun privacyPolicyAcceptanceRequired(): Boolean {
        return StartupFeedRepo.isPrivacyConsentRequired() && !haveAcceptedPrivacyPolicy() }

    fun haveAcceptedPrivacyPolicy() : Boolean { return appSettings?.getBoolean("have_agreed_privacy_policy", false) ?: false }

    /**
     * Uses commit so the flag is written before publishMetaData runs; with the gate now open, that
     * call pushes the current metadata to the lock screen.
     */
    fun setPrivacyPolicyAccepted() {
        appSettings?.edit()?.apply {
            putBoolean("have_agreed_privacy_policy", true)
            commit()
        }
        publishMetaData(nowPlaying, episode)
    }

    // Scores how well an item's title and description match the search query
    private fun scoreSearchMatch(query: String, itemTitle: String?, itemDescription: String?): Int {
        // Example with query "rock fm" and title "Rock FM!": stripping punctuation leaves "Rock
        // FM", which equals the query ignoring case and scores 200. The words "rock" and "fm" are
        // each found in the lowercased title for 5 more each, so with no description the total is
        // 210. A description containing the whole query adds 40, and each word it contains adds 2.
        val queryWords = query.split(Regex("\\s+")).toTypedArray()
        val title = itemTitle?.let {
            // Keeps only ASCII letters, accented Latin letters in the listed ranges, digits and
            // spaces, so punctuation cannot block a match.
            Regex("[^A-Z\u00c0-\u00dca-z\u00e0-\u00fc0-9 ]").replace(it, "").trim()
        }
        val description = itemDescription?.let {
            Regex("[^A-Z\u00c0-\u00dca-z\u00e0-\u00fc0-9 ]").replace(it, "").trim()
        }
        var score = when {
            // An exact title match scores 200; otherwise the score is 100 when the lowercased
            // title contains the query as typed.
            title != null && title.equals(query, ignoreCase = true) -> 200
            title != null -> if (title.lowercase(Locale.getDefault()).contains(query)) 100 else 0
            else -> 0
        }
        // The description checks are case-sensitive.
        if (description != null && description.contains(query)) {
            score += 40
        }
        // Whole-word title matches add 10 and partial ones add 5, on top of the whole-query score
        // above.
        for (word in queryWords) {
            if (title != null && title.equals(word, ignoreCase = true)) {
                score += 10
            } else if (title != null) {
                if (title.lowercase(Locale.getDefault()).contains(word.lowercase(Locale.getDefault()))) {
                    score += 5
                }
            }
            if (description != null && description.contains(word)) {
                score += 2
            }
        }
        return score
    }

    /**
     * Keeps only stations with a positive score, then sorts them with the given comparator; an
     * empty query returns an empty list.
     */
    fun searchForStation(query: String): ArrayList<Pair<Int, Startup.Station>>{
        val theResults = ArrayList<Pair<Int, Startup.Station>>()
        if (TextUtils.isEmpty(query)) return theResults

        stations.forEach { station ->
            val theScore = scoreSearchMatch(query, station.theTitle, station.theDescription)
            if (theScore > 0) theResults.add(Pair(theScore, station))
        }

        theResults.sortWith(Comparator(TemplateAppCoreSearchForStationClosure2))
        return theResults
    }

    val nineGroupSSOLogin
        get() = StartupFeedRepo.nineGroupSSOLogin

    /**
     * False when the current station has no DOWNLOADS feature; otherwise locked only when the app
     * has login and the first such feature is marked LOCKED.
     */
    fun dowloadOptionsLocked(): Boolean {
        val feature = getCurrentCyreZoByType(Startup.FeatureType.DOWNLOADS).firstOrNull() ?: return false
        return hasLogin() && feature.loginFeatureVisiblity == Startup.LoginFeatureVisibility.LOCKED
    }

    /**
     * Uses the first DOWNLOADS feature, and hides downloads when there is none or they are
     * disabled. Without login, or with visibility LOCKED or ALWAYS, they are shown. Otherwise
     * WHEN_LOGGED_IN shows them only to logged-in users and WHEN_LOGGED_OUT only to logged-out
     * ones, and any other value, null included, hides them. A missing login-state source counts as
     * logged out.
     */
    fun shouldShowDownloadOptions(): Boolean {
        val feature = getCurrentCyreZoByType(Startup.FeatureType.DOWNLOADS).firstOrNull()
        if (feature == null || !feature.downloadsEnabled) return false
        if (hasLogin() && feature.loginFeatureVisiblity != Startup.LoginFeatureVisibility.LOCKED
            && feature.loginFeatureVisiblity != Startup.LoginFeatureVisibility.ALWAYS
        ) {
            return if (loginStateProvider?.isLoggedIn() == true) {
                feature.loginFeatureVisiblity == Startup.LoginFeatureVisibility.WHEN_LOGGED_IN
            } else {
                feature.loginFeatureVisiblity == Startup.LoginFeatureVisibility.WHEN_LOGGED_OUT
            }
        }
        return true
    }

    /**
     * Null when no consent manager was passed to init.
     */
    val consentString
        get() = consentProvider?.getConsentString()

    val loggedInUserId: String?
        get() = loggedInUserIdProvider?.userID

    /**
     * Replaces only the user id source; loginStateProvider keeps the object that init stored.
     */
    fun setLoggedInUserIdProvider(loggedInUserIdProvider: UserIdProvider) {
        this.loggedInUserIdProvider = loggedInUserIdProvider
    }

    /**
     * Scores every cached OD item by title and description and drops items that score zero.
     */
    fun searchForODContent(query: String): ArrayList<Pair<Int, ODItem>> {
        val theResults: ArrayList<Pair<Int, ODItem>> = ArrayList()
        if (TextUtils.isEmpty(query)) return theResults

        ODFeedRepo.getODItems().forEach { theItem ->
            val theScore = scoreSearchMatch(query, theItem.theTitle, theItem.theDescription)
            if (theScore > 0) theResults.add(Pair(theScore, theItem))
        }

        theResults.sortWith(Comparator(TemplateAppCoreSearchForODContentClosure2))

        return theResults
    }

    /**
     * Same scoring, applied to the cached news items.
     */
    fun searchForRssContent(query: String): List<Pair<Int, NewsItem>> {
        val theResults: ArrayList<Pair<Int, NewsItem>> = ArrayList()
        if (TextUtils.isEmpty(query)) return theResults

        NewsFeedRepo.getNewsItems().forEach { theItem ->
            val theScore = scoreSearchMatch(query, theItem.theTitle, theItem.theDescription)
            if (theScore > 0) theResults.add(Pair(theScore, theItem))
        }

        theResults.sortWith(Comparator(TemplateAppCoreSearchForRssContentClosure2))

        return theResults
    }

    /**
     * YouTube items are scored on their inner item's title and description.
     */
    fun searchForYoutubeContent(query: String): List<Pair<Int, YouTubeItem>> {
        val theResults: ArrayList<Pair<Int, YouTubeItem>> = ArrayList()
        if (TextUtils.isEmpty(query)) return theResults

        YouTubeFeedRepo.getYouTubeItems().forEach { theItem ->
            val theScore = scoreSearchMatch(query, theItem.item.title, theItem.item.description)
            if (theScore > 0) theResults.add(Pair(theScore, theItem))
        }

        theResults.sortWith(Comparator(TemplateAppCoreSearchForYoutubeContentClosure2))

        return theResults
    }

    /**
     * Scores the station's OD feeds themselves, by feed title and description; a station with no
     * OD feeds gives an empty list.
     */
    fun searchForODTitle(query: String, stationId: String): List<Pair<Int, ODFeed>> {
        val theResults: ArrayList<Pair<Int, ODFeed>> = ArrayList()
        if (query.isEmpty()) return theResults

        ODFeedRepo.getFeedsForStation(stationId)?.forEach { theFeed ->
            val theScore = scoreSearchMatch(query, theFeed.feed.title, theFeed.feed.description)
            if (theScore > 0) theResults.add(Pair(theScore, theFeed))
        }

        theResults.sortWith(Comparator(TemplateAppCoreSearchForODTitleClosure2))

        return theResults
    }

    /**
     * Searches the recently played list together with the current track.
     */
    fun searchForTracks(query: String): List<Pair<Int, NowPlaying>> {
        val theResults: ArrayList<Pair<Int, NowPlaying>> = ArrayList()
        if (query.isEmpty()) return theResults

        TracksFeedRepo.getRecentlyPlayedPlusNowPlayingList().forEach { theTrack ->
            val theScore = scoreSearchMatch(query, theTrack.theTitle, theTrack.theDescription)
            if (theScore > 0) theResults.add(Pair(theScore, theTrack))
        }

        theResults.sortWith(Comparator(TemplateAppCoreSearchForTracksClosure2))

        return theResults
    }

    /**
     * Pairs the OD results with the station results; both are empty for an empty query.
     */
    fun startSearch(query: String): Pair<List<Pair<Int, ODItem>>, List<Pair<Int, Startup.Station>>> {
        return Pair(searchForODContent(query), searchForStation(query))
    }

    /**
     * Looks up the station and the feature, builds an ODFeed for each configured feed for which
     * createFeed returns non-null, and loads them in a main-thread coroutine that gets the
     * callback and the feature id. The callback gets null at once when the station or feature is
     * unknown or the feature has no feeds.
     */
    fun startODFeeds(
        stationId: String,
        featureId: String,
        callback: (theResults: List<ODItem>?) -> Unit
    ) {

        with(StartupFeedRepo) { // capture locals and run their member functions scoped to them
            getStationWithId(stationId)?.let { currentStation ->
                currentStation.getFeatureById(featureId)?.let { currentFeature ->
                    val theFeeds = currentFeature.feeds
                    if (theFeeds.isNullOrEmpty()) {
                        callback(null)
                        return
                    }
                    // Create an ODFeed for each configured feed
                    val listOfOdFeeds = theFeeds
                        .mapNotNull {
                            ODFeedRepo.createFeed(currentStation, currentFeature,it)
                        }

                    Logger.i(
                        this@TemplateAppCore,
                        "Loading OD feeds..."
                    )
                    CoroutineScope(Dispatchers.Main).launch(
                        block = TemplateAppCoreStartODFeedsClosure2(ArrayList(listOfOdFeeds), callback, featureId)
                    )
                    // This return skips the callback(null) below, which is reached only when a
                    // lookup failed.
                    return
                }
            }

            callback(null)
        }
    }

    /**
     * Loads one feed by id; the callback gets null when the station, feature or feed cannot be
     * found.
     */
    fun startODFeed(
        stationId: String,
        featureId: String,
        feedId: String,
        callback: (theResults: List<ODItem>?) -> Unit
    ) {
        with(StartupFeedRepo){ // capture locals and run their member functions scoped to them
            getStationWithId(stationId)?.let { currentStation ->
                currentStation.getFeatureById(featureId)?.let { currentFeature ->
                    currentFeature.getFeedById(feedId)?.let {
                        ODFeedRepo.createFeed(currentStation, currentFeature,it)?.let { feed ->
                            CoroutineScope(Dispatchers.Main).launch(
                                block = TemplateAppCoreStartODFeedClosure1x1(feed, callback)
                            )
                        }
                        return
                    }
                }
            }

            callback(null)
        }
    }

    /**
     * Returns the search Feed at once while loading happens in a coroutine, so the caller can
     * track it. The query replaces "#QUERY#" in the feature's searchUrl. When the station or
     * feature is missing, the callback gets null and the returned feed is marked failed.
     */
    fun startODSearch(stationId: String, featureId: String, query: String, callback: (theResults: List<ODItem>?) -> Unit): Startup.Station.Feed {
        val theStation = StartupFeedRepo.getStationWithId(stationId)
        val theFeature = theStation?.getFeatureById(featureId)

        val theFeedToSearch = Startup.Station.Feed().apply {
            this.title = "Search"
            val baseUrl = theFeature?.searchUrl?.replace("#QUERY#", query, false)
            this.url = baseUrl
        }

        if (theStation != null && theFeature != null) {
            val theFeatureTitle = theFeature.title
            val theFeedTitle = theFeedToSearch.title

            // If the URL cannot be parsed, the unparameterised URL string is used instead; with no
            // URL at all, the feed is returned without loading.
            val theFeedUrl = try {
                URL(theFeedToSearch.url).applyDynamicParameters()
            } catch (e: MalformedURLException) {
                Logger.w(this,
                    e, "Could not apply dynamic url parameters")
                theFeedToSearch.url ?: return theFeedToSearch
            }

            // The config name joins the feature title and the feed title with " : " and adds "
            // ODFeed".
            val theFeedConfig = FeedConfig(
                (theFeatureTitle + " : " + theFeedTitle + " ODFeed"),
                theFeedUrl
            )

            val theFeed = ODFeed(
                theStation,
                theFeature,
                theFeedToSearch,
                FeedSettings(provider = HttpFeedProvider(theFeedConfig))
            )


            CoroutineScope(Dispatchers.Main).launch(
                block = TemplateAppCoreStartODSearchClosure(theFeed, theFeedToSearch, theFeatureTitle, theFeedTitle, callback)
            )
            return theFeedToSearch
        }

        callback(null)
        theFeedToSearch.failed = true
        return theFeedToSearch
    }

    /**
     * Same lookup chain as startODFeed, for news; an unknown station, feature or feed gives
     * callback(null).
     */
    fun startNewsFeed(
        stationId: String,
        featureId: String,
        feedId: String,
        callback: (theResults: List<NewsItem>?) -> Unit
    ) {

        with(StartupFeedRepo){ // capture locals and run their member functions scoped to them
            getStationWithId(stationId)?.let { currentStation ->
                currentStation.getFeatureById(featureId)?.let { currentFeature ->
                    currentFeature.getFeedById(feedId)?.let { currentFeed ->
                        NewsFeedRepo.createFeed(currentStation, currentFeature, currentFeed)?.let {
                            CoroutineScope(Dispatchers.Main).launch(
                                block = TemplateAppCoreStartNewsFeedClosure1x1(it, callback)
                            )
                        }
                        return
                    }
                }
            }

            callback(null)
        }
    }

    /**
     * Delegates entirely to NewsFeedRepo.
     */
    fun startNewsSearch(
        stationId: String,
        featureId: String,
        query: String,
        callback: (theResults: List<NewsItem>?) -> Unit
    ): Startup.Station.Feed? = NewsFeedRepo.startNewsSearch(
        stationId,
        featureId,
        query,
        callback)

    /**
     * YouTube version of the same lookup chain; an unknown station, feature or feed gives
     * callback(null).
     */
    fun startYouTubeFeed(
        stationId: String,
        featureId: String,
        feedId: String,
        callback: (theResults: List<YouTubeItem>?) -> Unit
    ) {

        with(StartupFeedRepo) { // capture locals and run their member functions scoped to them
            getStationWithId(stationId)?.let { currentStation ->
                currentStation.getFeatureById(featureId)?.let { currentFeature ->
                    currentFeature.getFeedById(feedId)?.let { currentFeed ->
                        YouTubeFeedRepo.createFeed(currentStation, currentFeature, currentFeed)?.let {
                            CoroutineScope(Dispatchers.Main).launch(
                                block = TemplateAppCoreStartYouTubeFeedClosure1x1(it, callback)
                            )
                        }
                        return
                    }
                }
            }

            callback(null)
        }
    }

    /**
     * Social feeds are created per feature, with no feed id; an unknown station or feature gives
     * callback(null).
     */
    fun startSocialFeed(
        stationId: String,
        featureId: String,
        callback: (theResults: List<SocialItem>?) -> Unit
    ) {
        with(StartupFeedRepo) {
            getStationWithId(stationId)?.let { stn ->
                stn.getFeatureById(featureId)?.let { currentFeature ->
                    SocialFeedRepo.createFeed(stn, currentFeature)?.let {
                        CoroutineScope(Dispatchers.Main).launch(
                            block = TemplateAppCoreStartSocialFeedClosure1x1(it, callback)
                        )
                    }
                    return
                }
            }
            callback(null)
        }
    }

    /**
     * Uses observeForever, so each observer stays attached until
     * stopObservingCurrentServiceMetaData removes it.
     */
    fun startObservingCurrentServiceMetaData(observer: Observer<NotificationDetail?>) {
        currentServiceMetaData.observeForever(observer)
    }

    fun stopObservingCurrentServiceMetaData(observer: Observer<NotificationDetail?>) {
        currentServiceMetaData.removeObserver(observer)
    }

    /**
     * Implements NotificationDetailProvider. Any station service gets the current station's
     * playback metadata, built from the stored track, episode and ad flag; other services get
     * buildServiceMetaData.
     */
    override fun getDefaultNotificationDetailFor(
        service: MediaService,
        detail: NotificationDetail
    ): NotificationDetail {
        return when (service) {
            is Startup.Station -> {
                buildPlaybackMetaData(nowPlaying, episode, currentStation, adBreakStarted)
            }
            else -> {
                buildServiceMetaData(service, adBreakStarted)
            }
        }
    }

    // ---- UTILITY METHODS  ----

    fun stationSelectionUsesLocation(): Boolean {
        // False when no startup config is loaded.
        return StartupFeedRepo.startup?.stationSelectionUsesLocation ?: false
    }

    fun getStationWithId(stationId: String) = StartupFeedRepo.getStationWithId(stationId)

    fun getIOSBundleId() = StartupFeedRepo.getIOSBundleId()

    /**
     * The language the app's strings are shown in (the consent screens ask for the same one).
     */
    fun getLanguageCode() = LanguagesFeedRepo.getLanguageCode()

    /**
     * Returns -1 when the station is not in the list.
     */
    fun getStationIdx(station: Startup.Station) = StartupFeedRepo.getStations().indexOf(station)

    val currentStationId: String?
        get() = StartupFeedRepo.getCurrentStationId()

    val currentStationIdOrDefault
        get() = StartupFeedRepo.currentStationIdOrDefault


    /**
     * Builds station metadata when nothing has been posted yet or after clearContent reset the
     * value.
     */
    fun getCurrentServiceMetaData() = currentServiceMetaData.value
        ?: buildPlaybackMetaData(
            nowPlaying = nowPlaying,
            episode = episode,
            currentStation = currentStation,
            adBreakStarted = adBreakStarted
        )

    val startupFeed: StartupFeed? get() = StartupFeedRepo.feed

    val analytics get() = StartupFeedRepo.analytics

    val areaConfig get() = StartupFeedRepo.areaConfig

    val currentArea get() = appAreaObs.get()

    val numberOfStations
        get() = StartupFeedRepo.getStations().size

    val stations: List<Startup.Station>
        get() = StartupFeedRepo.getStations()

    /**
     * A copy of the station list without the first entry equal to the current station; with no
     * current station it is the full list.
     */
    val otherStations: List<Startup.Station>
        get() {
            val currentStation = currentStation
            return stations.toMutableList().apply { remove(currentStation) }
        }

    /**
     * Drops WHEN_LOGGED_IN stations for logged-out users and WHEN_LOGGED_OUT stations for
     * logged-in users; stations with other visibilities always stay. Example: with loggedIn false,
     * only the WHEN_LOGGED_IN stations are removed.
     */
    fun getStationsFilteredByState(loggedIn: Boolean): List<Startup.Station> =
        stations.filterNot { station ->
            station.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_IN && !loggedIn ||
                    station.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_OUT && loggedIn
        }

    fun getOtherStationsFilteredByState(loggedIn: Boolean): List<Startup.Station> =
        otherStations.filterNot { station ->
            station.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_IN && !loggedIn ||
                    station.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_OUT && loggedIn
        }

    /**
     * Splits a station's feeds into those to load at startup and those to load later. OD, news and
     * YouTube supply both kinds, social feeds and the schedule feed go to startup, and the tracks
     * feed is always deferred. The schedule and tracks feeds come from the repositories' current
     * state, not from stationId.
     */
    fun getContentFeedsForStation(stationId: String): Pair<ArrayList<Feed2<out Any>>, ArrayList<Feed2<out Any>>> {
        val startupFeeds = arrayListOf<Feed2<out Any>>()
        val deferredFeeds = arrayListOf<Feed2<out Any>>()
        ODFeedRepo.getStartupFeedsForStation(stationId)?.let { feedList -> startupFeeds.addAll(feedList) }
        ODFeedRepo.getStartupDeferredFeedsForStation(stationId)?.let { feedList -> deferredFeeds.addAll(feedList) }
        NewsFeedRepo.getStartupFeedsForStation(stationId)?.let { feedList -> startupFeeds.addAll(feedList) }
        NewsFeedRepo.getStartupDeferredFeedsForStation(stationId)?.let { feedList -> deferredFeeds.addAll(feedList) }
        YouTubeFeedRepo.getStartupFeedsForStation(stationId)?.let { feedList -> startupFeeds.addAll(feedList) }
        YouTubeFeedRepo.getStartupDeferredFeedsForStation(stationId)?.let { feedList -> deferredFeeds.addAll(feedList) }
        SocialFeedRepo.getFeedsForStation(stationId)?.let { feedList -> startupFeeds.addAll(feedList) }
        TracksFeedRepo.getFeed()?.let { feed -> deferredFeeds.add(feed) }
        ScheduleFeedRepo.feed?.let { feed -> startupFeeds.add(feed) }
        return Pair(startupFeeds, deferredFeeds)
    }

    /**
     * Smaller set for wearables: only the OD, tracks and schedule feeds, split the same way.
     */
    fun getWearableContentFeedsForStation(stationId: String): Pair<ArrayList<Feed2<out Any>>, ArrayList<Feed2<out Any>>> {
        val startupFeeds = arrayListOf<Feed2<out Any>>()
        val deferredFeeds = arrayListOf<Feed2<out Any>>()
        ODFeedRepo.getStartupFeedsForStation(stationId)?.let { feedList -> startupFeeds.addAll(feedList) }
        ODFeedRepo.getStartupDeferredFeedsForStation(stationId)?.let { feedList -> deferredFeeds.addAll(feedList) }
        TracksFeedRepo.getFeed()?.let { feed -> deferredFeeds.add(feed) }
        ScheduleFeedRepo.feed?.let { feed -> startupFeeds.add(feed) }
        return Pair(startupFeeds, deferredFeeds)
    }

    fun isCurrentStation(stationId: String): Boolean = StartupFeedRepo.isCurrentStation(stationId)

    fun getStationFeatureById(stationId: String, featureId: String) =
        getStationWithId(stationId)?.getFeatureById(featureId)

    /**
     * Empty list when the station id is unknown or the station has no features.
     */
    fun getCyreZo(stationId: String) =
        getStationWithId(stationId)?.features
            ?: emptyList()

    fun getCyreZoByType(stationId: String, featureType: Startup.FeatureType) =
        getStationWithId(stationId)?.getFeatureByType(featureType)
            ?: emptyList()

    val currentStation
        get() = StartupFeedRepo.currentStation

    val termsUrl
        get() = StartupFeedRepo.termsUrl

    val privacyUrl
        get() = StartupFeedRepo.privacyUrl

    val currentStationHeaderLogo
        get() = currentStation?.headerLogoUrl

    // named apart on the JVM from getIOSBundleId(), which returns the same value
    val iOSBundleId
        @JvmName("iOSBundleIdValue") get() = StartupFeedRepo.getIOSBundleId()

    /**
     * Falls back to the default style when there is no station, no style name, or getStyle returns
     * null.
     */
    val currentStationStyle: Styles.Style
        get() = currentStation?.style?.let { theStyle -> StylesFeedRepo.getStyle(theStyle) }
            ?: StylesFeedRepo.defaultStyle

    val primaryColor
        get() = currentStation?.primaryColor

    /**
     * White when the home feature has no hero icon colour; otherwise the string is converted by
     * toColor.
     */
    val heroIconColor
        get() = when (val colStr = currentStationHomeFeature?.heroIconsColor) {
            null -> Color.WHITE
            else -> colStr.toColor()
        }

    /**
     * When live with a show on air, returns the current episode's description; when live with no
     * show, returns null. When not live, only a catch-up or podcast service supplies its
     * description, and any other service gives null.
     */
    fun getHeroSlideDescription(heroState: MetaDataState): String? {
        val live = MetaDataRepo.isLive(heroState)
        val showOn = MetaDataRepo.isShowOn(heroState)
        val currentShow = ScheduleFeedRepo.getCurrentShow()
        val currentService = Player.currentService?.takeIf { Player.currentServiceIsCatchupOrPodcast() }
        return if (live) {
            if (showOn) currentShow?.episodeDescription else null
        } else {
            currentService?.description
        }
    }

    val loginConfig
        get() = StartupFeedRepo.loginConfig

    val appPackageName
        get() = StartupFeedRepo.appPackageName

    val languagesFeed: LanguagesFeed? get() = LanguagesFeedRepo.feed

    // the start-up config's language, named apart on the JVM from getLanguageCode() (the strings' language)
    val languageCode @JvmName("startupLanguageCode") get() = StartupFeedRepo.languageCode

    val currentStationAnalyticId
        get() = currentStation?.stationAnalyticsId

    val currentStationYoutubeId
        get() = currentStation?.youtubeId

    val currentStationFacebookPageUserName
        get() = currentStation?.facebookPageUserName

    val currentStationWhatsAppId
        get() = currentStation?.whatsAppId

    val currentStationWhatsApp
        get() = currentStation?.whatsApp

    val currentStationInstagramId
        get() = currentStation?.instagramId

    val currentStationTiktokId
        get() = currentStation?.tiktokId

    val currentStationEmail
        get() = currentStation?.email

    val currentStationSMSNumber
        get() = currentStation?.getSMS()?.number

    val currentStationSMSPrefix
        get() = currentStation?.getSMS()?.prefix

    val currentStationTwitterHandle
        get() = currentStation?.twitterHandle

    val currentStationTelephone
        get() = currentStation?.telephone

    fun getCurrentStationAdvertByType(type: Startup.AdvertType)
            : List<Startup.Advert> = StartupFeedRepo.getCurrentStationAdvertByType(type)

    fun getCurrentStationFeatureById(featureId: String) = currentStation?.getFeatureById(featureId)

    val currentCyreZo: List<Startup.Station.Feature>
        get() = currentStation?.features ?: emptyList()

    fun getCurrentCyreZoByType(featureType: Startup.FeatureType): List<Startup.Station.Feature> =
        currentStation?.getFeatureByType(featureType) ?: emptyList()

    /**
     * URL of the first feature of that type on the current station, or null.
     */
    fun getDefaultFeatureImage(featureType: Startup.FeatureType): String?{
        return getCurrentCyreZoByType(featureType).firstOrNull()?.let {
            it.defaultImageUrl
        }
    }

    /**
     * Returns -1 when the current station has no feature of this type, and null when the feature
     * has no id or there is no station id. Otherwise it returns the bundled default image for that
     * station and feature.
     */
    fun getDefaultFeatureImageRes(featureType: Startup.FeatureType): Int?{
        val feature = getCurrentCyreZoByType(featureType).firstOrNull() ?: return -1
        val id = feature.id ?: return null
        return currentStation?.let { station ->
            station.stationId?.let { stationId ->
                StationDefaultImage(stationId, id).resourceId
            }
        }
    }

    /**
     * Prefers the HOME feature's default hero image and falls back to HOME2; returns null when the
     * station has neither.
     */
    fun getDefaultHeroImage(type: Startup.HeroType): String?{
        val theHome: Startup.Station.Feature? = getCurrentCyreZoByType(Startup.FeatureType.HOME).firstOrNull()
        val theHome2: Startup.Station.Feature? = getCurrentCyreZoByType(Startup.FeatureType.HOME2).firstOrNull()

        if (theHome == null && theHome2 == null) return null

        return if (theHome != null) theHome.getDefaultHeroImage(type)
        else {
            theHome2?.getDefaultHeroImage(type)
        }
    }

    /**
     * Depends only on the station id and the hero type, not on any feature.
     */
    fun getDefaultHeroImageRes(type: Startup.HeroType): Int? =
        currentStation?.let { station ->
            station.stationId?.let { stationId ->
                StationDefaultHeroImage(stationId, type).resourceId
            }
        }

    /**
     * Empty list when the feature is missing or has no links.
     */
    fun getCurrentStationWebLinksForFeature(featureId: String) = getCurrentStationFeatureById(featureId)?.links
        ?: emptyList()

    /**
     * Prefers HOME2 over HOME, the opposite order to currentStationHomeLayout and
     * getDefaultHeroImage.
     */
    val currentStationHomeFeature: Startup.Station.Feature?
        get() = getCurrentCyreZoByType(Startup.FeatureType.HOME).let { homes ->
            getCurrentCyreZoByType(Startup.FeatureType.HOME2).let { home2s ->
                when {
                    home2s.isNotEmpty() -> home2s.first()
                    homes.isNotEmpty() -> homes.first()
                    else -> null
                }
            }
        }

    val currentStationHomeHeroSlides
        get() = StartupFeedRepo.currentStationHomeHeroSlides

    /**
     * Checks HOME before HOME2, and uses THEME_ONE whenever no layout is set.
     */
    val currentStationHomeLayout: Startup.LayoutType
        get() {
            val homes = getCurrentCyreZoByType(Startup.FeatureType.HOME)
            val home2s = getCurrentCyreZoByType(Startup.FeatureType.HOME2)
            return when {
                homes.isNotEmpty() -> homes[0].layout ?: Startup.LayoutType.THEME_ONE
                home2s.isNotEmpty() -> home2s[0].layout ?: Startup.LayoutType.THEME_ONE
                else -> Startup.LayoutType.THEME_ONE
            }
        }

    val dynamicLink
        get() = StartupFeedRepo.dynamicLink

    val contextualRatingConfig
        get() = StartupFeedRepo.contextualRatingConfig

    /**
     * LIST when there is no station or no menu layout.
     */
    val currentStationMenuLayout
        get() = currentStation?.menuLayout ?: Startup.LayoutType.LIST

    /**
     * Splits on commas with no trimming, so two comma-separated entries give an array of two; with
     * no station the array is empty.
     */
    val currentStationRecordAudioEmails
        get() = (currentStation?.recordAudioUrl?.split(",")?.toTypedArray() ?: emptyArray())

    val playBarBgColor: String?
        get() = currentStation?.playerBgColour

    val pushNotificationConfig
        get() = StartupFeedRepo.pushNotificationConfig

    val CMP get() = StartupFeedRepo.getCMP()

    val customPrivacyPrefs get() = StartupFeedRepo.customPrivacyPrefs

    val userSelectDefaultStationDefinition get() = StartupFeedRepo.userSelectDefaultStationDefinition

    fun hasLogin(): Boolean = StartupFeedRepo.hasLogin()

    val menuSettingsIconUrl: String? get() = StartupFeedRepo.menuSettingsIconUrl

    val menuAlarmEnabledIconUrl: String? get() = StartupFeedRepo.menuAlarmEnabledIconUrl

    val menuAlarmDisabledIconUrl: String? get() = StartupFeedRepo.menuAlarmDisabledIconUrl

    val currentLorraTecLogo get() = StartupFeedRepo.currentLorraTecLogo

    val currentLorraTecLogoRes get() = StartupFeedRepo.currentLorraTecLogoRes

    val adsSwizzSDK get() = StartupFeedRepo.obleNoSDK

    /**
     * True when no startup config is loaded.
     */
    fun maskMenuIcons(): Boolean = StartupFeedRepo.startup?.maskMenuIcons() ?: true

    fun isAppLive(): Boolean = StartupFeedRepo.isAppLive()

    fun isLoginRequired(): Boolean = StartupFeedRepo.isLoginRequired()

    fun hasNineGroupSSOLogin(): Boolean = StartupFeedRepo.hasNineGroupSSOLogin()

    val playStoreUrl
        get() = StartupFeedRepo.startup?.googlePlayStoreUrl()

    /**
     * Joins every station's features in station order; a feature present in several stations
     * appears once per station.
     */
    val allAppFeatures: List<Startup.Station.Feature>
        get() = arrayListOf<Startup.Station.Feature>().apply {
            for (station in stations) {
                addAll(station.features
                    ?: emptyList()
                )
            }
        }
}
