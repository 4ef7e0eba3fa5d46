/*
 * Gives a station feature's default image name, e.g. station 3, feature news gives
 * station_3_feature_news_default_image.
 */
package images

import imaging.ImageSource

/**
 * Station Default Image
 *
 */
class StationDefaultImage(val stationId: String,
                          val featureId: String) : ImageSource() {

    override val fileName: String
        get() = "station_${stationId}_feature_${featureId}_default_image"

}
