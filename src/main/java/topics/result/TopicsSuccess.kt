package topics.result

import androidx.privacysandbox.ads.adservices.topics.Topic

/**
 * Successful result carrying the fetched topics, with status code 0.
 */
data class TopicsSuccess(
    val topics: List<Topic>
) : TopicsResult(0)
