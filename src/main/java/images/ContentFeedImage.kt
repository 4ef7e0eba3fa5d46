/*
 * Builds a content feed image name, e.g. station s1, feature news gives contentfeed_s1_news_ plus
 * the normalised feed id.
 */
package images

import imaging.ImageSource
import unnamed.normalise

/**
 * Content Feed Image
 *
 */
class ContentFeedImage(val stationId: String,
                       val featureId: String,
                       val feedId: String) : ImageSource() {

    override val fileName: String
        get() = "contentfeed_${stationId}_${featureId}_${normalise(feedId)}"

}
