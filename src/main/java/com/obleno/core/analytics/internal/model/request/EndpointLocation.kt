/*
 * Holds a device location for analytics requests and fills itself when constructed. If
 * fine-location permission is granted, the init block picks the most accurate last known fix among
 * the enabled providers and stores its coordinates through limitToDecimals(1). It then
 * reverse-geocodes the unrounded coordinates and takes the postal code, city, region and country
 * code from the first address. With no context, permission, service or fix, every property stays
 * null, and any exception stops the filling where it happened.
 */
package com.obleno.core.analytics.internal.model.request

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.sdk.core.AppContextHolder as AdSDK
import app.support.PermissionChecker as PermissionUtils
import com.ad.core.utils.common.extension.limitToDecimals

@JsonClass(generateAdapter = true)
internal class EndpointLocation {

    @Json(name = "Latitude")
    var latitude: Double? = null

    @Json(name = "Longitude")
    var longitude: Double? = null

    @Json(name = "PostalCode")
    var postalCode: String? = null

    @Json(name = "City")
    var city: String? = null

    @Json(name = "Region")
    var region: String? = null

    @Json(name = "Country")
    var country: String? = null

    init {
        try {
            AdSDK.applicationContext?.apply context@{
                if (PermissionUtils.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    var bestLocation: Location? = null
                    (getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.apply {
                        // Pick the most accurate last known location among the enabled providers
                        getProviders(true).forEach {
                            getLastKnownLocation(it)?.let {
                                // Accuracy is a radius in metres, so the smaller value wins: with
                                // fixes of 30 and 5 from two providers, the 5 one is kept, and
                                // equal accuracy keeps the first fix seen.
                                if (bestLocation == null || it.accuracy < bestLocation!!.accuracy) {
                                    bestLocation = it
                                }
                            }
                        }

                        bestLocation?.let {
                            latitude = it.latitude.limitToDecimals(1)
                            longitude = it.longitude.limitToDecimals(1)

                            // If geocoding throws, the latitude and longitude set above stay
                            // filled while the four address fields stay null.
                            val addresses = Geocoder(this@context).getFromLocation(
                                it.latitude,
                                it.longitude,
                                1
                            )

                            postalCode = addresses?.firstOrNull()?.postalCode
                            city = addresses?.firstOrNull()?.locality
                            region = addresses?.firstOrNull()?.adminArea
                            country = addresses?.firstOrNull()?.countryCode
                        }
                    }
                }
            }
        } catch (_: Exception) { }
    }
}
