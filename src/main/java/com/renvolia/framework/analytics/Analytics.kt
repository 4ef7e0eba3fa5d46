/*
 * Collects app, device, network and location values into analytic events and forwards each event
 * to every configured provider, with its name and parameters translated through an AnalyticsMap.
 * Assigning config hooks the singleton into the lifecycle and location managers, rebuilds the
 * placeholder template and turns queueing on, so events are held in pendingEvents while queueing
 * stays true. With queueing off and a mapping present, sendAnalyticEvent fills standard values,
 * asks the app interceptor, fills the screen name and calls sendToProvider once per provider. Page
 * views come from resumed activities and fragments whose classes map to a page. init(context) must
 * run before any event is sent, because the context reference is read on every send.
 */
package com.renvolia.framework.analytics

import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.telephony.TelephonyManager
import androidx.fragment.app.Fragment
import app.appinfo.PackageInfos
import com.renvolia.framework.analytics.model.AnalyticsMap
import com.renvolia.framework.analytics.model.AnalyticsMap.Page
import com.renvolia.framework.analytics.model.AnalyticsMap.Provider
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.Event.PAGE_VIEW
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.EventName
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder.APP_NAME
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder.APP_PACKAGE_NAME
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder.DEVICE_ID
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder.DEVICE_MANUFACTURER
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder.DEVICE_MODEL
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder.DEVICE_OS_VERSION
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder.DEVICE_TIMEZONE
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder.LAT
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder.LOCALE_COUNTRY
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder.LOCALE_LANG
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder.LON
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder.NETWORK_CARRIER_COUNTRY_CODE
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder.NETWORK_CARRIER_NAME
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder.NETWORK_CONNECTION_TYPE
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder.PLATFORM
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder.SCREEN_NAME
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder.VERSION_NUMBER
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolderName
import com.renvolia.framework.base.analytics.AnalyticsBase
import com.renvolia.framework.base.analytics.AnalyticsProvider
import com.renvolia.framework.base.analytics.EventValuesContributor
import com.renvolia.framework.base.location.AIMLocationEvent
import com.renvolia.framework.base.location.AIMLocationEvent.LocationEventType.UPDATED
import com.renvolia.framework.base.location.RequestType
import com.renvolia.framework.utils.connectivity.getNetworkConnectionType
import com.renvolia.framework.utils.connectivity.getNetworkOperatorName
import app.deviceid.getAndroidID
import java.lang.ref.WeakReference
import java.time.ZoneId
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.lifecycle2.ActivityLifecycleCallback
import app.location2.LocationEventListener
import app.location2.LocationRequest2
import logging.Logger
import com.renvolia.templateapp.R

/**
 * Single shared instance: every field below is process-wide state, shared by all callers and by
 * both lifecycle and location callbacks.
 */
object Analytics : AnalyticsBase<AnalyticsConfig>(), ActivityLifecycleCallback, LocationEventListener {

    internal var feedConfig: AnalyticsFeed? = null

    var mapping: AnalyticsMap? = null
        internal set
    /**
     * lateinit, so any send before init(context) throws UninitializedPropertyAccessException when
     * addDeviceValues or getContext reads it.
     */
    private lateinit var contextRef: WeakReference<Context>
    /**
     * While true, sendAnalyticEvent only appends to pendingEvents and nothing reaches providers.
     */
    internal var queueing = false
    /**
     * Template copied into each new event by newEvent; keys start as every PlaceHolder value and
     * are replaced by config.placeholderTypes once a config is assigned.
     */
    private var placeholderValues: HashMap<PlaceHolderName, String> = hashMapOf()
    /**
     * Concurrent queue, so events can be added from any thread while queueing; emptied on every
     * config assignment and in clearDown.
     */
    internal val pendingEvents: ConcurrentLinkedQueue<AIMAnalyticEvent> = ConcurrentLinkedQueue()
    /**
     * Filled only by init and read only by replacePlaceholders, so provider global parameters get
     * app-level substitutions even without an event.
     */
    private val staticValues: HashMap<PlaceHolderName, String> = hashMapOf()

    /**
     * Updated only by UPDATED location events; null until the first one, which leaves LAT and LON
     * empty.
     */
    private var lastLocation: Location? = null

    /**
     * Ignores the activity argument and reads the lifecycle manager's current activity; nothing is
     * sent when there is no config or the class has no mapped page.
     */
    override fun onActivityResumed(activity: Activity) {
        val currentActivity = config?.lifecycleManager?.currentActivity
        if (currentActivity != null) {
            if (getPageFor(currentActivity::class.java) != null) {
                val event = newEvent(PAGE_VIEW, currentActivity::class.java)
                // Values added here can be overwritten later, since sendAnalyticEvent writes
                // device, network and global values over the same map.
                if (currentActivity is EventValuesContributor) {
                    currentActivity.addValuesForEvent(event)
                }
                sendAnalyticEvent(event)
            }
        }
    }

    override fun onFragmentResumed(fragment: Fragment) {
        val currentActivity = config?.lifecycleManager?.currentActivity
        // Only fragments hosted by the current activity are handled, and that work is posted to
        // the main dispatcher rather than run inline.
        if (fragment.activity == currentActivity && currentActivity != null) {
            CoroutineScope(Dispatchers.Main).launch(block = AnalyticsOnFragmentResumedClosure(fragment))
        }
    }

    init {
        // init our placeholder values
        PlaceHolder.values().forEach {
            placeholderValues[it] = ""
        }
    }

    /**
     * Must run before config is used for sending; the static values captured here feed
     * replacePlaceholders in mergeProviderParameters.
     */
    fun init(context: Context) {
        Logger.i(this, "init")
        contextRef = WeakReference(context)
        staticValues[PlaceHolder.APP_NAME] = context.getString(R.string.app_name)
        staticValues[PlaceHolder.APP_PACKAGE_NAME] = context.packageName
        staticValues[PlaceHolder.PLATFORM] = "android"
        staticValues[PlaceHolder.VERSION_NUMBER] = PackageInfos.getVersionName(context)
    }

    override var config: AnalyticsConfig? = null
        set(value) {

            // clean up any existing connections
            field?.locationManager?.removeLocationListener(this)
            field?.lifecycleManager?.removeActivityLifeCycleCallback(this)
            field?.lifecycleManager?.removeFragmentLifeCycleCallback(this)

            // setup the new config
            field = value

            // Assigning null only detaches from the old managers; queueing, pendingEvents and
            // mapping keep their current state.
            value?.let { config ->
                config.locationManager?.addLocationListener(this)
                config.lifecycleManager.addActivityLifeCycleCallback(this)
                config.lifecycleManager.addFragmentLifeCycleCallback(this)
                // Asks for the last known location; it is stored only if it comes back through
                // locationEventReceived as an UPDATED event.
                config.locationManager?.requestLocation(
                    LocationRequest2(RequestType.LAST_KNOWN_LOCATION, Bundle(), "", null, false),
                    null
                )

                feedConfig = AnalyticsFeed(config.analyticsFeedConfig)

                // A fresh map, so placeholders not listed in placeholderTypes no longer appear in
                // new events.
                placeholderValues = HashMap<PlaceHolderName, String>()
                config.placeholderTypes.forEach {
                    placeholderValues[it] = ""
                }

                // apply new config
                queueing = true
                pendingEvents.clear()
                CoroutineScope(Dispatchers.Main).launch(block = AnalyticsSetConfigClosure(config))
            }
        }

    override fun locationEventReceived(evt: AIMLocationEvent) {
        if (evt.event == UPDATED) {
            lastLocation = evt.location
        }
    }

    /**
     * Config stays assigned, so a later send with queueing off still reaches providers if a
     * mapping exists; listeners come back only by assigning config again.
     */
    override fun clearDown() {
        queueing = false
        pendingEvents.clear()
        config?.locationManager?.removeLocationListener(this)
        config?.lifecycleManager?.removeActivityLifeCycleCallback(this)
        config?.lifecycleManager?.removeFragmentLifeCycleCallback(this)
        config?.analyticsProviders?.forEach {
            it.clearDown()
        }
    }

    override fun sendAnalyticEvent(event: AIMAnalyticEvent) {
        if (queueing) {
            pendingEvents.add(event)
        } else {
            // Without a mapping the event is dropped silently; nothing is queued.
            val currentMapping = mapping ?: return
            // Do we need to send the event at all?
            val sendToBackend =
                if (config != null && config!!.eventInterceptor != null) {
                    config!!.eventInterceptor!!.onSendAnalyticEvent(event)
                } else {
                    true
                }

            if (!sendToBackend) {
                Logger.i(currentMapping, "Event (${event.eventType}) blocked at app level")
                return
            }

            // Add standard values
            addDeviceValues(event)
            addNetworkValues(event)

            config?.globalEventValueProducer?.addValuesForEvent(event)

            // Add the screen name to the map - we can't do this before
            // all of the more "global" values are updated so we can do the
            // text replacement properly
            addScreenName(event.page, event.values)

            // send to providers
            config?.analyticsProviders?.forEach {
                // Every provider receives the same values map, including the SCREEN_NAME just
                // added.
                sendToProvider(currentMapping, event, it, event.values)
            }
        }
    }

    /**
     * The caller's map replaces the event's template values instead of being merged, so only keys
     * the caller supplied plus those added during sending are present.
     */
    override fun sendPageView(clazz: Class<*>, values: HashMap<PlaceHolderName, String>) {
        val page = this.getPageFor(clazz)
        if (page != null) {
            val pvEvent = newEvent(PAGE_VIEW, clazz)
            pvEvent.values = values
            sendAnalyticEvent(pvEvent)
        }
    }


    /**
     * Missing context gives empty carrier and connection strings; coordinates are rounded to two
     * decimals, so a latitude of 51.5074 becomes "51.51" (default-locale formatting).
     */
    private fun addNetworkValues(event: AIMAnalyticEvent) {
        event.values[NETWORK_CARRIER_NAME] = getContext()?.getNetworkOperatorName() ?: ""
        event.values[NETWORK_CONNECTION_TYPE] = getContext()?.getNetworkConnectionType() ?: ""
        if (lastLocation != null) {
            event.values[LAT] = lastLocation?.let { "%.2f".format(it.latitude) } ?: ""
            event.values[LON] = lastLocation?.let { "%.2f".format(it.longitude) } ?: ""
        } else {
            event.values[LAT] = ""
            event.values[LON] = ""
        }

    }

    /**
     * Written on every send and overwriting any earlier entries for these keys;
     * NETWORK_CARRIER_COUNTRY_CODE is set only when the telephony service is available, otherwise
     * the key keeps its previous value.
     */
    private fun addDeviceValues(event: AIMAnalyticEvent) {
        event.values[APP_NAME] = getContext()?.getString(R.string.app_name) ?: ""
        event.values[APP_PACKAGE_NAME] = getContext()?.packageName ?: ""
        event.values[PLATFORM] = "android"
        event.values[VERSION_NUMBER] = getContext()?.let { PackageInfos.getVersionName(it) } ?: ""
        event.values[DEVICE_ID] = getContext()?.getAndroidID() ?: ""
        event.values[DEVICE_MANUFACTURER] = android.os.Build.MANUFACTURER
        event.values[DEVICE_MODEL] = android.os.Build.MODEL
        // API level as a decimal string, for example "33".
        event.values[DEVICE_OS_VERSION] = android.os.Build.VERSION.SDK_INT.toString()
        event.values[DEVICE_TIMEZONE] = ZoneId.systemDefault().toString()
        event.values[LOCALE_LANG] = Locale.getDefault().language
        event.values[LOCALE_COUNTRY] = Locale.getDefault().country
        (contextRef.get()?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.let { tm ->
            event.values[NETWORK_CARRIER_COUNTRY_CODE] = tm.simCountryIso
        }
    }

    /**
     * Two lookups: class to page key through config.pages, then key to Page through
     * mapping.screenNames; null if config, mapping or either entry is missing.
     */
    fun getPageFor(pageClass: Class<*>): Page? {
        val pageKey = lookupPageName(pageClass) ?: return null
        return mapping?.let { findPage(pageKey, it) }
    }

    /**
     * Must run after all other values are filled, since the page name is a template resolved
     * against the event's current values; does nothing when values is null.
     */
    private fun addScreenName(pageClass: Class<*>?, values: HashMap<PlaceHolderName, String>?) {
        values?.let { vals ->
            var screenName = ""
            pageClass?.let { pC ->
                val page = getPageFor(pC)
                // Each placeholder name found in the page name is replaced by its value; if
                // APP_NAME holds "Foo", every occurrence of APP_NAME's placeholder name becomes
                // "Foo".
                if (page?.name != null) {
                    screenName = page.name ?: ""
                    // Replace any known placeholders
                    vals.entries.forEach { nextMatch ->
                        screenName = screenName.replace(nextMatch.key.placeHolderName, nextMatch.value)
                    }
                }
            }
            // Always set, as an empty string when the class is null or unmapped.
            vals[SCREEN_NAME] = screenName
        }
    }

    /**
     * Builds the final parameter map for one provider event: base parameters, then the mapped
     * event's own parameters, then placeholder substitution on every value.
     */
    private fun resolveParameters(
        event: Provider.Event?,
        additionalParameters: Map<String, String>?,
        values: HashMap<PlaceHolderName, String>
    ): HashMap<String, String> {
        var params = hashMapOf<String, String>()
        // A missing event mapping yields an empty map, not null.
        if (event == null) return params
        val placeHolders = values.entries
        // Copied, so substitution below never changes the caller's map.
        params =
            if (additionalParameters != null) HashMap(additionalParameters) else hashMapOf()
        val eventParams = event.parameters
        if (eventParams != null) {
            // Event parameters override base parameters on key clashes, e.g. base {a:"1"} with
            // event {a:"2"} gives a = "2".
            params.putAll(eventParams)
        }
        // Do our text replacements
        val entries = params.entries
        val result = HashMap<String, String>()
        for (entry in entries) {
            for ((key1, value1) in placeHolders) {
                // Every placeholder is tried on every value, so cost grows with parameters times
                // placeholders.
                entry.setValue(entry.value.replace(key1.placeHolderName, value1))
            }
            result[entry.key] = entry.value
        }
        return result
    }

    private fun getContext(): Context? {
        return contextRef.get()
    }

    /**
     * Finds the provider entry by provider name, then the event entry by eventType.eventName; null
     * if either step finds nothing.
     */
    private fun findEventMapping(
        provider: AnalyticsProvider,
        eventType: EventName,
        mapping: AnalyticsMap
    ): Provider.Event? {
        // The local shadows the parameter, so later lines in this method use the mapped Provider,
        // not the AnalyticsProvider.
        val provider = findProvider(provider, mapping)
        if (provider != null) {
            provider.eventMappings?.let { eventMappings ->
                return eventMappings[eventType.eventName]
            }
        }
        return null
    }

    /**
     * Null key or missing screenNames gives null.
     */
    private fun findPage(pageNameKey: String?, mapping: AnalyticsMap): Page? {
        pageNameKey ?: return null
        mapping.screenNames?.let { screenNames ->
            return screenNames[pageNameKey]
        }
        return null
    }

    /**
     * Null when no config or no pages map is set.
     */
    private fun lookupPageName(pageClass: Class<*>): String? {
        config?.pages?.let { pages ->
            return pages[pageClass]
        }
        return null
    }

    /**
     * Matches on AnalyticsProvider.name against the mapping's provider keys.
     */
    private fun findProvider(provider: AnalyticsProvider, mapping: AnalyticsMap): Provider? {
        mapping.providers?.let { providers ->
            return providers[provider.name]
        }
        return null
    }

    /**
     * Mutates the shared mapping: each listed provider's globalParameters become the mapped
     * globals overlaid by the supplied ones, with placeholders resolved; providers absent from the
     * mapping are skipped.
     */
    internal fun mergeProviderParameters(
        mapping: AnalyticsMap,
        additionalProviderParameters: HashMap<AnalyticsProvider, Map<String, String>>?
    ) {
        additionalProviderParameters?.entries?.forEach { entry ->
            val p = entry.key.name
            val globalParams = entry.value
            // Lookup provider
            val providerMapping = mapping.providers?.get(p)
            if (providerMapping != null) {
                val mergedParams = HashMap<String, String>()
                if (providerMapping.globalParameters != null) {
                    mergedParams.putAll(providerMapping.globalParameters!!)
                }
                // Supplied values win, e.g. mapped {a:"1", b:"x"} with supplied {b:"2"} gives
                // {a:"1", b:"2"}.
                mergedParams.putAll(globalParams ?: hashMapOf())
                // mutate the provider
                providerMapping.globalParameters = mergedParams
                // replace any values
                replacePlaceholders(providerMapping.globalParameters)
            }
        }
    }

    /**
     * Edits the map in place, so the resolved values replace the templates for all later events.
     */
    private fun replacePlaceholders(map: HashMap<String, String>?) {
        map ?: return
        val placeHolders: HashMap<PlaceHolderName, String> = HashMap()
        // Add our static values
        placeHolders.putAll(staticValues)
        // Get additional global placeholders if we have any
        config?.globalStaticValues?.let {
            // Config's global static values override static values with the same placeholder key.
            placeHolders.putAll(it)
        }
        // Loop through all the template values and replace any placeholders
        // we know about
        for (nextMatch in map.entries) {
            var str = nextMatch.value
            placeHolders.entries.forEach {
                str = str.replace(it.key.placeHolderName, it.value)
            }
            nextMatch.setValue(str)
        }
    }


    /**
     * Sends nothing unless both the provider and its event type appear in the mapping.
     */
    private fun sendToProvider(
        map: AnalyticsMap,
        event: AIMAnalyticEvent,
        provider: AnalyticsProvider,
        values: HashMap<PlaceHolderName, String>
    ) {
        // Lookup provider event-to and provider name template values
        val providerEvent = findEventMapping(provider, event.eventType, map)
        val mappedProvider = findProvider(provider, map)
        var params: HashMap<String, String>
        // A mapped event without a name is sent under an empty name.
        if (providerEvent != null && mappedProvider != null) {
            // then send event to provider
            val pEvent = providerEvent.name ?: ""
            when (event.eventType) {
                // Page-view parameters layer in order of rising priority: provider globals, page
                // parameters, then the event's additional parameters; resolveParameters then lays
                // the mapped event's parameters over all of them.
                PAGE_VIEW -> {
                    var pagePrams: MutableMap<String, String> = mutableMapOf()
                    val mappedPage: AnalyticsMap.Page? = if (event.page != null) {
                        getPageFor(event.page!!)
                    } else {
                        null
                    }
                    mappedProvider.globalParameters?.let {
                        pagePrams = it.toMutableMap()
                    }
                    mappedPage?.parameters?.let {
                        pagePrams.putAll(it)
                    }
                    pagePrams.putAll(event.additionalParameters)
                    params = resolveParameters(providerEvent, pagePrams, values)
                    Logger.i(
                        this,
                        "Sending ${event.eventType} event :-\nName : $pEvent\nScreen : ${values[SCREEN_NAME]}\nProvider : ${provider.name}\nParameters : $params"
                    )
                }
                else -> {
                    // This merges the event's additional parameters into a copy of the provider's
                    // globalParameters, so they apply to this event only.
                    val eventParams = mappedProvider.globalParameters?.let { HashMap(it) }
                    // When the provider mapping has no global parameters, eventParams stays null,
                    // so only the mapped event's own parameters reach resolveParameters.
                    eventParams?.putAll(event.additionalParameters)
                    params =
                        resolveParameters(providerEvent, eventParams, values)
                    Logger.i(
                        this,
                        "Sending ${event.eventType} event :-\nName : $pEvent\nProvider : ${provider.name}\nParameters : $params"
                    )
                }
            }
            // We have the event to send and any params, lets ask the config handler
            // if we should send it on
            val sendToProvider: Boolean =
                if (config != null && config!!.eventInterceptor != null) {
                    // Second, per-provider gate; a false result only logs and skips this provider.
                    config!!.eventInterceptor!!.onSendAnalyticEventToProvider(event, provider)
                } else {
                    true
                }
            // Do we send?
            if (sendToProvider) {
                // The already-resolved params are resolved again, re-applying the mapped event's
                // parameters and substitutions before the provider gets them.
                provider.sendEvent(pEvent, event.eventType,values, resolveParameters(providerEvent, params, values))
            } else {
                Logger.i(
                    this,
                    "Event (${event.eventType}) to provider ${provider.name} blocked at app level"
                )
            }
        }
    }

    /**
     * Each event gets its own copy of the template, so values written to one event never leak into
     * another or into the template.
     */
    override fun newEvent(eventType: EventName, page:Class<*>?): AIMAnalyticEvent {
        val event = AIMAnalyticEvent(eventType, page)
        event.values = HashMap(placeholderValues)
        return event
    }
}
