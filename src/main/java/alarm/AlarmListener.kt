/*
 * Pair of callbacks a store invokes; updates and cancellations arrive as separate calls.
 */
package alarm

/**
 * Told when an alarm of a store is stored or changed, and when one is cancelled.
 */
interface AlarmListener {
    fun onAlarmCanceled(alarm: Alarm2)
    fun onAlarmUpdated(alarm: Alarm2)
}
