/*
 * Describes an alarm as plain properties; nothing here ties timeUTC to hour and minute, so keeping
 * them in step falls to the store.
 */
package alarm

/**
 * An alarm: the time of day it goes off, the week days it repeats on (Sunday first), its snooze
 * length and the UTC time it is next scheduled for.
 */
interface Alarm2 {
    val id: Int
    var hour: Int
    var minute: Int
    var snoozeMin: Int
    var timeUTC: Long
    var isEnabled: Boolean

    /** seven flags, Sunday first; none set means the alarm goes off once */
    fun repeatDays(): BooleanArray
    fun setRepeatDays(repeatDays: BooleanArray)
}
