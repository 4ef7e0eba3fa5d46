/*
 * Describes a media notification button by its name, action string and image resource.
 */
package player.core

interface NotificationButton {

    val name: String

    val action: String

    val imageResourceId: Int

}
