/*
 * Gives a station's lock screen logo file name, e.g. station_5_lockscreen_logo_image.
 */
package images

import imaging.ImageSource

/**
 * Station Lock Screen Logo
 *
 */
class StationLockscreenLogoImage(val stationId: String) : ImageSource() {

    override val fileName: String
        get() = "station_${stationId}_lockscreen_logo_image"

}
