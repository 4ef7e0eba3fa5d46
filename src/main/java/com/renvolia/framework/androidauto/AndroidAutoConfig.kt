/*
 * Carries the Android Auto player dependencies and lock-screen settings, passing every constructor
 * value unchanged to the base config class, so the overridden properties and the base hold the
 * same values.
 */
package com.renvolia.framework.androidauto

import player2.PlayerConfig as AndroidAutoConfigBase
import app.image2.ImageRequestFactory
import app.lifecycle2.AppLifecycleManager
import com.renvolia.framework.androidauto.view.activity.androidautolockscreen.AndroidAutoLockScreenActivity
import com.renvolia.framework.base.analytics.AnalyticsService
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.framework.base.player.BasePlayerMediaSession

class AndroidAutoConfig(
    override val player: AIMPlayer<*>?,
    override val mediaSessionHandler: BasePlayerMediaSession?,
    override var imageRequestFactory: ImageRequestFactory?,
    override var analytics: AnalyticsService? = null,
    override val lifecycleManager: AppLifecycleManager?,
    override val lockAppWhenRunning: Boolean = true,
    override val lockscreenActivityClass: Class<*> = AndroidAutoLockScreenActivity::class.java
) : AndroidAutoConfigBase(
    player,
    mediaSessionHandler,
    imageRequestFactory,
    analytics,
    lifecycleManager,
    lockAppWhenRunning,
    lockscreenActivityClass
) {

    companion object {
        /**
         * Shared fallback with no player, session, images, analytics or lifecycle manager; the
         * omitted arguments keep their defaults, so locking stays on and the lock screen is this
         * module's lock screen activity.
         */
        val defaultConfig = AndroidAutoConfig(
            null,
            null,
            null,
            null,
            null
        )
    }
}
