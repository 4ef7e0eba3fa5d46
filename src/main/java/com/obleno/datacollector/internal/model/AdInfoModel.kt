package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.Polling
import proto.mapping.AdInfoMapper

/** The ad playing at poll time: its duration in milliseconds, its id and when it was seen. */
data class AdInfoModel(
    val duration: Long,
    val id: String,
    val serverTimestamp: Long
) {
    val protoStructure: Polling.AdInfo
        get() = Polling.AdInfo.newBuilder().setAdDuration(duration).setAdID(id).setEpoch(serverTimestamp).build()

    companion object {
        fun instanceFromProtoStructure(adInfo: Polling.AdInfo): AdInfoModel = AdInfoMapper.instanceFromProtoStructure(adInfo)
    }
}
