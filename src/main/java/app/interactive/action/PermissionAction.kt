/*
 * Asks the user for the Android permissions named in the action parameters, using one shared
 * PermissionActivity that PermissionRegistry holds for all pending actions. start maps names to
 * permissions, keeps those still denied, and registers the action under its request code. It then
 * continues at once on a live activity, starts the activity, or waits while another action starts
 * it. onActivityCreated is called directly or by the registry once the activity is set, and it
 * shows the system dialog or opens the app settings screen. onRequestResult reports GRANTED or
 * DENIED for each permission, then logs the finish and detaches; the last action to detach closes
 * the activity.
 */
package app.interactive.action

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import app.sdk.core.AppContextHolder
import app.interactive.detector.DetectionSession
import app.support.PermissionChecker
import com.obleno.interactivead.internal.action.PermissionActivity
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.PermissionParams
import com.obleno.interactivead.event.AdEvent
import com.obleno.interactivead.internal.action.Action
import com.obleno.interactivead.internal.action.Action.ActionListener
import java.lang.ref.WeakReference

/**
 * Requests the Android permissions listed in [PermissionParams] through [PermissionActivity].
 */
class PermissionAction(override val actionTypeData: ActionTypeData
) : Action, PermissionActivityListener, PermissionResultListener {

    override var listener: WeakReference<ActionListener>? = null

    /**
     * Each instance takes the next registry count as its request code, e.g. 0, 1 and 2 for three
     * actions; detach resets the counter to 0 once no action is registered.
     */
    private val requestCode = PermissionRegistry.count++
    private val pendingPermissions = ArrayList<String>()

    override fun start() {
        val params = actionTypeData.params as? PermissionParams
        var validParams = false
        if (params != null) {
            val ctx = AppContextHolder.applicationContext
            if (ctx != null) {
                // Unknown names map to null and are skipped, as are permissions already granted; a
                // name listed twice adds its permission twice.
                params.list?.forEach { name ->
                    val androidPerm = when (name) {
                        "location" -> Manifest.permission.ACCESS_COARSE_LOCATION
                        "location_advanced" -> Manifest.permission.ACCESS_FINE_LOCATION
                        "storage" -> Manifest.permission.WRITE_EXTERNAL_STORAGE
                        "contacts" -> Manifest.permission.WRITE_CONTACTS
                        "calendar" -> Manifest.permission.WRITE_CALENDAR
                        "phone" -> Manifest.permission.CALL_PHONE
                        "phone_state" -> Manifest.permission.READ_PHONE_STATE
                        "camera" -> Manifest.permission.CAMERA
                        "microphone" -> Manifest.permission.RECORD_AUDIO
                        else -> null
                    }
                    if (androidPerm != null
                        && PermissionChecker.checkSelfPermission(ctx, androidPerm)
                        == PackageManager.PERMISSION_DENIED
                    ) {
                        pendingPermissions.add(androidPerm)
                    }
                }

                // When nothing is left to ask, ERROR is reported here and validParams is still set
                // below, so the error is sent once.
                if (pendingPermissions.isNotEmpty()) {
                    val activity = PermissionRegistry.permissionActivity
                    // A finishing activity is treated like a missing one.
                    if (activity != null && !activity.isFinishing) {
                        PermissionRegistry.permissionActivityListenerMap[requestCode] = this
                        onActivityCreated()
                    } else if (!PermissionRegistry.activityIsCreating) {
                        PermissionRegistry.permissionActivityListenerMap[requestCode] = this
                        PermissionRegistry.activityIsCreating = true
                        val intent = Intent(ctx, PermissionActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        ctx.startActivity(intent)
                    } else {
                        // Another action already started the activity, so registering is enough:
                        // the registry calls onActivityCreated on every registered action when the
                        // activity is set.
                        PermissionRegistry.permissionActivityListenerMap[requestCode] = this
                    }
                } else {
                    listener?.get()?.let { it.actionTrackEvent(this, AdEvent.ERROR) }
                }
                validParams = true
            }
        }
        if (!validParams) {
            listener?.get()?.let {
                it.actionTrackEvent(this, AdEvent.ERROR)
            }
        }
    }

    override fun onActivityCreated() {
        // Without an activity there is nothing to attach to; the registry setter calls this again
        // once one is set.
        val activity = PermissionRegistry.permissionActivity ?: return
        activity.listenerList.add(WeakReference(this))
        requestNextSystemDialogIfNeeded(activity)
    }

    override fun onRequestResult(requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Ignores results that carry another action's request code, since all actions share the
        // activity.
        if (requestCode != this.requestCode) return
        for (i in permissions.indices) {
            val actionTrackingData = hashMapOf<String, String>()
            actionTrackingData["aw_0_awz.permission"] = permissions[i]
            // grantResults is read at the same index as permissions; any other value reports
            // nothing.
            when (grantResults[i]) {
                PackageManager.PERMISSION_GRANTED ->
                    listener?.get()?.actionTrackEvent(this, AdEvent.GRANTED, actionTrackingData)
                PackageManager.PERMISSION_DENIED ->
                    listener?.get()?.actionTrackEvent(this, AdEvent.DENIED, actionTrackingData)
            }
        }
        listener?.get()?.let { (it as DetectionSession).logActionDidFinish(this) }
        detach()
    }

    private fun requestNextSystemDialogIfNeeded(activity: PermissionActivity) {
        // Works on a copy of the pending list and keeps only permissions for which
        // PermissionChecker.getPermissionStatus returns true.
        val requestable = pendingPermissions.toList().filter { PermissionChecker.getPermissionStatus(it) }

        if (requestable.isEmpty()) {
            // Nothing left to request
            listener?.get()?.let { (it as DetectionSession).logActionDidFinish(this) }
            detach()
            return
        }

        // The system dialog is shown when every permission is either asked for the first time or
        // still expects a rationale. Otherwise (asked before, no rationale: "don't ask again") the
        // user is sent to the app settings screen, since the dialog would no longer appear. Asked
        // permissions are remembered, as no rationale is expected before the first ask either.
        val asked = activity.getSharedPreferences(PermissionAction::class.java.simpleName, Context.MODE_PRIVATE)
        // For example, a camera permission that was asked before and shows no rationale makes this
        // false, so the whole batch goes to the settings screen.
        val dialogCanAppear = requestable.all {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, it) || !asked.getBoolean(it, false)
        }
        if (dialogCanAppear) {
            // Permissions are marked as asked before the request; the edit is saved asynchronously
            // through apply.
            asked.edit().apply { requestable.forEach { putBoolean(it, true) } }.apply()
            ActivityCompat.requestPermissions(activity, requestable.toTypedArray(), requestCode)
        } else {
            // No permission request is made on this path, so the action finishes and detaches
            // right after opening settings.
            listener?.get()?.let { it.actionTrackEvent(this, AdEvent.SEND_TO_SETTINGS) }
            val settingsIntent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${AppContextHolder.applicationContext?.packageName}")
            ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            AppContextHolder.applicationContext?.startActivity(settingsIntent)

            listener?.get()?.let { (it as DetectionSession).logActionDidFinish(this) }
            detach()
        }
    }

    private fun detach() {
        PermissionRegistry.permissionActivityListenerMap.remove(requestCode)
        PermissionRegistry.permissionActivity?.listenerList
            ?.removeAll { it.get() === this }
        // Only the last registered action resets the shared state and finishes the activity;
        // earlier ones leave it open for the rest.
        if (PermissionRegistry.permissionActivityListenerMap.isEmpty()) {
            PermissionRegistry.activityIsCreating = false
            PermissionRegistry.count = 0
            PermissionRegistry.permissionActivity?.finish()
        }
    }

    companion object
}
