/*
 * Maps an audio device protobuf message to AudioDeviceModel, copying name and type directly.
 */
package proto.mapping

import com.obleno.datacollector.internal.model.AudioDeviceModel
import com.obleno.datacollector.internal.proto.messages.Polling.AudioDevice

object AudioDeviceMapper {
    fun instanceFromProtoStructure(audioDevice: AudioDevice): AudioDeviceModel = AudioDeviceModel(
        audioDevice.name,
        audioDevice.type,
        if (audioDevice.hasVoiceCallIO()) {
            // The voice-call flag is read only when present, so an unset flag becomes null rather
            // than false.
            audioDevice.voiceCallIO
        } else null
    )
}
