/*
 * Lets a component add its own values into an event it is handed.
 */
package com.renvolia.framework.base.analytics

interface EventValuesContributor {

    fun addValuesForEvent(event: AIMAnalyticEvent)

}
