/*
 * Image source with the fixed file name menu_settings_icon_enabled.
 */
package images

import imaging.ImageSource

class MenuSettingsEnabledIcon: ImageSource() {

    override val fileName: String
        get() = "menu_settings_icon_enabled"

}
