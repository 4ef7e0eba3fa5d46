package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.Polling
import proto.mapping.ActivityDataMapper

/** One activity transition: when it happened, the activity flags and ENTER or EXIT. */
data class ActivityData(
    val epoch: Long,
    val activities: String,
    val transitionType: String?
) {
    val protoStructure: Polling.ActivityData
        get() = Polling.ActivityData.newBuilder().setEpoch(epoch).setActivities(activities).also { builder ->
            transitionType?.let { builder.setTransitionType(it) }
        }.build()

    companion object {
        fun instanceFromProtoStructure(activityData: Polling.ActivityData): ActivityData =
            ActivityDataMapper.instanceFromProtoStructure(activityData)
    }
}
