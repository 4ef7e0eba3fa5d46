/*
 * Builds a DynamicEndpointModel from a DynamicEndpoint protobuf message. Header fields go to
 * HeaderFieldsModel's companion converter, and each acc and gyro sample goes to SensorDataModel's
 * companion converter.
 */
package proto.mapping

import com.obleno.datacollector.internal.model.DynamicEndpointModel
import com.obleno.datacollector.internal.model.HeaderFieldsModel
import com.obleno.datacollector.internal.model.SensorDataModel
import com.obleno.datacollector.internal.proto.messages.Dynamic.DynamicEndpoint

class DynamicEndpointMapper {

    fun instanceFromProtoStructure(dynamicEndpoint: DynamicEndpoint): DynamicEndpointModel {
        // headerFields has no presence check, so an unset header reaches the converter as
        // protobuf's default instance. The sample lists keep the message order.
        return DynamicEndpointModel(
            headerFields = HeaderFieldsModel.Companion.instanceFromProtoStructure(dynamicEndpoint.headerFields),
            firstEntryEpoch = dynamicEndpoint.firstEntryEpoch,
            accList = dynamicEndpoint.accList.map { SensorDataModel.Companion.instanceFromProtoStructure(it) },
            gyroList = dynamicEndpoint.gyroList.map { SensorDataModel.Companion.instanceFromProtoStructure(it) },
        )
    }

}
