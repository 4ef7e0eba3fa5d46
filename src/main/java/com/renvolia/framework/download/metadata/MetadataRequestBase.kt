/*
 * Shared fields for every metadata request; each subclass overrides them and passes the same
 * values up.
 */
package com.renvolia.framework.download.metadata

import android.content.Context

import com.renvolia.framework.download.DownloadConfig

import download.DownloadRequest

internal abstract class MetadataRequestBase(
    open val context: Context,
    open val downloadManagerConfig: DownloadConfig,
    open val downloadRequest: DownloadRequest
)
