/*
 * Only TRACK_LOCATION asks for more than one fix; the other two each ask for a single fix.
 */
package com.renvolia.framework.base.location

/**
 * What a location request asks for: one current fix, the last known fix, or updates as the
 * device moves.
 */
enum class RequestType {
    CURRENT_LOCATION,
    LAST_KNOWN_LOCATION,
    TRACK_LOCATION
}
