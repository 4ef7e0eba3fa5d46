/*
 * Converts a CurrentRoute protobuf message into a CurrentRouteModel by running the repeated
 * outputs and inputs through AudioDeviceModel's companion converter.
 */
package proto.mapping

import com.obleno.datacollector.internal.model.AudioDeviceModel
import com.obleno.datacollector.internal.model.CurrentRouteModel
import com.obleno.datacollector.internal.proto.messages.Polling.CurrentRoute

object CurrentRouteMapper {
    fun instanceFromProtoStructure(currentRoute: CurrentRoute): CurrentRouteModel {
        // Both lists keep the protobuf order, and a route with no devices gives empty lists rather
        // than null.
        return CurrentRouteModel(
            outputs = currentRoute.outputsList.map { AudioDeviceModel.Companion.instanceFromProtoStructure(it) },
            inputs = currentRoute.inputsList.map { AudioDeviceModel.Companion.instanceFromProtoStructure(it) }
        )
    }
}
