/*
 * Builds OkHttp-backed HTTP data sources for ExoPlayer from a fixed call factory, user agent,
 * optional cache control, optional transfer listener and header map. Every constructor delegates
 * to the five-argument one, which only stores the values. createDataSourceInternal, called by the
 * base factory, then applies them to each new source.
 */
package com.renvolia.framework.player.exo.common

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import okhttp3.CacheControl
import okhttp3.Call

class OkHttpDataSourceFactory : HttpDataSource.BaseFactory {
    private val callFactory: Call.Factory
    private val userAgent: String?
    private val listener: TransferListener?
    private val cacheControl: CacheControl?
    private val headers: Map<String, String>?

    constructor(
        callFactory: Call.Factory,
        userAgent: String?,
        headers: Map<String, String>?
    ) : this(
        callFactory,
        userAgent,
        null,
        null,
        headers
    )

    /**
     * This overload has the same arity as the listener overload, so the static type of the third
     * argument picks between them; a bare null there cannot be resolved.
     */
    constructor(
        callFactory: Call.Factory,
        userAgent: String?,
        cacheControl: CacheControl?,
        headers: Map<String, String>?
    ) : this(
        callFactory,
        userAgent,
        null,
        cacheControl,
        headers
    )

    constructor(
        callFactory: Call.Factory,
        userAgent: String?,
        listener: TransferListener?,
        headers: Map<String, String>?
    ) : this(
        callFactory,
        userAgent,
        listener,
        null,
        headers
    )

    constructor(
        callFactory: Call.Factory,
        userAgent: String?,
        listener: TransferListener?,
        cacheControl: CacheControl?,
        headers: Map<String, String>?
    ) : super() {
        this.callFactory = callFactory
        this.userAgent = userAgent
        this.listener = listener
        this.cacheControl = cacheControl
        this.headers = headers
    }

    /**
     * Each source gets the stored call factory, user agent and cache control plus the base
     * factory's default request properties. The fixed headers are set after construction, and the
     * listener is attached only if one was given.
     */
    override fun createDataSourceInternal(defaultRequestProperties: HttpDataSource.RequestProperties): OkHttpDataSource {
        val dataSource =
            OkHttpDataSource(
                callFactory,
                userAgent,
                cacheControl,
                defaultRequestProperties
            )
        applyHeaders(dataSource, headers)
        listener?.let {
            dataSource.addTransferListener(it)
        }
        return dataSource
    }

    /**
     * Sets each header as a request property on the source. Nothing happens when either argument
     * is null or when the source is not an HttpDataSource.
     */
    protected fun applyHeaders(
        dataSource: DataSource?,
        headers: Map<String, String>?
    ) {
        if (dataSource == null || headers == null) {
            return
        }

        if (dataSource is HttpDataSource) {
            for ((key, value) in headers) {
                dataSource.setRequestProperty(
                    key,
                    value
                )
            }
        }
    }
}
