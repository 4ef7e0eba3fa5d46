package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.Polling
import proto.mapping.AudioDeviceMapper

/** An audio input or output of the current route. */
data class AudioDeviceModel(
    val name: String,
    val type: String,
    val voiceCallIO: Boolean?
) {
    val protoStructure: Polling.AudioDevice
        get() = Polling.AudioDevice.newBuilder().setName(name).setType(type).also { builder ->
            voiceCallIO?.let { builder.setVoiceCallIO(it) }
        }.build()

    companion object {
        fun instanceFromProtoStructure(audioDevice: Polling.AudioDevice): AudioDeviceModel =
            AudioDeviceMapper.instanceFromProtoStructure(audioDevice)
    }
}
