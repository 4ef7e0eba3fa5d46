/*
 * Each constant is spelled exactly like the standard HTTP method token.
 */
package com.renvolia.framework.base.feed

/**
 * The HTTP method a feed request is sent with; POST, PUT and PATCH carry the request's post data
 * as their body.
 */
enum class HttpMethod {
    GET,
    POST,
    PUT,
    PATCH,
    DELETE,
    HEAD
}
