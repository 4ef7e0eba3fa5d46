/*
 * Holds the buttons of a media notification, plus the indexes of those shown in the compact view.
 */
package player.core

import java.util.ArrayList

interface NotificationButtons {

    val buttons: ArrayList<NotificationButton>

    fun addButton(name: String, action: String, imageResourceId: Int, index: Int)

    fun clearButtons()

    val compactViewButtonIndexes: IntArray

}
