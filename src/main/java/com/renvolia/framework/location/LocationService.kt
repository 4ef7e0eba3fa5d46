/*
 * Android service whose binding ties it to the LocationManager singleton: onBind hands this
 * service to the manager, returns the manager itself as the binder, and replays the stored request
 * when the bind intent carries the request action.
 */
package com.renvolia.framework.location

import android.app.Service
import android.content.Intent
import android.os.IBinder

import logging.Logger

class LocationService : Service() {

    private var manager: LocationManager? = null

    companion object {
        const val ACTION_REQUEST_LOCATION = ".action.REQUEST_LOCATION"
    }

    override fun onBind(intent: Intent?): IBinder {
        Logger.d(this, "onServiceBound()")

        return LocationManager.also {
            it.onServiceBound(this)
            manager = it
            handleIntent(intent)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.d(this, "onStartCommand()")
        super.onStartCommand(intent, flags, startId)
        handleIntent(intent)
        // The system will not recreate this service after killing it.
        return START_NOT_STICKY
    }

    private fun handleIntent(intent: Intent?) {
        if (intent == null) return
        val action = intent.action
        Logger.d(this, "action: $action")
        // Plain start intents carry no action and are ignored; before the first bind manager is
        // null, so nothing happens.
        if (action != null && action == LocationService::class.java.name + ACTION_REQUEST_LOCATION) {
            manager?.requestLocation()
        }
    }
}
