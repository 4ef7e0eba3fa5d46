/*
 * Stateless helpers for ad playback: picking the error event category from a player's state,
 * resolving a creative's skip offset in seconds, reading the app's debuggable flag, and running a
 * suspending block synchronously through runBlocking. The runner is chosen by whether the caller
 * is on the main thread. runIfOnMainThread relies on isDebuggable to decide whether a wrong-thread
 * call throws or only logs.
 */
package app.core.misc

import app.util2.toTimeInSeconds
import android.content.pm.ApplicationInfo
import android.os.Looper

import com.ad.core.adBaseManager.AdEvent.AdEventType
import com.obleno.common.AdPlayer
import com.obleno.common.log.LogType
import com.obleno.core.urldata.MainThreadBlockLauncher
import com.obleno.core.urldata.MainThreadBlockRunner
import com.obleno.core.urldata.ScopeBlockLauncher
import com.obleno.core.urldata.ScopeBlockRunner

import ad.vast.model.Creative

import app.sdk.core.AppContextHolder
import logging.SdkLogger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

object AdUtils {

    /**
     * Only a player whose status is FAILED maps to the playback error; a null player or any other
     * status yields the lifecycle error.
     */
    fun getErrorEventTypeFromPlayer(adPlayer: AdPlayer?): AdEventType {
        return if (adPlayer?.status() == AdPlayer.Status.FAILED) {
            AdEventType.PlaybackEvent.Error
        } else {
            AdEventType.LifecycleEvent.Error
        }
    }

    fun getSkipOffsetFromStr(creative: Creative?, duration: Double?): Double? {
       // The offset is first converted without a duration, and only if that gives null is the
       // duration passed in for a second try.
       return  creative?.linear?.skipoffset.toTimeInSeconds() ?: creative?.linear?.skipoffset.toTimeInSeconds(duration)
    }

    /**
     * Returns false when no application context or applicationInfo is available.
     */
    fun isDebuggable(): Boolean {
        AppContextHolder.applicationContext?.let { context ->
            val debuggable = context.applicationInfo?.let { 0 != (it.flags and ApplicationInfo.FLAG_DEBUGGABLE) }
            debuggable?.let { return it }
        }
        return false
    }

    /**
     * Either way runBlocking blocks the calling thread until the block's result is ready.
     */
    fun <T> runIfOnMainThread(block: suspend CoroutineScope.() -> T): T = runBlocking(block = if (Looper.getMainLooper() == Looper.myLooper()) {
        ScopeBlockRunner(block = block)
    } else {
        val exception = RuntimeException("This method should be called on the main thread")
        // Debug builds throw, while other builds log the error and still run the block through
        // MainThreadBlockRunner.
        if (isDebuggable()) {
            throw exception
        } else {
            SdkLogger.log(LogType.e, "Utils", "This method should be called on the main thread: $exception ")
        }
        MainThreadBlockRunner(block = block)
    })

    fun <T> runOnMainThread(block: suspend CoroutineScope.() -> T) = runBlocking(block = if (Looper.getMainLooper() == Looper.myLooper()) ScopeBlockLauncher<T>(block = block) else MainThreadBlockLauncher(block = block))

}
