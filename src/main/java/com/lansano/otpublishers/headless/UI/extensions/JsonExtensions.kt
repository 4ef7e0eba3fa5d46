/*
 * Lenient JSONObject readers that turn any failed lookup into a fallback value instead of an
 * exception.
 */
package com.lansano.otpublishers.headless.UI.extensions

import org.json.JSONObject

/**
 * A null object and a missing key both yield defaultValue.
 */
internal fun getStringOrDefault(key: String, defaultValue: String, jsonObject: JSONObject?): String =
    jsonObject?.let {
        try {
            it.getString(key)
        } catch (ex: Exception) {
            defaultValue
        }
    } ?: defaultValue

internal fun JSONObject.getStringOrNull(key: String): String? {
    return try {
        getString(key)
    } catch (ex: Exception) {
        null
    }
}

/**
 * Any exception from getBoolean is swallowed, so value stays at default.
 */
@SuppressWarnings("EmptyCatchBlock")
internal fun getBooleanOrDefault(key: String, jsonObject: JSONObject?, default: Boolean): Boolean {
    var value = default
    if (jsonObject != null) {
        try {
            value = jsonObject.getBoolean(key)
        } catch (e: Exception) {
        }
    }
    return value
}
