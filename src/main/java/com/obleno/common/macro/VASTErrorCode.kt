/*
 * Pairs each error with its numeric code and a readable text; both fields are private, so callers
 * reach them only through toInt and errorDescription.
 */
package com.obleno.common.macro

/**
 * The VAST error codes the SDK reports through the [ERRORCODE] macro and in analytics; the number
 * is the one the VAST specification gives the error.
 */
enum class VASTErrorCode(private val code: Int, private val description: String) {
    XML_PARSING_ERROR(100, "XML parsing error"),
    GENERAL_WRAPPER_ERROR(300, "General Wrapper error"),
    VAST_URI_TIMEOUT(301, "Timeout of VAST URI provided in Wrapper element"),
    WRAPPER_LIMIT_REACHED(302, "Wrapper limit reached"),
    NO_VAST_RESPONSE_AFTER_WRAPPER(303, "No VAST response after one or more Wrappers"),
    GENERAL_LINEAR_ERROR(400, "General Linear error"),
    GENERAL_COMPANION_ERROR(600, "General CompanionAds error"),
    UNDEFINED_ERROR(900, "Undefined Error");

    /**
     * WRAPPER_LIMIT_REACHED.toInt() gives 302, the number put into the macro or into an analytics
     * event.
     */
    fun toInt(): Int = code

    fun errorDescription(): String = description
}
