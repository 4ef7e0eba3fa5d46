/*
 * A mutable alarm record that implements Alarm2 by mapping each interface property onto its own
 * constructor field. Those fields are what Gson writes and reads in Alarm's saved JSON. The id is
 * fixed at construction. Alarm uses it both as the map key and as the PendingIntent request code.
 */
package com.renvolia.framework.alarm

import alarm.Alarm2

class AlarmItem(
    private val alarmId: Int,
    var alarmHour: Int = 0,
    var alarmMinute: Int = 0,
    var alarmTimeUTC: Long = 0L,
    var alarmRepeatDays: BooleanArray = booleanArrayOf(false,false,false,false,false,false,false),
    var alarmSnoozeMin: Int = 0,
    var alarmIsEnabled: Boolean = false
) : Alarm2 {
    override var hour: Int
        get() = alarmHour
        set(value) { alarmHour = value }
    override val id: Int get() = alarmId
    override var minute: Int
        get() = alarmMinute
        set(value) { alarmMinute = value }
    override var snoozeMin: Int
        get() = alarmSnoozeMin
        set(value) { alarmSnoozeMin = value }
    /**
     * After putAlarm, this holds the scheduled trigger time in epoch milliseconds, or -1 if
     * scheduling failed.
     */
    override var timeUTC: Long
        get() = alarmTimeUTC
        set(value) { alarmTimeUTC = value }
    override var isEnabled: Boolean
        get() = alarmIsEnabled
        set(value) { alarmIsEnabled = value }
    override fun repeatDays(): BooleanArray { return alarmRepeatDays }
    override fun setRepeatDays(repeatDays: BooleanArray) { alarmRepeatDays = repeatDays }
    override fun toString(): String {
        // contentToString prints the repeat flags themselves rather than the array reference.
        return "AlarmItem(alarmId=$alarmId, alarmHour=$alarmHour, alarmMinute=$alarmMinute, alarmTimeUTC=$alarmTimeUTC, alarmRepeatDays=${alarmRepeatDays.contentToString()}, alarmSnoozeMin=$alarmSnoozeMin, alarmIsEnabled=$alarmIsEnabled)"
    }
}
