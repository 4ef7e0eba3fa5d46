/*
 * Builds a new mutable map holding only appState: "fg" in the foreground, otherwise "bg".
 */
package app.analytics2

import app.sdk.core.AppContextHolder as AppStateTracker

fun defaultAnalyticsParams(): Map<String, Any> {
    val out = mutableMapOf<String, Any>()
    val appState = if(AppStateTracker.isInForeground) "fg" else "bg"
    out["appState"] = appState
    return out
}
