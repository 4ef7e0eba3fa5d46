package com.ad.core

import app.sdk.core.AppContextHolder
import com.obleno.core.advertising.AdvertisingIdSuspendLambda
import com.obleno.core.advertising.FetchAdvertisingIdSuspendLambda
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads the device advertising id and caches it with its source for later synchronous reads.
 */
object AdvertisementSettings {

    ////////////////////////////////////////////////////////////////
    //region constants
    ////////////////////////////////////////////////////////////////
    private val lock = Any()
    //endregion

    ////////////////////////////////////////////////////////////////
    //region vars
    ////////////////////////////////////////////////////////////////
    private var advertisingId: String = ""
    /**
     * The device's limit-ad-tracking setting, as the last lookup read it.
     */
    private var limitedAdTracking: Boolean = false
    /**
     * Stays UNKNOWN until the first lookup completes.
     */
    private var ifaType: IfaType = IfaType.UNKNOWN
    //endregion

    ////////////////////////////////////////////////////////////////
    //region advertising data class
    ////////////////////////////////////////////////////////////////
    data class Advertising(val id: String, val isLimitedAdTracking: Boolean, val ifaType: IfaType)
    //endregion

    ////////////////////////////////////////////////////////////////
    //region IFA enum
    ////////////////////////////////////////////////////////////////
    enum class IfaType(val rawValue: String) {
        /**
         * rawValue is the string sent with requests, not the enum name.
         */
        UNKNOWN("unknown"),
        RANDOM("random"),
        GOOGLE_PLAY_SERVICES("androidGMS"),
        AMAZON_DEVICE("fireOS"),
        HUAWEI("harmonyOS")
    }
    //endregion

    ////////////////////////////////////////////////////////////////
    //region get advertiser idetfier
    ////////////////////////////////////////////////////////////////
    suspend fun getAdvertisingIdSync(): String? = AppContextHolder.applicationContext
            ?.let { context -> withContext(Dispatchers.IO, AdvertisingIdSuspendLambda(context)) }

    /**
     * Suspends until the background lookup finishes; it has no timeout of its own.
     */
    suspend fun getCachedAdvertisingSuspendable(): Advertising = suspendCoroutine { continuation ->
        val callback = { id: String, limitAdTracking: Boolean, ifaType: IfaType ->
            continuation.resume(Advertising(id, limitAdTracking, ifaType))
        }
        getAdvertisingSettingsWithIfaType(callback)
    }

    // random identifier used when no device advertising id can be read
    internal val localAdvertisingID: String by lazy { UUID.randomUUID().toString() }

    /**
     * Callback runs on the main thread once the lookup on an IO thread is done.
     */
    fun start(completionBlock: (id: String, limitAdTracking: Boolean, ifaType: IfaType) -> Unit) {
        { id: String, limitAdTracking: Boolean, ifaType: IfaType -> completionBlock(id, limitAdTracking, ifaType) }.let {
            getAdvertisingSettingsWithIfaType(it)
        }
    }

    fun getAdvertisingSettings(completionBlock: (id: String, limitAdTracking: Boolean) -> Unit) {
        { id: String, limitAdTracking: Boolean, _: IfaType -> completionBlock(id, limitAdTracking) }.let {
            getAdvertisingSettingsWithIfaType(it)
        }
    }

    /**
     * Each call launches a fresh lookup on a new scope that nothing cancels: the Play services id
     * with its limit-ad-tracking flag, else the Amazon device settings, else the random id.
     */
    fun getAdvertisingSettingsWithIfaType(completionBlock: (id: String, limitAdTracking: Boolean, ifaType: IfaType) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(block = FetchAdvertisingIdSuspendLambda(completionBlock))
    }

    /**
     * Returns an empty id and UNKNOWN if no lookup has finished yet.
     */
    fun getCachedAdvertising(): Advertising {
        synchronized(lock) {
            return Advertising(advertisingId, limitedAdTracking, ifaType)
        }
    }

    /**
     * All three fields change under one lock, so readers never see a mixed id and source.
     */
    internal fun updateSynchronizedCache(id: String, isLimitedAdTracking: Boolean, ifaType: IfaType) {
        synchronized(lock) {
            advertisingId = id
            limitedAdTracking = isLimitedAdTracking
            this.ifaType = ifaType
        }
    }

}
//endregion
