/*
 * Builds user-agent strings for tracking and maps raw strings to MacroType values. The client UA
 * joins the ad player's name and version with the host app's package name and version name. The
 * device UA prefers UserAgentSource, then the WebView default, then a string built from Build
 * fields.
 */
package app.tracking.switchmap

import android.os.Build
import android.webkit.WebSettings
import app.sdk.core.AppContextHolder
import com.obleno.common.AdPlayer
import com.obleno.common.Utils
import com.obleno.core.macro.MacroType
import useragent.UserAgentSource

class UserAgentProvider {
    fun fromString(string: String): MacroType? {
        // The match ignores case and returns the first MacroType whose rawValue equals the input,
        // or null if none does.
        return MacroType.values().firstOrNull { it.rawValue.compareTo(string, ignoreCase = true) == 0 }
    }

    fun getClientUA(player: AdPlayer?): String {
        if (player == null) return "unknown"
        val packageName = AppContextHolder.applicationContext?.packageName ?: "unknown"
        val version = AppContextHolder.applicationContext?.let { Utils.getPackageVersionName(it) } ?: "unknown"
        // A player "P" version "2.1" in package com.example with version name 3.0 gives "P/2.1
        // com.example/3.0".
        return "${player.name}/${player.version} $packageName/$version"
    }

    fun getDeviceUA(): String {
        UserAgentSource.getUserAgent()?.let {
            return it
        }
        // This Build-based string is returned only when there is no application context; otherwise
        // the WebView default replaces it.
        var userAgent = "${Build.MANUFACTURER} ${Build.MODEL}/${Build.VERSION.RELEASE}"
        AppContextHolder.applicationContext?.let { context ->
            userAgent = WebSettings.getDefaultUserAgent(context)
        }
        return userAgent
    }
}
