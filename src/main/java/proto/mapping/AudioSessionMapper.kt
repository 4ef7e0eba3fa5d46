/*
 * Builds an AudioSessionModel by sending both routes of an audio session through
 * CurrentRouteMapper.
 */
package proto.mapping

import com.obleno.datacollector.internal.model.AudioSessionModel
import com.obleno.datacollector.internal.proto.messages.Polling.AudioSession

object AudioSessionMapper {
    fun instanceFromProtoStructure(audioSession: AudioSession): AudioSessionModel =AudioSessionModel(
        CurrentRouteMapper.instanceFromProtoStructure(audioSession.currentRoute),
        if (audioSession.hasAvailableRoute()) {
            // A missing available route becomes null, while the current route is always mapped,
            // from the default message if unset.
            CurrentRouteMapper.instanceFromProtoStructure(audioSession.availableRoute)
        } else null
    )
}
