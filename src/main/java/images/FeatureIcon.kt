package images

import imaging.ImageSource

/**
 * A Features base icon
 *
 */
class FeatureIcon(val featureId: String) : ImageSource() {

    /**
     * For featureId "news" this gives "feature_news_icon".
     */
    override val fileName: String
        get() = "feature_${featureId}_icon"

}
