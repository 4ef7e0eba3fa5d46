/*
 * Holds the lifecycle manager the review prompt reads its current activity from, plus a shared
 * default whose manager starts null.
 */
package app.rating2

import app.lifecycle2.AppLifecycleManager
import app.rating.ProviderConfig

class ReviewConfig(
    var lifecycleManager: AppLifecycleManager?
) : ProviderConfig() {

    companion object {
        var defaultConfig: ReviewConfig = ReviewConfig(
            lifecycleManager = null
        )
    }

}
