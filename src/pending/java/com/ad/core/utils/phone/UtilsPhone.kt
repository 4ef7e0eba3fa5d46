/*
 * Offers small ad-playback helpers: converting a creative's skip offset to seconds, choosing an
 * error event type, reading the app's debuggable flag, and running suspend blocks synchronously on
 * the main thread. Both runners execute in place on the main looper, otherwise dispatch there and
 * block the caller until the block returns.
 */
package com.ad.core.utils.phone

import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import com.ad.core.AdSDK
import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adFetcher.model.Creative
import com.ad.core.utils.common.extension.toTimeInSeconds
import com.obleno.common.AdPlayer
import logging.DefaultLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal object UtilsPhone {

    fun getSkipOffsetFromStr(creative: Creative?, duration: Double?): Double? {
        // The conversion with duration is tried only when the plain conversion yields null; a null
        // creative gives null.
        return creative?.linear?.skipoffset.toTimeInSeconds()
            ?: creative?.linear?.skipoffset.toTimeInSeconds(duration)
    }

    fun getErrorEventTypeFromPlayer(adPlayer: AdPlayer?): AdEvent.Type =
        if (adPlayer?.status() == AdPlayer.Status.FAILED) AdEvent.Type.State.Failed else AdEvent.Type.Other.Error

    fun isDebuggable(): Boolean {
        // Without a context this reports false instead of throwing.
        val context = AdSDK.applicationContext ?: return false
        val appInfo = context.applicationInfo ?: return false
        return (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    /**
     * Run the block on the main thread, blocking the caller till the block execution is completed.
     * Calling it off the main thread throws in debuggable builds and is logged otherwise.
     */
    fun <T> runIfOnMainThread(block: suspend CoroutineScope.() -> T): T {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            return runBlocking { block() }
        } else {
            // The exception is built even when only logged, so the log carries a stack trace.
            val ex = RuntimeException("This method should be called on the main thread")
            if (isDebuggable()) {
                throw ex
            } else {
                DefaultLogger.e("Utils", "This method should be called on the main thread", ex, false)
            }
            // Release builds still complete the call by dispatching to the main looper through a
            // new handler each call.
            val h = Handler(Looper.getMainLooper()).asCoroutineDispatcher("MainThreadHandlerDispatcher")
            return runBlocking { withContext(h) { block() } }
        }
    }

    /**
     * Run the block on the main thread, blocking the caller till the block execution is completed
     */
    @Throws(InterruptedException::class)
    fun <T> runOnMainThread(block: suspend CoroutineScope.() -> T): T {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            return runBlocking { block() }
        }
        val h = Handler(Looper.getMainLooper()).asCoroutineDispatcher("MainThreadHandlerDispatcher")
        return runBlocking { withContext(h) { block() } }
    }

}
