/*
 * Keeps one session id per process and mirrors it in private shared preferences. The init block
 * restores the id, lifetime and start time. sessionId() then returns the cached id or creates one
 * shaped like "<millis>.<0..999998>", based on the lifetime in seconds. A lifetime of 0 keeps the
 * id in memory only, -1 keeps it and persists it, and a positive value expires it that many
 * seconds after its start. updateSessionRefreshInterval changes the lifetime and forces a new id
 * on the next call.
 */
package app.core.misc

import android.content.Context

import app.sdk.core.AppContextHolder
import com.obleno.common.Utils
import logging.SdkLogger

import kotlin.random.Random

internal object SessionManager {

    const val prefFilename = "session.pref"

    private var sessionLifetime: Long = 0
    private var sessionId: String? = null
    private var sessionTime: Long? = null

    init {
        val preferences = AppContextHolder.applicationContext?.getSharedPreferences(prefFilename, Context.MODE_PRIVATE)
        preferences?.let { p ->
            p.getString("sessionId", null)?.let {
                sessionId = it
           }
           p.getString("sessionIdLifetime", null)?.let {
               // A lifetime that cannot be parsed counts as 0.
               sessionLifetime = try { it.toLong() } catch (exception: Exception) { 0L }
           }
           p.getString("sessionTime", null)?.let {
               try {
                   sessionTime = it.toLong()

               } catch (exception: Exception) {
                   println("sessionTime exception...")
               }
           }
            // Values below -1 are treated as 0, and a 0 lifetime discards the restored id, so only
            // -1 or a positive lifetime reuses an id across restarts.
            if (sessionLifetime < -1) sessionLifetime = 0L
            if (sessionLifetime == 0L) {
                sessionId = null
                sessionTime = null
            }
        } ?: SdkLogger.logCritical("Adwizz SDK should be initialized when creating session id")
    }

    private fun saveSession(sessionId: String, sessionTime: String) {
        val preferences = AppContextHolder.applicationContext?.getSharedPreferences(prefFilename,
                Context.MODE_PRIVATE)
        preferences?.edit()?.apply {
            this?.putString("sessionId", sessionId)
            this?.putString("sessionTime", sessionTime)
            this?.commit()
        } ?: SdkLogger.logCritical("Adwizz SDK should be initialized when creating session id")
    }

    
    /**
     * Clears memory only; the preferences keep their values, so the next process start restores
     * them.
     */
    fun clearSessionId() {
        sessionTime = null
        sessionId = null
        sessionLifetime = 0
    }

    fun sessionId(): String {
        val initTS = Utils.getCurrentTimeMillis()
        // A fresh candidate is built on every call, even when the cached id ends up being
        // returned.
        val sessionId = initTS.toString() + "." + Math.abs(Random.nextLong() % 999999)
        val sessionLifetime = this.sessionLifetime
        if (sessionLifetime == 0L || sessionLifetime == -1L) {
            this.sessionId?.let { return it }
            if (this.sessionLifetime == -1L) {
                this.saveSession(sessionId, initTS.toString())
            }
            this.sessionId = sessionId
            sessionTime = initTS
        } else {
            // With a lifetime of 1800 s, a start of 1,000,000 ms and now 2,900,000 ms, diff is
            // 1,900,000, which is over 1,800,000, so a new id is made; a negative diff also renews
            // the id.
            val diff = sessionTime?.let { initTS - it } ?: initTS
            this.sessionId?.let {
                if (diff > sessionLifetime * 1000 || diff < 0) {
                    this.sessionId = sessionId
                    this.sessionTime = initTS
                    this.saveSession(sessionId, initTS.toString())
                } else {
                    return it
                }
            } ?: run {
                this.sessionId = sessionId
                this.sessionTime = initTS
                this.saveSession(sessionId, initTS.toString())
            }

        }
        return sessionId
    }

    fun updateSessionRefreshInterval(refreshInterval: Double) {
        // The fractional part is dropped, so 1800.9 becomes 1800, and an unchanged value keeps the
        // current session.
        if (refreshInterval.toLong() == this.sessionLifetime) { return }
        this.sessionLifetime = refreshInterval.toLong()
        if (this.sessionLifetime < -1L) { this.sessionLifetime = 0L }
        val preferences = AppContextHolder.applicationContext?.getSharedPreferences(prefFilename, Context.MODE_PRIVATE)
        preferences?.edit()?.apply {
            // The value is stored without clamping; init clamps it when it is read on the next
            // start.
            this?.putString("sessionIdLifetime", refreshInterval.toLong().toString())
            this?.commit()
        }
        // Any change to the lifetime drops the session, so the next sessionId() call creates a new
        // one.
        this.sessionId = null
        this.sessionTime = null
    }

}
