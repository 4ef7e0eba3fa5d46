package com.renvolia.framework.download.android

import app.download.DownloadProviderConfig

/**
 * @param showNotification whether the system download notification is shown
 */
class DownloadConfig(val showNotification: Boolean = false) : DownloadProviderConfig() {

    companion object {
        /**
         * A mutable shared default; the notification is hidden unless configured otherwise.
         */
        var defaultConfig = DownloadConfig()
    }

}
