/*
 * Android service whose binding hands it to WearableManager, which moves it to the foreground; the
 * manager object is returned as the binder.
 */
package com.renvolia.framework.wearable

import android.app.Service
import android.content.Intent
import android.os.IBinder

import logging.Logger

class WearableService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.d(this, "onStartCommand()")
        super.onStartCommand(intent, flags, startId)
        // START_NOT_STICKY: if the system kills the service, it is not recreated until started
        // again.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        Logger.d(this, "onServiceBound()")
        WearableManager.onServiceBound(this)
        return WearableManager
    }
}
