/*
 * Runs the intro screen's startup sequence and then routes any pending notification before leaving
 * the screen. init stores the notification data, publishes a version label, binds the view, and
 * starts the session only once the view's deep-link parse calls back. An initialised or
 * already-initialised status leads to startupComplete, and any other status finishes the view.
 * startupComplete passes pendingNotification through checkForPendingNotifications and moves to the
 * next page only from that check's callback, so init must run first for a notification to be seen.
 */
package com.renvolia.templateapp.viewmodel.activity.intro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renvolia.templateapp.App
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.model.startup.StartupHelper

import logging.Logger

import app.viewmodel.ViewHolderViewModel

class IntroActivityVM : ViewHolderViewModel<IntroActivityVM.View2>() {

    val version = MutableLiveData<String>()

    /**
     * Assigned only in init; while it is null, checkForPendingNotifications calls its callback at
     * once.
     */
    private var pendingNotification: NotificationRepo.PendingNotificationData? = null

    interface View2 : ViewHolderViewModel.ViewBinder {

        override fun bindData(viewModel: ViewModel)

        fun parsePotentialDeepLink(callback: () -> Unit)

        fun finish()
        fun proceedToNextPage()
    }

    /**
     * Becomes true only on the ALREADY_INITIALISED status and is never reset here.
     */
    var alreadyInitialised = false

    /**
     * Each branch here calls callback directly, except a valid "rss" notification, where it runs
     * only when NewsFeedRepo reports back.
     */
    private fun checkForPendingNotifications(callback: () -> Unit) {
        Logger.d(this, "checkForPendingNotifications")
        pendingNotification?.let {
            when (it.type) {
                "rss" -> {
                    val stationID = TemplateAppCore.currentStation?.stationId
                    val articleID = it.articleId
                    val feedURL = it.url
                    Logger.d(it, "stationId = $stationID, articleId = $articleID, feedUrl = $feedURL")
                    // The feed URL and the current station id are both required; articleId is only
                    // logged.
                    if (feedURL != null && stationID != null) {
                        Logger.i(it, "Starting Notification RSS Feed...")
                        NewsFeedRepo.startRSSFeedFromNotification(it.id, stationID, feedURL) { _ ->
                            NotificationRepo.setPendingNotificationData(it)
                            callback()
                        }
                    } else {
                        Logger.e(it, "Incorrect parameters for notification feature type ${it.type}")
                        callback()
                    }
                }
                "web" -> {
                    // A "web" notification is stored without any field checks before continuing.
                    NotificationRepo.setPendingNotificationData(it)
                    callback()
                }
                else -> callback()
            }
        } ?: callback()
    }

    private fun proceedToNextPage() {
        view?.proceedToNextPage()
    }

    fun init(appSession: App.AppSession?, core: com.renvolia.framework.core.Core = com.renvolia.framework.core.Core, player: com.renvolia.framework.player.Player, versionName: String, versionCode: Long, notificationData: NotificationRepo.PendingNotificationData?) {
        pendingNotification = notificationData
        // For example, versionName "1.2" and versionCode 34 give "v 1.2 : 34".
        version.value = "v $versionName : $versionCode"
        view?.bindData(this)
        // Startup is nested in this callback so it begins only after deep-link parsing is done;
        // with a null appSession nothing further happens, neither startupComplete nor finish.
        view?.parsePotentialDeepLink {
            appSession?.startup(object : StartupHelper.StartupCallback {
                override fun onCompleteWithStatus(status: StartupHelper.StartupCallback.Status) {
                    when (status) {
                        StartupHelper.StartupCallback.Status.ALREADY_INITIALISED -> {
                            Logger.i(this, "App was already initialised launching home")
                            alreadyInitialised = true
                            startupComplete()
                        }
                        StartupHelper.StartupCallback.Status.STATUS_INITIALISED -> {
                            Logger.i(this, "App initialisation successful launching home")
                            startupComplete()
                        }
                        else -> {
                            // Every status other than the two initialised ones ends the screen
                            // instead of proceeding.
                            Logger.w(this, "There was a problem initialising the app")
                            view?.finish()
                        }
                    }
                }
            }, core, player)
        }
    }

    /**
     * Public, so it can also be called without going through startup; proceeding still waits on
     * the notification check.
     */
    fun startupComplete() {
        checkForPendingNotifications { proceedToNextPage() }
    }
}
