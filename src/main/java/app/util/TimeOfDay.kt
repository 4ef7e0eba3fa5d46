package app.util

/**
 * Holds an hour and a minute, both 0 by default, with no range checks.
 */
class TimeOfDay(val hour : Int = 0, val minute : Int = 0)
