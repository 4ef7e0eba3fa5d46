/*
 * Each push delivers the whole list of detected activities in one call.
 */
package datacollector.activity

import com.obleno.datacollector.internal.model.ActivityData

/** Told of the motion activities [ListenerRegistry] has detected. */
internal interface ActivityTransitionListener {
    fun onActivityTransitionDataPush(activityData: List<ActivityData>)
}
