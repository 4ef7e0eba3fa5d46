/*
 * Storage scopes with int codes; fromInt maps 0 or 1 back to a constant and returns null for any
 * other int, such as 2.
 */
package com.renvolia.framework.base.calendar

@Suppress("unused")
enum class StorageType(val value: Int) {
    APP_ONLY(0),
    APP_AND_DEVICE(1);

    companion object {
        private val map = values().associateBy(StorageType::value)
        fun fromInt(type: Int) = map[type]
    }
}
