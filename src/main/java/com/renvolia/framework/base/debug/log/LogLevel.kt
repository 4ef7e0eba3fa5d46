/*
 * Orders logging verbosity by integer value from NONE to VERBOSE.
 */
package com.renvolia.framework.base.debug.log

enum class LogLevel(var value: Int) {
    NONE(0),
    ERROR(1),
    WARNING(2),
    INFO(3),
    DEBUG(4),
    VERBOSE(5);

    companion object {
        private val statuses = LogLevel.values().associateBy(LogLevel::value)
        /**
         * A null or unmatched id falls back to NONE, so getLevel(9) returns NONE.
         */
        fun getLevel(id: Int?): LogLevel = statuses[id] ?: NONE
    }

}
