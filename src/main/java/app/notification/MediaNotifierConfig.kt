/*
 * Bundles the service, player and activity classes, the color and the buttons used to build media
 * notifications.
 */
package app.notification

import android.app.Service
import app.lifecycle2.AppLifecycleManager
import player.core.NotificationButtons

class MediaNotifierConfig(
    val context: Service,
    val playerClass: Class<*>,
    val pendingIntentClass: Class<*>?,
    val notifColorStr: String?,
    val mediaButtonConfig: NotificationButtons?,
    val dismissibleNotifications: Boolean = false,
    val lifecycleManager: AppLifecycleManager?
) {

    /**
     * False when the button config or its list is null or empty.
     */
    fun hasCustomMediaButtons(): Boolean {
        return 0 < (mediaButtonConfig?.buttons?.size ?: 0)
    }

}
