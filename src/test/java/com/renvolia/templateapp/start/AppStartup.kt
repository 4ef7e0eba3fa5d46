/*
 * Drives the app's start-up from tests and seeds the cached feed files that start-up reads in
 * place of feeds it cannot reach. run registers a callback on the app session, then pumps the main
 * looper through pumpUntil until that callback has set a status. initialised builds on run and
 * checks the status, while launch starts from the launcher activity and waits on the core's own
 * flag. cacheStartup and cacheConfig write edited copies of the bundled resources under the names
 * the feed cache looks up, so they only take effect when called before a start-up reads that
 * cache.
 */
package com.renvolia.templateapp.start

import android.os.Looper
import com.renvolia.framework.core.Core
import com.renvolia.framework.player.Player
import com.renvolia.framework.utils.extensions.md5
import com.renvolia.templateapp.App
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.model.startup.StartupHelper.StartupCallback
import com.renvolia.templateapp.view.activity.intro.IntroActivity
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Runs the app's real start-up the way IntroActivityVM does (App.instance.startup with Core and
 * Player), offline: the config, startup, styles and languages feeds fall back to res/raw. The main
 * looper is pumped with short real sleeps (the feeds load on background threads) until the
 * start-up callback reports. Use on AppHostTestRunner, so App.init has run.
 */
object AppStartup {

    /** Starts the app and returns the status its start-up callback reported. */
    fun run(timeoutMs: Long = 30_000): StartupCallback.Status {
        // The callback sets this on the main looper, so it only changes while pumpUntil idles that
        // looper; it stays null until start-up reports.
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
        // Both initialised states pass, so a second start in the same process
        // (ALREADY_INITIALISED) still returns the session. Any other status fails with that status
        // in the message.
        check(status == StartupCallback.Status.STATUS_INITIALISED || status == StartupCallback.Status.ALREADY_INITIALISED) {
            "start-up reported $status"
        }
        return App.instance!!
    }

    /**
     * Starts the app from its launcher page, as a user does: IntroActivity runs the start-up and
     * hands on to the start-up flow. Returns the intro page once the core is initialised.
     */
    fun launch(): IntroActivity {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // No callback is held here, so the wait polls the core's flag under pumpUntil's default
        // 30-second limit. The check after it fails when that limit ran out.
        pumpUntil { TemplateAppCore.isCoreInitialised() }
        check(TemplateAppCore.isCoreInitialised()) { "core not initialised" }
        return intro
    }

    /**
     * The startup data a previous run fetched, as the startup feed keeps it (HttpFeedProvider:
     * filesDir, md5 of the feed url and version 0): the shipped startup.json with [edit] applied.
     * The feed's server (the config's 127.0.0.1:8080) is not there, so the next start reads this
     * copy. Call before [run] or [launch].
     */
    fun cacheStartup(edit: (JSONObject) -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        val startup = JSONObject(app.resources.openRawResource(R.raw.startup).bufferedReader().readText())
        edit(startup)
        val url = "http://127.0.0.1:8080/startup/${App.instance!!.startUpPackageName}.json"
        // The file name is the md5 of the url with the version 0 appended, for example md5 of
        // ".../startup/<package>.json0". startUpPackageName is read from App.instance, so App.init
        // must have run.
        File(app.filesDir, md5(url + 0)).writeText(startup.toString())
    }

    /** The config a previous run fetched, kept as [cacheStartup] keeps the startup data: the shipped android_config.xml with [edit] applied. */
    fun cacheConfig(edit: (String) -> String) {
        val app = RuntimeEnvironment.getApplication()
        val config = app.resources.openRawResource(R.raw.android_config).bufferedReader().readText()
        // The file is named as for the startup data, but the url comes from the config_url string
        // resource, so the cached file follows any change to that resource.
        File(app.filesDir, md5(app.getString(R.string.config_url) + 0)).writeText(edit(config))
    }

    /** Pumps the main looper, with short real sleeps for background work, until [done] or the timeout. */
    fun pumpUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        // done is tested before each pass, so a condition that already holds returns at once
        // without idling. Running out of time is not an error here; callers check the outcome
        // themselves.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives background threads time to post to the main looper before the next
            // idle. It is skipped once done holds, so the caller sees the state as soon as it
            // exists.
            if (!done()) Thread.sleep(20)
        }
    }
}
