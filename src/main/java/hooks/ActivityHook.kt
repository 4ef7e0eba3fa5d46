package hooks

/**
 * Marks the app's own activities (as opposed to activities of libraries or the system), so that
 * the lifecycle tracker can tell the current app activity apart from the current activity.
 */
interface ActivityHook
