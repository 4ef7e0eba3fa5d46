package com.renvolia.framework.utils.androidauto

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.car.app.connection.CarConnection
import androidx.car.app.connection.CarConnection.CONNECTION_TYPE_NATIVE
import androidx.car.app.connection.CarConnection.CONNECTION_TYPE_NOT_CONNECTED
import androidx.car.app.connection.CarConnection.CONNECTION_TYPE_PROJECTION
import app.core.AppContextHolder
import player2.ConnectionListener
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Helper for monitoring Android Auto connection status
 *
 */
object ConnectionMonitor {

    private val callbacks = CopyOnWriteArrayList<ConnectionListener>()
    private var tickerChannel: ReceiveChannel<Unit>? = null
    /**
     * Starts as false, so the first check only dispatches when a car is already detected; after a
     * stop it is null, so the next check always dispatches.
     */
    private var connected: Boolean? = false
    private var carConnectionType: Int? = null

    init {
        AppContextHolder.context.get()?.apply {
            // The observer is registered once, when this object is first touched, and only if the
            // holder already has a context; without one, carConnectionType stays null.
            CarConnection(this).type.observeForever(ConnectionMonitor::onConnectionStateUpdated)
        }
    }

    /**
     * Dispatches connection state change
     *
     * @param isConnected
     */
    private fun dispatchConnectionState(isConnected: Boolean) {
        // Iterates a snapshot, so a listener may add or remove callbacks from inside its callback.
        callbacks.forEach() {
            if (isConnected) it.onConnected() else it.onDisconnected()
        }
    }

    /**
     * Returns true if device is running in [UI_MODE_TYPE_CAR] mode
     *
     * @param context
     * @return true if device is running in [UI_MODE_TYPE_CAR] mode
     */
    private fun isInCarUiMode(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_CAR)
    }

    /**
     * Triggers when Car HMI connection state changes
     *
     * @param connectionType
     */
    private fun onConnectionStateUpdated(connectionType: Int) {
        // Only stored and logged here; listeners hear about the change on the next ticker check,
        // not from this callback.
        carConnectionType = connectionType
        when (connectionType) {
            CONNECTION_TYPE_NOT_CONNECTED -> {
                Logger.i(this, "onConnectionStateUpdated : Not connected to a head unit");
            }
            CONNECTION_TYPE_NATIVE -> {
                Logger.i(this, "onConnectionStateUpdated : Connected to Android Automotive OS");
            }
            CONNECTION_TYPE_PROJECTION -> {
                Logger.i(this, "onConnectionStateUpdated : Connected to Android Auto");
            }
            else -> {
                Logger.i(this, "onConnectionStateUpdated : Unknown car connection type");
            }
        }
    }

    /**
     * Add a [ConnectionListener] callback to be informed of connection state changes.
     *
     * @param callback A callback that will be informed of Android Auto connection state changes
     */
    fun addConnectionCallback(callback: ConnectionListener) {
        // Duplicates are ignored so a listener registered twice is still notified once per change.
        if (callbacks.contains(callback)) {
            return
        }
        callbacks.add(callback)
    }

    /**
     * Checks to see if we have detected a potential connection change
     *
     * @param context
     */
    fun checkForConnectionChange(context: Context) {
        val currentlyConnected = isAndroidAutoConnected(context)
        // Comparing against the Boolean? field means a null after a stop always counts as a
        // change.
        if (currentlyConnected != connected) {
            Logger.i(this, "Connection changed : ${connected} is connected : ${currentlyConnected}")
            dispatchConnectionState(currentlyConnected)
            // Updated after dispatch, so a listener that calls this method again during dispatch
            // sees the old value and may be notified twice.
            connected = currentlyConnected
        }
    }

    /**
     * Returns true if device is running in [UI_MODE_TYPE_CAR] mode or is connected to Android Auto
     *
     * @param context
     * @return true if device is running in [UI_MODE_TYPE_CAR] mode or is connected to Android Auto
     */
    fun isAndroidAutoConnected(context: Context): Boolean {
        // The projection type only counts from API 31 (S); below that only car UI mode is checked.
        return isInCarUiMode(context) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && carConnectionType == CONNECTION_TYPE_PROJECTION)
    }

    /**
     * Removes a [ConnectionListener] which is currently monitoring connection change notifications.
     *
     * @param callback The callback that is receiving or was receiving notifications
     */
    fun removeConnectionCallback(callback: ConnectionListener) {
        callbacks.remove(callback)
    }

    /**
     * Begins monitoring for Android Auto connection
     *
     * @param contextWr
     */
    fun startMonitoringConnection(contextWr: WeakReference<Context>) {
        // Nothing starts if the context is already gone.
        contextWr.get() ?: return
        // A ticker that is still open means monitoring is already running, so a second call does
        // nothing.
        if (tickerChannel?.isClosedForReceive == false) return
        // Fires every 250 ms with no initial delay, so the first check runs at once.
        val channel = ticker(250, 0)
        tickerChannel = channel
        CoroutineScope(Dispatchers.Main).launch {
            for (event in channel) {
                // Ticks whose context has been collected are skipped, but the loop keeps running
                // until stop cancels the channel.
                contextWr.get()?.run { checkForConnectionChange(this) }
            }
        }
    }

    /**
     * Stops monitoring for Android Auto connection
     *
     */
    fun stopMonitoringConnection() {
        tickerChannel?.cancel()
        tickerChannel = null
        connected = null
        AppContextHolder.context.get()?.apply {
            // The observer is removed here, and nothing in this object adds it again, so
            // carConnectionType stops updating after the first stop.
            CarConnection(this).type.removeObserver(ConnectionMonitor::onConnectionStateUpdated)
        }
    }
}
