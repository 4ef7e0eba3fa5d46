/*
 * Supplies ExoPlayer with data sources that read Android raw resources, each one built from the
 * context held by Api31Helper.
 */
package com.obleno.player

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import app.helper.Api31Helper

/**
 * Loads local resources specified by raw resources
 */
internal object RawResourceSourceFactory : DataSource.Factory {

    /**
     * Throws NullPointerException when Api31Helper.context has not been set before a source is
     * requested.
     */
    override fun createDataSource(): DataSource = RawResourceDataSource(Api31Helper.context!!)
}
