/*
 * Turns an ad's URL-encoded JSON parameters into detection sessions, each pairing one detector
 * with the actions its triggers start. Speech events that use variable listening become separate
 * silence voice ads instead of sessions. Optional speech events from the config are merged into
 * speech detectors of the same language. initialize must run before parsing: it loads the config,
 * parses those speech events and registers with the module event dispatcher and the process-state
 * listener. uninitialize undoes this and resets all shared state, which also holds weak listeners
 * per ad manager and actions waiting for the foreground.
 */
package interactivity

import android.net.Uri
import app.ads.analytics.AdAnalyticsParams
import app.interactive.AdEventHandler
import app.interactive.InteractiveAdListener
import com.obleno.interactivead.internal.action.Action
import com.obleno.interactivead.internal.action.Action.ActionFactory
import app.interactive.action.PlayMediaFileAction
import app.interactive.detector.DetectionSession
import app.interactive.detector.InteractivityListener as DetectionSessionListener
import app.interactive2.TapTapDetector
import app.precache.PreCacheManager
import app.sdk.core.AppContextHolder
import app.speech.SpeechDetector
import ad.interactive.playback.SilenceVoiceAd
import ad.module.AdBaseManagerForModules
import ad.module.AdModule
import ad.module.ModuleRegistry as CategoriesAcquirer
import ad.module.ModuleAd
import ad.module.ModuleEventDispatcher
import ad.module.ModuleEventListener
import com.obleno.common.SDKError
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.LogType
import com.obleno.interactivead.InteractivityEvent
import com.obleno.interactivead.config.ConfigInteractiveAd
import com.obleno.interactivead.internal.detection.Detector
import com.obleno.interactivead.internal.model.Event
import com.obleno.interactivead.internal.model.EventContainer
import com.obleno.interactivead.internal.model.InAppNotificationParams
import com.obleno.interactivead.internal.model.MethodTypeData
import com.obleno.interactivead.internal.model.MultipleKeyWordParams
import com.obleno.interactivead.internal.model.PlayMediaFileParams
import com.obleno.interactivead.internal.model.SpeechParams
import com.obleno.interactivead.internal.model.helper.ActionAdapter
import com.obleno.interactivead.internal.model.helper.DataToStringAdapter
import com.obleno.interactivead.internal.model.helper.MethodAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import detection.DetectorFactory
import notification.InAppNotificationDetector
import com.ad.core.adBaseManager.AdBaseManager
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass
import logging.SdkLogger
import ralvodex.DetectorSession

object BackgroundActionRegistry :
    AdModule<ConfigInteractiveAd>,
    AppContextHolder.ProcessStateListener {
    /**
     * validatedConfiguration keeps maxMicOpen within these bounds, so 2.0 becomes 5.0 and 45.0
     * becomes 30.0.
     */
    const val MAX_MIC_OPEN_MAX = 30.0
    const val MAX_MIC_OPEN_MIN = 5.0

    /**
     * initialize replaces this, and uninitialize resets it to the defaults.
     */
    internal var configInteractiveAd = ConfigInteractiveAd()

    internal val moduleConnector: ModuleEventListener = AdEventHandler()

    /**
     * Actions queued here are started and then removed once onUpdateProcessState reports the
     * foreground. The copy-on-write list lets it be iterated while other threads add to it.
     */
    internal var backgroundActionsList = CopyOnWriteArrayList<Action>()
    /**
     * Sessions are grouped per ad manager and then per ad. uninitialize cleans up every session
     * here before it clears the map.
     */
    internal val interactiveMatrix =
        mutableMapOf<AdBaseManagerForModules, MutableMap<ModuleAd, MutableList<DetectionSession>>>()

    /**
     * Ads are grouped per ad manager and per source ad, and the map is emptied by uninitialize.
     */
    internal val extendedAdMatrix =
        mutableMapOf<AdBaseManagerForModules, MutableMap<ModuleAd, MutableList<ModuleAd>>>()

    /**
     * Makes a repeated initialize or uninitialize a no-op, though a repeated initialize still
     * invokes its callback.
     */
    private var initialized = false
    /**
     * Holds the speech events parsed from config.speech. It stays null when that value is empty
     * and stays unchanged when parsing fails.
     */
    private var speechContainer: EventContainer? = null
    /**
     * Listeners are held weakly so that registering one does not keep it alive. cleanupListenerMap
     * drops entries whose listener has been collected.
     */
    internal val interactivityListener =
        mutableMapOf<AdBaseManager, WeakReference<InteractivityListener>>()
    /**
     * One shared listener instance; each session created here gets a weak reference to it, and
     * this strong field keeps it alive.
     */
    internal val interactiveListener: DetectionSessionListener = InteractiveAdListener()
    /**
     * The same adapters are used to parse ad parameters and to serialize extended-ad events, so
     * constructExtendedAd output can be read back by extractInteractivesAndExtendedAds.
     */
    private val moshi =
        Moshi
            .Builder()
            .add(ActionAdapter())
            .add(MethodAdapter())
            .add(DataToStringAdapter())
            .build()

    /**
     * Runs only when the ad player hints that assets should be cached. Every PlayMediaFileAction
     * with a media URL is queued for caching, and each one with a null or empty URL logs an
     * analytics error instead.
     */
    private fun precacheMediaFiles(
        adBaseManager: AdBaseManagerForModules,
        actions: LinkedHashMap<Int, Action>,
        adData: ModuleAd,
    ) {
        if (adBaseManager.adPlayer?.cacheAssetsHint != true) return

        actions.values.forEach {
            if (it is PlayMediaFileAction) {
                (it.actionTypeData.params as? PlayMediaFileParams)?.let { playMediaFileParams ->
                    if (playMediaFileParams.mediaFile.isNullOrEmpty()) {
                        logPrecacheFailedAnalyticsEvent(adData, adBaseManager)
                    } else {
                        PreCacheManager.addAssetToCache(playMediaFileParams.mediaFile)
                    }
                }
            }
        }
    }

    /**
     * Returns the sessions and the extended ads built from the ad's parameters, as two empty lists
     * when there are none. If an exception occurs partway, whatever was built from earlier events
     * is still returned.
     */
    internal fun extractInteractivesAndExtendedAds(
        adBaseManager: AdBaseManagerForModules,
        adData: ModuleAd,
    ): Pair<List<DetectionSession>, List<SilenceVoiceAd>> {
        val interactiveSessions = mutableListOf<DetectionSession>()
        val noSilenceVoiceAds = mutableListOf<SilenceVoiceAd>()
        val metadata = adData.adParametersString
        if (metadata.isNullOrEmpty()) {
            return interactiveSessions to noSilenceVoiceAds
        }

        try {
            // '+' characters are removed, not turned into spaces, before percent-decoding, so
            // "a+b%20c" becomes "ab c". Newlines are then stripped.
            val data = Uri.decode(metadata.replace("+", ""))
            val cleanedData = data.replace("\n", "")

            // fromJson may return null, in which case no events are processed.
            val jsonAdapter = moshi.adapter(EventContainer::class.java)
            cleanedData
                .let {
                    jsonAdapter.fromJson(it)
                }?.let { eventContainer ->
                    for (event in eventContainer.events) {
                        // Declared var because the speech branch may rebuild the detector with
                        // merged keywords.
                        var detector = DetectorFactory().build(event.method)
                        val action = ActionFactory().build(event.action)
                        println("InteractivityManager:: ${detector?.methodTypeData?.id} / ${action?.actionTypeData?.id}")
                        // Actions are keyed by trigger id: 0 for the event's single action, the
                        // button id for notifications and the keyword id for multiple keywords. A
                        // repeated id overwrites the earlier action.
                        val actions = linkedMapOf<Int, Action>()
                        var speechParams: SpeechParams? = null

                        when (detector) {
                            is DetectorSession -> {
                                action?.let {
                                    actions[0] = it
                                }
                            }

                            is InAppNotificationDetector -> {
                                // The event's top-level action is not used here; buttons whose
                                // action cannot be built are skipped.
                                val inAppNotificationParams = event.method.params as? InAppNotificationParams
                                inAppNotificationParams?.buttons?.forEach { button ->
                                    val inAppNotificationAction = ActionFactory().build(button.actionType) ?: return@forEach
                                    actions[button.id] = inAppNotificationAction
                                }
                            }

                            is SpeechDetector -> {
                                action?.let {
                                    actions[0] = it
                                }
                                speechParams = event.method.params as? SpeechParams
                                val initialParams = speechParams
                                if (initialParams != null) {
                                    // Merging is skipped for SilenceVoiceAd, so extended ads built
                                    // below do not pick up the config keywords a second time.
                                    if (!speechContainer?.events.isNullOrEmpty() && adData !is SilenceVoiceAd) {
                                        // Only SPEECH events with the same language, compared
                                        // ignoring case, are taken. An ad speech event with no
                                        // language gets no extra events.
                                        val additionalEvents =
                                            initialParams.language?.let { language ->
                                                speechContainer?.events?.filter {
                                                    it.method.id == Detector.DetectionId.SPEECH &&
                                                        (it.method.params as? SpeechParams)?.language.equals(language, ignoreCase = true)
                                                }
                                            }.orEmpty()
                                        if (additionalEvents.isNotEmpty()) {
                                            val keywords = mutableListOf<MultipleKeyWordParams>()

                                            initialParams.multipleKeywords?.let { currentKeywords ->
                                                keywords.addAll(currentKeywords)
                                            }
                                            // Each config event adds its trigger keyword paired
                                            // with its action, and events missing either one are
                                            // skipped. For example, one ad keyword plus two
                                            // complete config events gives three keywords.
                                            additionalEvents.forEach { additionalEvent ->
                                                val speechReloadedParams = additionalEvent.method.params as? SpeechParams ?: return@forEach
                                                if (additionalEvent.action != null && speechReloadedParams.triggerKeyword != null) {
                                                    keywords.add(
                                                        MultipleKeyWordParams(
                                                            keyword = speechReloadedParams.triggerKeyword,
                                                            action = additionalEvent.action,
                                                        ),
                                                    )
                                                }
                                            }
                                            // A copy of the ad's parameters in which only the
                                            // keyword list is replaced.
                                            val newMultipleKeywords =
                                                SpeechParams(
                                                    initialParams.triggerKeyword,
                                                    keywords,
                                                    initialParams.language,
                                                    initialParams.silenceStartPosition,
                                                    initialParams.silenceDuration,
                                                    initialParams.variableListening,
                                                    initialParams.extendableTimeInMillis,
                                                    initialParams.initialInactivityTimeInMillis,
                                                    initialParams.vibrate,
                                                    initialParams.isExtendedAd,
                                                )
                                            speechParams = newMultipleKeywords
                                            // The detector is rebuilt from the merged parameters.
                                            // If the factory returns null, the event is dropped by
                                            // the check below.
                                            detector =
                                                DetectorFactory().build(
                                                    MethodTypeData(
                                                        id = event.method.id,
                                                        params = newMultipleKeywords,
                                                        trackingEvents = event.method.trackingEvents,
                                                        notifications = event.method.notifications,
                                                    ),
                                                )
                                        }
                                    }

                                    // Keyword actions are added after the main action under their
                                    // own ids, so a keyword with id 0 would replace actions[0].
                                    speechParams?.multipleKeywords?.forEach { param ->
                                        val multipleKeywordsAction =
                                            ActionFactory()
                                                .build(param.action)
                                                ?: return@forEach
                                        actions[param.id] = multipleKeywordsAction
                                    }
                                }
                            }

                            is TapTapDetector -> {
                                action?.let {
                                    actions[0] = it
                                }
                            }

                            else -> {}
                        }
                        // An event produces nothing unless a detector was built and at least one
                        // action resolved.
                        if (detector != null && actions.values.isNotEmpty()) {
                            // isExtendedAd must be exactly false, so null does not qualify. Ads
                            // built by constructExtendedAd set it to true and therefore become
                            // sessions when they are parsed in turn.
                            if (detector is SpeechDetector &&
                                speechParams != null &&
                                speechParams.variableListening == true &&
                                speechParams.isExtendedAd == false
                            ) {
                                val extendedSpeechAd =
                                    constructExtendedAd(adData, speechParams, event)
                                noSilenceVoiceAds.add(extendedSpeechAd)
                            } else {
                                // Caching is requested only for events that become sessions, not
                                // for those that become extended ads.
                                precacheMediaFiles(adBaseManager, actions, adData)
                                val session = DetectionSession(adBaseManager, adData, detector, actions)
                                session.listener = WeakReference(interactiveListener)

                                interactiveSessions.add(session)
                            }
                        }
                    }
                }
        } catch (e: Exception) {
            // Only the message is logged, and the lists built so far are still returned below.
            SdkLogger.log(LogType.e, "InteractivityManager", e.message.orEmpty())
        }
        return interactiveSessions to noSilenceVoiceAds
    }

    /**
     * Wraps one speech event in a new SilenceVoiceAd whose parameters are the URL-encoded JSON of
     * that event. Silence starts at 0 and the extended-ad flag is set, and
     * extractInteractivesAndExtendedAds later parses those parameters like any other ad.
     */
    private fun constructExtendedAd(
        adData: ModuleAd,
        params: SpeechParams,
        event: Event,
    ): SilenceVoiceAd {
        val triggerKeyword = params.triggerKeyword
        val multipleKeywords = params.multipleKeywords
        val language = params.language
        val silenceStartPosition = 0L
        val silenceDuration = params.silenceDuration
        val vibrate = params.vibrate
        val extendableTimeInMillis = params.extendableTimeInMillis
        val isExtendedAd = true
        val maxDuration = 0L

        val speechParamsForExtendedAd =
            SpeechParams(
                triggerKeyword,
                multipleKeywords,
                language,
                silenceStartPosition,
                silenceDuration,
                isExtendedAd,
                extendableTimeInMillis,
                maxDuration,
                vibrate,
                isExtendedAd,
            )

        val eventExtendedAd =
            Event(
                MethodTypeData(
                    event.method.id,
                    speechParamsForExtendedAd,
                    event.method.notifications,
                    event.method.trackingEvents,
                ),
                event.action,
            )

        // The source ad id gets the suffix "-VLT", so a null id yields "-VLT".
        val extendableCreativeId = adData.id.orEmpty().plus("-VLT")
        // If serialization fails the parameters are null, which extractInteractivesAndExtendedAds
        // treats as having no events.
        val extendedAdData =
            try {
                Uri.encode(
                    moshi
                        .adapter(EventContainer::class.java)
                        .toJson(
                            EventContainer(listOf(eventExtendedAd)),
                        ),
                )
            } catch (_: Exception) {
                null
            }
        // Companion data is carried over unchanged from the source ad.
        val extendedAd =
            SilenceVoiceAd(
                extendableCreativeId,
                extendedAdData,
                adData.companionResource,
                adData.companionResourceType,
                adData.selectedCompanionVast,
                adData.selectedCreativeForCompanion,
                adData.hasFoundCompanion,
                adData.allCompanions,
            )
        println("InteractivityManager: constructExtendedAd: extendedAdData = ${extendedAd.adParametersString}")
        return extendedAd
    }

    /**
     * Stale listener entries are pruned first. The event is dropped when no live listener is
     * registered for this manager.
     */
    internal fun notifyInteractivityEvent(
        adBaseManager: AdBaseManagerForModules,
        adData: ModuleAd,
        event: InteractivityEvent,
    ) {
        cleanupListenerMap()

        interactivityListener[adBaseManager]
            ?.get()
            ?.onReceiveInteractivityEvent(adBaseManager, adData, event)
    }

    /**
     * Unregisters this module from the module registry when the activity is destroyed.
     */
    override fun activityOnDestroy() {
        CategoriesAcquirer.removeModule(this)
    }

    /**
     * Builds the default ad analytics parameters, adds precacheEnabled and the MISSING_URL error
     * code, and attaches any custom data from the manager's analytics lifecycle. Returns null when
     * no analytics collector is set.
     */
    internal fun logPrecacheFailedAnalyticsEvent(
        adData: ModuleAd,
        adBaseManagerForModules: AdBaseManagerForModules,
    ): Unit? {
        val analyticsParams = LinkedHashMap<String, Any>()
        analyticsParams.putAll(AdAnalyticsParams.defaultAnalyticsParams(adBaseManagerForModules, adData, null))
        analyticsParams["precacheEnabled"] = true
        analyticsParams["error"] = SDKError.SDKErrorCode.MISSING_URL.rawValue.toString()
        val analyticsEvent =
            AnalyticsEvent(
                "interactive-manager-schedule-precache-error",
                "IADS",
                AnalyticsCollector.Level.ERROR,
                analyticsParams,
                adBaseManagerForModules.analyticsLifecycle
                    ?.customData
                    ?.params
                    ?.toMap(),
            )
        return AppContextHolder.analytics?.log(analyticsEvent)
    }

    /**
     * Acts only on the switch to the foreground: each queued action is started and then the queue
     * is emptied.
     */
    override fun onUpdateProcessState(newForegroundState: Boolean) {
        if (newForegroundState) {
            backgroundActionsList.forEach {
                it.start()
            }
            backgroundActionsList.clear()
        }
    }

    /**
     * A null listener removes this manager's entry, and a non-null one replaces any earlier
     * listener.
     */
    fun setInteractivityListener(
        adBaseManager: AdBaseManager,
        interactivityListener: InteractivityListener?,
    ) {
        cleanupListenerMap()

        if (interactivityListener != null) {
            this.interactivityListener[adBaseManager] = WeakReference(interactivityListener)
        } else {
            this.interactivityListener.remove(adBaseManager)
        }
    }

    override fun uninitialize() {
        if (!initialized) return

        initialized = false
        AppContextHolder.removeListener(this)
        ModuleEventDispatcher.remove(moduleConnector)
        // Sessions are cleaned up before the matrices are cleared, since clearing drops the only
        // references to them here. A live session's cleanup removes it from its list (didFinish),
        // so each list is walked as a copy.
        interactiveMatrix.values.flatMap { map -> map.values }.forEach { sessions ->
            sessions.toList().forEach { session ->
                session.cleanup()
            }
        }
        interactiveMatrix.clear()
        extendedAdMatrix.clear()
        interactivityListener.clear()
        backgroundActionsList.clear()
        configInteractiveAd = ConfigInteractiveAd()
    }

    /**
     * Keys are collected first and removed in a second pass, so the map is not changed while its
     * key set is being iterated.
     */
    internal fun cleanupListenerMap() {
        val keysToRemove = mutableListOf<AdBaseManager>()
        for (adBaseManager in interactivityListener.keys) {
            if (interactivityListener[adBaseManager]?.get() == null) {
                keysToRemove.add(adBaseManager)
            }
        }
        for (adBaseManager in keysToRemove) {
            interactivityListener.remove(adBaseManager)
        }
    }

    /**
     * Tells the module system which type the config is parsed into.
     */
    override val configClass: KClass<ConfigInteractiveAd>
        get() = ConfigInteractiveAd::class

    override val moduleId: String
        get() = "interactiveAd"

    override fun defaultConfiguration(): ConfigInteractiveAd = ConfigInteractiveAd()

    /**
     * A second call only invokes the callback. Malformed speech config leaves speechContainer as
     * it was, and initialization continues with registration.
     */
    override fun initialize(
        config: ConfigInteractiveAd,
        callback: (() -> Unit)?,
    ) {
        if (initialized) {
            callback?.invoke()
            return
        }

        initialized = true
        configInteractiveAd = config ?: defaultConfiguration()
        try {
            if (configInteractiveAd.speech.isNotEmpty()) {
                speechContainer =
                    moshi.adapter(EventContainer::class.java).fromJsonValue(
                        configInteractiveAd.speech,
                    )
            }
        } catch (e: JsonDataException) {
            println("expected 'speech' data in zero config does not match model $e")
        }
        ModuleEventDispatcher.add(moduleConnector)
        AppContextHolder.addListener(this)

        callback?.invoke()
    }

    /**
     * Anything that is not a ConfigInteractiveAd, including null, yields the defaults. Otherwise
     * the fields are copied with maxMicOpen clamped to the range 5.0 to 30.0.
     */
    override fun validatedConfiguration(config: Any?): ConfigInteractiveAd {
        (config as? ConfigInteractiveAd)?.run {
            val validMaxMicOpen =
                maxMicOpen.coerceAtLeast(MAX_MIC_OPEN_MIN).coerceAtMost(MAX_MIC_OPEN_MAX)
            return ConfigInteractiveAd(enabled, enableAWSTranscriber, validMaxMicOpen, ignoreSilenceDuration, speech)
        }
        return defaultConfiguration()
    }
}
