/*
 * Hooks for an event alone and for an event per provider, each returning a Boolean.
 */
package com.renvolia.framework.base.analytics

interface AnalyticsEventListener {
    fun onSendAnalyticEvent(event: AIMAnalyticEvent): Boolean
    fun onSendAnalyticEventToProvider(event: AIMAnalyticEvent, provider: AnalyticsProvider): Boolean
}
