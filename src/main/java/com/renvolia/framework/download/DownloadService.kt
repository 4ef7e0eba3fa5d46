/*
 * Reports its creation and destruction to DownloadManager, so the manager holds it only while it
 * lives; onBind hands out the manager itself as the binder.
 */
package com.renvolia.framework.download

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The service the downloads run in while the app is in the foreground. It hands itself to the
 * [DownloadManager], which starts the queued requests and stops the service when all are done.
 */
class DownloadService : Service() {

    override fun onCreate() {
        super.onCreate()
        DownloadManager.onServiceStarted(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each start picks up the requests queued since the last one
        DownloadManager.startDownload()
        // Not sticky: the system does not restart the service after killing it.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder = DownloadManager

    override fun onDestroy() {
        DownloadManager.onServiceStopped(this)
        super.onDestroy()
    }
}
