/*
 * Android service whose bind passes this service to WidgetManager and returns WidgetManager itself
 * as the binder; start requests are handled as not sticky, so the system does not recreate it
 * after a kill.
 */
package com.renvolia.framework.widgets

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.resources.WidgetManager
import logging.Logger

class WidgetService: Service() {

    override fun onBind(intent: Intent?): IBinder {
        Logger.d(this, "onServiceBound()")
        WidgetManager.onServiceBound(this)
        return WidgetManager
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.d(this, "onStartCommand()")
        super.onStartCommand(intent, flags, startId)
        return START_NOT_STICKY
    }

}
