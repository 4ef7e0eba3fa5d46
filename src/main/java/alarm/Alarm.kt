package alarm

/**
 * An alarm as the alarm screens see it: the Alarm2 fields, whatever store keeps it.
 */
typealias Alarm = Alarm2
