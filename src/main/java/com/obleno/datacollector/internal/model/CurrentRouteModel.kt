package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.Polling

/** The audio outputs and inputs of a route. */
data class CurrentRouteModel(
    val outputs: List<AudioDeviceModel>,
    val inputs: List<AudioDeviceModel>
) {
    val protoStructure: Polling.CurrentRoute
        get() = Polling.CurrentRoute.newBuilder()
            .addAllOutputs(outputs.map { it.protoStructure })
            .addAllInputs(inputs.map { it.protoStructure })
            .build()
}
