/*
 * Checks the static logging front ends. Logger passes each call to whatever Logger is installed in
 * Logger.logger, tagged with a readable name of its source. SdkLogger writes to the LogSink given
 * to setLogger, and without one it falls back to Logger. tearDown clears both because they are
 * static and would leak into later tests.
 */
package logging

import com.obleno.common.log.LogType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Log lines of every part go through the static Logger to the logger the app installs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoggingTest {

    /**
     * Records each call as level letter, tag, throwable message if any, and message parts joined
     * by |, so one list compares whole lines.
     */
    private class Recorder : Logger {
        val lines = mutableListOf<String>()
        override fun addAditionalProvider(provider: LogProvider) {}
        override fun removeAdditionalProvider(provider: LogProvider) {}
        override fun v(tag: String, vararg message: String) { lines += "V $tag ${message.joinToString("|")}" }
        override fun v(tag: String, throwable: Throwable, vararg message: String) { lines += "V $tag ${throwable.message} ${message.joinToString("|")}" }
        override fun d(tag: String, vararg message: String) { lines += "D $tag ${message.joinToString("|")}" }
        override fun d(tag: String, throwable: Throwable, vararg message: String) { lines += "D $tag ${throwable.message} ${message.joinToString("|")}" }
        override fun i(tag: String, vararg message: String) { lines += "I $tag ${message.joinToString("|")}" }
        override fun i(tag: String, throwable: Throwable, vararg message: String) { lines += "I $tag ${throwable.message} ${message.joinToString("|")}" }
        override fun w(tag: String, vararg message: String) { lines += "W $tag ${message.joinToString("|")}" }
        override fun w(tag: String, throwable: Throwable, vararg message: String) { lines += "W $tag ${throwable.message} ${message.joinToString("|")}" }
        override fun e(tag: String, vararg message: String) { lines += "E $tag ${message.joinToString("|")}" }
        override fun e(tag: String, throwable: Throwable, vararg message: String) { lines += "E $tag ${throwable.message} ${message.joinToString("|")}" }
    }

    /**
     * An object that logs through the top-level d and e helpers; its lines carry the simple name
     * FeedLoader as tag, and e puts the exception's message before the text.
     */
    private object FeedLoader {
        fun start() = d("init")
        fun fail(e: Exception) = e(this, e, "Error loading feed")
    }

    @After
    fun tearDown() {
        Logger.logger = null
        SdkLogger.setLogger(null)
    }

    @Test
    fun linesReachTheInstalledLoggerTaggedWithTheirSource() {
        val recorder = Recorder()
        Logger.logger = recorder

        FeedLoader.start()
        FeedLoader.fail(IllegalStateException("timeout"))
        // A direct call with an explicit tag; the two message parts arrive joined as Core|ready.
        Logger.i("Startup", "Core", "ready")

        assertEquals(
            listOf("D FeedLoader init", "E FeedLoader timeout Error loading feed", "I Startup Core|ready"),
            recorder.lines
        )
    }

    @Test
    fun anonymousSourcesAreNamedAfterTheirEnclosingClass() {
        val source = object {}
        // An anonymous object is named by its class name without the package, keeping the $-joined
        // class, function and variable parts; for a Class argument the simple name is used.
        assertEquals("LoggingTest\$anonymousSourcesAreNamedAfterTheirEnclosingClass\$source\$1", Logger.getLogFriendlyName(source))
        assertEquals("String", Logger.getLogFriendlyName(String::class.java))
    }

    @Test
    fun sdkLinesGoToTheIntegratorsSinkInsteadOfTheAppLogger() {
        val recorder = Recorder()
        Logger.logger = recorder
        val sunk = mutableListOf<String>()
        SdkLogger.setLogger(object : LogSink {
            override fun log(type: LogType, tag: String, message: String) { sunk += "$type $tag $message" }
        })

        // With a sink set, lines reach it with the LogType as written, and logCritical uses type e
        // and tag AdSDK; the installed Logger sees nothing.
        SdkLogger.log(LogType.w, "Initialization", "not ready")
        SdkLogger.logCritical("SDK should be initialized")

        assertEquals(listOf("w Initialization not ready", "e AdSDK SDK should be initialized"), sunk)
        assertEquals(emptyList<String>(), recorder.lines)

        // Without a sink the same call reaches Logger, where the recorder writes the level as D.
        SdkLogger.setLogger(null)
        SdkLogger.log(LogType.d, "Collector", "polling cleanup")
        assertEquals(listOf("D Collector polling cleanup"), recorder.lines)
    }
}
