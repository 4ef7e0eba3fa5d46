/*
 * Converts a polled activity protobuf message into the ActivityData model, copying the epoch and
 * activities as they are.
 */
package proto.mapping

import com.obleno.datacollector.internal.model.ActivityData
import com.obleno.datacollector.internal.proto.messages.Polling.ActivityData as ActivityDataProto

object ActivityDataMapper {
    fun instanceFromProtoStructure(activityData: ActivityDataProto): ActivityData = ActivityData(
        activityData.epoch,
        activityData.activities,
        if (activityData.hasTransitionType()) {
            // Only a transition type the message actually carries is kept; an unset one becomes
            // null rather than the protobuf default.
            activityData.transitionType
        } else null
    )
}
