package datacollector.activity

import android.Manifest
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import app.sdk.core.AppContextHolder
import app.support.PermissionChecker
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.datacollector.internal.model.ActivityData
import com.obleno.datacollector.listeners.RegisterFailureAction
import com.obleno.datacollector.listeners.RegisterSuccessAction
import com.obleno.datacollector.listeners.VoidCallbackInvoker as RegisterSuccessListener
import com.obleno.datacollector.listeners.UnregisterFailureAction
import com.obleno.datacollector.listeners.UnregisterSuccessAction
import com.obleno.datacollector.listeners.VoidCallbackRunner as UnregisterSuccessListener
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.DetectedActivity
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * This class helps to detect different types of activities such as walking and running, stays or vehicle. See [com.google.android.gms.location.DetectedActivity] for more information.
 */

internal class ListenerRegistry(private val pollingCount: Int, listener: ActivityTransitionListener? = null) {
    companion object{
        internal const val TRANSITIONS_RECEIVER_ACTION  = "com.obleno.datacollector.TRANSITIONS_RECEIVER_ACTION"

        /**
         * Converts the given activity type integer to a human-readable string.
         * Useful for logging.
         *
         * @param activityType Any integer that represents an activity type.
         * @return A human-readable string corresponding to [activityType].
         */
        internal fun toActivityString(activityType: Int) = when (activityType) {
            DetectedActivity.IN_VEHICLE -> "IN VEHICLE"
            DetectedActivity.ON_BICYCLE -> "ON BICYCLE"
            DetectedActivity.STILL -> "STILL"
            DetectedActivity.WALKING -> "WALKING"
            DetectedActivity.RUNNING -> "RUNNING"
            else -> "UNKNOWN"
        }

        /**
         * Converts the given transition type integer to a human-readable string.
         * Useful for logging.
         *
         * @param transitionType Any integer that represents an activity transition type.
         * @return A human-readable string corresponding to [transitionType].
         */
        internal fun toTransitionType(transitionType: Int) = when (transitionType) {
            ActivityTransition.ACTIVITY_TRANSITION_ENTER -> "ENTER"
            ActivityTransition.ACTIVITY_TRANSITION_EXIT -> "EXIT"
            else -> "UNKNOWN"
        }
    }
    internal var transitionReceiver : BroadcastReceiver
    /**
     * This is evaluated once per instance and decides which permission initialize checks.
     */
    private val isAndroidQOrLater = Utils.getAndroidSdkVersion() >= Build.VERSION_CODES.Q
    internal val activityTransitionList = ArrayList<ActivityTransition>()
    /**
     * TransitionBroadcastReceiver appends to this list, getDataForPolling drains it, and cleanup
     * empties it.
     */
    internal val activityDataList = ArrayList<ActivityData>()
    private var pendingIntent: PendingIntent? = null

    /**
     * Weak references let listeners be collected without removeListener. Cleared references are
     * pruned on the next add or remove.
     */
    internal var listenerList: CopyOnWriteArrayList<WeakReference<ActivityTransitionListener?>> =
        CopyOnWriteArrayList()

    init {
        listener?.run {
            addListener(listener)
        }
        // Built once in init, so cleanup passes the same instance that initialize registered.
        transitionReceiver = TransitionBroadcastReceiver(this)
        populateTransitionList()
    }

    internal fun initialize() {
        AppContextHolder.applicationContext?.run {
            // The explicit package keeps the broadcast inside this app, matching the not-exported
            // receiver registered below.
            val intent= Intent(TRANSITIONS_RECEIVER_ACTION).setPackage(packageName)
            // This is created before the permission check, so cleanup can still request removal of
            // updates. A later getBroadcast with request code 123 and an equal intent returns this
            // same PendingIntent.
            pendingIntent = PendingIntent.getBroadcast(this,123, intent,  PendingIntent.FLAG_IMMUTABLE)
            // Android Q and later check the runtime ACTIVITY_RECOGNITION permission, and earlier
            // versions check the Play services permission. A null context counts as not granted.
            val hasPermission=  AppContextHolder.applicationContext?.run {
                if (isAndroidQOrLater)
                    PermissionChecker.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED
                else PermissionChecker.getPermissionStatus("com.google.android.gms.permission.ACTIVITY_RECOGNITION")
            }?:false
            if(hasPermission){
                val event = AnalyticsEvent("start-motion-activity-ok", "INTEGRATION", AnalyticsCollector.Level.ERROR, mapOf())
                AppContextHolder.analytics?.log(event)
                // The request completes asynchronously. The receiver is registered right after it,
                // on the same context.
                this@ListenerRegistry.enableActivityTransitions(RegisterSuccessAction(this@ListenerRegistry), RegisterFailureAction(
                    this@ListenerRegistry))
                ContextCompat.registerReceiver(this, transitionReceiver, IntentFilter(TRANSITIONS_RECEIVER_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
            }else{
                val event = AnalyticsEvent("motion-activity-not-authorised", "INTEGRATION", AnalyticsCollector.Level.ERROR, mapOf())
                AppContextHolder.analytics?.log(event)
            }
        }
    }


    fun cleanup() {
        try {
            // unregisterReceiver throws when the receiver was never registered, as when permission
            // was denied, and that exception is swallowed.
            AppContextHolder.applicationContext?.unregisterReceiver(transitionReceiver)
        }catch (exception:Exception){

        }

        // This must run before pendingIntent is cleared, because disableActivityTransition reports
        // failure when pendingIntent is null.
        this@ListenerRegistry.disableActivityTransition(UnregisterSuccessAction(this@ListenerRegistry), UnregisterFailureAction(
            this@ListenerRegistry))
        pendingIntent = null
        activityDataList.clear()
    }

    /**
     * Adds an ActivityTransition listener to the current listener list that can be notified when the activity transitions are detected.
     * Also make sure that any activity listeners are begin removed when they are no longer used by [removeListener] method.
     *
     * @param listener [ActivityTransitionListener] that has onActivityTransitionDataPush function to receive activity data.
     */
    fun addListener(listener: ActivityTransitionListener) {
        // clear the listener list that needs to be removed
        listenerList.forEach { if(it.get() == null) listenerList.remove(it) }
        // This return exits addListener, so a listener already in the list is not added twice.
        listenerList.forEach { if(it.get() == listener ) return }
        // add the listener that is called when there are new event data to be sent
        listenerList.add(WeakReference(listener))
    }


    /**
     * Removes the given ActivityTransition listener from the current listener list that could be notified when the activity transitions are detected.
     * Also make sure that any activity listeners are removed when they are no longer used.
     *
     * @param listener [ActivityTransitionListener] that has onActivityTransitionDataPush function to receive activity data.
     */
    fun removeListener(listener: ActivityTransitionListener) {
        // clear the listener list that needs to be removed
        listenerList.forEach { if(it.get() == null) listenerList.remove(it) }
        // Every entry referring to the listener is removed. CopyOnWriteArrayList iterates a
        // snapshot, so removing inside forEach is allowed.
        listenerList.forEach { if(it.get() == listener) listenerList.remove(it) }
    }


    /**
     * Populates the [activityTransitionList] with the required detected activity and transition types.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun populateTransitionList() {
        // adds the detected activity types with the required transition types
        activityTransitionList.apply {
            // Ten entries in total: ENTER and EXIT for each of the five activity types that
            // getActivitiesString and toActivityString name.
            add(ActivityTransition.Builder()
                .setActivityType(DetectedActivity.STILL)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build())

            add(ActivityTransition.Builder()
                .setActivityType(DetectedActivity.STILL)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build())

            add(ActivityTransition.Builder()
                .setActivityType(DetectedActivity.WALKING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build())

            add(ActivityTransition.Builder()
                .setActivityType(DetectedActivity.WALKING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build())

            add(ActivityTransition.Builder()
                .setActivityType(DetectedActivity.RUNNING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build())

            add(ActivityTransition.Builder()
                .setActivityType(DetectedActivity.RUNNING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build())

            add(ActivityTransition.Builder()
                .setActivityType(DetectedActivity.ON_BICYCLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build())

            add(ActivityTransition.Builder()
                .setActivityType(DetectedActivity.ON_BICYCLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build())

            add(ActivityTransition.Builder()
                .setActivityType(DetectedActivity.IN_VEHICLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build())

            add(ActivityTransition.Builder()
                .setActivityType(DetectedActivity.IN_VEHICLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build())
        }
    }

    /**
     * Enables the detection in the device after it has been disabled.
     * Subscribes to the requested detected activity and transition type.
     *
     * Registers the [pendingIntent] so that detected activity events can be received.
     *@param registerSuccess Callback that will be called when the enable activity transitions is successful.
     *@param registerFail Callback that will be called when the enable activity transitions is failed.
     */
    @RequiresPermission(Manifest.permission.ACTIVITY_RECOGNITION)
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    internal fun enableActivityTransitions(registerSuccess: () -> Unit, registerFail: (Exception) -> Unit) {
        val builder =
            ActivityTransitionRequest(activityTransitionList)
        when {
            // With no context or no PendingIntent, registerFail is called synchronously and no
            // request is made. Only initialize sets pendingIntent.
            AppContextHolder.applicationContext == null -> {
                registerFail(Exception("ApplicationContext is null"))
            }
            pendingIntent == null -> {
                registerFail(Exception("Provided pending intent is null"))
            }
            else -> {
                AppContextHolder.applicationContext?.let {
                    val client = ActivityRecognition.getClient(it)
                    // The !! relies on the null check in the branch above.
                    val task = client.requestActivityTransitionUpdates(builder, pendingIntent!!)

                    val success = RegisterSuccessListener(registerSuccess)
                    // On this path both callbacks run later, when the Play services task
                    // completes.
                    task?.addOnSuccessListener {success.invoke(it)}
                        ?.addOnFailureListener {registerFail.invoke(it) }
                }
            }
        }
    }

    /**
     * Disables the the [pendingIntent] subscription to the requested detected activity and transition type.
     *@param unregisterSuccess Callback that will be called when the disable activity transitions is successful.
     *@param unregisterFail Callback that will be called when the disable activity transitions is failed.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    internal fun disableActivityTransition(unregisterSuccess: () -> Unit, unregisterFail: (Exception) -> Unit) {
        when {
            // A null pendingIntent here means initialize did not create one or cleanup has already
            // cleared it.
            AppContextHolder.applicationContext == null -> {
                unregisterFail(Exception("ApplicationContext is null"))
            }
            pendingIntent == null -> {
                unregisterFail(Exception("Provided pending intent is null"))
            }
            else -> {
                AppContextHolder.applicationContext?.let {
                    val client = ActivityRecognition.getClient(it)
                    val task = client.removeActivityTransitionUpdates(pendingIntent!!)
                    val success = UnregisterSuccessListener(unregisterSuccess)
                    task?.addOnSuccessListener {success.invoke(it) }
                        ?.addOnFailureListener {unregisterFail.invoke(it) }
                }

            }
        }
    }

    /**
     * Returns the good formatted detectedActivity string based on the [intValue]
     *@param intValue that need to be parsed.
     *@return formatted string.
     */
    internal fun getActivitiesString(intValue: Int): String {
        // One character per activity type: index 0 STILL, 1 RUNNING, 2 WALKING, 3 ON_BICYCLE, 4
        // IN_VEHICLE. For example, WALKING gives "00100", and any other type leaves "00000".
        val builder = StringBuilder("00000")
        when (intValue) {
            DetectedActivity.IN_VEHICLE -> builder.setCharAt(4, '1')
            DetectedActivity.ON_BICYCLE -> builder.setCharAt(3, '1')
            DetectedActivity.RUNNING -> builder.setCharAt(1, '1')
            DetectedActivity.WALKING -> builder.setCharAt(2, '1')
            DetectedActivity.STILL -> builder.setCharAt(0, '1')

        }
        return builder.toString()
    }

    internal fun getDataForPolling() : List<ActivityData> {
       // Returns at most the newest pollingCount entries. A negative pollingCount makes takeLast
       // throw.
       val mutedList = activityDataList.takeLast(pollingCount)
        // Removes all but the newest entry, which stays in the list and appears again in the next
        // poll. Example: with five entries and pollingCount 3, entries 3 to 5 are returned and
        // only entry 5 remains. An empty list returns empty.
        activityDataList.removeAll(activityDataList.dropLast(1))
        return mutedList
    }
}
