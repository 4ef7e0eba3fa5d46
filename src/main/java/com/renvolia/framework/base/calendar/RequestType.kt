/*
 * Names the four calendar operations: create, read, update and delete events.
 */
package com.renvolia.framework.base.calendar

@Suppress("unused")
enum class RequestType {
    CREATE_EVENTS,
    READ_EVENTS,
    UPDATE_EVENTS,
    DELETE_EVENTS
}
