/*
 * Answers connectivity questions about the device from a Context: whether it is online and over
 * which transport, the carrier name, local and public IP addresses, and whether audio goes to
 * wired or Bluetooth outputs. Context extension functions forward to top-level functions that take
 * the Context as a parameter, so both call styles give the same result. Each transport check asks
 * ConnectivityManager for the active network and its capabilities anew on every call, and no state
 * is kept between calls. The public IP lookup is the only suspending, network-bound path, and it
 * runs on the IO dispatcher.
 */
package com.renvolia.framework.utils.connectivity

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.net.URL

/**
 * Returns boolean on whether the device is currently connected to the
 * internet via any network or not
 */
fun Context.isConnected(): Boolean {
    return isDeviceConnected(this)
}

/* Network connection state */
fun Context.isNetworkEthernet(): Boolean {
    return isEthernet(this)
}

/**
 * True for either Wi-Fi or Ethernet, whereas isNetworkWifi and isNetworkEthernet each test one
 * transport only.
 */
fun Context.isNetworkWifiOrEthernet(): Boolean {
    return isWifiOrEthernet(this)
}

fun Context.isNetworkWifi(): Boolean {
    return isWifi(this)
}

fun Context.isNetworkCellular(): Boolean {
    return isCellular(this)
}

/**
 * Unlike the other transport checks, this one also requires the internet capability on the
 * Bluetooth network.
 */
fun Context.isNetworkBluetooth(): Boolean {
    return isBluetoothInternet(this)
}

fun Context.getNetworkConnectionType(): String {
    return getConnectionType(this)
}

fun getConnectionType(context: Context): String {
    // Cellular is tested first, so a network reporting both cellular and Wi-Fi transports yields
    // "Cell". Bluetooth is not tested here, so a Bluetooth-only active network, like no active
    // network, yields the empty string.
    return if (isCellular(context)) "Cell"
    else if (isWifi(context)) "WiFi"
    else if (isEthernet(context)) "Lan"
    else ""
}

fun Context.getNetworkOperatorName(): String {
    return getOperatorName(this)
}

fun Context.isAudioRoutedThroughHeadphones(): Boolean {
    return isHeadphonesPluggedIn(this)
}

fun Context.isAudioRoutedThroughBluetooth(): Boolean {
    return isBluetoothAudioConnected(this)
}

fun Context.getDeviceIPAddress(): String? {
    return getIPAddressForDevice(this)
}

/* Get the public IP address of this device */
suspend fun getPublicIPAddress(): String? {
    // The coroutineScope in getDevicePublicIPAddress waits for its async child before returning,
    // so the Deferred is already complete when await is called here.
    return getDevicePublicIPAddress().await()
}

/* Looks up the public IP address on the IO dispatcher; the result is null when the lookup fails */
suspend fun getDevicePublicIPAddress(): Deferred<String?> = coroutineScope {
    async(Dispatchers.IO) {
        var ipAddress: String? = null
        try {
            // The response body is used as the address text as is, and only the bytes returned by
            // a single read of up to 1024 bytes become the result.
            val connection = URL("https://api.ipify.org").openConnection()
            // Both timeouts are in milliseconds, so a stalled connect or read fails after 5
            // seconds and drops into the catch.
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            val inputStream = connection.getInputStream()
            val buffer = ByteArray(1024)
            val read = inputStream.read(buffer)
            ipAddress = String(buffer, 0, read, Charsets.UTF_8)
        } catch (e: Exception) {
        }
        // Any exception leaves ipAddress at null, so callers get null rather than an error.
        ipAddress
    }
}

fun isDeviceConnected(context: Context): Boolean {
    // Evaluation short-circuits in order, so the Bluetooth check runs only when neither Wi-Fi,
    // Ethernet nor cellular matched. Each check fetches the active network again.
    return isWifiOrEthernet(context) || isCellular(context) || isBluetoothInternet(context)
}

@SuppressLint("MissingPermission")
fun isWifiOrEthernet(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
    // Only the active (default) network is inspected. A second connected network that is not
    // active is not reported.
    val network = connectivityManager.activeNetwork
    // The return inside let leaves the whole function, so the false below is reached only when
    // there is no active network.
    network?.let {
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // A null capabilities object counts as false for each transport, so the result is true
        // only when Wi-Fi or Ethernet is confirmed.
        return (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false ||
                (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ?: false))
    }
    return false
}

@SuppressLint("MissingPermission")
fun isWifi(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
    val network = connectivityManager.activeNetwork
    network?.let {
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
    }
    return false
}

@SuppressLint("MissingPermission")
fun isEthernet(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
    val network = connectivityManager.activeNetwork
    network?.let {
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ?: false
    }
    return false
}

@SuppressLint("MissingPermission")
fun isCellular(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
    val network = connectivityManager.activeNetwork
    network?.let {
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
    }
    return false
}

@SuppressLint("MissingPermission")
fun isBluetoothInternet(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
    val network = connectivityManager.activeNetwork
    network?.let {
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // Both conditions must hold. A Bluetooth transport without the internet capability gives
        // false.
        return (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ?: false &&
                (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false))
    }
    return false
}

fun getOperatorName(context: Context): String {
    val telephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE)
                as TelephonyManager
    // Returns whatever the telephony service reports as the operator name, with no fallback
    // applied here.
    return telephonyManager.networkOperatorName
}

/* Returns the first IPv4 address of the active network, if any */
fun getIPAddressForDevice(context: Context): String? {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager?
    val linkAddresses =
        connectivityManager?.getLinkProperties(connectivityManager.activeNetwork)?.linkAddresses
    return linkAddresses
        ?.firstOrNull { it.address.hostAddress?.contains('.') == true }
        ?.address
        ?.hostAddress
}

fun isHeadphonesPluggedIn(context: Context): Boolean {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_ALL)
    // A null device list gives false. The loop stops at the first wired headset or wired
    // headphones, so other outputs such as USB or Bluetooth don't count.
    audioDevices ?: return false
    for (device in audioDevices) {
        if (device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
            device.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES) {
            return true
        }
    }
    return false
}

@SuppressLint("MissingPermission")
fun isBluetoothAudioConnected(context: Context): Boolean {

    val bluetoothManager: BluetoothManager =
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    try {
        /* A2DP and headset connections are read from the adapter's profile state. */
        val bluetoothAdapter = bluetoothManager.adapter
        // The adapter-wide profile state is checked first. If either A2DP or headset is connected,
        // the per-device checks below are skipped. A null adapter makes both comparisons false.
        if (bluetoothAdapter?.getProfileConnectionState(BluetoothProfile.A2DP) ==
            BluetoothProfile.STATE_CONNECTED ||
            bluetoothAdapter?.getProfileConnectionState(BluetoothProfile.HEADSET) ==
            BluetoothProfile.STATE_CONNECTED
        ) {
            return true
        }

        /**
         * Retrieve a list of Bluetooth devices connected to the device
         */
        val bluetoothDevices: MutableList<BluetoothDevice> = bluetoothManager.getConnectedDevices(
            BluetoothProfile.GATT
        )

        // Each device is tested for A2DP, then for headset. The return inside forEach exits the
        // whole function on the first match.
        bluetoothDevices.forEach { bluetoothDevice: BluetoothDevice ->
            /* If an A2DP device is connected, return true.
             * Note: It could be either headphones or speakers.
             */
            if (bluetoothManager.getConnectionState(
                    bluetoothDevice,
                    BluetoothProfile.A2DP
                ) == BluetoothProfile.STATE_CONNECTED
            ) {
                return true
            }

            /* If headset device is connected, return true. */
            if (bluetoothManager.getConnectionState(
                    bluetoothDevice,
                    BluetoothProfile.HEADSET
                ) == BluetoothProfile.STATE_CONNECTED
            ) {
                return true
            }

        }
    } catch (exception: Exception) {
        // Any exception thrown in the try block, such as one from a Bluetooth call, is printed,
        // and the function falls through to false.
        exception.printStackTrace()
    }

    return false
}
