package images

import imaging.ImageSource

/**
 * Alarm Image for enabled icon
 *
 */
class AlarmEnabledIcon: ImageSource() {

    /**
     * Names the alarm icon for its enabled state.
     */
    override val fileName: String
        get() = "alarm_image_icon_enabled"

}
