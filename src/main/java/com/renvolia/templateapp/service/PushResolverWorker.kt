/*
 * Turns push message payloads into notifications and routes RSS pushes through a WorkManager job.
 * resolve either shows a plain notification, stores web deep-link data and then notifies, or, for
 * type rss, enqueues a one-time request carrying the extras plus title, body and a job title. When
 * that work runs, startWork hands a completer to processJob, which starts the RSS feed for the
 * stored current station. Once the feed callback runs, processJob stores the pending notification
 * data, shows the notification and completes the work. showNotification builds a single
 * notification that opens the app's launch intent, on a channel named after the package.
 */
package com.renvolia.templateapp.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationCompat
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.common.util.concurrent.ListenableFuture
import com.renvolia.templateapp.App
import com.renvolia.templateapp.DrawableIds
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.model.notification.NotificationRepo
import logging.Logger
import java.util.concurrent.TimeUnit

class PushResolverWorker(appContext: Context, params: WorkerParameters) :
    ListenableWorker(appContext, params) {

    companion object {

        /**
         * Stored under worker_job_title by enqueueFeedJob; processJob acts only on input carrying
         * this value.
         */
        const val JOB_TITLE = "PushDeeplinkFeedWorker"

        /**
         * The completer is set with the job's result once the job has finished.
         */
        private fun processJob(w: PushResolverWorker, completer: CallbackToFutureAdapter.Completer<*>) {
            val inputData: Data = w.inputData
            val workerJobTitle: String = inputData.getString("worker_job_title") ?: ""
            Logger.i(w, "Processing Job : ${w.inputData}")
            // Any other job title or type completes with success and does nothing.
            when (workerJobTitle) {

                JOB_TITLE -> {
                    val type: String? = inputData.getString("type")
                    val title: String = inputData.getString("title") ?: ""
                    val body: String = inputData.getString("body") ?: ""
                    when (type) {
                        "rss" -> {
                            // Falls back to an empty string when the setting is missing; it is
                            // null only when the app instance or its settings are null.
                            val stationId = App.instance?.appSettings?.getString("current_station_id", "")
                            val feedUrl: String? = inputData.getString("feedUrl")
                            val articleId: String? = inputData.getString("itemId")
                            Logger.d(w, "stationId = $stationId, articleId = $articleId, feedUrl = $feedUrl")
                            // A missing itemId or feedUrl fails the work without showing a
                            // notification.
                            if (stationId != null && articleId != null && feedUrl != null) {
                                Logger.i(w, "Starting Notification RSS Feed...")
                                val pendingNotification = NotificationRepo.run { inputData.toPendingNotificationData() }
                                // When conversion yields data, the work completes only inside the
                                // feed callback, after the data is stored and the notification
                                // shown; if that callback never runs, the future stays pending.
                                pendingNotification?.let { notification ->
                                    NewsFeedRepo.startRSSFeedFromNotification(
                                        id = pendingNotification.id,
                                        stationId = stationId,
                                        feedUrl = feedUrl
                                    ) {
                                        NotificationRepo.setPendingNotificationData(notification)
                                        App.instance?.context?.let { context ->
                                            showNotification(context, title, body)
                                        }
                                        complete(completer, ListenableWorker.Result.success())
                                    }
                                }
                                // No pending notification data means no feed start and no
                                // notification, yet the work still succeeds.
                                if (pendingNotification == null) complete(completer, ListenableWorker.Result.success())
                            } else {
                                Logger.e(w, "Incorrect parameters for notification feature type $type")
                                complete(completer, ListenableWorker.Result.failure())
                            }
                        }
                        else -> {
                            //default ignore
                            complete(completer, ListenableWorker.Result.success())
                        }
                    }
                }

                else -> {
                    //default ignore
                    complete(completer, ListenableWorker.Result.success())
                }

            }
        }

        /**
         * The completer arrives as a star-projected type, so it is cast back to Result to set the
         * outcome.
         */
        private fun complete(completer: CallbackToFutureAdapter.Completer<*>, result: ListenableWorker.Result) {
            @Suppress("UNCHECKED_CAST")
            (completer as CallbackToFutureAdapter.Completer<ListenableWorker.Result>).set(result)
        }

        private fun enqueueFeedJob(title: String?, body: String?, extras: HashMap<String, String>) {
            // Reserved keys are written after the copy, so a push extra named title, body or
            // worker_job_title is overwritten.
            val json = extras.toMutableMap()
            json["worker_job_title"] = JOB_TITLE
            json["title"] = title ?: ""
            json["body"] = body ?: ""
            // Each map entry becomes one string key-value pair of the WorkManager input data.
            val data = workDataOf(*json.toList().toTypedArray())
            // With no app instance or context the job is not enqueued and nothing is logged.
            App.instance?.context?.let { c ->
                WorkManager
                    .getInstance(c)
                    .enqueue(
                        OneTimeWorkRequest
                            .Builder(PushResolverWorker::class.java)
                            .setInputData(data)
                            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000, TimeUnit.MILLISECONDS)
                            .build()
                    )
            }
        }

        fun showNotification(context: Context, title: String?, body: String?) {
            Logger.d(this, "Show notification : title - $title, body - $body")
            // The Bundle is empty, so the launch intent gains no data from it.
            val extras = Bundle()
            val actionIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            if (actionIntent != null) {
                actionIntent.putExtras(extras)
                // NEW_TASK with CLEAR_TASK starts the launcher activity in a fresh task, dropping
                // any existing one.
                actionIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses and updates the same
            // PendingIntent.
            val pendingIntent: PendingIntent =
                PendingIntent.getActivity(
                    context, 0, actionIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            val notificationManager: NotificationManager?
            notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // areNotificationsEnabled exists from API 24, so older devices skip this check and
            // always try to notify.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (!notificationManager.areNotificationsEnabled()) {
                    Logger.w(this, "Cannot display notification, notifications disabled by user")
                    return
                }
            }

            val CHANNEL_ID = context.packageName
            // Creating a channel whose ID already exists does not add a second one, so this runs
            // on every call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name: CharSequence = context.getString(R.string.app_name)
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val notificationChannel = NotificationChannel(CHANNEL_ID, name, importance)
                notificationChannel.description = "General notifications"
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                notificationChannel.enableVibration(true)
                notificationChannel.enableLights(true)
                notificationManager.createNotificationChannel(notificationChannel)
            }

            val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(DrawableIds.status)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSound)
                .setContentIntent(pendingIntent)

            // Fixed ID 0 makes each new notification replace the previous one instead of stacking.
            notificationManager.notify(0, notificationBuilder.build())
        }

        /**
         * Pushes without extras or without a type get a plain notification, and rss defers the
         * notification to the worker. web stores deep-link data when conversion succeeds and then
         * notifies, while any other type shows nothing.
         */
        fun resolve(context: Context, title: String?, body: String?, extras: HashMap<String, String>?) {
            if (extras == null) {
                showNotification(context, title, body)
                return
            }
            val type: String? = extras["type"]
            if (type == null) {
                showNotification(context, title, body)
                return
            }
            when (type) {
                "rss" -> enqueueFeedJob(title, body, extras)
                "web" -> {
                    val webData = NotificationRepo.run { extras.toPendingNotificationData() }
                    webData?.let {
                        NotificationRepo.setPendingNotificationData(it)
                    }
                    showNotification(context, title, body)
                }
                else -> {
                    //default ignore
                }
            }
        }

    }

    override fun startWork(): ListenableFuture<Result> {
        Logger.d(this, "startWork")
        // The returned future finishes only when processJob, or the feed callback it registers,
        // calls complete.
        return CallbackToFutureAdapter.getFuture { completer ->
            processJob(this, completer)
        }
    }

    /**
     * No cleanup is done when the work is stopped.
     */
    override fun onStopped() {
    }

}
