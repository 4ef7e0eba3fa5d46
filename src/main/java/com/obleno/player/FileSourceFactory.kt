/*
 * Supplies ExoPlayer with data sources that read media from local files, creating a new
 * FileDataSource on each request.
 */
package com.obleno.player

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.FileDataSource

/**
 * Loads local resources from files
 */
internal object FileSourceFactory : DataSource.Factory {

    override fun createDataSource(): DataSource = FileDataSource()
}
