package com.renvolia.framework.core

import app.context2.ActivityLifecycleTracker
import app.config3.BackPressExitHandler
import config.CoreConfiguration
import feed2.FeedConfig
import app.lifecycle2.AppLifecycleManager
import logging.Logger
import update.UpdateChecker

/**
 * The configuration object supplied to the framework core by the client app.
 */
class CoreConfig(

        /**
         * An app specific logger can be supplied to the core.
         * This will be used by the framework to log messages.
         */
        val logger: Logger,

        /**
         * Supply the feed configuration for the core's config feed.
         */
        val configFeedConfig: FeedConfig,

        /**
         * Optionally provide app specific behaviour for closing/exiting the app
         */
        val appCloseBehaviour: BackPressExitHandler = DefaultAppCloseBehaviour(),

        /**
         * Optional flag to indicate if the core requires an internet
         * connection to run. If true, the core will present a dialog if the device is not
         * connected and will wait until a connection is established before continuing
         */
        val requiresInternetConnection: Boolean = false,

        /**
         * The app lifecycle manager used to track the current activity and app closures
         */
        val lifecycleManager: AppLifecycleManager = ActivityLifecycleTracker,

        /**
         * App update checkers, run once the config feed result has been handled.
         */
        vararg val updateCheckers: UpdateChecker

        ) : CoreConfiguration
