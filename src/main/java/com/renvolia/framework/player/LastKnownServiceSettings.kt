package com.renvolia.framework.player

import android.content.SharedPreferences

/**
 * Writes the last known service into [settings]
 */
fun LastKnownService.toSettings(settings: SharedPreferences) {
    val editor: SharedPreferences.Editor = settings.edit()
    // Stored under one fixed key, so each call replaces the previous service.
    editor.putString("last_known_service", serialize())
    // apply writes asynchronously and does not report failure.
    editor.apply()
}
