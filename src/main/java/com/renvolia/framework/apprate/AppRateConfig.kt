/*
 * Holds the rating prompt settings and forwards them to the base rating config; the shared default
 * has no lifecycle manager, target activity or behaviour and no providers.
 */
package com.renvolia.framework.apprate

import app.lifecycle2.AppLifecycleManager
import app.rating.RatingBehaviour
import app.rating.RatingConfig
import app.rating.SharedPrefsPromptProvider

class AppRateConfig(
    override var lifecycleManager: AppLifecycleManager?,
    override val targetActivity: Class<*>?,
    override val behaviour: RatingBehaviour?,
    override val providers: List<SharedPrefsPromptProvider<*>>
) : RatingConfig(lifecycleManager, targetActivity, behaviour, providers) {

    companion object {
        var defaultConfig = AppRateConfig(
            null,
            null,
            null,
            emptyList()
        )
    }

}
