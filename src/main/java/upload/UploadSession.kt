/*
 * Holds one upload's URL, body, event ids, retry state and running job.
 */
package upload

import kotlinx.coroutines.Job

data class UploadSession(
    val url: String,
    var retryCount: Int,
    var lastRetryTimestamp: Long,
    val content: String,
    val listEventsId: List<Int>,
    var job: Job?
)
