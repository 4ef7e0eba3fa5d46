/*
 * Aliases only: both names denote the very same provider and config types, and nothing is wrapped.
 */
package adobe

/**
 * The Adobe (Mobile Services) provider and its config stand in app.analytics; the startup
 * analytics set-up names them here.
 */
typealias AdobeAnalyticsProvider = app.analytics.AdobeAnalytics

typealias AdobeAnalyticsConfig = app.analytics.AdobeConfig
