/*
 * Sends log calls to the LogProvider list held by the current LogConfig, and can copy this
 * process's logcat output into rotating files in the app cache directory. init swaps in a config
 * and, when enableCacheLog is set, deletes old cache files and starts a logcat child process
 * writing there; getLogFileUris later turns the files that exist into FileProvider content URIs.
 * Each level method joins the tag and message parts into one string and passes it to every
 * provider under the fixed tag "ACME".
 */
package app.log

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.renvolia.framework.base.debug.log.LogLevel
import com.renvolia.framework.debug.Debug
import java.io.File
import logging.LogProvider
import logging.Logger

object AppLogger : Logger {

    /**
     * Starts as the shared LogConfig.defaultConfig. Providers are added to whichever config is
     * current, so providers added before init are dropped unless init receives that same instance.
     */
    private var config = LogConfig.defaultConfig

    fun init(logConfig : LogConfig) {
        config = logConfig
        // Runs on every init with the flag set, so each such call deletes the files and starts
        // another logcat process.
        if (config.enableCacheLog) startCacheLog()
    }

    /**
     * Checks "app_log.txt", ".1" and ".2" in cacheDir and keeps only files that exist, so the
     * result can be empty; it is also empty when Debug.appContext is null.
     */
    fun getLogFileUris() : ArrayList<Uri> {
        val uris = arrayListOf<Uri>()
        val context = Debug.appContext
        context?.let { c ->
            (0 until 3).forEach {
                val n = if (it > 0) ".$it" else ""
                // FileProvider throws IllegalArgumentException if the file is outside the paths
                // configured for this authority, and the URI is built before the existence check.
                val uri = FileProvider.getUriForFile(c, c.packageName + ".debug.InitProvider", File(c.cacheDir, "app_log.txt$n"))
                if (File(Debug.appContext?.cacheDir, "app_log.txt$n").exists()) uris.add(uri)
            }
        }
        return uris
    }

    /**
     * delete only returns false for a missing file, so a first run needs no checks here.
     */
    private fun cleanCacheLogs() {
        val context = Debug.appContext
        context?.let {
            val dir = context.cacheDir
            val logFile = File(dir, "app_log.txt")
            logFile.delete()
            val logFile2 = File(dir, "app_log.txt.1")
            logFile2.delete()
        }
    }

    private fun startCacheLog() {
        cleanCacheLogs()
        val logFile = File(Debug.appContext?.cacheDir, "app_log.txt")
        // -f sets the output file, -r 1024 rotates at 1024 KB, -n 2 keeps two rotated files, and
        // --pid limits output to this process.
        Runtime.getRuntime().exec(arrayOf("logcat", "-f", logFile.absolutePath, "-r", "1024", "-n", "2", "--pid", android.os.Process.myPid().toString()))
        // Goes through i, so it reaches only the providers registered at this point.
        i("Log", "Cache log started")
    }

    /**
     * Example: formatMessage("Net", "GET", "404") gives "Net : GET: 404"; with no message parts it
     * gives "Net : ".
     */
    private fun formatMessage(tag : String, vararg message : String) = "$tag : ${message.joinToString(": ")}"

    override fun addAditionalProvider(provider: LogProvider) {
        // Duplicates are detected with equals, so the same provider is registered only once.
        if (config.additionalLogProviders.contains(provider)) return
        config.additionalLogProviders.add(provider)
    }

    /**
     * With the default CopyOnWriteArrayList, forEach iterates a snapshot, so providers added or
     * removed during a call only affect later calls.
     */
    override fun d(tag: String, vararg message: String) {
        val m = formatMessage(tag, *message)
        config.additionalLogProviders.forEach { it.d("ACME", m) }
        // Providers are called whatever logLevelDefaultProvider is; this check compares the
        // numeric level values only.
        if (config.logLevelDefaultProvider.value >= LogLevel.DEBUG.value) {
            // nothing is written for the default level
        }
    }

    /**
     * The throwable is passed to providers separately and is not part of the formatted message.
     */
    override fun d(
        tag: String,
        t: Throwable,
        vararg message: String
    ) {
        val m = formatMessage(tag, *message)
        config.additionalLogProviders.forEach { it.d("ACME", t, m) }
        if (config.logLevelDefaultProvider.value >= LogLevel.DEBUG.value) {
            // nothing is written for the default level
        }
    }

    override fun e(tag: String, vararg message: String) {
        val m = formatMessage(tag, *message)
        config.additionalLogProviders.forEach { it.e("ACME", m) }
        if (config.logLevelDefaultProvider.value >= LogLevel.ERROR.value) {
            // nothing is written for the default level
        }
    }

    override fun e(
        tag: String,
        t: Throwable,
        vararg message: String
    ) {
        val m = formatMessage(tag, *message)
        config.additionalLogProviders.forEach { it.e("ACME", t, m) }
        if (config.logLevelDefaultProvider.value >= LogLevel.ERROR.value) {
            // nothing is written for the default level
        }
    }

    override fun i(tag: String, vararg message: String) {
        val m = formatMessage(tag, *message)
        config.additionalLogProviders.forEach { it.i("ACME", m) }
        if (config.logLevelDefaultProvider.value >= LogLevel.INFO.value) {
            // nothing is written for the default level
        }
    }

    override fun i(
        tag: String,
        t: Throwable,
        vararg message: String
    ) {
        val m = formatMessage(tag, *message)
        config.additionalLogProviders.forEach { it.i("ACME", t, m) }
        if (config.logLevelDefaultProvider.value >= LogLevel.INFO.value) {
            // nothing is written for the default level
        }
    }

    override fun removeAdditionalProvider(provider: LogProvider) {
        // Matches by equals; removing a provider that is not registered does nothing.
        config.additionalLogProviders.remove(provider)
    }

    override fun v(tag: String, vararg message: String) {
        val m = formatMessage(tag, *message)
        config.additionalLogProviders.forEach { it.v("ACME", m) }
        if (config.logLevelDefaultProvider.value >= LogLevel.VERBOSE.value) {
            // nothing is written for the default level
        }
    }

    override fun v(
        tag: String,
        t: Throwable,
        vararg message: String
    ) {
        val m = formatMessage(tag, *message)
        config.additionalLogProviders.forEach { it.v("ACME", t, m) }
        if (config.logLevelDefaultProvider.value >= LogLevel.VERBOSE.value) {
            // nothing is written for the default level
        }
    }

    override fun w(tag: String, vararg message: String) {
        val m = formatMessage(tag, *message)
        config.additionalLogProviders.forEach { it.w("ACME", m) }
        if (config.logLevelDefaultProvider.value >= LogLevel.WARNING.value) {
            // nothing is written for the default level
        }
    }

    override fun w(
        tag: String,
        t: Throwable,
        vararg message: String
    ) {
        val m = formatMessage(tag, *message)
        config.additionalLogProviders.forEach { it.w("ACME", t, m) }
        if (config.logLevelDefaultProvider.value >= LogLevel.WARNING.value) {
            // nothing is written for the default level
        }
    }
}
