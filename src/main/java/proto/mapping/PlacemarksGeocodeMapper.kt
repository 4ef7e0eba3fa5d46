/*
 * Converts a PlacemarksGeocode protobuf message into a PlacemarksGeocodeModel. Every single-valued
 * address part becomes null unless the message sets it, while the two repeated fields pass through
 * as lists.
 */
package proto.mapping

import com.obleno.datacollector.internal.model.PlacemarksGeocodeModel
import com.obleno.datacollector.internal.proto.messages.Tracking.PlacemarksGeocode

class PlacemarksGeocodeMapper {
     /**
      * formattedAddressLines and areasOfInterest have no presence check, so an absent repeated
      * field arrives as an empty list instead of null.
      */
     fun instanceFromProtoStructure(placemarksGeocode: PlacemarksGeocode): PlacemarksGeocodeModel {
        // Each has-check keeps an unset field apart from the default value the plain getter would
        // return. For example, a placemark with only country and countryCode set maps to a model
        // holding those two values and null everywhere else.
        return PlacemarksGeocodeModel(
            name = if (placemarksGeocode.hasName()) placemarksGeocode.name else null,
            subLocality = if (placemarksGeocode.hasSubLocality()) placemarksGeocode.subLocality else null,
            locality = if (placemarksGeocode.hasLocality()) placemarksGeocode.locality else null,
            country = if (placemarksGeocode.hasCountry()) placemarksGeocode.country else null,
            countryCode = if (placemarksGeocode.hasCountryCode()) placemarksGeocode.countryCode else null,
            postalCode = if (placemarksGeocode.hasPostalCode()) placemarksGeocode.postalCode else null,
            thoroughfare = if (placemarksGeocode.hasThoroughfare()) placemarksGeocode.thoroughfare else null,
            subThoroughfare = if (placemarksGeocode.hasSubThoroughfare()) placemarksGeocode.subThoroughfare else null,
            administrativeArea = if (placemarksGeocode.hasAdministrativeArea()) placemarksGeocode.administrativeArea else null,
            subAdministrativeArea = if (placemarksGeocode.hasSubAdministrativeArea()) placemarksGeocode.subAdministrativeArea else null,
            inlandWater = if (placemarksGeocode.hasInlandWater()) placemarksGeocode.inlandWater else null,
            ocean = if (placemarksGeocode.hasOcean()) placemarksGeocode.ocean else null,
            formattedAddressLines = placemarksGeocode.formattedAddressLinesList,
            areasOfInterest = placemarksGeocode.areasOfInterestList
        )
    }
}
