package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.Dynamic

/** The dynamic payload: accelerometer and gyroscope samples collected since firstEntryEpoch. */
data class DynamicEndpointModel(
    val headerFields: HeaderFieldsModel,
    val firstEntryEpoch: Long,
    val accList: List<SensorDataModel>,
    val gyroList: List<SensorDataModel>
) {
    val protoStructure: Dynamic.DynamicEndpoint
        get() = Dynamic.DynamicEndpoint.newBuilder()
            .setHeaderFields(headerFields.protoStructure)
            .setFirstEntryEpoch(firstEntryEpoch)
            .addAllAcc(accList.map { it.protoStructure })
            .addAllGyro(gyroList.map { it.protoStructure })
            .build()
}
