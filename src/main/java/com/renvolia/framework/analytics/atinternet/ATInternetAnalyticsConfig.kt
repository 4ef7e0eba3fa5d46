package com.renvolia.framework.analytics.atinternet

/**
 * The AT Internet provider's config (tracker settings by key, plus the logging switch) under the
 * name the startup analytics set-up uses.
 */
typealias ATInternetAnalyticsConfig = AnalyticsConfig
