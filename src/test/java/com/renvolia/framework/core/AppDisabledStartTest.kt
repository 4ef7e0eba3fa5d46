/*
 * Runs the core's start against a config feed served by a local MockWebServer and checks what the
 * start callback is told. Each test calls Core.init(app) first and then starts the core with a
 * CoreConfig whose only feed points at the server. It then polls until Core.initialised is true or
 * ten seconds pass, draining the main looper on every pass. The first test checks that a version
 * block shows the disabled dialog and sends no status. The second checks that repeat starts are
 * each answered once the core is up.
 */
package com.renvolia.framework.core

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.context2.ActivityLifecycleTracker
import app.feed.http.ContextHolder
import app.feed.http.FeedConfig
import app.feed.http.HttpFeedProvider
import app.log.AppLogger
import com.renvolia.framework.base.core.startup.AIMFrameworkStartupCallback
import com.renvolia.framework.feed.Feed
import com.renvolia.templateapp.R
import feedmanager.FeedManagerConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The core's start with a config feed that disables this app version: the core shows the disabled
 * dialog over the current screen with the version reason and does not report the app initialised.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDisabledStartTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server, and tearDown
     * shuts it down.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun `a config feed that disables this version stops the start with the disabled dialog`() {
        val app: Application = RuntimeEnvironment.getApplication()
        // The tracker is registered before the activity is built, so it sees that activity start
        // and the core has a current screen to put the dialog over.
        app.registerActivityLifecycleCallbacks(ActivityLifecycleTracker)
        ContextHolder.init(app)
        Feed.init(app)
        Core.init(app)
        // The theme is set before setup because AppCompatActivity refuses to create itself without
        // an AppCompat theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply {
            get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        }.setup().get()
        // The minimum version code is set above this build's, so the version check stops the start
        // while the disabled flag stays false. That is why the dialog shows the version text.
        server.enqueue(MockResponse().setBody("""<config><app disabled="false" minAppVersionCode="999999"/></config>"""))
        server.start()
        val statuses = mutableListOf<AIMFrameworkStartupCallback.Status>()

        Core.init(
            CoreConfig(AppLogger, FeedManagerConfig(HttpFeedProvider(
                FeedConfig(feedName = "ConfigFeed", url = server.url("/android_config.xml").toString(), res = R.raw.android_config, cache = false)
            ))),
            object : AIMFrameworkStartupCallback {
                override fun onCompleteWithStatus(status: AIMFrameworkStartupCallback.Status) { statuses += status }
            }
        )
        val end = System.currentTimeMillis() + 10_000
        // In this test the loop may run to its ten-second limit. Each pass runs posted main-thread
        // work, such as the dialog's fragment transaction, and sleeps 50 ms so the background
        // fetch can move on.
        while (!Core.initialised && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // A last drain runs anything posted after the final pass of the loop.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("AppDisabledDialog") as DialogFragment
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals(
            app.getString(CoreStrings.app_disabled_for_app_version_dialog_error_text),
            dialog.dialog!!.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
        )
        // A blocked start never reaches the callback, so no status at all is recorded.
        assertTrue(statuses.isEmpty())
    }

    @Test
    fun `every start after the core is initialised is answered`() {
        val app: Application = RuntimeEnvironment.getApplication()
        ContextHolder.init(app)
        Feed.init(app)
        Core.init(app)
        server.enqueue(MockResponse().setBody("""<config><app disabled="false"/></config>"""))
        server.start()
        val config = CoreConfig(AppLogger, FeedManagerConfig(HttpFeedProvider(
            FeedConfig(feedName = "ConfigFeed", url = server.url("/android_config.xml").toString(), res = R.raw.android_config, cache = false)
        )))
        val statuses = mutableListOf<AIMFrameworkStartupCallback.Status>()
        val callback = object : AIMFrameworkStartupCallback {
            override fun onCompleteWithStatus(status: AIMFrameworkStartupCallback.Status) { statuses += status }
        }
        Core.init(config, callback)
        val end = System.currentTimeMillis() + 10_000
        while (!Core.initialised && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // This drops whatever the first start reported, so only the two repeat calls are counted.
        statuses.clear()

        Core.init(config, callback)
        Core.init(config, callback)
        // clearDown resets the core for later tests and adds no status of its own. The assertion
        // after it still sees exactly two entries, both ALREADY_INITIALISED, delivered during the
        // calls themselves.
        Core.clearDown()

        assertEquals(List(2) { AIMFrameworkStartupCallback.Status.ALREADY_INITIALISED }, statuses)
    }
}
