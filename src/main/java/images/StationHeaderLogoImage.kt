/*
 * Gives a station's header logo file name, e.g. station_5_header_logo_image.
 */
package images

import imaging.ImageSource

/**
 * Station Header Logo
 *
 */
class StationHeaderLogoImage(val stationId: String) : ImageSource() {

    override val fileName: String
        get() = "station_${stationId}_header_logo_image"

}
