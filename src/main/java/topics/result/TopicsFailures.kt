package topics.result

/**
 * Failed topics fetches; each passes only its status code to the ad request, with no list.
 * Codes follow [TopicsSuccess]'s 0 in the order the repository checks them.
 */
object ApiUnavailable : TopicsResult(1)

/** The caller lacks the topics permission (SecurityException). */
object NotAuthorised : TopicsResult(2)

/** The topics API refused the call for its rate limit (LimitExceededException). */
object RateLimited : TopicsResult(3)

/** The user switched the topics API off (IllegalStateException). */
object UserDisabled : TopicsResult(4)

/** Any other failure of the topics call. */
object UnknownError : TopicsResult(5)
