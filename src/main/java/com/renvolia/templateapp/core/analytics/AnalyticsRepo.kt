/*
 * Sets up the app's analytics providers from startup data and adds app state to every outgoing
 * event. init builds one provider per startup entry and sets Analytics.config with this object as
 * both event interceptor and global value producer. It then registers lifecycle callbacks, so
 * fragment views and activity results become page navigation events. As events pass through,
 * podcast events are renamed to track-preview or catch-up events according to what the player
 * holds, and a missing page is filled in. AT Internet alone gets catch-up events renamed back to
 * podcast events. Placeholder values come from the feature, feed and playing service held in the
 * object's fields.
 */
package com.renvolia.templateapp.core.analytics

import adobe.AdobeAnalyticsConfig
import adobe.AdobeAnalyticsProvider
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import app.appinfo.BuildConfigReader
import com.renvolia.framework.analytics.Analytics
import com.renvolia.framework.analytics.AnalyticsConfig
import com.renvolia.framework.analytics.adobe.exp.AdobeExpAnalyticsProvider
import com.renvolia.framework.analytics.adobe.exp.AnalyticsProviderAdobeExpConfigAM
import com.renvolia.framework.analytics.atinternet.ATInternetAnalyticsConfig
import com.renvolia.framework.analytics.atinternet.AnalyticsProviderATInternet
import com.renvolia.framework.analytics.piano.PrivacyConsentMode
import com.renvolia.framework.analytics.rudderstack.AnalyticsProviderRudderstack
import com.renvolia.framework.analytics.rudderstack.RudderstackConfig
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AnalyticsEventListener
import com.renvolia.framework.base.analytics.AnalyticsProvider
import com.renvolia.framework.base.analytics.EventValuesContributor
import com.renvolia.framework.base.consent.ConsentProvider
import com.renvolia.framework.base.debug.log.LogLevel
import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.debug.Debug
import com.renvolia.framework.player.Player
import com.renvolia.framework.resource.ResourceManager
import com.renvolia.templateapp.core.FeedIds
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import comscore.ComScoreAnalyticsProvider
import comscore.ComScoreConfig
import app.util.time.toDate
import app.util.time.toDateAsString
import app.feed.http.DefaultHeaderBuilder
import app.feed.http.FeedConfig
import app.feed.http.HttpFeedProvider
import feedloader.FeedLoaderConfig
import firebase.FirebaseAnalyticsConfig
import firebase.FirebaseAnalyticsProvider
import gfk.GfkAnalyticsProvider
import gfk.GfkConfig
import app.context.PlaybackPositionSource
import java.util.Date
import java.util.Locale
import app.lifecycle2.ActivityLifecycleCallback
import logging.Logger
import app.login.UserIdProvider
import piano.PianoAnalyticsProvider
import app.analytics.piano.PianoConfig
import player.core.MediaService
import app.context2.ActivityLifecycleTracker

/**
 * A single shared object: all state below is process-wide and lasts across sessions, so init and
 * clearDown are the only places that reset it.
 */
object AnalyticsRepo : ActivityLifecycleCallback, EventValuesContributor, AnalyticsEventListener {

    /**
     * Supplies the USER_ID placeholder; when null, the placeholder is written as an empty string.
     */
    private var userInfo: UserIdProvider? = null

    /**
     * Provider fields are set in init only when the startup data lists the matching type. They
     * stay null otherwise, so every later call on them uses safe calls. If a type is listed twice,
     * the field holds the last provider created, while both providers stay in the list given to
     * Analytics.
     */
    private var adobeExpProvider: AdobeExpAnalyticsProvider? = null
    private var adobeProvider: AdobeAnalyticsProvider? = null
    private var firebaseProvider: FirebaseAnalyticsProvider? = null
    private var comScoreProvider: ComScoreAnalyticsProvider? = null
    private var atInternetProvider: AnalyticsProviderATInternet? = null
    private var gfkProvider: GfkAnalyticsProvider? = null
    private var pianoProvider: PianoAnalyticsProvider? = null
    private var rudderstackProvider: AnalyticsProviderRudderstack? = null

    /**
     * Set by onActivityResult and consumed and cleared by the next onFragmentStarted, so at most
     * one fragment start per activity result sends a navigation event.
     */
    private var resultPending: Boolean = false

    /**
     * Set from outside through setCurrentFeed and setCurrentFeature, and read on every event by
     * addValuesForEvent to fill the title placeholders.
     */
    internal var currentFeed: Startup.Station.Feed? = null
    internal var currentFeature: Startup.Station.Feature? = null

    private var consent: ConsentProvider? = null

    /**
     * The service seen on the previous event. Stop events read this instead of
     * Player.currentService, which may already have changed.
     */
    private var lastService: MediaService? = null

    /**
     * Replaced wholesale by init and handed to AnalyticsConfig as the page table.
     */
    private var pageMap: HashMap<Class<*>, String> = HashMap()

    /**
     * One instance is created with the object and shared with the GFK config.
     * setYouTubeProgressProvider can attach a source later without rebuilding the config.
     */
    private val youTubeProgress = YouTubeProgressSource()

    /**
     * Always writes FEATURE_TITLE, so an event never carries a stale title from an earlier
     * feature. With no feature, the value is an empty string.
     */
    private fun putFeatureTitle(feature: Startup.Station.Feature?, map: MutableMap<AIMAnalyticEvent.PlaceHolderName, String>) {
        // set feature title from last known feature else use empty string
        map[TemplateAppPlaceHolderType.FEATURE_TITLE] = feature?.title ?: ""
    }

    /**
     * Writes exactly one channel-title key, chosen by the feature type. Example: type RSS with
     * feed title "News" sets ARTICLE_CHANNEL_TITLE to "News". A null feature, a null type or any
     * other type writes nothing, because of the early return and the empty else branch.
     */
    private fun putChannelTitle(
        feed: Startup.Station.Feed?,
        feature: Startup.Station.Feature?,
        map: MutableMap<AIMAnalyticEvent.PlaceHolderName, String>,
    ) {
        // get feed title from last known feed else use empty string
        val feedTitle = feed?.title ?: ""

        // set title according to feature type.
        when (feature?.type ?: return) {
            Startup.FeatureType.ON_DEMAND -> {
                map[TemplateAppPlaceHolderType.PODCAST_CHANNEL_TITLE] = feedTitle
            }

            Startup.FeatureType.RSS -> {
                map[TemplateAppPlaceHolderType.ARTICLE_CHANNEL_TITLE] = feedTitle
            }

            Startup.FeatureType.YOUTUBE -> {
                map[TemplateAppPlaceHolderType.YOUTUBE_VIDEO_CHANNEL_TITLE] = feedTitle
            }

            else -> {}
        }
    }

    /**
     * Each now-playing key is written on every event. Locals start empty and only the branch
     * matching the service type fills its own subset, so keys for other service types are reset to
     * "" rather than left from earlier events.
     */
    private fun addNowPlayingValues(event: AIMAnalyticEvent) {

        var nowPlayingPodcastTitle = ""
        var nowPlayingPodcastPublishDate = ""
        var nowPlayingPodcastPublishDateISO8061 = ""
        var nowPlayingPodcastChannelTitle = ""
        var stationName = ""
        var stationAnalyticId = ""
        var nowPlayingCatchupStartTime = ""
        var nowPlayingCatchupProgrammeDate = ""
        var nowPlayingTrackTitle = ""
        var nowPlayingTrackArtist = ""
        var gfkContentId = ""

        val map = event.values
        map[TemplateAppPlaceHolderType.CAR_PLATFORM] = "Android Auto"
        map[TemplateAppPlaceHolderType.SELECTED_STATION_ANALYTICS_ID] = TemplateAppCore.currentStationAnalyticId ?: ""
        map[TemplateAppPlaceHolderType.SELECTED_STATION_NAME] = TemplateAppCore.currentStation?.name ?: ""
        map[TemplateAppPlaceHolderType.USER_ID] = userInfo?.userID ?: ""

        // Some events are sent after current service detail are removed. Use these to avoid empty values.
        val service: MediaService? = if (event.eventType.isStopEvent()) lastService else Player.currentService
        // Updated on every event, not just stop events, so lastService always trails by one event.
        lastService = Player.currentService

        // Set the last known now playing values
        when (service) {
            is ODItem -> {
                nowPlayingPodcastTitle = service.title ?: ""
                nowPlayingPodcastChannelTitle = service.feed.title ?: ""
                nowPlayingPodcastPublishDate = service.publishDate ?: ""

                // format the publish date as yyyy-MM-dd
                val calDate: Date? = service.publishDate?.toDate()
                calDate?.let {
                    // The date text is formatted with the app's language code as locale. Example:
                    // a publish date parsing to 5 March 2024 gives "2024-03-05".
                    val locale = Locale.forLanguageTag(TemplateAppCore.languageCode)
                    nowPlayingPodcastPublishDateISO8061 = it.toDateAsString(locale, "yyyy-MM-dd") ?: ""
                }
            }

            is Episode -> {
                nowPlayingPodcastTitle = service.title ?: ""

                nowPlayingCatchupStartTime = service.startTime ?: ""
                nowPlayingCatchupProgrammeDate = service.programmeDate ?: ""
            }

            is NowPlaying -> {
                nowPlayingTrackTitle = service.trackTitle ?: ""
                nowPlayingTrackArtist = service.trackArtist ?: ""
            }

            is Startup.Station -> {
                stationName = service.title ?: ""
                stationAnalyticId = service.stationAnalyticsId ?: ""
                // GFK content id comes from the station's custom analytics value with key
                // "content_id"; it is empty when absent.
                gfkContentId = service.getStationAnalyticsCustomValue("content_id") ?: ""
            }
        }

        // Set current values for all items
        map[AIMAnalyticEvent.PlaceHolder.NOW_PLAYING_PODCAST_TITLE] = nowPlayingPodcastTitle
        map[TemplateAppPlaceHolderType.NOW_PLAYING_PODCAST_PUBLISH_DATE] = nowPlayingPodcastPublishDate
        map[TemplateAppPlaceHolderType.NOW_PLAYING_PODCAST_PUBLISH_DATE_ISO8061] = nowPlayingPodcastPublishDateISO8061
        map[TemplateAppPlaceHolderType.NOW_PLAYING_PODCAST_CHANNEL_TITLE] = nowPlayingPodcastChannelTitle
        map[TemplateAppPlaceHolderType.NOW_PLAYING_STATION_ANALYTICS_ID] = stationAnalyticId
        map[TemplateAppPlaceHolderType.NOW_PLAYING_STATION_NAME] = stationName
        // Track and programme keys read the tracks and schedule repositories, not the playing
        // service. They can therefore be filled while a podcast plays, unlike the preview keys,
        // which come from a NowPlaying service.
        map[TemplateAppPlaceHolderType.NOW_PLAYING_TRACK_TITLE] = TracksFeedRepo.getCurrentNowPlaying()?.trackTitle ?: ""
        map[TemplateAppPlaceHolderType.NOW_PLAYING_TRACK_ARTIST] = TracksFeedRepo.getCurrentNowPlaying()?.trackArtist ?: ""
        // getCurrentShow is called once per key, so each read is null-checked on its own and a
        // show change between calls could mix values.
        map[TemplateAppPlaceHolderType.NOW_PLAYING_PROGRAM_NAME] = ScheduleFeedRepo.getCurrentShow()?.episodeTitle ?: ""
        map[TemplateAppPlaceHolderType.NOW_PLAYING_PROGRAM_START_TIME] = ScheduleFeedRepo.getCurrentShow()?.startTime ?: ""
        map[TemplateAppPlaceHolderType.NOW_PLAYING_PROGRAMME_DATE] = ScheduleFeedRepo.getCurrentShow()?.programmeDate ?: ""

        // preview values
        map[TemplateAppPlaceHolderType.NOW_PLAYING_TRACK_PREVIEW_TITLE] = nowPlayingTrackTitle
        map[TemplateAppPlaceHolderType.NOW_PLAYING_TRACK_PREVIEW_ARTIST] = nowPlayingTrackArtist

        // catchup values
        map[TemplateAppPlaceHolderType.NOW_PLAYING_CATCHUP_START_TIME] = nowPlayingCatchupStartTime
        map[TemplateAppPlaceHolderType.NOW_PLAYING_CATCHUP_PROGRAMME_DATE] = nowPlayingCatchupProgrammeDate

        // gfk content id
        map[TemplateAppPlaceHolderType.GFK_CONTENT_ID] = gfkContentId
    }

    /**
     * Inverse of mapPodcastToCatchup. It is used only on the per-provider path for AT Internet, so
     * that provider receives podcast event names for catch-up playback.
     */
    private fun mapCatchupToPodcast(event: AIMAnalyticEvent) {
        when (event.eventType) {
            TemplateAppEventType.CATCHUP_START  -> event.eventType = AIMAnalyticEvent.Event.PODCAST_START
            TemplateAppEventType.CATCHUP_STOP   -> event.eventType = AIMAnalyticEvent.Event.PODCAST_STOP
            TemplateAppEventType.CATCHUP_PAUSE  -> event.eventType = AIMAnalyticEvent.Event.PODCAST_PAUSE
            TemplateAppEventType.CATCHUP_RESUME -> event.eventType = AIMAnalyticEvent.Event.PODCAST_RESUME
            TemplateAppEventType.CATCHUP_ERROR  -> event.eventType = AIMAnalyticEvent.Event.PODCAST_ERROR
            else                                -> {} // no mapping required
        }
    }

    /**
     * Returns the vendorId of the first startup analytics entry of that type, or "" when there is
     * no such entry or it has no vendorId.
     */
    private fun getVendorIdForType(analyticsType: Startup.AnalyticsType): String {
        return TemplateAppCore.analytics.firstOrNull { it.type == analyticsType }?.vendorId ?: ""
    }

    /**
     * Matches the five catch-up event names that mapCatchupToPodcast can rename.
     */
    private fun isCatchupEvent(eventType: AIMAnalyticEvent.EventName): Boolean {
        return eventType == TemplateAppEventType.CATCHUP_START ||
                eventType == TemplateAppEventType.CATCHUP_STOP ||
                eventType == TemplateAppEventType.CATCHUP_PAUSE ||
                eventType == TemplateAppEventType.CATCHUP_ERROR ||
                eventType == TemplateAppEventType.CATCHUP_RESUME
    }

    /**
     * Matches the five podcast event names that onSendAnalyticEvent may rename.
     */
    private fun isPodcastEvent(eventType: AIMAnalyticEvent.EventName): Boolean {
        return eventType == AIMAnalyticEvent.Event.PODCAST_START ||
                eventType == AIMAnalyticEvent.Event.PODCAST_STOP ||
                eventType == AIMAnalyticEvent.Event.PODCAST_PAUSE ||
                eventType == AIMAnalyticEvent.Event.PODCAST_ERROR ||
                eventType == AIMAnalyticEvent.Event.PODCAST_RESUME
    }

    /**
     * Fragments implementing AnalyticsCallback never get automatic navigation events from the
     * lifecycle callbacks. sendNavigationEventFor called directly does not check this.
     */
    private fun isExcludedFragment(fragment: Fragment): Boolean {
        // exclusion of any specific fragment can be added here.
        return when (fragment) {
            is AnalyticsCallback -> true
            else                 -> false
        }
    }

    /**
     * Renames podcast events in place. Any other event type is left unchanged.
     */
    private fun mapPodcastToCatchup(event: AIMAnalyticEvent) {
        when (event.eventType) {
            AIMAnalyticEvent.Event.PODCAST_START  -> event.eventType = TemplateAppEventType.CATCHUP_START
            AIMAnalyticEvent.Event.PODCAST_STOP   -> event.eventType = TemplateAppEventType.CATCHUP_STOP
            AIMAnalyticEvent.Event.PODCAST_PAUSE  -> event.eventType = TemplateAppEventType.CATCHUP_PAUSE
            AIMAnalyticEvent.Event.PODCAST_RESUME -> event.eventType = TemplateAppEventType.CATCHUP_RESUME
            AIMAnalyticEvent.Event.PODCAST_ERROR  -> event.eventType = TemplateAppEventType.CATCHUP_ERROR
            else                                  -> {} // no mapping required
        }
    }

    /**
     * Same in-place renaming as mapPodcastToCatchup, but to the track-preview names that the
     * ComScore config lists as start and stop events.
     */
    private fun mapPodcastToTrackPreview(event: AIMAnalyticEvent) {
        when (event.eventType) {
            AIMAnalyticEvent.Event.PODCAST_START  -> event.eventType = TemplateAppEventType.TRACK_PREVIEW_START
            AIMAnalyticEvent.Event.PODCAST_STOP   -> event.eventType = TemplateAppEventType.TRACK_PREVIEW_STOP
            AIMAnalyticEvent.Event.PODCAST_PAUSE  -> event.eventType = TemplateAppEventType.TRACK_PREVIEW_PAUSE
            AIMAnalyticEvent.Event.PODCAST_RESUME -> event.eventType = TemplateAppEventType.TRACK_PREVIEW_RESUME
            AIMAnalyticEvent.Event.PODCAST_ERROR  -> event.eventType = TemplateAppEventType.TRACK_PREVIEW_ERROR
            else                                  -> {} // no mapping required
        }
    }

    /**
     * Called for each event as the global value producer. It overwrites same-named keys already in
     * event.values.
     */
    override fun addValuesForEvent(event: AIMAnalyticEvent) {
        // update any analytic parameters with most recent items
        putFeatureTitle(currentFeature, event.values)
        putChannelTitle(currentFeed, currentFeature, event.values)
        addNowPlayingValues(event)
    }

    /**
     * Resets the session fields: feature, feed, pending result and user. Providers, consent,
     * pageMap and Analytics.config are left as they are.
     */
    fun clearDown() {
        ActivityLifecycleTracker.removeFragmentLifeCycleCallback(this)
        ActivityLifecycleTracker.addActivityLifeCycleCallback(this)

        // Clear up any items held
        currentFeature = null
        currentFeed = null

        resultPending = false

        userInfo = null
    }

    /**
     * Must run before any event is sent: the providers and the mapping feed exist only once
     * Analytics.config is set here. Startup entries are processed in list order, and that order is
     * the order of the provider list.
     */
    fun init(
        application: Application?,
        analytics: List<Startup.Analytics>,
        analytics_mapping_file_url: String,
        pageMap: HashMap<Class<*>, String>,
        userInfo: UserIdProvider? = null,
        consent: ConsentProvider? = null,
    ) {
        Logger.d(this, "init")

        this.pageMap = pageMap
        this.userInfo = userInfo
        this.consent = consent

        // Configure analytics providers according as specified in the startup content
        val providers = ArrayList<AnalyticsProvider>()
        // Global parameters are collected only for the ADOBE type. Other providers get no entry.
        val globals = HashMap<AnalyticsProvider, Map<String, String>>()
        analytics.forEach {
            when (it.type) {
                Startup.AnalyticsType.FIREBASE  -> {
                    Logger.i(this, "App configured for Firebase analytics")
                    val firebaseAnalyticsProvider = FirebaseAnalyticsProvider()
                    firebaseAnalyticsProvider.config = FirebaseAnalyticsConfig()
                    providers.add(firebaseAnalyticsProvider)
                    firebaseProvider = firebaseAnalyticsProvider
                }

                Startup.AnalyticsType.COMSCORE  -> {
                    Logger.i(this, "App configured for ComScore analytics")
                    val comScoreAnalyticsProvider = ComScoreAnalyticsProvider()
                    comScoreAnalyticsProvider.config = ComScoreConfig(
                        it.publisherId ?: "",
                        listOf(TemplateAppEventType.TRACK_PREVIEW_START),
                        listOf(TemplateAppEventType.TRACK_PREVIEW_STOP),
                    )
                    providers.add(comScoreAnalyticsProvider)
                    comScoreProvider = comScoreAnalyticsProvider
                }

                Startup.AnalyticsType.ADOBE  -> {
                    Logger.i(this, "App configured for Adobe analytics")
                    val adobeAnalyticsProvider = AdobeAnalyticsProvider()
                    adobeAnalyticsProvider.config = AdobeAnalyticsConfig()
                    providers.add(adobeAnalyticsProvider)
                    adobeProvider = adobeAnalyticsProvider

                    val parameters = HashMap<String, String>()
                    // A null key or value becomes "". Later parameters with the same key overwrite
                    // earlier ones.
                    it.customParameters?.forEach { parameter ->
                        parameters[parameter.key ?: ""] = parameter.value ?: ""
                    }
                    globals[adobeAnalyticsProvider] = parameters
                }

                Startup.AnalyticsType.ATINTERNET -> {
                    Logger.i(this, "App configured for ATInternet analytics")
                    val atInternetAnalyticsProvider = AnalyticsProviderATInternet()

                    // Starts with "site" from accountId. A config parameter whose key is "site"
                    // replaces it.
                    val params = hashMapOf<String, Any>(
                        "site" to (it.accountId ?: ""),
                    )

                    // Add all parameters, setting appropriate types for bool values
                    it.configParameters?.forEach { parameter ->
                        val key = parameter.key
                        // Entries with a null key or value are skipped entirely.
                        val value = parameter.value
                        if (key != null && value != null) {
                            if (parameter.isValueStringBoolean) {
                                // Kotlin's toBoolean is true only for "true" in any letter case;
                                // every other string gives false. The cast throws if a value
                                // flagged as a string boolean is not a String.
                                params[key] = (value as String).toBoolean()
                            } else {
                                params[key] = value
                            }
                        }
                    }

                    atInternetAnalyticsProvider.config = ATInternetAnalyticsConfig(params)
                    providers.add(atInternetAnalyticsProvider)
                    atInternetProvider = atInternetAnalyticsProvider
                }

                // No provider is created for this type, so it never appears in the provider list.
                Startup.AnalyticsType.GOOGLE -> {
                    Logger.w(
                        this,
                        "App configured for the now deprecated Google analytics. No events will be recorded for Google analytics.",
                    )
                }

                Startup.AnalyticsType.GFK    -> {
                    // The GFK provider gets a Handler bound to the main looper.
                    val handler = Handler(Looper.getMainLooper())
                    val gfkAnalyticsProvider = GfkAnalyticsProvider(handler)
                    // Player and the shared youTubeProgress act as playback position sources for
                    // GFK, alongside an agent config built from this entry.
                    gfkAnalyticsProvider.config = GfkConfig(
                        Player,
                        AnalyticsAgentConfigFactory(it),
                        youTubeProgress,
                    )
                    providers.add(gfkAnalyticsProvider)
                    gfkProvider = gfkAnalyticsProvider
                }

                Startup.AnalyticsType.ADOBE_AM  -> {
                    Logger.i(this, "App configured for Adobe Exp AM analytics")

                    // Flags default to false. Unknown keys are ignored, and for a repeated key the
                    // last one wins.
                    var signal = false
                    var userProfile = false
                    var lifecycle = false
                    var identity = false

                    for (config in it.configParameters ?: listOf()) {
                        when (config.key) {
                            "signal"        -> signal = config.valueAsBoolean
                            "userProfile"   -> userProfile = config.valueAsBoolean
                            "lifecycle"     -> lifecycle = config.valueAsBoolean
                            "identity"      -> identity = config.valueAsBoolean
                        }
                    }

                    // Debug is on unless the build's LOG_LEVEL maps to LogLevel.NONE.
                    val debug = LogLevel.getLevel(BuildConfigReader.getBuildConfigIntValue(Debug.appContext, "LOG_LEVEL")) != LogLevel.NONE
                    val adobeAnalyticsProvider = AdobeExpAnalyticsProvider()
                    adobeAnalyticsProvider.config = AnalyticsProviderAdobeExpConfigAM(
                        { application },
                        it.appId ?: "",
                        userProfile,
                        identity,
                        lifecycle,
                        signal,
                        debug,
                    )
                    providers.add(adobeAnalyticsProvider)
                    adobeExpProvider = adobeAnalyticsProvider
                }

                Startup.AnalyticsType.PIANO     -> {

                    Logger.i(this, "App configured for Piano")
                    val url = it.collectDomain ?: ""
                    // appId must be numeric or null. A null appId gives 0, and a non-numeric one
                    // makes toInt throw NumberFormatException.
                    val id = it.appId?.toInt() ?: 0

                    // Consent is read once here. A null consent provider counts as no consent (opt
                    // out), and later changes arrive through onCmpUpdated.
                    val hasConsent = consent?.vendorHasConsent(it.vendorId ?: "") ?: false
                    val privacyMode = if (hasConsent) PrivacyConsentMode.OPT_IN else PrivacyConsentMode.OPT_OUT

                    val pianoAnalyticsProvider = PianoAnalyticsProvider()
                    pianoAnalyticsProvider.config = PianoConfig(url, id, privacyMode)
                    providers.add(pianoAnalyticsProvider)
                    pianoProvider = pianoAnalyticsProvider
                }

                Startup.AnalyticsType.RUDDERSTACK -> {
                    Logger.i(this, "App configured for Rudderstack")

                    val writeKey = it.writeKey ?: ""
                    val dataPlaneURL = it.dataPlaneUrl ?: ""

                    val rudderstackAnalyticsProvider = AnalyticsProviderRudderstack()

                    rudderstackAnalyticsProvider.config = RudderstackConfig(
                        writeKey,
                        dataPlaneURL,
                    )
                    providers.add(rudderstackAnalyticsProvider)
                    rudderstackProvider = rudderstackAnalyticsProvider
                }

                else                            -> {}
            }
        }

        // Configure Analytics update / mapping feed
        val headerBuilder = DefaultHeaderBuilder().apply {
            addHeader("platform", "exampleplatform")
            addHeader("apiKey", "YOUR_API_KEY")
        }
        val feedConfig = FeedConfig(
            "AnalyticsMappingFeed",
            analytics_mapping_file_url,
            FeedIds.analytics_mappings,
            headerBuilder,
        )

        // Mapping data is loaded from disk first, then the network. The bundled
        // "analytics_mappings.json" resource is the fallback when the resource map has it.
        val httpFeed = HttpFeedProvider(feedConfig)

        val feedConfigX = FeedLoaderConfig(
            loading = LoadingStrategy.DISK_THEN_NETWORK,
            feedProvider = httpFeed,
            fallbackJSON = ResourceManager.resourceMap?.get("analytics_mappings.json"),
        )

        // Create the analytics configuration from the specified providers and mappings feed
        val analyticsConfig = AnalyticsConfig(
            analyticsProviders = providers,
            analyticsFeedConfig = feedConfigX,
            additionalGlobalParameters = globals,
            lifecycleManager = ActivityLifecycleTracker,
            pages = pageMap,
            eventInterceptor = this,
            globalEventValueProducer = this,
        )

        // Initialise Analytics
        Analytics.config = analyticsConfig

        // Start to receive life cycle callback for navigation events
        ActivityLifecycleTracker.addActivityLifeCycleCallback(this)
        // Callbacks are registered after Analytics.config is set, so navigation events raised by
        // them find a configured Analytics.
        ActivityLifecycleTracker.addFragmentLifeCycleCallback(this)
    }

    /**
     * Only raises the flag; the navigation event itself is sent from onFragmentStarted.
     */
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // flag that the next started fragment follows an activity result
        resultPending = true
    }

    /**
     * Re-reads Piano consent after the consent tool changes and switches the existing Piano
     * provider between opt in and opt out. With no Piano provider the safe calls do nothing. With
     * no consent provider the result is opt out.
     */
    fun onCmpUpdated() {
        val pianoVendor = getVendorIdForType(Startup.AnalyticsType.PIANO)
        val consented = consent?.vendorHasConsent(pianoVendor) ?: false
        if (consented) {
            pianoProvider?.privacyOptIn()
        } else {
            pianoProvider?.privacyOptOut()
        }
    }

    /**
     * The flag is cleared whether or not an event was sent, so a fragment started without a prior
     * result sends nothing here.
     */
    override fun onFragmentStarted(fragment: Fragment) {
        // Only send a navigation event when a result is pending and the fragment isn't excluded
        if (resultPending && !isExcludedFragment(fragment)) {
            sendNavigationEventFor(fragment)
        }

        // reset
        resultPending = false
    }

    /**
     * Fires on every non-excluded view creation. A fragment whose view is created after an
     * activity result can therefore send one event here and another in onFragmentStarted.
     */
    override fun onFragmentViewCreated(fragment: Fragment) {
        if (!isExcludedFragment(fragment)) {
            sendNavigationEventFor(fragment)
        }
    }

    /**
     * Podcast events are renamed according to the current service. Example: PODCAST_START while a
     * NowPlaying is playing becomes TRACK_PREVIEW_START, while an Episode becomes CATCHUP_START,
     * and with an ODItem it stays a podcast event.
     */
    override fun onSendAnalyticEvent(event: AIMAnalyticEvent): Boolean {
        if (isPodcastEvent(event.eventType)) {
            val service = Player.currentService
            if (service is NowPlaying) {
                mapPodcastToTrackPreview(event)
            } else if (service is Episode) {
                mapPodcastToCatchup(event)
            }
        }

        if (event.page == null)  {
            // patch in current page for events that don't have one.
            val fragment = ActivityLifecycleTracker.currentFragment
            // The page becomes the current fragment's class, or stays null when no fragment is
            // tracked.
            event.page = fragment?.javaClass
        }

        // always let the event be sent
        return true
    }

    /**
     * Identity check against the stored AT Internet provider. Catch-up names are renamed back to
     * podcast names for it, so a PODCAST_START renamed to CATCHUP_START above reaches AT Internet
     * as PODCAST_START.
     */
    override fun onSendAnalyticEventToProvider(event: AIMAnalyticEvent, provider: AnalyticsProvider): Boolean {

        // for AT Internet, catch-up player events are mapped to podcast events
        if (provider == atInternetProvider) {
            if (isCatchupEvent(event.eventType)) {
                mapCatchupToPodcast(event)
            }
        }

        // always dispatch the event to the provider
        return true
    }

    /**
     * Thin pass-through, so callers reach Analytics through this object and its interception.
     */
    fun sendAnalyticEvent(event: AIMAnalyticEvent) {
        Analytics.sendAnalyticEvent(event)
    }

    /**
     * Sends nothing unless Analytics.getPageFor returns a page for the fragment's class. Each
     * event starts with a fresh value map, filled by the fragment if it is an
     * EventValuesContributor. The page's extra parameters are copied into additionalParameters.
     */
    fun sendNavigationEventFor(fragment: Fragment) {
        fragment::class.java.let { clazz ->
            val map = HashMap<AIMAnalyticEvent.PlaceHolderName, String>()

            Analytics.getPageFor(fragment::class.java)?.let {
                // Create the page navigation event
                val navEvent = Analytics.newEvent(TemplateAppEventType.PAGE_NAVIGATION, clazz)
                navEvent.values = map

                // If the fragment supports the EventValuesContributor interface, call the method to add the values for the event
                (fragment as? EventValuesContributor)?.addValuesForEvent(navEvent)

                // Add any additional parameters
                it.parameters?.let { additionalParameters ->
                    navEvent.additionalParameters.putAll(additionalParameters)
                }

                // Send event
                Analytics.sendAnalyticEvent(navEvent)
            }
        }
    }

    fun setCurrentFeature(feature: Startup.Station.Feature?) {
        currentFeature = feature
    }

    fun setCurrentFeed(feed: Startup.Station.Feed?) {
        currentFeed = feed
    }

    /**
     * Affects only ComScore and Adobe Exp. Piano opt-in is driven by consent in onCmpUpdated, and
     * the other providers are not touched.
     */
    fun setOptIn() {
        comScoreProvider?.setUserHasOptedIn()
        adobeExpProvider?.setOptOut(false)
    }

    /**
     * Passing null detaches the source, and positions then read as 0.
     */
    fun setYouTubeProgressProvider(provider: ProgressProvider2?) {
        youTubeProgress.setProgressProvider(provider)
    }

    /**
     * Position source supplied from outside, queried on each read of
     * YouTubeProgressSource.positionMs.
     */
    interface ProgressProvider2 {
        fun getPositionMs(): Int
    }

    /**
     * Adapts an optional ProgressProvider2 to PlaybackPositionSource. The provider is asked on
     * every read and nothing is cached.
     */
    class YouTubeProgressSource : PlaybackPositionSource {

        private var progressProvider: ProgressProvider2? = null

        override val positionMs: Int get() {
            return progressProvider?.getPositionMs() ?: 0
        }

        fun setProgressProvider(provider: ProgressProvider2?) {
            progressProvider = provider
        }
    }

    /**
     * Each value's placeholderName string, not its enum name, is the placeholder that gets
     * substituted. Some differ from the enum name: ARTICLE_CHANNEL_TITLE uses "#RSS_FEED_TITLE#"
     * and USER_ID uses "#UID#".
     */
    enum class TemplateAppPlaceHolderType(override val placeHolderName: String) : AIMAnalyticEvent.PlaceHolderName {
        FEATURE_TITLE("#FEATURE_TITLE#"),
        PODCAST_CHANNEL_TITLE("#PODCAST_CHANNEL_TITLE#"),
        ARTICLE_CHANNEL_TITLE("#RSS_FEED_TITLE#"),
        YOUTUBE_VIDEO_CHANNEL_TITLE("#YOUTUBE_VIDEO_CHANNEL_TITLE#"),
        NOW_PLAYING_STATION_ANALYTICS_ID("#NOW_PLAYING_STATION_ANALYTICS_ID#"),
        SELECTED_STATION_ANALYTICS_ID("#SELECTED_STATION_ANALYTICS_ID#"),
        SCHEDULE_DETAIL_TITLE("#SCHEDULE_DETAIL_TITLE#"),
        ARTICLE_TITLE("#ARTICLE_TITLE#"),
        SELECTED_STATION_NAME("#SELECTED_STATION_NAME#"),
        NOW_PLAYING_STATION_NAME("#NOW_PLAYING_STATION_NAME#"),
        NOW_PLAYING_PODCAST_CHANNEL_TITLE("#NOW_PLAYING_PODCAST_CHANNEL_TITLE#"),
        NOW_PLAYING_PODCAST_PUBLISH_DATE("#NOW_PLAYING_PODCAST_PUBLISH_DATE#"),
        NOW_PLAYING_PODCAST_PUBLISH_DATE_ISO8061("#NOW_PLAYING_PODCAST_PUBLISH_DATE_ISO8061#"),
        NOW_PLAYING_CATCHUP_START_TIME("#NOW_PLAYING_CATCHUP_START_TIME#"),
        NOW_PLAYING_CATCHUP_PROGRAMME_DATE("#NOW_PLAYING_CATCHUP_PROGRAMME_DATE#"),
        NOW_PLAYING_TRACK_TITLE("#NOW_PLAYING_TRACK_TITLE#"),
        NOW_PLAYING_TRACK_ARTIST("#NOW_PLAYING_TRACK_ARTIST#"),
        NOW_PLAYING_PROGRAM_NAME("#NOW_PLAYING_PROGRAM_NAME#"),
        NOW_PLAYING_PROGRAM_START_TIME("#NOW_PLAYING_PROGRAM_START_TIME#"),
        NOW_PLAYING_PROGRAMME_DATE("#NOW_PLAYING_PROGRAMME_DATE#"),
        CAR_PLATFORM("#CAR_PLATFORM#"),
        NOW_PLAYING_TRACK_PREVIEW_TITLE("#NOW_PLAYING_TRACK_PREVIEW_TITLE#"),
        NOW_PLAYING_TRACK_PREVIEW_ARTIST("#NOW_PLAYING_TRACK_PREVIEW_ARTIST#"),
        STATION_NAME("#STATION_NAME#"),
        SOCIAL_TITLE("#SOCIAL_TITLE#"),
        WEBSITE_TITLE("#WEBSITE_TITLE#"),
        TRACK_TITLE("#TRACK_TITLE#"),
        TRACK_ARTIST("#TRACK_ARTIST#"),
        EXTERNAL_URL("#EXTERNAL_URL#"),
        GFK_CONTENT_ID("#GFK_CONTENT_ID#"),
        USER_ID("#UID#"),
        PODCAST_TITLE("#PODCAST_TITLE#"),
        AREA_NAME("#AREA_NAME#"),
    }

    /**
     * The eventName string is what identifies the event, and it does not always follow the enum
     * name. For example, STATION_SHARED is "share_station" and CONTACT_SEND_SMS_SENT is
     * "contact_sms_sent".
     */
    enum class TemplateAppEventType(override val eventName: String) : AIMAnalyticEvent.EventName {
        PAGE_NAVIGATION("page_navigation"),
        STATION_SHARED("share_station"),
        TRACK_SHARED("track_shared"),
        SOCIAL_ITEM_SHARED("social_item_shared"),
        WEB_PAGE_SHARED("web_page_shared"),
        TRACK_FAVOURITE_REMOVED("track_favourite_removed"),
        TRACK_FAVOURITE_ADDED("track_favourite_added"),
        CONTACT_CALL_SENT("contact_call_sent"),
        CONTACT_WHATS_APP_SENT("contact_whats_app_sent"),
        CONTACT_SEND_SMS_SENT("contact_sms_sent"),
        CONTACT_EMAIL_SENT("contact_email_sent"),
        CONTACT_RECORDED_MESSAGE_SENT("contact_send_recording"),
        EXTERNAL_NAVIGATION("external_navigation"),
        ARTICLE_ITEM_SHARE("share_article"),
        TRACK_PREVIEW_START("track_preview_start"),
        TRACK_PREVIEW_PAUSE("track_preview_pause"),
        TRACK_PREVIEW_RESUME("track_preview_resume"),
        TRACK_PREVIEW_STOP("track_preview_stop"),
        TRACK_PREVIEW_ERROR("track_preview_error"),
        CATCHUP_START("catchup_start"),
        CATCHUP_PAUSE("catchup_pause"),
        CATCHUP_RESUME("catchup_resume"),
        CATCHUP_STOP("catchup_stop"),
        CATCHUP_ERROR("catchup_error"),
        PODCAST_ITEM_SHARED("share_podcast"),
        AREA_SET("area_set"),
        LOGIN_SKIP("login_skip"),
    }
}
