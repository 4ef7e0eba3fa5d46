/*
 * Process-wide debug toolkit. init stores the app context weakly, configures logging from
 * BuildConfig values, sets up accelerometer shake detection and registers for activity lifecycle
 * callbacks. Resume and pause attach and detach the shake detector and track the current activity.
 * A shake at or above the threshold opens the debug dialog on an AppCompatActivity. Sending logs
 * gathers build and device info, log file URIs and an optional screenshot, and hands them to
 * ShareSender. init must run before appContext or the config setter is used, because context is
 * lateinit.
 */
package com.renvolia.framework.debug

import android.app.Activity
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import app.core.AppContextHolder
import app.appinfo.BuildConfigReader
import app.appinfo.PackageInfos
import app.log.AppLogger
import app.log.LogConfig
import com.facebook.stetho.Stetho
import com.facebook.stetho.dumpapp.DumperPlugin
import com.renvolia.framework.base.debug.log.LogLevel
import aim.tester.TesterBase as DebugModule
import app.debugdialog.DebugDialogFragment
import app.debuginfo.BuildInfo
import app.debuginfo.DeviceInfo
import app.dumpapp.BuildInfoCommand
import app.dumpapp.DumpPluginAdapter
import app.lifecycle.ActivityLifecycleListener
import logging.Logger
import app.screenshot.ScreenshotHelper
import shake.ShakeDetector
import app.share2.ShareSender
import java.lang.ref.WeakReference
import java.util.Locale

object Debug: DebugModule<DebugConfig>(), ShakeDetector.OnShakeListener, ActivityLifecycleListener, DebugDialogFragment.DebugDialogListener {

    /**
     * Reading appContext before init assigns this throws UninitializedPropertyAccessException.
     */
    lateinit var context: WeakReference<Context>

    private var sensorManager: SensorManager? = null
    private var shakeSensor: Sensor? = null
    private var shakeDetector: ShakeDetector? = null

    /**
     * Taken from SEND_DEBUG_ON_SHAKE; while false, onShake never opens the dialog.
     */
    private var sendDebugOnShake: Boolean = false

    /**
     * The most recently resumed activity, held weakly so it is not kept alive after it finishes.
     */
    private var activityRef: WeakReference<Activity>? = null

    /**
     * The dialog currently shown, if any; it is cleared on cancel or dismiss so a later shake can
     * open a new one.
     */
    private var debugDialog: DebugDialogFragment? = null

    /**
     * Ensures Stetho.initialize runs at most once per process; it is never reset.
     */
    private var stethoInitialized = false

    override var config: DebugConfig = DebugConfig.defaultConfig
        set(value) {
            field = value
            // Stetho starts when a config is assigned, not in init; a config assigned before init
            // throws here because context is not yet set.
            appContext?.let { initStetho(it, value) }
        }

    val appContext: Context?
        get() = context.get()

    /**
     * Diagonal size by Pythagoras. Example: 1080 x 1920 px at 440 dpi gives 2.4545 and 4.3636
     * inches, so sqrt(6.025 + 19.041) = 5.0066, which rounds to 5.01.
     */
    private fun collectDeviceInfo(context: Context): DeviceInfo {
        val dm = context.resources.displayMetrics
        val screenWidth = dm.widthPixels
        val screenHeight = dm.heightPixels
        var screenSizeInches = 0.0
        var screenDensity = 0
        try {
            val wi = screenWidth.toFloat() / dm.xdpi
            val hi = screenHeight.toFloat() / dm.ydpi
            val x = Math.pow(wi.toDouble(), 2.0)
            val y = Math.pow(hi.toDouble(), 2.0)
            // Formatting with Locale.US keeps the decimal point a '.', so parseDouble can read the
            // rounded text back.
            screenSizeInches = java.lang.Double.parseDouble("%.2f".format(Locale.US, Math.sqrt(x + y)))
        } catch (e: NumberFormatException) {
            Logger.w(this, e)
        }

        try {
            // density is a multiple of 160 dpi; for example, 2.75 * 160 = 440.
            screenDensity = (dm.density * 160f).toInt()
        } catch (e: NumberFormatException) {
            Logger.w(this, e)
        }

        return DeviceInfo(
                Build.MANUFACTURER,
                Build.BRAND,
                android.os.Build.MODEL,
                Build.VERSION.SDK_INT.toString(),
                "$screenHeight * $screenWidth pixels",
                "$screenSizeInches inches",
                "$screenDensity dpi",
                "${Runtime.getRuntime().maxMemory() / 1000000} MB")
    }

    private fun getEmailSubject(context: Context): String {
        // The configured subject wins; otherwise the subject is the localized log_file label
        // followed by the package name.
        return config.debugEmailSubject ?: "${context.getString(DebugStrings.log_file)} ${context.packageName}"
    }

    fun getBuildInfo(context: Context): BuildInfo = BuildInfo(
            PackageInfos.getVersionName(context),
            PackageInfos.getVersionCode(context),
            BuildConfigReader.getBuildConfigStringValue(context,"BUILD_TYPE") ?: "unknown"
    )

    private fun initStetho(context: Context, config: DebugConfig) {

        if (stethoInitialized) return

        // Only dev and debug builds start Stetho. Other build types leave the flag false, so each
        // later config assignment checks again.
        if (getBuildInfo(context).buildType == "dev" || getBuildInfo(context).buildType == "debug") {

            Stetho.initialize(
                    Stetho.newInitializerBuilder(context)
                            .enableDumpapp { createDumperPlugins(context, config) }
                            .build()
            )
            stethoInitialized = true
        }
    }

    private fun createDumperPlugins(context: Context, config: DebugConfig): Iterable<DumperPlugin> {
        val builder = Stetho.DefaultDumperPluginsBuilder(context)
        // The built-in build-info command is registered first, then the configured commands in
        // list order.
        builder.provide(DumpPluginAdapter(BuildInfoCommand()))

        for (plugin in config.dumpCommands) {
            builder.provide(DumpPluginAdapter(plugin))
        }

        return builder.finish()
    }

    fun init(context: Context) {
        this.context = WeakReference(context)

        // Missing boolean BuildConfig fields default to false.
        val currentLevel = BuildConfigReader.getBuildConfigIntValue(appContext,"LOG_LEVEL")
        val logLevel = LogLevel.getLevel(currentLevel)
        val logCacheEnabled = BuildConfigReader.getBuildConfigBooleanValue(appContext,"CACHE_LOGS") ?: false
        sendDebugOnShake = BuildConfigReader.getBuildConfigBooleanValue(appContext,"SEND_DEBUG_ON_SHAKE") ?: false

        AppLogger.init(LogConfig(logLevel, logCacheEnabled))

        AppContextHolder.logger = AppLogger

        // Shake detection
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        this.sensorManager = sensorManager
        shakeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        shakeDetector = ShakeDetector()
        // The detector gets sensor events only while an activity is resumed; see
        // onActivityResumed.
        shakeDetector?.addOnShakeListener(this)

        // If the context is not an Application, the callbacks are never registered, so shake
        // detection never starts.
        try {
            (appContext as Application).registerActivityLifecycleCallbacks(this)
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }

        //collect the basic info and log it
        Logger.d(this, collectDeviceInfo(context).toString())
    }

    override val isAimTester: Boolean
        get() = appContext?.let { PreferenceManager.getDefaultSharedPreferences(it).getBoolean("is_aim_tester", false) } ?: false

    fun setIsAimTester(isAimTester: Boolean) {
        appContext?.let {
            // commit writes synchronously on the calling thread.
            PreferenceManager.getDefaultSharedPreferences(it).edit().putBoolean("is_aim_tester", isAimTester).commit()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Stops accelerometer updates whenever an activity pauses; the next resume registers them
        // again.
        sensorManager?.unregisterListener(shakeDetector)
    }

    override fun onActivityResumed(activity: Activity) {
        sensorManager?.registerListener(shakeDetector, shakeSensor, SensorManager.SENSOR_DELAY_UI)
        activityRef = null
        // Used later as the screenshot source and as the host for the dialog.
        activityRef = WeakReference(activity)
    }

    override fun onDebugDialogCancel() {
        // Detaching the listener and dropping the reference lets the next shake create a fresh
        // dialog.
        debugDialog?.setListener(null)
        debugDialog = null
    }

    override fun onDebugDialogDismissed() {
        debugDialog?.setListener(null)
        debugDialog = null
    }

    override fun onShake(count: Int) {
        // Example: with shakeTriggerCount 2, a count of 1 is ignored and a count of 2 opens the
        // menu.
        if (count >= config.shakeTriggerCount && sendDebugOnShake) {
            activityRef?.get()?.let {

                // Only an AppCompatActivity can host the dialog because it needs
                // supportFragmentManager; other activities are skipped silently.
                when (it) {
                    is AppCompatActivity -> {
                        // Keeps a second shake from stacking another dialog over a visible one.
                        val dialogShowing = debugDialog?.dialog?.isShowing ?: false
                        if (!dialogShowing) {
                            showDebugMenu(it)
                        }
                    }
                }
            }
        }
    }

    fun sendLog() {
        appContext?.let {
            // No screenshot is attached; nothing is sent if the context is gone.
            sendEmail(it, config.debugEmailRecipients, getEmailSubject(it), null)
        }
    }

    fun sendLogWithScreenshot() {
        val activity = activityRef?.get()
        activity?.let {
            // The root of the decor view covers the whole window, including the system bar areas
            // drawn by the app.
            val windowView = it.window.decorView.rootView
            sendLogWithScreenshot(windowView)
        }
    }

    fun sendLogWithScreenshot(view: View) {
        appContext?.let {
            val screenShot = ScreenshotHelper.takeScreenshotOfRootView(view)
            // Storing runs only if the capture succeeded; a null uri sends the email without an
            // attachment.
            val uri = screenShot?.let { screenshot -> ScreenshotHelper.storeScreenshot(it, screenshot, "screenshot.png") }
            sendEmail(it, config.debugEmailRecipients, getEmailSubject(it), uri)
        }
    }

    private fun sendEmail(context: Context, debugEmailRecipients: Array<String>, subject: String, screenshotUri: Uri?) {
        var deviceInfoForEmail = ""

        deviceInfoForEmail += getBuildInfo(context).toString() + "\n"

        val deviceInfo = collectDeviceInfo(context)
        // The body is the build info, a blank line, then the device info.
        deviceInfoForEmail += if (deviceInfo != null) "\n" + deviceInfo else ""

        val logFiles = AppLogger.getLogFileUris()

        if (screenshotUri != null) {
            // The screenshot is appended after the log file URIs.
            logFiles.add(screenshotUri)
        }

        val sender = ShareSender(debugEmailRecipients, subject, deviceInfoForEmail, logFiles)

        sender.send(context)
    }

    fun showDebugMenu(activity: AppCompatActivity) {
        val fragmentManager = activity.supportFragmentManager
        val fts = fragmentManager.beginTransaction()
        // Any existing dialog with the same tag is removed in the same transaction, and the back
        // stack entry lets Back undo it.
        val fragment = fragmentManager.findFragmentByTag("debug_dialog")
        if (fragment != null) {
            fts.remove(fragment)
        }
        fts.addToBackStack(null)

        // Create and show the dialog.
        val dialog = DebugDialogFragment()
        dialog.setListener(this)
        debugDialog = dialog
        // show(transaction, tag) commits the transaction built above.
        debugDialog?.show(fts, "debug_dialog")
    }

    fun startCheckingForAppUpdates() {
        appContext?.let {
            val buildType = BuildConfigReader.getBuildConfigStringValue(it, "BUILD_TYPE")
            // Does nothing when no updater is configured; BUILD_TYPE may be null.
            config.appUpdater?.beginCheckingForUpdates(it, buildType, null) {/* Nothing additional to do */ }
        }
    }
}
