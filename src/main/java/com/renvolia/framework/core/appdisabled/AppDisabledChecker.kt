/*
 * Checks the app configuration once, at construction, to decide whether this install must be
 * treated as disabled, and records why. Four checks run in a fixed order: the global "disabled"
 * flag, the minimum Android API, the minimum app version code, and the device model blacklist.
 * Each check that matches overwrites reason, so the last match wins; a blacklisted model beats
 * every other cause. The message text comes from the weakly held context and becomes an empty
 * string if that context has already been collected.
 */
package com.renvolia.framework.core.appdisabled

import android.content.Context
import app.config3.AppConfigReader
import app.appinfo.PackageInfos
import com.renvolia.framework.core.CoreStrings
import logging.Logger
import java.lang.ref.WeakReference

class AppDisabledChecker(val config: AppConfigReader,
                         contextWr: WeakReference<Context>) {

    /**
     * Assigned only during init; null means the app is usable, and it cannot change after
     * construction.
     */
    var reason: DisabledReason? = null
        private set

    val isAppDisabled: Boolean
        get() = reason != null

    init {

        // parseBoolean is true only for "true" in any letter case; a missing value or any other
        // text leaves the app enabled.
        if (java.lang.Boolean.parseBoolean(config.getValue("app", "disabled"))) {
            val context = contextWr.get()
            val string = context?.getString(CoreStrings.app_disabled_dialog_error_text) ?: ""
            reason = DisabledReason(DisabledReason.Scope.ALL_DEVICES, string)
        }

        if (config.hasValue("app", "minAndroidAPI")) {
            try {
                // Example: "26" on a device with SDK_INT 24 gives 26 > 24, so the scope is
                // API_VERSION; text that is not a number throws and is caught below, and any
                // earlier reason stays.
                val minApi = config.getValue("app", "minAndroidAPI")?.let { Integer.parseInt(it) }
                if (minApi != null) {
                    if (minApi > android.os.Build.VERSION.SDK_INT) {
                        val context = contextWr.get()
                        val string = context?.getString(CoreStrings.app_disabled_for_device_dialog_error_text) ?: ""
                        reason = DisabledReason(DisabledReason.Scope.API_VERSION, string)
                    }
                } else
                    Logger.w(this, "Minimum Android API is null")
            } catch (e: NumberFormatException) {
                // A parse failure only logs, so a malformed minimum never disables the app.
                Logger.w(this, e, "Could not establish minimum Android API")
            }

        }

        if (config.hasValue("app", "minAppVersionCode")) {
            try {
                val minVersionCode = config.getValue("app", "minAppVersionCode")?.let { Integer.parseInt(it) }

                // From P on, longVersionCode is used because it also carries the major version
                // bits; older releases widen the int versionCode.
                val versionCode: Long?

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {

                    versionCode = contextWr.get()?.let {
                        PackageInfos.getPackageInfo(it)?.longVersionCode
                    }
                } else {

                    versionCode = contextWr.get()?.let {
                        PackageInfos.getPackageInfo(it)?.versionCode?.toLong()
                    }
                }

                // The check is skipped with a warning if the installed version cannot be read, for
                // example when the context is gone or the package info is missing.
                if (minVersionCode != null && versionCode != null) {

                    // The Int minimum is compared as a Long. Example: a minimum of 120 against an
                    // installed 118 disables the app with APP_VERSION_CODE.
                    if (minVersionCode > versionCode) {
                        val context = contextWr.get()
                        val string = context?.getString(CoreStrings.app_disabled_for_app_version_dialog_error_text) ?: ""
                        reason = DisabledReason(DisabledReason.Scope.APP_VERSION_CODE, string)
                    }
                } else
                    Logger.w(this, "Minimum app version code is null or version code could not be determined")

            } catch (e: NumberFormatException) {
                Logger.w(this, e, "Could not establish minimum app version code")
            }

        }

        if (config.hasElement("device_blacklist")) {
            val bannedDevices = config.getArray("device_blacklist", "device")
            // A null array counts as no match.
            if (bannedDevices?.contains(android.os.Build.MODEL) == true) {
                val context = contextWr.get()
                val string = context?.getString(CoreStrings.app_disabled_for_device_dialog_error_text) ?: ""
                reason = DisabledReason(DisabledReason.Scope.DEVICE_MODEL, string)
            }
        }

    }
}
