/*
 * Holds what blocked the app and the localized text to show.
 */
package com.renvolia.framework.core.appdisabled

class DisabledReason(val scope: Scope, val reason: String) {
    enum class Scope {
        ALL_DEVICES, API_VERSION, APP_VERSION_CODE, DEVICE_MODEL
    }
}
