/*
 * Maps a Topic to TopicsDataModel by id, taxonomy version and model version.
 */
package topics.result

import androidx.privacysandbox.ads.adservices.topics.Topic
import com.obleno.core.topics.models.TopicsDataModel

fun Topic.toDataModel() =
    TopicsDataModel(topicId, taxonomyVersion, modelVersion)
