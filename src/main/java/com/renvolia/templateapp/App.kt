/*
 * Builds the configuration of every framework module once at application start and keeps the
 * resulting session in a static holder. init assigns a config object to each module singleton. It
 * then creates an AppSession carrying the core and player configs, the image factory and the two
 * resolvers, and publishes it as instance last. Everything that reads instance, such as the
 * wearable startup hook and the castProvider and imageRequestFactory getters, sees null until init
 * has run to the end. Two transformer classes rewrite media and download URLs per item, adding
 * dynamic parameters and feed-defined query pairs. A Gson exclusion strategy handed to the
 * WearableController leaves out ad-tag and extras fields by name.
 */
package com.renvolia.templateapp

import adapters2.AdapterFactories
import advert.AdvertConfig
import advertmanager.AdvertManager
import advertmanager.AdvertManagerConfig
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.lifecycle3.TemplateApp
import cast.CastPlayer
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.renvolia.framework.adverts.obleno.AdProviderObleNoManager
import com.renvolia.framework.adverts.obleno.ObleNoConfig
import com.renvolia.framework.adverts.aim.AdProviderAIM
import com.renvolia.framework.adverts.google.admanager.AdManagerConfig
import com.renvolia.framework.adverts.google.admanager.AdProviderGoogleAdManager
import com.renvolia.framework.adverts.google.admob.AdMobConfig
import com.renvolia.framework.adverts.google.admob.AdProviderGoogleAdMob
import com.renvolia.framework.adverts.triton.AdProviderTriton
import com.renvolia.framework.adverts.triton.TritonConfig
import com.renvolia.framework.analytics.Analytics
import com.renvolia.framework.base.download.AIMDownloadManagerConfig
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.framework.base.wearable.AppInitHandler
import com.renvolia.framework.core.Core
import com.renvolia.framework.alarm.Alarm
import com.renvolia.framework.alarm.AlarmConfig
import com.renvolia.framework.core.CoreConfig
import com.renvolia.framework.debug.Debug
import com.renvolia.framework.debug.DebugConfig
import com.renvolia.framework.debug.stetho.streamtest.StreamTestCommand
import com.renvolia.framework.debug.stetho.streamtest.StreamTestConfig
import com.renvolia.framework.download.DownloadConfig
import com.renvolia.framework.download.DownloadManager
import com.renvolia.framework.download.android.DownloadProviderAndroid
import com.renvolia.framework.download.android.DownloadConfig as DownloadProviderAndroidConfig
import com.renvolia.framework.location.LocationConfig
import com.renvolia.framework.location.LocationManager
import com.renvolia.framework.location.googleservices.LocationProviderGS
import com.renvolia.framework.location.googleservices.LocationConfig as LocationProviderGSConfig
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.PlayerConfig
import com.renvolia.framework.player.wearable.WearableController
import com.renvolia.framework.record.microphone.Recorder
import com.renvolia.framework.record.microphone.RecorderConfig
import com.renvolia.framework.resource.ResourceManager
import com.renvolia.framework.utils.player.sleeptimer.SleepTimer
import com.renvolia.framework.utils.player.sleeptimer.SleepTimerConfig
import com.renvolia.framework.wearable.WearableManager
import com.renvolia.framework.wearable.WearableConfig as WearableManagerConfig
import com.renvolia.framework.wearable.android.WearableProviderAndroid
import com.renvolia.framework.wearable.android.WearableConfig as WearableProviderAndroidConfig
import com.renvolia.templateapp.core.LoginRepoProvider
import com.renvolia.templateapp.core.PlayerBearerProvider
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.applyDynamicParameters
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.startup.StartupHelper
import com.renvolia.templateapp.model.startup.StartupHelper.StartupCallback
import com.renvolia.templateapp.view.activity.intro.IntroActivity
import app.config3.CoreConfigInitializer
import download.DownloadRequest
import app.download.UrlTransformer
import app.dump.DumpAppCommand
import app.feed.http.DefaultHeaderBuilder
import app.feed.http.FeedConfig
import app.feed.http.HttpFeedProvider
import feedmanager.FeedManagerConfig
import app.image2.ImageRequestFactory
import app.imageloader.GlideImageRequestFactory
import app.context2.ActivityLifecycleTracker
import com.renvolia.templateapp.receiver.AlarmReceiver
import app.context3.LocationProvider
import app.context3.LocationConfig as LocationProviderConfig
import logging.Logger
import app.log.AppLogger
import logprovider.AdditionalLogProvider
import player.core.Bearer
import media.MediaUrlModifier
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import app.cast.CastRouteManager
import app.rensavia.HqStreamSelector
import update2.UpdateChecker as AppUpdater
import update2.UpdateConfig as AppUpdaterConfig
import video.VideoConfig
import app.video.VideoViewProvider
import java.net.MalformedURLException
import java.net.URL
import java.util.regex.Pattern

/**
 * Entry point for the app
 */
object App {
    /**
     * Bundles the objects that startup needs. One session is built at the end of init and stays
     * reachable through instance until another init call replaces it.
     */
    class AppSession(
            val context: TemplateApplication,
            val coreConfig: CoreConfig,
            val playerConfig: PlayerConfig,
            val imageRequestFactory: GlideImageRequestFactory,
            val playerProviderResolver: PlayerBearerProvider,
            val loginResolver: LoginRepoProvider
    ) {
        /**
         * Starts false and is reported as-is by WearableInitialiser.isInitialised to the wearable
         * side.
         */
        var isInitialised = false
        /**
         * Each session creates its own helper, and startup calls are forwarded to it together with
         * this session.
         */
        private val startupHelper = StartupHelper()
        /**
         * The preferences file is named after the app_name string and opened in private mode, so a
         * different app_name value opens a different, initially empty preferences file.
         */
        val appSettings :SharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
        /**
         * Read through on every access, so an override of startupPackageName in the application
         * subclass is always what callers see.
         */
        val startUpPackageName : String
            get() = context.startupPackageName
        /**
         * Returns the same Glide factory object, typed as the ImageRequestFactory interface.
         */
        val imageRequestFactoryInterface : ImageRequestFactory
            get() = imageRequestFactory
        /**
         * Holds the cast player and mirrors it into the player router whenever it is assigned.
         */
        var castPlayerProvider : CastPlayer? = null
            set(value) {
                field = value
                // Each assignment replaces the router's cast streaming providers: a player gives a
                // one-element list, and assigning null gives an empty list, so clearing the field
                // also clears the router.
                playerConfig.playerProviderRouter.setCastStreamingPlayerProviders(listOfNotNull(value))
            }


        /**
         * Passes the callback, core and player to the helper along with this session;
         * WearableInitialiser calls this with Core and Player.
         */
        fun startup(callback: StartupHelper.StartupCallback, core: CoreConfigInitializer<CoreConfig>, player: AIMPlayer<PlayerConfig>) {
            startupHelper.startup(callback, core, player, this)
        }
    }

    /**
     * Set as the very first step of init, before any module is configured, and not cleared
     * anywhere in this object.
     */
    var context : TemplateApplication? = null
    /**
     * Published only as init's final step, so a non-null value means every module config in init
     * has already been assigned.
     */
    @SuppressLint("StaticFieldLeak")
    var instance : AppSession? = null
    /**
     * This getter and imageRequestFactory read through instance, so both yield null until init has
     * finished.
     */
    val castProvider : CastPlayer?
        get() = instance?.castPlayerProvider
    val imageRequestFactory : ImageRequestFactory?
        get() = instance?.imageRequestFactoryInterface

    /**
     * Must run before any module is used; TemplateApplication.onCreate calls it. A second call
     * builds fresh configs and a new session, and the new session replaces the old instance.
     */
    fun init(context : TemplateApplication) {
        this.context = context

        // Passed to CoreConfig as the app close behaviour.
        val appCloseBehaviour = TemplateApp()
        // This one Glide factory is shared by the wearable, player and download configs and by the
        // session.
        val imageRequestFactory = GlideImageRequestFactory()

        // Core Config
        val configFeed = FeedConfig(
            feedName = "ConfigFeed",
            url = context.getString(R.string.config_url), res = R.raw.android_config,
            headerBuilder = DefaultHeaderBuilder(contentType = "aim", base64AccessCredentials = "YOUR_ACCESS_CREDENTIALS")
        )

        // For the Debug (Stetho) module
        Debug.config = DebugConfig(
            appUpdater = AppUpdater,
            dumpCommands = listOf(
                DumpAppCommand(),
                StreamTestCommand(
                    Player,
                    { StreamTestConfig("live_stream_test", TemplateAppCore.stations) },
                    { StreamTestConfig("od_stream_test", emptyList()) }
                )
                // You could add more dump commands here
            )
        )

        // Adds an extra provider to AppLogger, the same logger that CoreConfig receives below.
        AppLogger.addAditionalProvider(AdditionalLogProvider())

        // AppUpdater is the object named as updater in the debug config and as the sole update
        // checker in CoreConfig, so all three places use this one configured object.
        AppUpdater.config = AppUpdaterConfig(
            trackActivityLifecycle = ActivityLifecycleTracker,
            defaultDialogProvider = Debug
        )

        // The core feed is fetched over HTTP from config_url, with R.raw.android_config as its
        // bundled resource. Its feed item is the android_config.xml entry of the resource map,
        // which is null when the map is null or lacks that key.
        val core = CoreConfig(
            AppLogger,
            FeedManagerConfig(
                feedProvider = HttpFeedProvider(configFeed),
                feedItem = ResourceManager.resourceMap?.get("android_config.xml")
            ),
            appCloseBehaviour,
            updateCheckers = arrayOf(AppUpdater)
        )

        // For the Wearable module
        WearableProviderAndroid.config =
                WearableProviderAndroidConfig()
        // The wearable manager gets a WearableInitialiser, through which the wearable side can
        // start the app session and ask whether it is ready.
        WearableManager.config = WearableManagerConfig(
            wearableProviders = listOf(
                WearableProviderAndroid,
                // You could add other wearable providers here
            ),
            appInitHandler = WearableInitialiser(),
            imageRequestFactory = imageRequestFactory,
            lifecycleManager = ActivityLifecycleTracker
        )

        // Both providers come from the application subclass and go to the cast route manager as
        // its IP and local players.
        val playerProviderResolver = context.playerProviderResolver
        val ipPlayerProvider = playerProviderResolver.iPPlayerProvider
        val localPlayerProvider = playerProviderResolver.localPlayerProvider
        // For the Player module
        val streamSelector = HqStreamSelector()
        // Both buffer values are 30 * 1000 ms, i.e. 30000 ms or 30 seconds. The same
        // HqStreamSelector object is passed as ipRensaViaBehaviour and to CastRouteManager, so
        // both work with one selector.
        val playerConfig = PlayerConfig(
            bufferMs = 30 * 1000L,
            bufferOptimisationStepMs = 30 * 1000L,
            imageRequestFactory = imageRequestFactory,
            analytics = Analytics,
            defaultPlayerNotificationDetailProvider = TemplateAppCore,
            ipRensaViaBehaviour = streamSelector,
            playerProviderRouter = CastRouteManager(
                ipPlayerProvider,
                localPlayerProvider,
                streamSelector
            ),
            notifPendingIntentClass = IntroActivity::class.java,
            notifColorStr = "#3B3B3B",
            wearableController = WearableController(
                    WearableManager,
                    Player,
                    ExcludedFieldStrategy()
            ),
            advertConfig = AdvertConfig(
                advertProvider = AdProviderAIM,
                advertType = AdProviderAIM.AIMAdvertType.LIVE_AUDIO_PRE_ROLL
            ),
            bearerMediaURLTransformer = MediaUrlTransformer(),
            lifecycleManager = ActivityLifecycleTracker
        )
        // Assigned before the sleep timer, Triton and ObleNo configs that take Player.
        Player.config = playerConfig

        // For the Location module
        val locationProviders = listOf(
            LocationProviderGS(LocationProviderGSConfig(
                trackActivityLifecycle = ActivityLifecycleTracker
            )),
            // You could add other location providers here
            LocationProvider(LocationProviderConfig(
                trackActivityLifecycle = ActivityLifecycleTracker
            ))
        )
        // Providers are handed over in list order: the Google services provider first, then
        // LocationProvider.
        LocationManager.config = LocationConfig(
            trackActivityLifecycle = ActivityLifecycleTracker,
            providers = locationProviders
        )

        // For the Download module
        DownloadManager.config = DownloadConfig(
            storageType = AIMDownloadManagerConfig.StorageType.PRIVATE,
            executionMethodType = AIMDownloadManagerConfig.ExecutionMethodType.PARALLEL,
            trackActivityLifecycle = ActivityLifecycleTracker,
            downloadProvider = DownloadProviderAndroid(
                DownloadProviderAndroidConfig()
            ),
            imageRequestFactory = imageRequestFactory,
            urlTransformer = DownloadUrlTransformer()
        )

        // For the Recorder Module
        Recorder.config = RecorderConfig(
            trackActivityLifecycle = ActivityLifecycleTracker
        )

        // For the SleepTimer Module
        SleepTimer.config = SleepTimerConfig(Player)

        // For the Alarm module
        Alarm.config = AlarmConfig(AlarmReceiver::class.java, ActivityLifecycleTracker)

        // For Advert Providers
        AdProviderGoogleAdManager.config = AdManagerConfig(ActivityLifecycleTracker)


        // The Google Ad Manager and AdMob providers get only the lifecycle tracker, while Triton
        // and ObleNo get Player.
        AdProviderGoogleAdMob.config = AdMobConfig(ActivityLifecycleTracker)


        AdProviderTriton.config = TritonConfig(Player)

        // The advert manager receives the providers in the order listed below; AdProviderAIM is
        // also the live audio pre-roll provider in playerConfig.
        AdProviderObleNoManager.config = ObleNoConfig(Player)

        // For the AdvertManager module
        AdvertManager.config = AdvertManagerConfig(
            listOf(
                AdProviderGoogleAdManager,
                AdProviderGoogleAdMob,
                AdProviderAIM,
                AdProviderTriton,
                AdProviderObleNoManager
            )
        )

        // For the Video module
        VideoViewProvider.config = VideoConfig(
            trackActivityLifecycle = ActivityLifecycleTracker
        )

        // Register sub service types for service parsing
        AdapterFactories.serviceAdapterFactory.registerSubtype(Startup.Station::class.java, "Station")
        // The string labels identify each subtype while parsing services, so they have to match
        // the type values in the feed data. Station and ODItem are the two service kinds the URL
        // transformers below check for.
        AdapterFactories.serviceAdapterFactory.registerSubtype(ODItem::class.java, "ODItem")
        // Register sub service types for bearer item parsing
        AdapterFactories.bearerIPAdapterFactory.registerSubtype(Startup.Station.StationStream::class.java, "StationStream")
        // Same registration for bearer streams: StationStream belongs to stations and ODStream to
        // OD items.
        AdapterFactories.bearerIPAdapterFactory.registerSubtype(ODItem.ODStream::class.java, "ODStream")

        // Assigned last; before this line instance is null, so WearableInitialiser reports failure
        // and isInitialised reports false.
        instance = AppSession(context, core, playerConfig, imageRequestFactory,playerProviderResolver, context.loginResolver)

    }


    /**
     * Never skips whole classes. Fields are skipped by name alone, whatever type declares them, so
     * any field named liveAdTag, onDemandAdTag or theExtras is left out. A null attribute matches
     * no name and is kept.
     */
    class ExcludedFieldStrategy : ExclusionStrategy {
        override fun shouldSkipClass(clazz: Class<*>?): Boolean = false
        override fun shouldSkipField(f: FieldAttributes?): Boolean =
            f?.name == "liveAdTag" || f?.name == "onDemandAdTag" || f?.name == "theExtras"
    }

    /**
     * Lets the wearable manager start the app and poll its readiness through the shared session.
     */
    class WearableInitialiser : AppInitHandler {

        /**
         * With no session yet, reports failure at once. When a session exists,
         * initialisationComplete is called with the startup outcome once startup completes.
         */
        override fun initialise(initialisationComplete: (Boolean) -> Unit) {
            // startup returns Unit, which is non-null, so the run block below fires only when
            // instance itself is null.
            instance?.startup(
                object : StartupCallback {
                    override fun onCompleteWithStatus(status: StartupCallback.Status) {
                        // A fresh handler is made for each call and receives the status before the
                        // wearable callback does.
                        StartupCallbackHandler().onCompleteWithStatus(status)
                        // Only STATUS_UNEXPECTED_ERROR reports false; STATUS_INITIALISED and
                        // ALREADY_INITIALISED both report true.
                        initialisationComplete(status != StartupCallback.Status.STATUS_UNEXPECTED_ERROR)
                    }
                },
                Core,
                Player
            ) ?: run {
                initialisationComplete(false)
            }
        }

        /**
         * With no session, this reports false.
         */
        override fun isInitialised(): Boolean = instance?.isInitialised ?: false

        // We use these to identify when the app is initialised / ready
        class StartupCallbackHandler : StartupCallback {
            override fun onCompleteWithStatus(status: StartupCallback.Status) {
                when (status) {
                    StartupCallback.Status.STATUS_INITIALISED -> {
                        // App is initialised.
                    }
                    StartupCallback.Status.ALREADY_INITIALISED -> {
                        // App was already initialised
                    }
                    StartupCallback.Status.STATUS_UNEXPECTED_ERROR -> {
                        // App was not able to initialise
                    }
                }
            }
        }
    }

    /**
     * Rewrites each playback URL according to the kind of service the Player is on when the URL is
     * requested.
     */
    class MediaUrlTransformer : MediaUrlModifier {
        override fun transformMediaURL(inputMediaURL: String, bearer: Bearer): String {
            // Modify input mediaURL here
            var finalURL = inputMediaURL
            // The result depends on the Player's current service at call time; the bearer argument
            // is not consulted.
            val currentService = Player.currentService
            if (currentService is ODItem) {
                val dynamicURL = try {
                    URL(inputMediaURL).applyDynamicParameters()
                } catch (m: MalformedURLException) {
                    Logger.w(this,m,"Could not apply dynamic url parameters")
                    // A malformed URL is logged and kept unchanged, so the query-pair step below
                    // still runs on the raw input.
                    inputMediaURL
                }
                finalURL = dynamicURL
                // When the OD item's feed has no playParameters, only the dynamic parameters are
                // applied.
                val params = currentService.feed.playParameters
                if (params != null) {
                    // toHttpUrlOrNull returns null for anything that is not an http or https URL.
                    val url = dynamicURL.toHttpUrlOrNull()
                    val urlbuilder = url?.newBuilder()
                    // Each match is a key of characters other than & and =, then = and a possibly
                    // empty value up to the next &. For a=1&b=&c this yields a with 1 and b with
                    // an empty value; c has no = and is skipped.
                    val m = Pattern.compile("([^&=]+)=([^&]*)").matcher(params)
                    while (m.find()) {
                        val key = m.group(1)
                        var value = m.group(2)
                        // On a match both groups are non-null, since the value group matches an
                        // empty string at least; the check satisfies the nullable return types.
                        if (key != null && value != null) {
                            try {
                                value = value.applyDynamicParameters()
                            } catch (m: MalformedURLException) {
                                // A value that cannot be expanded is logged and added unexpanded.
                                Logger.w(
                                    params,m,"Could not apply dynamic url parameters")
                            }
                            // addQueryParameter encodes the pair and appends it, so a key already
                            // present in the URL appears twice rather than being replaced.
                            urlbuilder?.addQueryParameter(key, value)
                        }
                    }
                    // If the media URL does not parse as an HTTP URL, the builder is null and this
                    // falls back to the dynamic URL.
                    finalURL = urlbuilder?.build()?.toUrl()?.toString() ?: dynamicURL
                }
            } else  if (currentService is Startup.Station) {
                // Stations get only the dynamic parameters, and a malformed URL keeps the input.
                // Any other service, or none at all, returns the input untouched.
                try {
                    finalURL = URL(inputMediaURL).applyDynamicParameters()
                } catch (m: MalformedURLException) {
                    Logger.w(this,m,"Could not apply dynamic url parameters")
                }
            }

            return finalURL
        }
    }

    /**
     * Applies the same rewriting as MediaUrlTransformer, but keyed on the request's content rather
     * than the playing service, and using the feed's downloadParameters. Only ODItem content is
     * changed; everything else, stations included, comes back as given.
     */
    class DownloadUrlTransformer : UrlTransformer {
        override fun transformDownloadURL(inputDownloadURL: String, request:DownloadRequest): String {
            // Modify input download URL here
            var finalURL = inputDownloadURL
            val item = request.content
            if (item is ODItem) {
                val dynamicURL = try {
                    URL(inputDownloadURL).applyDynamicParameters()
                } catch (m: MalformedURLException) {
                    Logger.w(this,m,"Could not apply dynamic url parameters")
                    inputDownloadURL
                }
                finalURL = dynamicURL
                // Null downloadParameters leaves just the dynamic-parameter result. Otherwise
                // pairs are parsed with the same pattern as for playback and appended, not
                // replaced.
                val params = item.feed.downloadParameters
                if (params != null) {
                    val url = dynamicURL.toHttpUrlOrNull()
                    val urlbuilder = url?.newBuilder()
                    val m = Pattern.compile("([^&=]+)=([^&]*)").matcher(params)
                    while (m.find()) {
                        val key = m.group(1)
                        var value = m.group(2)
                        if (key != null && value != null) {
                            try {
                                value = value.applyDynamicParameters()
                            } catch (m: MalformedURLException) {
                                Logger.w(params,m,"Could not apply dynamic url parameters")
                            }
                            urlbuilder?.addQueryParameter(key, value)
                        }
                    }
                    // As with playback, an unparseable URL falls back to the dynamic URL.
                    finalURL = urlbuilder?.build()?.toUrl()?.toString() ?: dynamicURL
                }

            } 

            // Content that is not an ODItem reaches here with its input URL unchanged.
            return finalURL
        }
    }





}
