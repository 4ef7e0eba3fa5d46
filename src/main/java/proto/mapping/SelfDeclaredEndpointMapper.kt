/*
 * Builds a SelfDeclaredEndpointModel from the endpoint message, mapping its header fields through
 * HeaderFieldsMapper and copying the self-declared payload unchanged.
 */
package proto.mapping

import com.obleno.datacollector.internal.model.SelfDeclaredEndpointModel
import com.obleno.datacollector.internal.proto.messages.SelfDeclared.SelfDeclaredEndpoint

object SelfDeclaredEndpointMapper {
    fun instanceFromProtoStructure(selfDeclaredEndpoint: SelfDeclaredEndpoint): SelfDeclaredEndpointModel = SelfDeclaredEndpointModel(
        HeaderFieldsMapper.instanceFromProtoStructure(selfDeclaredEndpoint.headerFields),
        selfDeclaredEndpoint.selfDeclared
    )
}
