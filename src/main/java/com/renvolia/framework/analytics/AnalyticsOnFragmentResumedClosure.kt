/*
 * A suspend function object run in a coroutine scope that waits half a second, then sends a
 * page-view event for the fragment only if it is still visible and a page is found for its class.
 */
package com.renvolia.framework.analytics

import androidx.fragment.app.Fragment
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.EventValuesContributor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class AnalyticsOnFragmentResumedClosure(
    private val fragment: Fragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only report a page view if the fragment is still visible after a short delay
        delay(500)
        if (fragment.isVisible) {
            if (com.renvolia.framework.analytics.Analytics.getPageFor(fragment.javaClass) != null) {
                val event: AIMAnalyticEvent = Analytics.newEvent(AIMAnalyticEvent.Event.PAGE_VIEW, fragment.javaClass)
                // A fragment that contributes event values adds them before the event is sent.
                fragment.let { if (it is EventValuesContributor) it.addValuesForEvent(event) }
                Analytics.sendAnalyticEvent(event)
            }
        }
    }
}
