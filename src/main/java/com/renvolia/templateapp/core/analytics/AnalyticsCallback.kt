/*
 * Declares AnalyticsCallback, an interface with no members.
 */
package com.renvolia.templateapp.core.analytics

interface AnalyticsCallback
