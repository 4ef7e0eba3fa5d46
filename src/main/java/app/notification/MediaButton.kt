/*
 * Holds a notification button's name, action, icon resource and layout, and exposes them through
 * NotificationButton.
 */
package app.notification

import com.renvolia.framework.player.common.R
import player.core.NotificationButton

class MediaButton(
    var buttonName: String,
    var buttonAction: String?,
    var buttonImageResourceId: Int) : NotificationButton {

        override val name: String
            get() = buttonName
        /**
         * A null action is reported as an empty string.
         */
        override val action: String
            get() = buttonAction ?: ""
        override val imageResourceId: Int
            get() = buttonImageResourceId

        var layoutId: Int = R.layout.media_button

        /**
         * This form needs a non-null action and replaces the default media_button layout.
         */
        constructor(
            name: String,
            action: String,
            imageResourceId: Int,
            layoutId: Int) : this(name, action, imageResourceId) {
                this.layoutId = layoutId
        }
}
