/*
 * Reports an error to the session's ad session, using the VIDEO error type for video media and
 * GENERIC otherwise.
 */
package com.obleno.cylalix.mediaevents

import com.obleno.cylalix.types.BindingComponent
import com.obleno.cylalix.types.CylalixErrorType

import logging.DefaultLogger

import tracker.OmsdkTracker

internal class ErrorAction(
    private val session: OmsdkTracker,
    private val errorMessage: String
) {
    fun run() {
        val errorType = if (session.mediaType == BindingComponent.VIDEO) CylalixErrorType.VIDEO else CylalixErrorType.GENERIC
        DefaultLogger.e("OmsdkTracker", "onError(): Calling CYLALIX adSession?.error() : $errorMessage")
        // A blank message is sent as a fixed placeholder, and nothing is sent when adSession is
        // null.
        session.adSession?.error(errorType, errorMessage.ifBlank { "(null message)" })
    }
}
