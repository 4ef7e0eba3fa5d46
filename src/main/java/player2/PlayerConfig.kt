/*
 * Constructor-held settings for a player; every property is open so subclasses, used as
 * BasePlayer's PConfig, can override them.
 */
package player2

import app.image2.ImageRequestFactory
import app.lifecycle2.AppLifecycleManager
import com.renvolia.framework.base.analytics.AnalyticsService
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.framework.base.player.BasePlayerMediaSession

open class PlayerConfig(
    open val player: AIMPlayer<*>?,
    open val mediaSessionHandler: BasePlayerMediaSession?,
    open var imageRequestFactory: ImageRequestFactory?,
    open var analytics: AnalyticsService?,
    open val lifecycleManager: AppLifecycleManager?,
    open val lockAppWhenRunning: Boolean,
    open val lockscreenActivityClass: Class<*>
) {
    /**
     * The empty companion lets extension functions be declared on PlayerConfig.Companion.
     */
    companion object
}
