/*
 * Maps a carrier profile message to CarrierModel, copying name and country as they are.
 */
package proto.mapping

import com.obleno.datacollector.internal.model.CarrierModel
import com.obleno.datacollector.internal.proto.messages.Profile.Carrier

object CarrierMapper {
    fun instanceFromProtoStructure(carrier: Carrier): CarrierModel = CarrierModel(
        carrier.name,
        carrier.country,
        if (carrier.hasOperatorCode()) {
            // An operator code that is not set becomes null instead of the protobuf default value.
            carrier.operatorCode
        } else null
    )
}
