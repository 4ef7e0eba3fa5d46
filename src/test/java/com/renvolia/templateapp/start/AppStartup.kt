package com.renvolia.templateapp.start

import android.os.Looper
import com.renvolia.framework.core.Core
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.App
import com.renvolia.templateapp.model.startup.StartupHelper.StartupCallback
import org.robolectric.Shadows.shadowOf

/**
 * Runs the app's real start-up the way IntroActivityVM does (App.instance.startup with Core and
 * Player), offline: the config, startup, styles and languages feeds fall back to res/raw. The main
 * looper is pumped with short real sleeps (the feeds load on background threads) until the
 * start-up callback reports. Use on AppHostTestRunner, so App.init has run.
 */
object AppStartup {

    /** Starts the app and returns the status its start-up callback reported. */
    fun run(timeoutMs: Long = 30_000): StartupCallback.Status {
        var reported: StartupCallback.Status? = null
        val session = App.instance ?: error("App.init has not run: use AppHostTestRunner")
        session.startup(object : StartupCallback {
            override fun onCompleteWithStatus(status: StartupCallback.Status) { reported = status }
        }, Core, Player)
        pumpUntil(timeoutMs) { reported != null }
        return reported ?: error("start-up did not report within $timeoutMs ms")
    }

    /** Starts the app and fails unless the core ends up initialised. */
    fun initialised(): App.AppSession {
        val status = run()
        check(status == StartupCallback.Status.STATUS_INITIALISED || status == StartupCallback.Status.ALREADY_INITIALISED) {
            "start-up reported $status"
        }
        return App.instance!!
    }

    /** Pumps the main looper, with short real sleeps for background work, until [done] or the timeout. */
    fun pumpUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!done()) Thread.sleep(20)
        }
    }
}
