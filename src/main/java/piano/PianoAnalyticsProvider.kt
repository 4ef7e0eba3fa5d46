package piano

/**
 * The Piano Analytics provider stands in app.analytics.piano; the startup analytics set-up names
 * it here.
 */
typealias PianoAnalyticsProvider = app.analytics.piano.PianoAnalyticsAdapter
