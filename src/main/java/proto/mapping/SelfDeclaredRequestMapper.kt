/*
 * Maps a self-declared request message to SelfDeclaredRequestModel, copying the listener, player
 * and installation identifiers, tracking limit, versions and timestamp directly.
 */
package proto.mapping

import com.obleno.core.privacy.GDPRConsent
import com.obleno.datacollector.internal.model.SelfDeclaredRequestModel
import com.obleno.datacollector.internal.proto.messages.SelfDeclared.SelfDeclaredRequest

object SelfDeclaredRequestMapper {
    /**
     * The consent argument is always the raw value of GDPRConsent.NOT_APPLICABLE, whatever the
     * message holds; only the self-declared payload and the fields above come from the request.
     */
    fun instanceFromProtoStructure(selfDeclaredRequest: SelfDeclaredRequest): SelfDeclaredRequestModel = SelfDeclaredRequestModel(
        selfDeclaredRequest.listenerID,
        selfDeclaredRequest.limitAdTracking,
        selfDeclaredRequest.playerID,
        selfDeclaredRequest.installationID,
        selfDeclaredRequest.schemaVersion,
        selfDeclaredRequest.clientVersion,
        selfDeclaredRequest.timestamp,
        GDPRConsent.NOT_APPLICABLE.rawValue,
        selfDeclaredRequest.selfDeclared
    )
}
