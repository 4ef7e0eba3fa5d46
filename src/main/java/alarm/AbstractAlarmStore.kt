/*
 * Declares a store's state and operations only; @UnsafeVariance lets the covariant item type still
 * appear as a parameter and in the mutable map.
 */
package alarm

/**
 * Keeps alarms by id and schedules the enabled ones. Screens take any store of [Alarm2]s, so the
 * item type is read-only from outside; a store is given back only items it handed out.
 */
abstract class AbstractAlarmStore<Config, out Item : Alarm2> {

    abstract var config: Config

    /** the stored alarms by id */
    abstract val alarms: HashMap<Int, @UnsafeVariance Item>

    abstract fun addAlarmListener(listener: AlarmListener)
    abstract fun removeAlarmListener(listener: AlarmListener)

    /** true when alarms can be scheduled on this device */
    abstract fun alarmsAvailable(): Boolean

    /**
     * Whether the store already holds this alarm; how it matches, by id or by identity, is left to
     * each implementation.
     */
    abstract fun exists(alarm: @UnsafeVariance Item): Boolean

    /** stores [alarm], then schedules it when enabled or cancels it when not */
    abstract fun putAlarm(alarm: @UnsafeVariance Item)

    /** forgets [alarm] and cancels it */
    abstract fun removeAlarm(alarm: @UnsafeVariance Item)
}
