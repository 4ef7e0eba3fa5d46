/*
 * Collects stateless helpers the SDK calls directly: clocks, app and device facts read from system
 * services, URI and query conversions, a JSON round-trip copy and three blocking HTTP calls. The
 * HTTP helpers run the same sequence: they set the method, timeouts and headers, write a POST
 * body, then read the status, and each disconnects in finally whatever happens. synchronousApiCall
 * and apiCall throw on an I/O failure or a non-2xx status. synchronousApiCallWithStatus follows
 * redirects itself under the caller's rule and turns I/O errors into -1.
 */
package com.obleno.common

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.ServiceInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.webkit.MimeTypeMap
import com.google.gson.Gson
import api.ApiResponse
import com.obleno.common.exceptions.Not2xxHTTPStatusCodeException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import kotlin.random.Random

/** Helpers shared by the SDK modules: clocks, device facts, HTTP calls and small conversions. */
object Utils {

    /** The HTTP methods the SDK's requests use. */
    enum class HttpMethodEnum(val rawValue: String) {
        GET("GET"),
        POST("POST")
    }

    /** Turns on the test mode of the viewability (Cylalix) tracker. */
    @JvmStatic
    var enablCylalixTesting: Boolean = false

    /** The user agent the SDK's own players and requests send: the system's HTTP agent. */
    val defaultUserAgent: String
        get() = System.getProperty("http.agent")
            ?: "Dalvik/2.1.0 (Linux; U; Android ${Build.VERSION.RELEASE}; ${Build.MODEL} Build/${Build.ID})"

    /** Milliseconds since boot, not counting deep sleep: for measuring durations. */
    fun getUptimeMillis(): Long = SystemClock.uptimeMillis()

    /** Wall-clock milliseconds since the epoch. */
    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()

    fun getAndroidSdkVersion(): Int = Build.VERSION.SDK_INT

    /** An eight-digit random number, the value of the [CACHEBUSTING] macro. */
    fun random8Digits(): String = Random.nextInt(10_000_000, 100_000_000).toString()

    /**
     * Reads this app's own package entry; a lookup that throws and a manifest without versionName
     * both give null.
     */
    fun getPackageVersionName(context: Context): String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: Exception) {
        null
    }

    fun printStackTraceInString(throwable: Throwable): String {
        val writer = StringWriter()
        throwable.printStackTrace(PrintWriter(writer))
        return writer.toString()
    }

    /** A tap-tap (double knock) is detected with the accelerometer, so a device needs one. */
    fun isTapTapCapable(context: Context): Boolean {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return false
        return sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null
    }

    /** True for a file, content or android.resource URI: media that is on the device, not streamed. */
    fun isLocalResource(uri: Uri): Boolean = when (uri.scheme?.lowercase(Locale.ROOT)) {
        // The scheme is lowercased with Locale.ROOT first, so "FILE" matches as well; a URI with
        // no scheme, such as a bare path, gives false.
        ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_CONTENT, ContentResolver.SCHEME_ANDROID_RESOURCE -> true
        else -> false
    }

    /** The MIME type of a content URI from its provider, otherwise from the file extension. */
    fun getMimeType(context: Context, uri: Uri): String? =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.getType(uri)
        } else {
            // Other URIs are judged by the extension MimeTypeMap finds in the URI text, lowercased
            // so that "clip.MP4" maps like "clip.mp4".
            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase(Locale.ROOT)) }
        }

    /** "?k1=v1&k2=v2" with keys and values URL-encoded, or "" for no parameters. */
    fun urlQueryStringFor(params: Map<String, String>): String =
        if (params.isEmpty()) "" else params.entries.joinToString("&", prefix = "?") { (key, value) ->
            URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8")
        }

    /**
     * A copy that shares nothing with the original, made by a JSON round trip; null when the value
     * is null or cannot be copied, in which case callers keep the original.
     */
    fun <T : Any> deepCopy(value: T?): T? {
        if (value == null) return null
        return try {
            val gson = Gson()
            // value.javaClass is the runtime class, so a subclass is copied as itself. Serializing
            // and parsing back builds new objects all the way down, but transient fields are not
            // serialized, so the copy does not carry their values.
            gson.fromJson(gson.toJson(value), value.javaClass)
        } catch (e: Exception) {
            null
        }
    }

    /** Whether one of this app's services runs in the foreground now. */
    @Suppress("DEPRECATION")
    fun hasAForegroundService(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        // Keeps the foreground entries whose component belongs to this package; on Android O and
        // later the system lists only the caller's own services anyway.
        return activityManager.getRunningServices(Int.MAX_VALUE).any {
            it.foreground && it.service.packageName == context.packageName
        }
    }

    /**
     * Whether one of this app's foreground services declares the microphone type; null before
     * Android Q, where services have no type.
     */
    @Suppress("DEPRECATION")
    fun hasAForegroundServiceOfTypeMicrophone(context: Context): Boolean? {
        // Checked first so that null means "cannot tell", kept apart from false; on Q and later
        // the answer is true or false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return null
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        return activityManager.getRunningServices(Int.MAX_VALUE)
            .filter { it.foreground && it.service.packageName == context.packageName }
            .any { running ->
                try {
                    // The declared type comes from the manifest entry of the service; if
                    // getServiceInfo throws, that service counts as not using the microphone.
                    val info = context.packageManager.getServiceInfo(running.service, 0)
                    // foregroundServiceType is a bit set, so the microphone bit is tested with
                    // and; a service declared as camera|microphone also matches.
                    info.foregroundServiceType and ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE != 0
                } catch (e: Exception) {
                    false
                }
            }
    }

    /**
     * Performs the request on the calling thread and returns the body with the response headers.
     * A status outside 200..299 throws [Not2xxHTTPStatusCodeException]; network failures throw
     * their IOException. The timeout, in milliseconds, applies to connecting and to reading.
     */
    fun synchronousApiCall(
        urlString: String,
        httpMethod: HttpMethodEnum,
        headers: Map<String, String>?,
        body: ByteArray?,
        timeout: Int?
    ): Pair<String?, Map<String, List<String>>>? {
        // A malformed urlString throws MalformedURLException here, before the try, so there is
        // nothing to disconnect; openConnection does not contact the server yet.
        val connection = URL(urlString).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = httpMethod.rawValue
            // A null timeout keeps the platform defaults; a value of 0 means waiting without
            // limit.
            timeout?.let {
                connection.connectTimeout = it
                connection.readTimeout = it
            }
            headers?.forEach { (key, value) -> connection.setRequestProperty(key, value) }
            // A body is written only for POST and is ignored with GET. doOutput has to be true
            // before outputStream is opened, and opening it connects, so the method and headers
            // must already be set.
            if (body != null && httpMethod == HttpMethodEnum.POST) {
                connection.doOutput = true
                connection.outputStream.use { it.write(body) }
            }
            val status = connection.responseCode
            // Any status outside 2xx, including a 3xx the platform did not follow, is thrown
            // before the body is read; a 404 carries httpStatusCode 404.
            if (status !in 200..299) {
                throw Not2xxHTTPStatusCodeException(status)
            }
            val content = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
            // HttpURLConnection files the status line under a null key; dropping it lets every key
            // be a non-null String, so the !! below cannot fail.
            val responseHeaders = connection.headerFields
                .filterKeys { it != null }
                .mapKeys { it.key!! }
            return Pair(content, responseHeaders)
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Like [synchronousApiCall], but answers the final URL with the body and headers, so a caller
     * can read what the server put in a redirect's target (a session id in its query).
     */
    fun apiCall(
        urlString: String,
        httpMethod: HttpMethodEnum,
        headers: Map<String, String>?,
        body: ByteArray?,
        timeout: Int?
    ): ApiResponse? {
        val connection = URL(urlString).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = httpMethod.rawValue
            timeout?.let {
                connection.connectTimeout = it
                connection.readTimeout = it
            }
            headers?.forEach { (key, value) -> connection.setRequestProperty(key, value) }
            if (body != null && httpMethod == HttpMethodEnum.POST) {
                connection.doOutput = true
                connection.outputStream.use { it.write(body) }
            }
            val status = connection.responseCode
            if (status !in 200..299) {
                throw Not2xxHTTPStatusCodeException(status)
            }
            val content = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
            val responseHeaders = connection.headerFields
                .filterKeys { it != null }
                .mapKeys { it.key!! }
            // connection.url is read while still connected, after the platform has followed any
            // same-protocol redirects, so it names the URL that answered last.
            return ApiResponse(connection.url.toString(), content, responseHeaders)
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Sends the request and answers only its HTTP status; network failures answer -1. A 3xx answer
     * with a Location is followed while [followRedirect] allows it for the redirects taken so far.
     */
    fun synchronousApiCallWithStatus(
        urlString: String,
        httpMethod: HttpMethodEnum,
        headers: Map<String, Any>?,
        body: ByteArray?,
        timeout: Int?,
        followRedirect: (Int) -> Boolean
    ): Int {
        var url = urlString
        var redirects = 0
        while (true) {
            val connection = try {
                URL(url).openConnection() as HttpURLConnection
            } catch (e: java.io.IOException) {
                return -1
            }
            try {
                // The loop handles redirects so that each hop can be counted and vetoed; otherwise
                // the platform would follow them without asking.
                connection.instanceFollowRedirects = false
                connection.requestMethod = httpMethod.rawValue
                timeout?.let {
                    connection.connectTimeout = it
                    connection.readTimeout = it
                }
                headers?.forEach { (key, value) -> connection.setRequestProperty(key, value.toString()) }
                if (body != null && httpMethod == HttpMethodEnum.POST) {
                    connection.doOutput = true
                    connection.outputStream.use { it.write(body) }
                }
                val status = connection.responseCode
                val location = connection.getHeaderField("Location")
                // Example: with followRedirect = { it < 2 }, the first two 3xx answers that have a
                // Location are followed, and the third 3xx status is returned as it is. A 3xx
                // without a Location is returned too.
                if (status in 300..399 && location != null && followRedirect(redirects)) {
                    redirects++
                    url = URL(URL(url), location).toString()
                    // Resolving against the current URL lets a relative Location such as "/next"
                    // keep the scheme and host. The same method, headers and body are sent again,
                    // and finally still disconnects this connection first.
                    continue
                }
                return status
            } catch (e: java.io.IOException) {
                // Failures to connect, write or read, and a Location that cannot form a URL, end
                // the loop with -1.
                return -1
            } finally {
                connection.disconnect()
            }
        }
    }
}
