/*
 * Posts player notifications, promotes them to the foreground, cancels them by id and cleans them
 * up.
 */
package player.core

import com.renvolia.framework.base.player.NotificationDetail

interface PlayerNotifier {

    fun postNotification(detail: NotificationDetail)

    fun pushToForeground(detail: NotificationDetail)

    fun cancel(id: Int)

    fun cleanUp()

}
