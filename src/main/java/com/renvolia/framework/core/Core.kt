/*
 * Core is a singleton that starts the framework in two steps. First, init(context) keeps a weak
 * reference to the context and makes sure an installation id is stored; this must run before
 * anything calls getContext, because contextWR is lateinit. Second, init(coreConfig, callback) may
 * wait for a connection, hands app-close handling to the lifecycle manager and sets up dynamic
 * hosts. It then streams a config feed on the main dispatcher, and each result goes to
 * handleConfigFeedResult. That method sets the initialised and initialising flags and runs the
 * update checkers before the startup callback gets its status. clearDown stops the feed and resets
 * the flags.
 */
package com.renvolia.framework.core

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import app.core.AppContextHolder
import app.appinfo.BuildConfigReader
import com.renvolia.framework.base.core.startup.AIMFrameworkStartupCallback
import com.renvolia.framework.core.appdisabled.AppDisabledChecker
import com.renvolia.framework.utils.connectivity.ConnectivityDialog
import com.renvolia.framework.utils.connectivity.isConnected
import com.renvolia.framework.utils.dynamichost.DynamicHostManager
import app.config3.AppConfigReader as AppConfig
import app.config3.BackPressExitHandler
import app.config3.CoreConfigInitializer
import feed.xml.ConfigFeed
import feed.xml.ConfigFeedData
import dialog.DisabledAppDialogFragment
import feed2.FeedResult
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import logging.d
import logging.i

/**
 *
 * The core of the framework
 * Responsible for initialising the framework core.
 * Will check app connectivity if a connection is required.
 * Will request a config from the supplied [CoreConfig.configFeedConfig]
 * Will start an optional set of app update checkers
 */
object Core : CoreConfigInitializer<CoreConfig>, BackPressExitHandler {

    /**
     * Blocks a second round of update checks while one is still waiting on its checkers; the last
     * checker callback or clearDown resets it.
     */
    internal var updateInProgress = false
    /**
     * Read through getContext, which throws if init(context) has not assigned it yet.
     */
    lateinit var contextWR: WeakReference<Context>

    private var coreConfig: CoreConfig? = null

    /**
     * A new feed is created on each init pass that gets past the connection and
     * already-initialised checks; appConfig stays null until then.
     */
    internal var configFeed: ConfigFeed? = null

    override val appConfig: AppConfig?
        get() = configFeed?.config

    var initialised = false
    private var initialising = false

    /**
     * Until init swaps in coreConfig.appCloseBehaviour, exits go to this default, which calls
     * clearDown.
     */
    private var appCloseBehaviour: BackPressExitHandler = DefaultAppCloseBehaviour()

    override fun handleExitFromBackPress(activity: Activity)
            = appCloseBehaviour.handleExitFromBackPress(activity)

    override fun handleExitFromTaskRemove()
            = appCloseBehaviour.handleExitFromTaskRemove()

    override fun isInitialised()
            = initialised

    /**
     * A call made while initialising is still true returns without invoking startupCallback.
     */
    override fun init(coreConfig: CoreConfig, startupCallback: AIMFrameworkStartupCallback) {
        if (!initialising) {
            initialising = true
            this.coreConfig = coreConfig

            AppContextHolder.logger = coreConfig.logger

            i("Initialising core...")

            // Only the first feed result reaches the startup callback; the variable is set to null
            // after that result is handled.
            var configFeedResultsCallback: AIMFrameworkStartupCallback? = startupCallback

            if (coreConfig.requiresInternetConnection) {
                val context = getContext()
                // If the context has been collected, the connection check is skipped and init
                // carries on.
                if (context != null && !context.isConnected()) {
                    i("Device is not connected and connection is required, showing connection dialog")
                    // If the dialog cannot be shown, init carries on without a connection.
                    // Otherwise the listener calls init again once a connection exists, and that
                    // call passes the guard because initialising is reset first.
                    if (showConnectionDialog(coreConfig, object : ConnectivityDialog.ConnectionListener {
                            override fun connectionEstablished() {
                                init(coreConfig, startupCallback)
                            }
                        })) {
                        // allow init to run again once the connection is established
                        initialising = false
                        return
                    }
                }
            }

            // This check comes after the connectivity step, so a repeated init after success only
            // reports ALREADY_INITIALISED.
            if (initialised) {
                i("Initialisation canceled, already initialised")
                initialising = false
                startupCallback.onCompleteWithStatus(AIMFrameworkStartupCallback.Status.ALREADY_INITIALISED)
                return
            }

            appCloseBehaviour = coreConfig.appCloseBehaviour
            i("Start monitoring for app closures...")

            // start tracking app lifecycle changes and if it closes for good
            coreConfig.lifecycleManager.setAppCloseBehaviour(this)

            val context = getContext()
            if (context != null) {
                DynamicHostManager.initHosts(context, CoreResourceIds.dynamic_hosts)
            }

            // begin loading config feed

            configFeed = ConfigFeed(coreConfig.configFeedConfig)

            // This scope is not tied to any lifecycle; the coroutine ends when the feed's channel
            // closes, for example through stopFeed in clearDown.
            CoroutineScope(Dispatchers.Main).launch {
                i("Loading config feed...")
                configFeed?.startFeedAsync(this@launch)?.consumeEach {
                    handleConfigFeedResult(it, configFeedResultsCallback, coreConfig)
                    configFeedResultsCallback = null
                }
            }

        }
    }

    /**
     * There are three outcomes. A successful result with data, before initialisation, marks the
     * core initialised. A failed result or missing data reports an unexpected error. A successful
     * result after initialisation does nothing.
     */
    private fun handleConfigFeedResult(result: FeedResult<ConfigFeedData>, callback: AIMFrameworkStartupCallback?, coreConfig: CoreConfig) {
        val configFeed = result.data
        if (result.successful == true && configFeed != null && !initialised) {
            i("Config feed loaded")

            val disabledChecker = AppDisabledChecker(configFeed, contextWR)

            // In this branch the startup callback is never invoked, because the update-check
            // callback is empty.
            if (disabledChecker.isAppDisabled) {
                i("App has been disabled")
                initialised = true
                initialising = false

                val activity = coreConfig.lifecycleManager.currentActivity
                if (activity is AppCompatActivity)
                    DisabledAppDialogFragment(disabledChecker.reason?.reason)
                            .show(activity.supportFragmentManager, "AppDisabledDialog")

                // before final status callback, check for updates...
                checkForUpdates(coreConfig, configFeed) { }
            } else {
                initialised = true
                initialising = false

                // before final status callback, check for updates...
                checkForUpdates(coreConfig, configFeed) {
                    callback?.onCompleteWithStatus(AIMFrameworkStartupCallback.Status.STATUS_INITIALISED)
                }
            }
        } else if (result.successful != true || configFeed == null) {
            // initialised stays false, so a later init call can retry.
            initialising = false

            // before final status callback, check for updates...
            checkForUpdates(coreConfig, configFeed) {
                callback?.onCompleteWithStatus(AIMFrameworkStartupCallback.Status.STATUS_UNEXPECTED_ERROR)
            }
        }
    }

    /**
     * If a round is already in progress, this returns without calling callback, and that status
     * report is lost.
     */
    private fun checkForUpdates(coreConfig: CoreConfig, configFeed: AppConfig?, callback: () -> Unit) {
        // start app version updater
        if (!updateInProgress) {
            updateInProgress = true
            val context = getContext()
            if (context != null) {
                val buildType = BuildConfigReader.getBuildConfigStringValue(context, "BUILD_TYPE")
                context.i("BuildType : $buildType")

                var updatesChecked = 0

                // With no updaters the callback runs at once and updateInProgress is cleared.
                if (coreConfig.updateCheckers.isEmpty()) {
                    callback()
                    updateInProgress = false
                } else for (u in 0 until coreConfig.updateCheckers.size) {
                    coreConfig.updateCheckers[u].beginCheckingForUpdates(context, buildType, configFeed) {
                        updatesChecked++
                        if (updatesChecked >= coreConfig.updateCheckers.size) {
                            callback()
                            updateInProgress = false
                        }
                    }
                }
            } else {
                // With no context, no checker runs and the callback fires at once.
                callback()
                updateInProgress = false
            }
        }
    }

    private fun showConnectionDialog(coreConfig: CoreConfig, connectionDialogCallback: ConnectivityDialog.ConnectionListener): Boolean {
        val activity = coreConfig.lifecycleManager.currentActivity
        // The isStateSaved check avoids showing a fragment after the state has been saved, which
        // the FragmentManager rejects.
        if (activity is AppCompatActivity && !activity.supportFragmentManager.isStateSaved) {
            ConnectivityDialog(connectionDialogCallback)
                    .show(activity.supportFragmentManager, "ConnectivityDialog")
            return true
        }
        return false
    }

    /**
     * clear down all resources used by the framework
     */
    fun clearDown() {
        // configFeed and coreConfig are kept, so appConfig still returns the last config.
        configFeed?.stopFeed()
        initialised = false
        initialising = false
        updateInProgress = false
    }

    fun init(context: Context) {
        d("init")
        contextWR = WeakReference(context)
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The id is created once per install and reused on later launches; apply writes it
        // asynchronously.
        var installationId = prefs.getString("installation_id", null)
        if (installationId == null) {
            val editor = prefs.edit()
            installationId = UUID.randomUUID().toString()
            editor.putString("installation_id", installationId)
            editor.apply()
        }
    }

    private fun getContext():Context? {
        // Returns null once the context has been collected.
        return contextWR.get()
    }
}
