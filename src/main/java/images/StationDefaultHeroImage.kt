/*
 * Builds a station's default hero image name from its id and the hero type's name in lower case,
 * e.g. station_7_default_hero_<type>_image.
 */
package images

import com.renvolia.templateapp.core.startup.Startup
import imaging.ImageSource

/**
 * Station Default Hero Image
 *
 */
class StationDefaultHeroImage(val stationId: String,
                              val heroType: Startup.HeroType) : ImageSource() {

    override val fileName: String
        get() = "station_${stationId}_default_hero_${heroType.name.lowercase()}_image"

}
