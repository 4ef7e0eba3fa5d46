/*
 * Holds either a success value or a failure throwable; each subclass sets its own field and leaves
 * the other null.
 */
package com.ad.core.utils.phone

sealed class ResultIO<SUCCESS, FAILURE : Throwable>(
    var success: SUCCESS?,
    var failure: FAILURE?
) {
    class Success<SUCCESS, FAILURE: Throwable>(success: SUCCESS): ResultIO<SUCCESS, FAILURE>(success = success, failure = null)
    class Failure<SUCCESS, FAILURE: Throwable>(failure: FAILURE): ResultIO<SUCCESS, FAILURE>(success = null, failure = failure)
}
