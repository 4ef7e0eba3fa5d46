/*
 * Holds either a success value or a failure throwable, and the private constructor lets only
 * Success and Failure fill exactly one of them.
 */
package app.core.misc

sealed class HttpResult<SUCCESS, FAILURE: Throwable> private constructor(var success: SUCCESS?, var failure: FAILURE?) {

    class Success<SUCCESS, FAILURE: Throwable> constructor(success: SUCCESS): HttpResult<SUCCESS, FAILURE>(success, null)

    class Failure<SUCCESS, FAILURE: Throwable> constructor(failure: FAILURE): HttpResult<SUCCESS, FAILURE>(null, failure)

}
