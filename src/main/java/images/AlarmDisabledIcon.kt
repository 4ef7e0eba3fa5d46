package images

import imaging.ImageSource

/**
 * Alarm Image for disabled icon
 *
 */
class AlarmDisabledIcon: ImageSource() {

    /**
     * Names the alarm icon for its disabled state.
     */
    override val fileName: String
        get() = "alarm_image_icon_disabled"

}
