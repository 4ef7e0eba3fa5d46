/*
 * Wraps the header fields and the already serialized self-declared JSON into the
 * SelfDeclared.SelfDeclaredEndpoint message. Both are always set, since neither may be null.
 */
package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.SelfDeclared

/** The self-declared payload: the header fields and the declared data as a JSON string. */
data class SelfDeclaredEndpointModel(
    val headerFields: HeaderFieldsModel,
    val selfDeclared: String
) {
    val protoStructure: SelfDeclared.SelfDeclaredEndpoint
        get() = SelfDeclared.SelfDeclaredEndpoint.newBuilder()
            .setHeaderFields(headerFields.protoStructure)
            .setSelfDeclared(selfDeclared)
            .build()
}
