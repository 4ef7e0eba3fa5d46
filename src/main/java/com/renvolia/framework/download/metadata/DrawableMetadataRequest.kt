/*
 * A metadata request that can carry a ready bitmap for the content's thumbnail.
 */
package com.renvolia.framework.download.metadata

import android.content.Context
import android.graphics.drawable.BitmapDrawable

import com.renvolia.framework.download.DownloadConfig

import download.DownloadRequest

/**
 * The updater task adds metadata for this kind of request, writing a thumbnail first when one is
 * available.
 */
internal class DrawableMetadataRequest(
    override val context: Context,
    override val downloadManagerConfig: DownloadConfig,
    override val downloadRequest: DownloadRequest,
    val drawableForContent: BitmapDrawable? = null
) : MetadataRequestBase(context, downloadManagerConfig, downloadRequest)
