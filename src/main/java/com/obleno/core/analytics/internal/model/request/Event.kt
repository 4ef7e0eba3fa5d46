/*
 * Describes one analytics event: a required type and timestamp string, optional attribute and
 * metric maps whose values may be of any type, app and SDK details, and a session. The optional
 * fields default to null, so callers can leave them out.
 */
package com.obleno.core.analytics.internal.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Event(
    @Json(name = "EventType") val eventType: String,
    @Json(name = "Attributes") val attributes: Map<String, Any>? = null,
    @Json(name = "Metrics") val metrics: Map<String, Any>? = null,
    @Json(name = "Timestamp") val timestamp: String,
    @Json(name = "ClientSdkVersion") val clientSdkVersion: String? = null,
    @Json(name = "AppPackageName") val appPackageName: String? = null,
    @Json(name = "AppTitle") val appTitle: String? = null,
    @Json(name = "AppVersionCode") val appVersionCode: String? = null,
    @Json(name = "SdkName") val sdkName: String? = null,
    @Json(name = "Session") val session: Session? = null
)
