/*
 * Outcome of testing one service, with an optional error message that defaults to null.
 */
package com.renvolia.framework.debug.stetho.streamtest

data class StreamTestResult(
    val success: Boolean,
    val errorMessage: String? = null
) {
    override fun toString(): String = "Result(success=$success, errorMessage=$errorMessage)"
}
