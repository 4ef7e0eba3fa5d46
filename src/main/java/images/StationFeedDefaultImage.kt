/*
 * Builds a station feed's default image name from station, feature and feed ids. Only the feed id
 * goes through normalise; station and feature ids are used as given.
 */
package images

import imaging.ImageSource
import unnamed.normalise

/**
 * Station Feed Default Image
 *
 */
class StationFeedDefaultImage(val stationId: String,
                              val featureId: String,
                              val feedId: String) : ImageSource() {

    override val fileName: String
        get() = "station_${stationId}_feature_${featureId}_feed_${normalise(feedId)}" +
                "_default_image"

}
