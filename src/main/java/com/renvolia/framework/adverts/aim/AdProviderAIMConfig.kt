/*
 * Holds the optional lifecycle manager, feed config, image request factory and player for the AIM
 * advert provider; the shared, reassignable defaultConfig starts with every dependency null.
 */
package com.renvolia.framework.adverts.aim

import advert.AdvertConfigDefaults
import app.image2.ImageRequestFactory
import app.lifecycle2.AppLifecycleManager
import com.renvolia.framework.base.player.PlayerController
import feed2.FeedConfig

class AdProviderAIMConfig(
    val lifecycleManager: AppLifecycleManager?,
    var advertFeedConfig: FeedConfig?,
    var imageRequestFactory: ImageRequestFactory?,
    var player: PlayerController?
) : AdvertConfigDefaults() {
    companion object {
        var defaultConfig = AdProviderAIMConfig(null, null, null, null)
    }
}
