/*
 * Holds the site id, privacy id and language code that the TCConsent setup reads, plus an optional
 * lifecycle manager used to find the current activity, while defaultConfig starts with zero ids
 * and no lifecycle manager.
 */
package com.renvolia.framework.consent.commandersact

import app.lifecycle2.AppLifecycleManager
import consent.ConsentConfig

class CommandersActConfig(
    val appLifecycleManager: AppLifecycleManager?,
    var siteId: Int,
    var privacyId: Int,
    var languageCode: String,
    var deactivateBackButton: Boolean = true
) : ConsentConfig() {

    companion object {

        var defaultConfig: CommandersActConfig = CommandersActConfig(
            appLifecycleManager = null,
            siteId = 0,
            privacyId = 0,
            languageCode = ""
        )

    }

}
