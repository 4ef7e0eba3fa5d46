/*
 * Builds an AgentConfig from the start-up analytics init URL, with optIn=true appended as a query
 * parameter, and the current station's media_id_android custom value. Empty strings are used when
 * either value is missing.
 */
package com.renvolia.templateapp.core.analytics

import android.net.Uri
import context.AgentConfig
import context.AgentConfigProvider
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup

class AnalyticsAgentConfigFactory internal constructor(private val sdk: Startup.Analytics) : AgentConfigProvider
{
	override fun newAgentConfigInstance(): AgentConfig
	{
		val b = sdk.initURL?.let {
			Uri.parse(it)?.buildUpon()?.appendQueryParameter("optIn", "true")?.toString()
		}
				?: ""
		val ms = TemplateAppCore.currentStation?.getStationAnalyticsCustomValue("media_id_android")
				?: ""
		return AgentConfig(b, ms)
	}
}
