package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.Profile
import proto.mapping.CarrierMapper

/** The mobile network operator. */
data class CarrierModel(
    val name: String,
    val country: String,
    val operatorCode: String?
) {
    val protoStructure: Profile.Carrier
        get() = Profile.Carrier.newBuilder().setName(name).setCountry(country).also { builder ->
            operatorCode?.let { builder.setOperatorCode(it) }
        }.build()

    companion object {
        fun instanceFromProtoStructure(carrier: Profile.Carrier): CarrierModel = CarrierMapper.instanceFromProtoStructure(carrier)
    }
}
