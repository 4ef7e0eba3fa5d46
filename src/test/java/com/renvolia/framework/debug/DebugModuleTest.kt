/*
 * Checks the debug module in two ways: logging through AppLogger after the init provider has run,
 * and the output of the build info dumpapp command. The dump helper runs a command against a
 * stream held in memory and returns its text. The plugin list the command prints depends on
 * Debug.config, which the second test swaps between runs.
 */
package com.renvolia.framework.debug

import android.app.Application
import app.appinfo.PackageInfos
import app.core.AppContextHolder
import app.dumpapp.BuildInfoCommand
import app.dumpapp.CommandArgs
import app.log.AppLogger
import logprovider.AdditionalLogProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * The debug module as the app starts it (InitProvider runs Debug.init, App.kt adds the logcat
 * provider and the dumpapp commands): logging goes through AppLogger to logcat, and the build
 * info command answers from the running package.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugModuleTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * These arguments report no further argument, so each command runs with its name alone.
     */
    private val noArgs = object : CommandArgs {
        override fun nextOptionalArg(): String? = null
    }

    private fun dump(command: String): String {
        val out = ByteArrayOutputStream()
        // The stream flushes on every write, and use closes it before the buffer is read. trimEnd
        // drops the trailing newline so the assertions compare the bare text.
        PrintStream(out, true).use { BuildInfoCommand().dump(command, noArgs, it) }
        return out.toString().trimEnd()
    }

    @Test
    fun `init makes AppLogger the app logger and its messages reach logcat`() {
        // ContentProvider.attachInfo calls the provider's onCreate, which is how the system would
        // start it at launch.
        InitProvider().apply { attachInfo(context, null) }
        assertEquals(context.packageName, Debug.appContext?.packageName)
        assertSame(AppLogger, AppContextHolder.logger)

        AppLogger.addAditionalProvider(AdditionalLogProvider())
        AppLogger.w("Net", "timeout", "retrying")

        // All AppLogger output is logged under the "ACME" tag. The call w("Net", "timeout",
        // "retrying") comes out as "Net : timeout: retrying".
        val logged = ShadowLog.getLogsForTag("ACME").map { it.msg }
        // The whole captured list is the failure message, so a mismatch shows what was logged.
        assertTrue(logged.toString(), "Net : timeout: retrying" in logged)
    }

    @Test
    fun `build info command prints the package version and the configured plugins`() {
        Debug.init(context)
        assertEquals("${PackageInfos.getVersionName(context)} : ${PackageInfos.getVersionCode(context)}", dump("version"))

        Debug.config = DebugConfig(dumpCommands = emptyList())
        // With no dump commands configured, the command prints its fallback sentence instead of a
        // list.
        assertEquals("There are no plugins available for this app other than this one (bscinfo)", dump("list_plugins"))

        Debug.config = DebugConfig(dumpCommands = listOf(BuildInfoCommand()))
        assertEquals("bscinfo", dump("list_plugins"))
        // A command name the command doesn't know prints nothing.
        assertEquals("", dump("unknown"))
    }
}
