package topics.result

/**
 * Result of a topics fetch operation.
 */
sealed class TopicsResult(val statusCode: Int)
