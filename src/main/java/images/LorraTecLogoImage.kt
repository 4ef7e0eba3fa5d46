/*
 * Gives a station's switcher logo file name, e.g. station_42_switcher_logo_image.
 */
package images

import imaging.ImageSource

/**
 * Station Switcher Logo
 *
 */
class LorraTecLogoImage(val stationId: String) : ImageSource() {

    override val fileName: String
        get() = "station_${stationId}_switcher_logo_image"

}
