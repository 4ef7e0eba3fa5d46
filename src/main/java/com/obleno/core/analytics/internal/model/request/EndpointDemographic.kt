/*
 * Carries device and app facts for an endpoint. Each fact defaults from the running device: Build
 * fields, the default time zone id, the SDK level as text, and the fixed platform "Android".
 */
package com.obleno.core.analytics.internal.model.request

import android.os.Build
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.sdk.core.AppContextHolder as AdSDK
import com.obleno.common.Utils
import java.util.TimeZone

@JsonClass(generateAdapter = true)
internal data class EndpointDemographic(
    @Json(name = "Make") val make: String? = Build.MANUFACTURER,
    @Json(name = "Model") val model: String? = Build.MODEL,
    @Json(name = "ModelVersion") val modelVersion: String? = Build.PRODUCT,
    @Json(name = "Timezone") val timeZone: String? = TimeZone.getDefault().id,
    @Json(name = "AppVersion") val appVersion: String? = AdSDK.applicationContext?.let { ctx -> Utils.getPackageVersionName(ctx) },
    @Json(name = "Platform") val platform: String? = "Android",
    @Json(name = "PlatformVersion") val platformVersion: String? = Build.VERSION.SDK_INT.toString(),
)
