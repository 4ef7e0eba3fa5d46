/*
 * Turns activity-transition broadcasts into ActivityData entries appended to the registry's
 * activityDataList, where getDataForPolling later reads them. The action is checked first, then
 * the result is extracted and every event in it is recorded.
 */
package datacollector.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.obleno.common.log.LogType
import com.obleno.datacollector.internal.model.ActivityData
import com.google.android.gms.location.ActivityTransitionResult
import logging.SdkLogger
import java.util.Date

internal class TransitionBroadcastReceiver(private val transitionManager: ListenerRegistry) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent also fails this check, so it is logged and ignored here.
            if(!TextUtils.equals(ListenerRegistry.TRANSITIONS_RECEIVER_ACTION, intent?.action)){
                SdkLogger.log(LogType.d, "ActivityTransition", "Unsupported action... Returning")
                return
            }
            if (intent != null){
                if(ActivityTransitionResult.hasResult(intent)){
                    ActivityTransitionResult.extractResult(intent)?.let { result ->
                        val date = Date().time
                        // Each event stores a five-character flag string, for example WALKING
                        // gives "00100", plus an ENTER, EXIT or UNKNOWN label.
                        result.transitionEvents?.forEach { event ->
                            transitionManager.activityDataList.add(ActivityData(date,transitionManager.getActivitiesString(event.activityType),ListenerRegistry.toTransitionType(event.transitionType)))
                        }
                    }
                }
            }
    }
}
