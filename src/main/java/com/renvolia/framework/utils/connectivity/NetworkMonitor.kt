package com.renvolia.framework.utils.connectivity

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.core.AppContextHolder
import app.util.time.fromSeconds
import app.util.time.toMillis
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.util.connectivity.NetworkType
import connectivity2.ConnectivityBinder
import connectivity2.ConnectivityCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import logging.Logger
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Public class responsible for monitoring the users connection and distributing relevant events to its listeners
 */
object NetworkMonitor : ConnectivityBinder<NetworkMonitorConfig>() {

  override var config: NetworkMonitorConfig = NetworkMonitorConfig.defaultConfig

  /**
   * Copy-on-write, so listeners can add or remove themselves while a notification loop is
   * iterating without a concurrent modification error.
   */
  private var callbacks: MutableList<ConnectivityCallback> = CopyOnWriteArrayList(ArrayList())
  /**
   * Only networks carrying one of these three transports reach AndroidNetworkCallback.
   */
  private val networkRequest: NetworkRequest = NetworkRequest.Builder()
      .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
      .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
      .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
      .build()

  private lateinit var connectivityManager: ConnectivityManager

  /**
   * Starts as connected so a loss is reported even before init has read the real state.
   */
  private var connected: Boolean = true
  private var networkType: NetworkType = NetworkType.UNKNOWN
  private var availableTicker: ReceiveChannel<Unit>? = null
  private var lostTicker: ReceiveChannel<Unit>? = null

  /**
   * Resolves what type of network the user is currently connected to
   *
   * @param context The applications context
   * @return The [NetworkType] of the users current network connection
   */
  private fun resolveNetworkType(context: Context): NetworkType {
    // Checked in this order, so a device with Wi-Fi and cellular both up reports WIFI.
    return if (context.isNetworkWifi())
      NetworkType.WIFI
    else if (context.isNetworkEthernet())
      NetworkType.ETHERNET
    else if (context.isNetworkCellular())
      NetworkType.CELLULAR
    else
      NetworkType.UNKNOWN
  }

  /**
   * Sets the current network type to reflected the new connection and notifies all listeners
   */
  private fun handleNetworkAvailable() {
    // Re-check the network type on a five second ticker on the main thread
    availableTicker?.cancel()
    val tickerChannel = ticker(5L.fromSeconds().toMillis(), 0L)
    availableTicker = tickerChannel
    // Cancelling the previous ticker ends its loop, so only the latest onAvailable keeps a loop
    // running.
    CoroutineScope(Dispatchers.Main).launch {
      for (tick in tickerChannel) {
        // Each pass takes two ticks, one from the loop and one here, so a check runs about every
        // ten seconds rather than five.
        tickerChannel.receive()
        var context = AppContextHolder.context.get()
        context?.let {
          val resolvedNetworkType = resolveNetworkType(it)
          // Listeners hear a connection only when the type changes, so a reconnect to the same
          // type after a loss sends no onConnected.
          if (resolvedNetworkType != networkType) {
            connected = true
            Logger.d(it, "Network connection gained :- ${resolvedNetworkType.name}")
            notifyConnected(callbacks, resolvedNetworkType)
          }

          // Stored even when unchanged, so later checks compare against the latest resolved type.
          networkType = resolvedNetworkType
        }
      }
    }
  }

  /**
   * Sets the current network type to [NetworkType.UNKNOWN] and notifies all listeners that the connection has been lost
   */
  private fun handleNetworkLost() {
    // Re-check the connection on a five second ticker on the main thread
    lostTicker?.cancel()
    val tickerChannel = ticker(5L.fromSeconds().toMillis(), 0L)
    lostTicker = tickerChannel
    CoroutineScope(Dispatchers.Main).launch {
      for (tick in tickerChannel) {
        tickerChannel.receive()
        var context = AppContextHolder.context.get()
        // Don't notify listeners if we are already disconnected
        context?.let {
          // The connected flag keeps repeated checks from sending onDisconnected more than once
          // per loss.
          if (!it.isConnected() && connected) {
            Logger.d(it, "Network connection lost")
            connected = false
            notifyDisconnected(callbacks)
            // Resetting to UNKNOWN lets the next resolved type differ, so the available loop
            // reports the reconnection.
            networkType = NetworkType.UNKNOWN
          }
        }
      }
    }
  }

  /**
   * Notify all listeners that the user has gained an internet connection
   *
   * @param callbacks The array of ConnectivityCallback's to notify
   * @param networkType The type of connection the user has as [NetworkType]
   */
  private fun notifyConnected(callbacks: List<ConnectivityCallback>, networkType: NetworkType) {
    callbacks.forEach { it.onConnected(networkType) }
  }

  /**
   * Notify all listeners that the user has lost their internet connection
   *
   * @param callbacks The array of ConnectivityCallback's to notify
   */
  private fun notifyDisconnected(callbacks: List<ConnectivityCallback>) {
    callbacks.forEach { it.onDisconnected() }
  }

  /**
   * Sends an analytic event relating to the change in connectivity
   *
   */
  private fun trackConnectionChange() {
    config.analytics?.newEvent(
        AIMAnalyticEvent
            .Event
            .NETWORK_CONNECTION_CHANGE
    )
  }

  /**
   * Add a connectivity callback to the network monitor
   *
   * @param callback The [ConnectivityCallback] that should be added to the list of network connection listeners
   */
  override fun addConnectivityCallback(callback: ConnectivityCallback) {
    // Duplicates are ignored, so a listener registered twice is notified once.
    if (callbacks.contains(callback)) {
      return
    } else {
      callbacks.add(callback)
    }
  }

  /**
   * Initialise the network monitor to start listening for network changes
   *
   * @param context The applications context as [WeakReference]
   */
  @SuppressLint("MissingPermission")
  fun init(context: WeakReference<Context>) {
    // The cast fails with an exception if the reference is already cleared, because null cannot be
    // cast to ConnectivityManager.
    connectivityManager = context.get()
        ?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    connectivityManager.registerNetworkCallback(
        networkRequest,
        AndroidNetworkCallback()
    )

    // The initial state is read after registering, so a change between the two steps is not
    // missed.
    context.get()?.let {
      networkType = resolveNetworkType(it)
      connected = it.isConnected()
    }
  }

  /**
   * Remove a connectivity callback from the network monitor
   *
   * @param callback The [ConnectivityCallback] that should be removed from the list of network connectivity listeners
   */
  override fun removeConnectivityCallback(callback: ConnectivityCallback) {
    callbacks.remove(callback)
  }

  /**
   * Receives network availability changes from the [ConnectivityManager]
   *
   */
  class AndroidNetworkCallback : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
      handleNetworkAvailable()
      // The analytic event is sent on every system callback, before the delayed checks decide
      // whether listeners are told.
      trackConnectionChange()
    }

    override fun onLost(network: Network) {
      handleNetworkLost()
      trackConnectionChange()
    }

  }

}
