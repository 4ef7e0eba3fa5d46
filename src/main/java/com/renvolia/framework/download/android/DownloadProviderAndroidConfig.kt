package com.renvolia.framework.download.android

import app.download.DownloadProviderConfig

/**
 * Config of the download provider that hands downloads to the platform DownloadManager.
 * @param showNotification whether the platform shows its own notification for each download; the
 * framework's download notifier reports progress either way.
 */
class DownloadProviderAndroidConfig(var showNotification: Boolean = false) : DownloadProviderConfig()
