/*
 * Builds the query URI for an ad request. Server, zone, consent, device, permission, app and
 * session data are all appended as query parameters to a Uri.Builder. createBuilder does the
 * shared work: it parses the server string, copies the server's own query pairs, appends every
 * static and environment parameter, and throws when no player ID is set. buildSynchronizedUri adds
 * cached advertising and topics data and returns at once. buildUri fetches fresh advertising,
 * topics and paired-watch data in a coroutine, posts a "urlDecorate" event on the EventBus, and
 * then hands the URI to a callback.
 */
package ad.request

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import androidx.core.content.pm.PackageInfoCompat
import com.ad.core.AdvertisementSettings
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.core.BuildConfig
import com.obleno.core.adFetcher.OblenoAdZone
import com.obleno.core.identity.AdRequestKey
import com.obleno.core.identity.WatchTapTapCapabilityQuery
import com.obleno.core.topics.models.TopicsDataModel
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.support.PermissionChecker
import app.sdk.core.AppContextHolder
import com.ad.core.utils.common.extension.base64EncodedString
import eventbus.EventBus
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import logging.SdkLogger
import app.util3.getPackageInfoCompat
import permission.AdPermissions
import app.privacy.CcpaConfig
import app.core.misc.SessionManager
import app.core2.SdkEvents
import topics.plugin.TopicsPlugin
import topics.result.ApiUnavailable
import topics.result.NotAuthorised
import topics.result.RateLimited
import topics.result.TopicsResult
import topics.result.TopicsSuccess
import topics.result.UnknownError
import topics.result.UserDisabled
import topics.result.toDataModel
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.util.ArrayList
import java.util.Date
import java.util.Random

/**
 * Holds the per-request inputs. Each build call starts a new builder from these values, so one
 * instance can produce several URIs, and each gets fresh timestamp, cb and session values.
 */
class AdRequestUri (
    /** The scheme of the URL of the ad request */
    val scheme: String = "",

    /** The alias of the registered zone */
    val zoneAlias: String? = null,

    /** The duration of the placement */
    val duration: Long? = null,

    /** Set of registered zones, sent as JSON */
    val zones: Set<OblenoAdZone>? = null,

    /** Alias of the registered companion zone */
    val companionZones: String? = null,

    /** The tags array string */
    val tagsArray: String? = null,

    /** Referrer of the ad request (optional) */
    val referrer: String? = null,

    /** The base URL for the endpoint of the ad request  */
    val server: String = "",

    /** The path used when the server URL has none */
    val path: String? = null,

    /** PAL nonce generated before an ad request */
    val palNonce: String? = null,

    /** TCF v2.0 consent string */
    val tcfv2: String? = null,

    /** Set it to true to append a repo key to the ad request */
    val useRepoKey: Boolean = false,

    /** Set it to true if the ad request comes from a channel that is playing live programs */
    val isPlayingLive: Boolean = false
) {

    /**
     * Constructs an ad request URI synchronously. Cached advertising, topics and tracking data will be used.
     *
     * @return a combined Uri object
     */
    fun buildSynchronizedUri(): Uri
    {
        // createBuilder runs first and may throw the missing-player-ID SDKError straight to the
        // caller, because nothing here catches it.
        val builder = createBuilder(server)
        // Only cached advertising and topics values are read, so this never suspends. Unlike
        // buildUri, it adds no watch parameters and sends no "urlDecorate" event.
        val (listenerId, limitAdTracking, ifaType) = AdvertisementSettings.getCachedAdvertising()
        builder.appendQueryParameter(AdRequestKey.LISTENER_ID.key, listenerId)
        builder.appendQueryParameter(AdRequestKey.LIMIT_AD_TRACKING.key, if (limitAdTracking) "1" else "0")
        builder.appendQueryParameter(AdRequestKey.IFA_TYPE.key, ifaType.rawValue)
        addTopicsResults(builder = builder, results = handleTopicsResults(TopicsPlugin.cachedTopics))

        // The IFA parameter repeats the listener ID only for Amazon devices. For other IFA types
        // the ID travels only as the listener ID.
        if (ifaType == AdvertisementSettings.IfaType.AMAZON_DEVICE) {
            builder.appendQueryParameter(AdRequestKey.IFA.key, listenerId)
        }

        return builder.build()
    }

    /**
     * Constructs an ad request URI asynchronously.
     *
     * @param [completionBlock] a block that will be called after the Uri has been constructed
     */
    fun buildUri(completionBlock: (Uri) -> Unit)
    {
        // A new scope is made on each call and never cancelled here. completionBlock is therefore
        // invoked on a Default-dispatcher thread, not on the caller's thread.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        val builder = createBuilder(server)
        // Exceptions in this coroutine, including the missing-player-ID error thrown from
        // createBuilder, are printed, and completionBlock is then called with the URI built so
        // far if it has not been called yet. createBuilder
        // runs before launch on the calling thread, so errors it raises there reach the caller
        // directly.
        var completed = false
        // The completed flag makes sure a failure after completeUriBuild has already delivered the
        // URI does not trigger a second callback.
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            if (!completed) {
                completed = true
                completionBlock(builder.build())
            }
        }) {
            // The listener ID, limit-ad-tracking flag and IFA type must be added before the topics
            // and watch parameters, because parameters appear in the URI in the order they are
            // appended.
            val (listenerId, limitAdTracking, ifaType) = AdvertisementSettings.getCachedAdvertisingSuspendable()
            addListenerId(builder, listenerId)
            addLimitAdTracking(builder, limitAdTracking)
            addIfaType(builder, ifaType)

            addTopicsResults(builder = builder, results = handleTopicsResults(TopicsPlugin.getCurrentTopics()))

            if (ifaType == AdvertisementSettings.IfaType.AMAZON_DEVICE) {
                addIfa(builder, listenerId)
            }

            // This may wait up to the Wearable capability lookup plus the 500 ms node query before
            // the URI is finished.
            val (watchOpportunity, watchTapTapCapable) = watchOpportunityInfo()
            addWatchCapabilityInfo(builder, watchOpportunity, watchTapTapCapable)

            // completed is set inside the callback, before completionBlock runs. An exception
            // thrown by completionBlock itself then does not cause a second call from the handler.
            completeUriBuild(builder, limitAdTracking, listenerId) { uri ->
                completed = true
                completionBlock(uri)
            }
        }
    }

    private fun addIfa(builder: Uri.Builder, ifa: String) {
        builder.appendQueryParameter(AdRequestKey.IFA.key, ifa)
    }

    private fun addIfaType(builder: Uri.Builder, ifaType: AdvertisementSettings.IfaType) {
        builder.appendQueryParameter(AdRequestKey.IFA_TYPE.key, ifaType.rawValue)
    }

    private fun addLimitAdTracking(builder: Uri.Builder, limitAdTracking: Boolean) {
        builder.appendQueryParameter(AdRequestKey.LIMIT_AD_TRACKING.key, if (limitAdTracking) "1" else "0")
    }

    private fun addListenerId(builder: Uri.Builder, listenerId: String) {
        builder.appendQueryParameter(AdRequestKey.LISTENER_ID.key, listenerId)
    }

    /**
     * The watch-opportunity count is always sent, as "0" or "1". The tap-tap flag is sent only
     * when it is known, so a failed or timed-out query leaves that key out entirely.
     */
    private fun addWatchCapabilityInfo(builder: Uri.Builder, watchOpportunity: Int, watchTapTapCapable: Boolean?) {
        builder.appendQueryParameter(AdRequestKey.WATCH_OPPORTUNITY.key, watchOpportunity.toString())
        watchTapTapCapable?.let {
            builder.appendQueryParameter(AdRequestKey.TAP_TAP_CAPABILITY_WATCH.key, it.toString())
        }
    }

    /**
     * The final URI is built once and used for both the event payload and the callback, so
     * listeners see exactly the string that is handed back.
     */
    private fun completeUriBuild(builder: Uri.Builder, isLimitAdTrackingEnabled: Boolean, advertisingId: String?, completionBlock: (Uri) -> Unit) {
        val uri = builder.build()
        // isLimitAdTrackingEnabled is stored as a Boolean, not as the "1"/"0" string used in the
        // query.
        val eventParams = mutableMapOf<String, Any>("uriString" to uri.toString(), "isLimitAdTrackingEnabled" to isLimitAdTrackingEnabled)
        if (advertisingId != null) {
            eventParams["advertisingID"] = advertisingId
        }
        // The event is sent synchronously before the callback, so subscribers observe the URI
        // before the caller does.
        EventBus.sendEvent(listOf("obleno-data-collector"), "obleno-core", "urlDecorate", eventParams)
        completionBlock(uri)
    }

    /**
     * The result is 0 to null when there is no context, no capability info, or an exception while
     * looking them up. It is 1 plus the tap-tap result (null when that query fails) when a
     * reachable "watch_client" node exists, and 0 to false when the capability has no nodes.
     */
    internal suspend fun watchOpportunityInfo(): Pair<Int, Boolean?> {
        return try {
            val appContext = AppContextHolder.applicationContext ?: return 0 to null
            val capabilityInfo =
                Wearable.getCapabilityClient(appContext).getCapability("watch_client", CapabilityClient.FILTER_REACHABLE).asDeferred().await() ?: return 0 to null
            handleWatchCapabilityInfo(appContext, capabilityInfo)
        } catch (e: Exception) {
            0 to null
        }
    }

    /**
     * Only the first reachable node is checked. With two reachable watches, only one is queried.
     * The query runs on the IO dispatcher, and a reachable node counts as an opportunity of 1 even
     * when the query returns null.
     */
    private suspend fun handleWatchCapabilityInfo(appContext: Context, capabilityInfo: CapabilityInfo): Pair<Int, Boolean?> {
        val node = capabilityInfo.nodes.firstOrNull() ?: return 0 to false
        val caps = withContext(Dispatchers.IO) {
            WatchTapTapCapabilityQuery(this@AdRequestUri, appContext, node).query()
        }
        return 1 to caps
    }

    /**
     * Returns null if the connected-node list is not available within 500 ms. It returns false
     * when that list arrives but contains no nearby node with the same ID.
     */
    internal suspend fun queryWatchTapTapCapability(context: Context, node: Node): Boolean? {
        return withTimeoutOrNull(500L) {
            // The watch counts as capable while its node is connected and nearby
            Wearable.getNodeClient(context).connectedNodes.await().any { it.id == node.id && it.isNearby }
        }
    }

    /**
     * Appends every parameter that does not depend on the advertising lookup. The call order in
     * this method fixes the order of keys in the final query string.
     */
    private fun createBuilder(server: String): Uri.Builder {
        // A missing context is only logged. Building continues, but the location, version,
        // permission, bundle and tap-tap parameters that need it are skipped.
        if (AppContextHolder.applicationContext == null)
        {
            SdkLogger.logCritical("Obleno SDK should be initialized before requesting ads")
        }


        val builder = Uri.Builder()

        val handledServerString: String = if (server.startsWith("http") || server.startsWith("https")) {
            server
        }
        else
        {
            "${this.scheme}://${server}"
        }

        // The server's own query pairs are copied out and re-appended after the path. Uri.Builder
        // does not keep them once only the scheme, authority and path are set. Repeated keys keep
        // every value in order, so "a=1&a=2" stays two pairs.
        var queryItemsArray = ArrayList<Pair<String,String>>()
        val originalUri = Uri.parse(handledServerString)
        val queryKeys = originalUri.queryParameterNames
        if(queryKeys.count() > 0) {
            for(queryKey in queryKeys) {
                val queryValues = originalUri.getQueryParameters(queryKey)
                if(queryValues.count() > 0) {
                    for(queryValue in queryValues) {
                        queryItemsArray.add(queryKey to queryValue)
                    }
                }
            }
        }

        // This falls back to the class scheme when parsing finds none.
        val scheme = originalUri.scheme ?: this.scheme
        builder.scheme(scheme).encodedAuthority(originalUri.encodedAuthority)
        originalUri.encodedFragment?.let { builder.encodedFragment(it) }

        // A path in the server URL takes priority and this.path is ignored. this.path is used only
        // when the server path is null or empty. The leading slash is removed because
        // appendEncodedPath adds its own separator.
        var originalUriPath = originalUri.encodedPath

        if (originalUriPath != null) {
            if (originalUriPath.isNotEmpty()) {
                if (originalUriPath.startsWith("/")) {
                    originalUriPath = originalUriPath.substring(1, originalUriPath.length)
                }
                builder.appendEncodedPath(originalUriPath )
            } else {
                this.path?.let { builder.appendEncodedPath(it) }
            }

        } else {
            this.path?.let { builder.appendEncodedPath(it) }
        }

        for (queryItem in queryItemsArray)
        {
            builder.appendQueryParameter(queryItem.first, queryItem.second)
        }

        // Append GDPR consent
        val gdprConsent = SdkEvents.getGdprConsent().stringValue()

        if (gdprConsent != null)
        {
            builder.appendQueryParameter(AdRequestKey.GDPR.key, gdprConsent)
        }

        // Append PAL nonce
        val palNonce = this.palNonce

        if (!palNonce.isNullOrEmpty())
        {
            builder.appendQueryParameter(AdRequestKey.PAL_NONCE.key, palNonce)
        }

        // Append tags array
        val tagsArray = this.tagsArray

        if (!tagsArray.isNullOrEmpty())
        {
            builder.appendQueryParameter(AdRequestKey.TAGS_ARRAY.key, tagsArray)
        }

        // Append zone alias
        val zoneAlias = this.zoneAlias

        if ((zoneAlias != null) && zoneAlias.isNotEmpty())
        {
            builder.appendQueryParameter(AdRequestKey.ZONE_ALIAS.key, zoneAlias)
        }

        // Append companion ads
        builder.appendQueryParameter(AdRequestKey.COMPANION_ADS.key, "true")

        // Append referrer
        val referrer = this.referrer

        if ((referrer != null) && referrer.isNotEmpty())
        {
            builder.appendQueryParameter(AdRequestKey.REFERRER.key, referrer)
        }

        // Append companion zone
        val companionZone = this.companionZones

        if ((companionZone != null) && companionZone.isNotEmpty())
        {
            builder.appendQueryParameter(AdRequestKey.COMPANION_ZONE.key, companionZone)
        }

        // Append zones
        val zones = this.zones

        // Zones are serialized as a JSON array string with Moshi. An empty set still produces "[]"
        // and is sent. If serialization throws IOException or NullPointerException, the zones key
        // is simply omitted.
        if (zones != null)
        {

            val moshi = Moshi.Builder().build()
            val typeString: ParameterizedType = Types.newParameterizedType(MutableSet::class.java, OblenoAdZone::class.java)

            try {
                val jsonAdapter: JsonAdapter<Set<OblenoAdZone?>?> = moshi.adapter(typeString)

                val jsonDataString = jsonAdapter.toJson(zones)
                builder.appendQueryParameter(AdRequestKey.ZONES.key, jsonDataString)
            }
            catch (ioException: IOException)
            {
                // Zones are left out when they cannot be serialized
            }
            catch (nullPointer: NullPointerException)
            {
                // Zones are left out when they cannot be serialized
            }
        }

        // Append TCF v2
        val tcfv2 = this.tcfv2

        if (tcfv2 != null && tcfv2.isNotEmpty())
        {
            builder.appendQueryParameter(AdRequestKey.USERCONSENT_V2.key, tcfv2)
        }

        // Append gppConsent
        val gppConsent = SdkEvents.getGppConsent()

        if (!gppConsent.isNullOrEmpty())
        {
            builder.appendQueryParameter(AdRequestKey.GPP_CONSENT.key, gppConsent)
        }

        // Append duration
        val duration = this.duration

        // Zero, negative or null durations are not sent.
        if (duration != null && duration > 0L)
        {
            builder.appendQueryParameter(AdRequestKey.DURATION.key, duration.toString())
        }
        // Append gps

        val context = AppContextHolder.applicationContext

        // Location is read only when fine-location permission returns 0, which is
        // PackageManager.PERMISSION_GRANTED.
        if (context != null && PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == 0) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            if (locationManager != null) {
                // Among enabled providers with a last-known fix, the one with the smallest
                // accuracy radius wins. For example, a 20 m fix beats a 50 m fix. If no provider
                // has a fix, no GPS keys are sent.
                val providers = locationManager.getProviders(true)
                var bestLocation: Location? = null
                for (provider in providers) {
                    val l: Location = locationManager.getLastKnownLocation(provider) ?: continue
                    if (bestLocation == null || l.accuracy < bestLocation.accuracy) {
                        bestLocation = l
                    }
                }
                bestLocation?.let {
                    builder.appendQueryParameter(AdRequestKey.GPS_LAT.key, it.latitude.toString())
                    builder.appendQueryParameter(AdRequestKey.GPS_LONG.key, it.longitude.toString())
                }
            }
        }

        // Append app version
        if ((context != null) && (context.packageManager != null)) {
            try {
                // The version is sent as "versionName:longVersionCode". For example, name "2.1"
                // with code 210 gives "2.1:210". If the package lookup fails, the key is left out
                // after printing the stack trace.
                val packageInfo = context.packageManager.getPackageInfoCompat(context.packageName, 0)

                var version = "${packageInfo.versionName}:${PackageInfoCompat.getLongVersionCode(packageInfo)}"

                builder.appendQueryParameter(AdRequestKey.APP_VERSION.key, version)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }

        // Append SDK version

        builder.appendQueryParameter(AdRequestKey.SDK_VERSION.key, getSdkVersion())

        // Append timestamp
        builder.appendQueryParameter(AdRequestKey.TIMESTAMP.key, Utils.getCurrentTimeMillis().toString())

        // Append app permissions
        builder.appendQueryParameter(AdRequestKey.APP_PERMISSIONS.key, AdPermissions.getOblenoPermissionsString())

        // Append calendar permissions
        if (context != null)
        {
            // Each permission result is mapped to a single character: denied "0", granted "1",
            // DENIED_BY_HOST_APP "N", and anything else "C". This matches permissionCode, but is
            // written out inline here.
            when(PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR))
            {
                PackageManager.PERMISSION_DENIED ->
                {
                    builder.appendQueryParameter(AdRequestKey.CALENDAR_PERMISSION.key, "0")
                }

                PackageManager.PERMISSION_GRANTED ->
                {
                    builder.appendQueryParameter(AdRequestKey.CALENDAR_PERMISSION.key, "1")
                }

                PermissionChecker.DENIED_BY_HOST_APP ->
                {
                    builder.appendQueryParameter(AdRequestKey.CALENDAR_PERMISSION.key, "N")
                }
                else ->
                {
                    builder.appendQueryParameter(AdRequestKey.CALENDAR_PERMISSION.key, "C")
                }
            }
        }


        // Append player ID
        val playerId = SdkEvents.getPlayerId()

        if (playerId != null)
        {
            builder.appendQueryParameter(AdRequestKey.PLAYER_ID.key, playerId)
        }
        else
        {
            // No player ID aborts the whole build. In buildUri, this is caught by the coroutine
            // handler, which then delivers the partly built URI.
            throw SDKError.buildSdkError(SDKError.SDKErrorCode.MISSING_PLAYER_ID)
        }

        // Append cb value
        val cbValue = Random().nextLong()


        // Seconds since epoch, a dot, then a random long modulo 111111. Because nextLong can be
        // negative, the suffix ranges from -111110 to 111110. For example, 12345678 ms and -250000
        // give "12345.-27778".
        val cbString = "${Utils.getCurrentTimeMillis() / 1000}.${cbValue % 111111}"
        builder.appendQueryParameter(AdRequestKey.CB.key, cbString)

        // Append session Id
        builder.appendQueryParameter(AdRequestKey.SESSION_ID.key, SessionManager.sessionId())

        // Append app state
        builder.appendQueryParameter(AdRequestKey.APP_STATE.key, if (AppContextHolder.isInForeground) "fg" else "bg")

        // Append speech permissions
        if (context != null)
        {
            val recordAudioPermissionCode = PermissionChecker.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)

            // The speech key is added only when the permission is granted. permissionCode(0) then
            // always yields '1', so the value is either "1" or the key is absent.
            if (recordAudioPermissionCode == 0) {
                builder.appendQueryParameter(AdRequestKey.SPEECH.key, permissionCode(recordAudioPermissionCode).toString())
            }
        }

        // Append sdkiad permission
        builder.appendQueryParameter(AdRequestKey.SDKIAD.key, permissionCode(0).toString())

        // Append photo permission
        if (context != null)
        {
            val photoPermissionCode = PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

            if (photoPermissionCode == 0) {
                builder.appendQueryParameter(AdRequestKey.PHOTO.key, permissionCode(photoPermissionCode).toString())
            }
        }

        // Append call permissions
        if ((context != null) && context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY))
        {
            // On devices with telephony, both CALL and PASS are always "1". Without telephony, or
            // without a context, both keys are absent.
            builder.appendQueryParameter(AdRequestKey.CALL.key, permissionCode(0).toString())
            builder.appendQueryParameter(AdRequestKey.PASS.key, permissionCode(0).toString())
        }

        // Append microphone permissions
        if (context != null)
        {
            // This runs the same RECORD_AUDIO check as the speech block above, so MIC and SPEECH
            // are either both "1" or both absent.
            val microphonePermissionCode = PermissionChecker.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)

            if (microphonePermissionCode == 0)
            {
                builder.appendQueryParameter(AdRequestKey.MIC.key, permissionCode(microphonePermissionCode).toString())
            }
        }

        // Append bundle id
        if ((context != null) && (context.packageName != null))
        {
            builder.appendQueryParameter(AdRequestKey.BUNDLE_ID.key, context.packageName)
        }

        // Append ccpa string
        if (SdkEvents.getCcpaConfig().stringValue() != CcpaConfig().stringValue())
        {
            builder.appendQueryParameter(AdRequestKey.CCPA.key, SdkEvents.getCcpaConfig().stringValue())
        }

        // Append tap tap capability
        if (context != null)
        {
            builder.appendQueryParameter(AdRequestKey.TAP_TAP_CAPABILITY.key, Utils.isTapTapCapable(context).toString())
        }

        // Append repokey
        if (useRepoKey)
        {
            // The repo key is built from seconds since epoch XORed with the fixed constant. The
            // result is turned into decimal digits by toString and then Base64-encoded from those
            // characters' bytes. It changes every second.
            val unixEpochTimestamp = Date().time / 1000
            val bitwiseIntFlag = unixEpochTimestamp.xor(0xCE598F0D)
            val bitwiseHexFlagString = bitwiseIntFlag.toString()
            val bitwiseHexFlagBase64Encoded = bitwiseHexFlagString.encodeToByteArray().base64EncodedString()

            builder.appendQueryParameter(AdRequestKey.REPOKEY.key, bitwiseHexFlagBase64Encoded)
        }

        // Append whether the request comes from a live channel
        if (isPlayingLive)
        {
            builder.appendQueryParameter(AdRequestKey.PLAY_LIVE.key, "true")
        }

        return builder;
    }

    /**
     * Either key may be absent independently. A failure status sends only the status, and a null
     * result sends neither key.
     */
    private fun addTopicsResults(builder: Uri.Builder, results: Pair<Int?, String?>)
    {
        val statusCode = results.first
        val resultsJson = results.second

        if (statusCode != null)
        {
            builder.appendQueryParameter(AdRequestKey.TOPICS_STATUS.key, statusCode.toString())
        }
        if (resultsJson != null) {
            builder.appendQueryParameter(AdRequestKey.TOPICS_LIST.key, resultsJson)
        }
    }

    /**
     * Maps a topics result to its status code and an optional JSON list. Only TopicsSuccess
     * produces JSON, and a serialization exception keeps the status but drops the list. A null
     * result means no topics data is available, so neither part is set.
     */
    private fun handleTopicsResults(result: TopicsResult?): Pair<Int?, String?> {
        return when (result) {
            is ApiUnavailable -> {
                result.statusCode to null
            }
            NotAuthorised, RateLimited, UnknownError, UserDisabled -> {
                result.statusCode to null
            }
            is TopicsSuccess -> {
                try {
                    // The topics are converted to data models and collected into a set, so
                    // duplicate models are serialized once.
                    val dataModel = result.topics.map {
                        it.toDataModel()
                    }.toSet()
                    val typeString: ParameterizedType = Types.newParameterizedType(MutableSet::class.java, TopicsDataModel::class.java)
                    val item: Moshi = Moshi.Builder().build()
                    val jsonAdapter: JsonAdapter<Set<TopicsDataModel>> = item.adapter(typeString)
                    result.statusCode to jsonAdapter.toJson(dataModel)
                } catch (e: IOException) {
                    result.statusCode to null
                } catch (e: NullPointerException) {
                    result.statusCode to null
                }
            }
            null -> null to null
        }
    }

    companion object {
        /** Version of the SDK sent with each ad request */
        fun getSdkVersion(): String = BuildConfig.VERSION_NAME
    }

    // Maps a permission check result to the character sent in the ad request
    private fun permissionCode(value: Int): Char {
        // Checks are made in order: denied, then granted, then host-app denial. Any other value
        // falls to 'C'. For example, 0 gives '1' and -1 gives '0'.
        return when (value) {
            PackageManager.PERMISSION_DENIED -> '0'
            PackageManager.PERMISSION_GRANTED -> '1'
            PermissionChecker.DENIED_BY_HOST_APP -> 'N'
            else -> 'C'
        }
    }
}
