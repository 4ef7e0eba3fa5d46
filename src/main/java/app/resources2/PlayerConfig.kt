/*
 * Player settings in which apiKey and fullScreenContainerId are required, audio focus handling
 * defaults off, and analytics defaults to null.
 */
package app.resources2

import com.renvolia.framework.base.analytics.AnalyticsBase

data class PlayerConfig(
        val apiKey: String,
        val manageAudioFocus: Boolean = false,
        val analytics: AnalyticsBase<*>? = null,
        val fullScreenContainerId: Int
)
