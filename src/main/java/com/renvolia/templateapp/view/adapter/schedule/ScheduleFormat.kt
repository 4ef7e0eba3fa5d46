package com.renvolia.templateapp.view.adapter.schedule

/**
 * Number of days a schedule covers.
 */
enum class ScheduleFormat {
    /**
     * Only these two lengths exist, so any check on the format needs just these two branches.
     */
    SEVEN_DAY, FOURTEEN_DAY
}
