/*
 * Reports whether an analytics event name is one of four stop events: podcast, stream, catch-up or
 * track-preview stop. Every other name gives false.
 */
package com.renvolia.templateapp.core.analytics

import com.renvolia.framework.base.analytics.AIMAnalyticEvent

internal fun AIMAnalyticEvent.EventName.isStopEvent():
		Boolean
{
	return when (this)
	{
		AIMAnalyticEvent.Event.PODCAST_STOP,
		AIMAnalyticEvent.Event.STREAM_STOP,
		AnalyticsRepo.TemplateAppEventType.CATCHUP_STOP,
		AnalyticsRepo.TemplateAppEventType.TRACK_PREVIEW_STOP ->
			true

		else -> false
	}
}
