package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.Tracking
import proto.mapping.PlacemarksGeocodeMapper

/** A reverse-geocoded place for a location fix; each part is absent when the geocoder gave none. */
data class PlacemarksGeocodeModel(
    val name: String?,
    val subLocality: String?,
    val locality: String?,
    val country: String?,
    val countryCode: String?,
    val postalCode: String?,
    val thoroughfare: String?,
    val subThoroughfare: String?,
    val administrativeArea: String?,
    val subAdministrativeArea: String?,
    val inlandWater: String?,
    val ocean: String?,
    val formattedAddressLines: List<String>,
    val areasOfInterest: List<String>
) {
    val protoStructure: Tracking.PlacemarksGeocode
        get() = Tracking.PlacemarksGeocode.newBuilder().also { builder ->
            name?.let { builder.setName(it) }
            subLocality?.let { builder.setSubLocality(it) }
            locality?.let { builder.setLocality(it) }
            country?.let { builder.setCountry(it) }
            countryCode?.let { builder.setCountryCode(it) }
            postalCode?.let { builder.setPostalCode(it) }
            thoroughfare?.let { builder.setThoroughfare(it) }
            subThoroughfare?.let { builder.setSubThoroughfare(it) }
            administrativeArea?.let { builder.setAdministrativeArea(it) }
            subAdministrativeArea?.let { builder.setSubAdministrativeArea(it) }
            inlandWater?.let { builder.setInlandWater(it) }
            ocean?.let { builder.setOcean(it) }
            builder.addAllFormattedAddressLines(formattedAddressLines)
            builder.addAllAreasOfInterest(areasOfInterest)
        }.build()

    companion object {
        fun instanceFromProtoStructure(placemarksGeocode: Tracking.PlacemarksGeocode): PlacemarksGeocodeModel =
            PlacemarksGeocodeMapper().instanceFromProtoStructure(placemarksGeocode)
    }
}
