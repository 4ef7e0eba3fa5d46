/*
 * Wraps an Application in a no-argument function that returns that same instance on each call.
 */
package com.renvolia.templateapp.core.analytics

import android.app.Application

internal class AnalyticsRepoInitAdobeProviderClosure1x2x1(private val application: Application) : () -> Application
{
	override fun invoke(): Application = application
}
