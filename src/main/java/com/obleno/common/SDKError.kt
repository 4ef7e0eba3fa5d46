/*
 * Wraps an SDKErrorCode in a throwable whose message is the code's description. The constructor is
 * private, so every instance comes from buildSdkError. vastErrorCode maps an SDK code to the VAST
 * code used in reporting, and toString shows the code's name with its description.
 */
package com.obleno.common

import com.obleno.common.macro.VASTErrorCode

/**
 * An error of the SDK itself, carrying its [SDKErrorCode]. It is an Error so that it can travel in
 * the SDK's results (ResultIO, HttpResult) and be thrown where a request cannot be built.
 */
class SDKError private constructor(val sdkErrorCode: SDKErrorCode) : Error(sdkErrorCode.description) {

    /**
     * The SDK's error codes. rawValue is what analytics report; the order is part of the contract,
     * since reporting branches on the ordinal (1 and 2 are the "no ads" codes, 13 is a cancel).
     */
    enum class SDKErrorCode(val rawValue: Int, val description: String) {
        /**
         * Each rawValue equals the entry's ordinal, from 0 to 33, so code that reads either gets
         * the same number; inserting or reordering entries would shift the ordinals.
         */
        UNDEFINED(0, "Undefined error"),
        NO_ADS(1, "No ads"),
        NO_ADS_OR_ERRORS_IN_VAST(2, "No ads or errors in the VAST document"),
        PARSING_ERROR(3, "The VAST document could not be parsed"),
        BAD_DATA_FROM_REMOTE(4, "Bad data received from the remote server"),
        BAD_DATA_AFTER_SERIALIZATION(5, "The data could not be serialized"),
        MALFORMED_URL(6, "Malformed URL"),
        BAD_URL(7, "Bad URL"),
        MISSING_URL(8, "Missing URL"),
        UNSUPPORTED_HOST(9, "Unsupported host"),
        UNKNOWN_HOST(10, "Unknown host"),
        REQUEST_TIMEOUT(11, "The request timed out"),
        REQUEST_INTERRUPTED(12, "The request was interrupted"),
        /**
         * The cancel code, 13, that reporting treats apart from real failures.
         */
        REQUEST_CANCELED(13, "The request was canceled"),
        RESPONSE_403_FORBIDDEN(14, "The server answered 403 Forbidden"),
        RESPONSE_HTTP_STATUS_CODE_NOT_HANDLED(15, "The server answered with an HTTP status that is not handled"),
        WRAPPER_LIMIT(16, "Wrapper limit reached"),
        WRAPPER_NOT_ALLOWED(17, "Wrapper not allowed"),
        BAD_VAST_WRAPPER_URL(18, "Bad VAST wrapper URL"),
        MISSING_AD_SERVER(19, "Missing ad server"),
        MISSING_HTTP_SCHEME(20, "Missing HTTP scheme"),
        MISSING_PLAYER_ID(21, "Missing player id"),
        MISSING_INSTALLATION_ID(22, "Missing installation id"),
        PLAYBACK_ERROR(23, "Playback error"),
        PRE_CACHE_DOWNLOAD_FAILED(24, "Pre-cache download failed"),
        AFR_ERROR(25, "AFR request error"),
        AFR_BANNER_ERROR(26, "AFR banner error"),
        COMPANION_VIEW_FAILED_TO_LOAD_CONTENT(27, "The companion view failed to load its content"),
        MISSING_OMID_AD_EVENTS(28, "Missing OMID ad events"),
        MISSING_VIDEO_VIEW_IN_OMID_AD_SESSION_ERROR(29, "Missing video view in the OMID ad session"),
        AD_SESSION_FINISHED_OR_IMPRESSION_ALREADY_SENT(30, "The ad session has finished or the impression was already sent"),
        DETECTION_FAILED_ERROR(31, "Detection failed"),
        NO_DVR_SESSION(32, "No DVR session"),
        /**
         * This is the last entry; a new code goes after it with the next rawValue, so that
         * rawValue stays equal to the ordinal.
         */
        ZC_SHARED_PREFERENCES_NOT_FOUND(33, "ZC shared preferences not found");

        /** The VAST error code that stands for this SDK error in the [ERRORCODE] macro. */
        fun vastErrorCode(): VASTErrorCode = when (this) {
            // Several SDK codes share one VAST code; for example, both PARSING_ERROR (3) and
            // BAD_DATA_FROM_REMOTE (4) map to XML_PARSING_ERROR.
            PARSING_ERROR, BAD_DATA_FROM_REMOTE -> VASTErrorCode.XML_PARSING_ERROR
            // Both "no ads" codes, 1 and 2, report the same VAST code.
            NO_ADS, NO_ADS_OR_ERRORS_IN_VAST -> VASTErrorCode.NO_VAST_RESPONSE_AFTER_WRAPPER
            WRAPPER_LIMIT -> VASTErrorCode.WRAPPER_LIMIT_REACHED
            // Two wrapper problems share the general wrapper error, while WRAPPER_LIMIT above
            // keeps its own code.
            WRAPPER_NOT_ALLOWED, BAD_VAST_WRAPPER_URL -> VASTErrorCode.GENERAL_WRAPPER_ERROR
            REQUEST_TIMEOUT -> VASTErrorCode.VAST_URI_TIMEOUT
            PLAYBACK_ERROR, PRE_CACHE_DOWNLOAD_FAILED -> VASTErrorCode.GENERAL_LINEAR_ERROR
            // Codes not named in any branch, such as REQUEST_CANCELED or NO_DVR_SESSION, reach the
            // else branch and map to UNDEFINED_ERROR.
            AFR_BANNER_ERROR, COMPANION_VIEW_FAILED_TO_LOAD_CONTENT -> VASTErrorCode.GENERAL_COMPANION_ERROR
            else -> VASTErrorCode.UNDEFINED_ERROR
        }
    }

    /**
     * For example, buildSdkError(WRAPPER_LIMIT).toString() gives "SDKError(WRAPPER_LIMIT: Wrapper
     * limit reached)".
     */
    override fun toString(): String = "SDKError(${sdkErrorCode.name}: ${sdkErrorCode.description})"

    companion object {
        /**
         * The only way to create an SDKError, since the constructor is private; each call returns
         * a new instance.
         */
        fun buildSdkError(errorCode: SDKErrorCode): SDKError = SDKError(errorCode)
    }
}
