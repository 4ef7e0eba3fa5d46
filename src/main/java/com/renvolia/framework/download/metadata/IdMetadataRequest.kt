/*
 * A metadata request that holds an id; the updater task uses it to remove the content's stored
 * metadata and thumbnail.
 */
package com.renvolia.framework.download.metadata

import android.content.Context

import com.renvolia.framework.download.DownloadConfig

import download.DownloadRequest

internal class IdMetadataRequest(
    override val context: Context,
    override val downloadManagerConfig: DownloadConfig,
    override val downloadRequest: DownloadRequest,
    val id: String
) : MetadataRequestBase(context, downloadManagerConfig, downloadRequest)
