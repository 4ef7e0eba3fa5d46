/*
 * Fetches a feed over HTTP with OkHttp and returns a ProviderResult with a stream, response code
 * and headers. start adds conditional headers from values the FeedHandler stored and, optionally,
 * app metadata. It may swap the host through DynamicHostManager, derives a client from the shared
 * staticClient, and runs the call synchronously with a scheduled cancel after timeoutLoadMs. A
 * successful body is written to a cache file in filesDir, named from the md5 of url plus version,
 * or streamed directly when caching is off; a 304 reuses that file or a raw resource. release
 * closes the response body kept from the last start.
 */
package app.feed.http

import android.content.Context
import android.content.res.Resources
import app.appinfo.PackageInfos
import feed2.FeedHandler
import feed2.FeedProvider
import feed2.ProviderResult
import logging.Logger
import com.renvolia.framework.base.feed.HttpMethod
import com.renvolia.framework.utils.dynamichost.DynamicHostManager
import com.renvolia.framework.utils.extensions.md5
import okhttp3.Call
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Source
import okio.buffer
import okio.sink
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class HttpFeedProvider(feedConfig: FeedConfig = FeedConfig.defaultConfig) : FeedProvider<FeedConfig>(feedConfig) {
    override var feedConfig = feedConfig
    /**
     * config is an alias for feedConfig, so setting either replaces the configuration that every
     * later step reads, including the timeouts that resolveHost rewrites.
     */
    override var config: FeedConfig
        get() = feedConfig
        set(value) { feedConfig = value }

    override val feedName: String
        get() = feedConfig.feedName

    companion object {
        /**
         * Shared base client: buildClient derives each request's client from it through
         * newBuilder, so its connection pool and settings carry over except for the timeouts and
         * interceptors set there.
         */
        var staticClient: OkHttpClient = OkHttpClient()

        /**
         * Runs on the scheduler thread created in start. An already cancelled call is left alone;
         * otherwise the timeout is logged and cancel makes the blocked execute in start throw,
         * which start's catch then logs.
         */
        private fun onRequestTimeout(call: Call, provider: HttpFeedProvider) {
            if (call.isCanceled()) return
            Logger.e(provider, provider.feedConfig.feedName, "Request timeout :- ${provider.feedConfig.timeoutLoadMs}ms")
            call.cancel()
        }
    }

    private lateinit var client: OkHttpClient
    private var requestBody: RequestBody? = null
    private var responseBody: ResponseBody? = null
    /**
     * Used by parseServerTime for the HTTP Date header; Locale.UK keeps day and month names in
     * English whatever the device locale is, and a text that does not match is caught there.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.UK)

    /**
     * Leaves url unchanged when no hostType is set, when DynamicHostManager has no host, or when
     * parsing fails. Otherwise it keeps protocol, port and path with query (URL.file) and swaps
     * only the host name, so a path of /feed?x=1 survives the swap.
     */
    private fun resolveHost(url: String): String {
        val hostType = feedConfig.hostType ?: return url
        try {
            val originalUrl = URL(url)
            val host = DynamicHostManager.getHost(hostType) ?: return url
            val newUrl = URL(originalUrl.protocol, host.hostName, originalUrl.port, originalUrl.file)
            // Side effect: the host's timeout, in seconds, overwrites the read and connect
            // timeouts in feedConfig, so a timeout of 5 becomes 5000 ms; resolveHost must run
            // before buildClient for this to take effect.
            feedConfig.timeoutReadMs = host.timeout * 1000L
            feedConfig.timeoutConnectMs = host.timeout * 1000L
            return newUrl.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return url
        }
    }

    /**
     * Timeouts are read from feedConfig at call time, and the config's network interceptors are
     * added on top of any already on staticClient.
     */
    private fun buildClient(): OkHttpClient {
        val builder = staticClient.newBuilder()
        builder.readTimeout(feedConfig.timeoutReadMs, TimeUnit.MILLISECONDS)
        builder.writeTimeout(feedConfig.timeoutWriteMs, TimeUnit.MILLISECONDS)
        builder.connectTimeout(feedConfig.timeoutConnectMs, TimeUnit.MILLISECONDS)
        if (feedConfig.interceptors != null) {
            for (interceptor in feedConfig.interceptors!!) {
                builder.addNetworkInterceptor(interceptor)
            }
        }

        return builder.build()
    }

    private val context: Context?
        get() = ContextHolder.context.get()

    /**
     * A name URLEncoder cannot encode falls back to the fixed name "temp.cache".
     */
    private fun encodeFileName(name: String): String {
        return try {
            URLEncoder.encode(name, "UTF-8")
        } catch (e: Exception) {
            "temp.cache"
        }
    }

    /**
     * Returns null when caching is off, when no Context is held, or when no cache file exists. The
     * file name is the encoded md5 of requestKey, the same name readResponseStream writes, and the
     * caller must close the returned stream.
     */
    private val cachedStream: InputStream?
        get() {
            if (!feedConfig.cache) return null

            val context = context ?: return null

            Logger.i(this, feedName, "Loading from cache...")
            val cacheFilename = md5(requestKey)
            val file = File(context.filesDir, encodeFileName(cacheFilename))

            if (file.exists()) {
                return FileInputStream(file)
            }
            Logger.d(this, feedName, "Cannot find in cache...")

            return null
        }

    /**
     * Opens the raw resource with id resId; a missing resource is logged and yields null, as does
     * a missing Context.
     */
    private fun loadFromResource(resId: Int): InputStream? {
        Logger.i(this, feedName, "Loading from resource...")

        val context = context ?: return null
        try {
            return context.resources.openRawResource(resId)
        } catch (e: Resources.NotFoundException) {
            Logger.w(this, e, feedName, "Can't find resource")
        } catch (e: NullPointerException) {
            Logger.w(this, e, feedName, "Can't find resource")
        }

        return null
    }

    /**
     * Local clock minus server clock in ms, so a local time of 1_000_500 against a server Date of
     * 1_000_000 gives 500; returns 0 when the Date header is absent or unparsable.
     */
    private fun computeServerOffset(response: Response): Long {
        val serverTime = parseServerTime(response)
        return if (serverTime != null) {
            System.currentTimeMillis() - serverTime
        } else {
            0L
        }
    }

    /**
     * Returns null for a missing header or a null parse result; a parse failure is caught and
     * logged rather than thrown.
     */
    private fun parseServerTime(response: Response): Long? {
        return try {

            val timeString = response.header("Date")
            timeString?.let {
                val date = dateFormat.parse(it)
                if (date != null) {
                    date.time
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            Logger.e(this, feedName, "httpServerTime: null (Unknown)")
            null
        }
    }

    private val version2: Int
        get() = feedConfig.version

    /**
     * Source of the cache key: the url concatenated with the version number. Raising
     * feedConfig.version makes md5 produce a new file name, and the old cache file, ETag and
     * Last-Modified values are no longer looked up.
     */
    private val requestKey: String
        get() = feedConfig.url + version2

    /**
     * With caching on, copies the whole body to disk before returning, so the caller gets a
     * FileInputStream of the cache file instead of the network stream; an IOException is logged
     * and rethrown to start's catch. With caching off, the returned stream reads the live body
     * until release closes it.
     */
    private fun readResponseStream(context: Context, response: Response, feedHandler: FeedHandler<*>): InputStream? {
        val cacheFilename = md5(requestKey)
        if (feedConfig.cache) {
            val file = File(context.filesDir, encodeFileName(cacheFilename))

            try {
                Logger.d(this, feedName, "Written to cache")
                Logger.d(this, feedName, "cacheFilename: ${encodeFileName(cacheFilename)}")
                // Each answer goes to its own temporary file, renamed onto the cache file once whole,
                // so a stream already open on the cache file keeps reading the file that it opened.
                val part = File.createTempFile(encodeFileName(cacheFilename), null, context.filesDir)
                val sink = part.sink().buffer()
                sink.writeAll(response.body?.source() as Source)
                sink.close()
                part.renameTo(file)

                // Validators are stored under the md5 name, not the encoded one, because that is
                // the key start passes to getModifiedDateFor and getEtagFor.
                storeLastModified(response, feedHandler, cacheFilename)
                storeEtag(response, feedHandler, cacheFilename)

                return FileInputStream(file)
            } catch (e: IOException) {
                Logger.e(this, e, feedName, "Failed to load from cache: ")
                throw e
            }
        } else {
            return response.body?.byteStream()
        }
    }

    private fun logHeaders(headers: Headers?) {
        if (headers == null) return
        for (i in 0..headers.size - 1) {
            Logger.d(this, feedConfig.feedName, headers.name(i) + " : " + headers.value(i))
        }
    }

    private fun storeEtag(response: Response, feedHandler: FeedHandler<*>, key: String) {
        val etag = response.header("ETag")
        if (etag != null) {
            feedHandler.setEtagFor(key, etag)
        }
    }

    private fun storeLastModified(response: Response, feedHandler: FeedHandler<*>, cacheFilename: String) {
        val lastModified = response.header("Last-Modified")
        if (lastModified != null) {
            feedHandler.setLastModifiedFor(cacheFilename, lastModified)
        }
    }

    /**
     * Stores the body in the requestBody field instead of returning it. The Content-Type from the
     * header map sets the media type, with text/plain as the default.
     */
    private fun createRequestBody(content: String, headers: HashMap<String, String>) {
        val contentType = headers["Content-Type"]
        requestBody = if (contentType != null) {
            content.toRequestBody(contentType.toMediaTypeOrNull())
        } else {
            content.toRequestBody("text/plain".toMediaTypeOrNull())
        }
    }

    /**
     * Tries the cache file first, then the bundled raw resource, and returns null if neither
     * opens.
     */
    override fun getInputStreamFromDisk(): InputStream? {
            return cachedStream ?: loadFromResource(feedConfig.res)
        }

    /**
     * Closes the body kept from the last start, which also ends a live stream handed out when
     * caching is off.
     */
    override fun release() {
        Logger.i(this, feedConfig.feedName, "Release")
        responseBody?.close()
    }

    /**
     * Blocking: the HTTP call runs on the calling thread. Without a Context it returns an empty
     * ProviderResult and sends no request. Every exception is caught and logged, leaving result as
     * filled up to that point.
     */
    override fun start(feedHandler: FeedHandler<*>): ProviderResult {
        Logger.i(this, feedConfig.feedName, "start")
        val result = ProviderResult()
        
        return context?.run {
            val cacheFilename = md5(requestKey)
            val headerMap = feedConfig.headerBuilder.build()
            // Conditional headers are sent only when cached data could be served on a 304: caching
            // must be on, and either the cache file exists or a resource id is set (res >= 0).
            if (feedConfig.useIfModifiedSinceHeader && feedConfig.cache && (File(filesDir, encodeFileName(cacheFilename)).exists() || feedConfig.res >= 0)) {
                feedHandler.getModifiedDateFor(cacheFilename)?.let {
                    headerMap["If-Modified-Since"] = it
                }
                feedHandler.getEtagFor(cacheFilename)?.let {
                    headerMap["If-None-Match"] = it
                }
            }
            val headerBuilder: Headers.Builder = Headers.Builder()
            for (entry in headerMap.entries) {
                headerBuilder.add(entry.key, entry.value)
            }

            if (config.includeAppMetaDataInHeader) {
                headerBuilder.add("AIM-App-Platform", "Android")
                // Non-ASCII characters are stripped because OkHttp's Headers.Builder rejects them
                // in header values.
                headerBuilder.add("AIM-App-Name", getString(R.string.app_name).replace("[^\\x00-\\x7F]".toRegex(), ""))
                headerBuilder.add("AIM-App-Version-Name", PackageInfos.getVersionName(this).replace("[^\\x00-\\x7F]".toRegex(), ""))
                headerBuilder.add("AIM-App-Version-Code", PackageInfos.getVersionCode(this).toString())
            }

            // Must come before buildClient, since resolveHost may rewrite the timeouts that
            // buildClient reads.
            val url = resolveHost(feedConfig.url)
            client = buildClient()
            val requestBuilder = Request.Builder()
            requestBuilder.url(url)
            requestBuilder.headers(headerBuilder.build())

            // POST, PUT and PATCH get a body only when requestBody is set; without one the builder
            // keeps its default method, GET.
            if(feedConfig.postData != null)
                createRequestBody(feedConfig.postData!!, headerMap)
            when(feedConfig.method){
                HttpMethod.DELETE -> if(requestBody != null) requestBuilder.delete(requestBody!!) else requestBuilder.delete()
                HttpMethod.GET -> requestBuilder.get()
                HttpMethod.HEAD -> requestBuilder.head()
                HttpMethod.PATCH -> if(requestBody != null) requestBuilder.patch(requestBody!!)
                HttpMethod.POST -> if(requestBody != null) requestBuilder.post(requestBody!!)
                HttpMethod.PUT -> if(requestBody != null) requestBuilder.put(requestBody!!)
                else -> {}
            }

            val request = requestBuilder.build()

            val loadStart = Date().time
            val call = client.newCall(request)

            // Cancels the call if it is still running once the load timeout has passed
            val scheduledExecutorService = Executors.newScheduledThreadPool(1)
            // A new single-thread scheduler is made for each call. shutdownNow in finally drops
            // the pending cancel once execute returns, so the cancel fires only if the call
            // outlives timeoutLoadMs.
            scheduledExecutorService.schedule({ onRequestTimeout(call, this@HttpFeedProvider) }, feedConfig.timeoutLoadMs, TimeUnit.MILLISECONDS)

            try {
                Logger.i(this@HttpFeedProvider, feedConfig.feedName, "#######################################################")
                Logger.i(this@HttpFeedProvider, feedConfig.feedName, "Request: ")
                logHeaders(request.headers)
                Logger.i(this@HttpFeedProvider, feedConfig.feedName, "Url: $url")
                Logger.i(this@HttpFeedProvider, feedConfig.feedName, "Type: ${request.method}")
                if(requestBody != null)
                    Logger.d(this@HttpFeedProvider, feedConfig.feedName, "Post data: ${feedConfig.postData}")
                Logger.i(this@HttpFeedProvider, feedConfig.feedName, "-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-")
                val response = call.execute()
                // Kept in the field so release can close it after the caller has read the stream.
                responseBody = response.body
                Logger.i(this@HttpFeedProvider, feedConfig.feedName, "#######################################################")
                Logger.i(this@HttpFeedProvider, feedConfig.feedName, "Response: ")
                Logger.i(this@HttpFeedProvider, feedConfig.feedName, "Response code: ${response.code}")
                result.responseCode = response.code
                result.responseHeaders = response.headers.toMap()
                logHeaders(response.headers)
                Logger.i(this@HttpFeedProvider, feedConfig.feedName, "-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-")

                val responseTimeMs = Date().time - loadStart
                // Reports host health: a 2xx records the elapsed time, a 304 records nothing, and
                // any other code marks the host as failing. For example, a request sent at 10_000
                // ms and answered at 10_350 ms records 350.
                if(feedConfig.hostType != null) {
                    if(response.isSuccessful) {
                        DynamicHostManager.setResponseTime(feedConfig.hostType!!, url, responseTimeMs)
                    } else if(response.code == 304){
                        Logger.v(feedConfig.hostType!!, feedConfig.feedName, "Response code 304 skipping DynamicHostManager update")
                    } else {
                        DynamicHostManager.setError(feedConfig.hostType!!, url)
                    }
                }
                // Order matters here: 304 is checked before isSuccessful because OkHttp counts
                // only 200–299 as successful. A 304 serves the cached or bundled data and counts
                // as success.
                if(responseBody == null){
                    Logger.d(this@HttpFeedProvider, feedConfig.feedName, "Body is null")
                } else if(response.code == 304){
                    result.successful = true
                    result.inputStream = getInputStreamFromDisk()
                } else if(!response.isSuccessful){
                    val msg = "Request was not successful, code: ${response.code} :- ${response.message}"
                    result.exception = Exception(msg)
                    // string() reads the whole error body and closes it.
                    Logger.e(this@HttpFeedProvider, feedConfig.feedName, "Error response: ${responseBody?.string()}")
                } else {
                    result.inputStream = readResponseStream(this, response, feedHandler)
                    result.successful = true
                }
                // Server time fields are set for every response that reaches this point, error
                // responses included.
                result.httpServerOffset = computeServerOffset(response)
                result.httpServerTime = parseServerTime(response)
            } catch (e: Exception) {
                Logger.e(this@HttpFeedProvider, e, feedConfig.feedName, "Network Error " + e.localizedMessage)
            } finally {
                scheduledExecutorService.shutdownNow()
            }
            result
        } ?: result
    }

    /**
     * Creates a fresh provider with its own request and response state for the given config.
     */
    override fun newInstance(providerConfig: FeedConfig): HttpFeedProvider {
        return HttpFeedProvider(providerConfig)
    }
}
