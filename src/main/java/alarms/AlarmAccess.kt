package alarms

/**
 * The alarm screens reach the app's one alarm under this name too.
 */
typealias AlarmAccess = provider.AlarmProvider
