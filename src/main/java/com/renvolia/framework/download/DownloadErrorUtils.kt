package com.renvolia.framework.download

import android.app.ForegroundServiceStartNotAllowedException
import android.os.Build

/**
 * Tells apart the errors the platform raises when the app may not start (or promote) a service
 * while it is in the background, so callers can log them as expected rather than as faults.
 */
object DownloadErrorUtils {

    /**
     * True when [e] is the API 31+ refusal to start a foreground service from the background.
     */
    fun isForegroundStartNotAllowed(e: Exception): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && e is ForegroundServiceStartNotAllowedException

    /**
     * True when [e] is a background start restriction: the foreground start refusal above, or the
     * IllegalStateException the platform throws (API 26+) when a background app starts a service.
     */
    fun isBackgroundStartRestricted(e: Exception): Boolean =
        isForegroundStartNotAllowed(e) ||
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && e is IllegalStateException &&
                e.message?.startsWith("Not allowed to start service") == true)
}
