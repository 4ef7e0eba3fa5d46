/*
 * Builds the default notification detail for a media service from a given detail.
 */
package player.core

import com.renvolia.framework.base.player.NotificationDetail

interface NotificationDetailProvider {

    fun getDefaultNotificationDetailFor(
            service: MediaService,
            detail: NotificationDetail
    ): NotificationDetail

}
