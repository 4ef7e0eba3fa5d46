/*
 * Mutable record of one asset's source URL, MIME type, expected content length, download state and
 * local location.
 */
package com.ad.core.podcast

import android.net.Uri

public class DownloadableAsset(
    public var url: Uri,
    public var mimeType: String,
    public var expectedContentLength: Long,
    public var state: DownloadState,
    public var location: Uri
)
