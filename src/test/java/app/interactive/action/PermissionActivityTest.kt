package app.interactive.action

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.provider.Settings
import app.sdk.core.AppContextHolder
import com.obleno.interactivead.internal.action.Action.ActionId
import com.obleno.interactivead.internal.action.PermissionActivity
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.PermissionParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference

/** The permission action's window: the actions waiting for it get it, and it hands them the dialogs' answers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionActivityTest {
    private val calls = mutableListOf<String>()

    @After
    fun reset() {
        PermissionRegistry.permissionActivityListenerMap.clear()
        PermissionRegistry.count = 0
    }

    @Test
    fun waitingActionsGetTheActivityAndEveryAttachedActionHearsTheAnswers() {
        // an action asked for the activity while none existed
        PermissionRegistry.permissionActivityListenerMap[PermissionRegistry.count++] = object : PermissionActivityListener {
            override fun onActivityCreated() { calls += "created ${PermissionRegistry.permissionActivity != null}" }
        }
        PermissionRegistry.activityIsCreating = true

        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        assertSame(activity, PermissionRegistry.permissionActivity)
        assertFalse(PermissionRegistry.activityIsCreating)
        assertEquals(listOf("created true"), calls)

        val listener = object : PermissionResultListener {
            override fun onRequestResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
                calls += "$requestCode ${permissions.toList()} ${grantResults.toList()}"
            }
        }
        activity.listenerList.add(WeakReference(listener))
        activity.onRequestPermissionsResult(0, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("0 [${Manifest.permission.CAMERA}] [0]", calls.last())
    }

    @Test
    fun aPermissionNeverAskedBeforeGetsTheSystemDialogAndOneRefusedForGoodTheSettings() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.initialize(app)
        try {
            shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
            val camera = ActionTypeData(ActionId.PERMISSION, PermissionParams(listOf("camera")), null, null)
            val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()

            // never asked: no rationale is expected yet, and the system dialog is shown
            PermissionAction(camera).start()
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.CAMERA), request?.requestedPermissions?.toList())
            assertFalse(Settings.ACTION_APPLICATION_DETAILS_SETTINGS in startedActions())

            // refused with "don't ask again" (still no rationale): the dialog would not appear, so the settings open
            activity.onRequestPermissionsResult(request!!.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            PermissionAction(camera).start()
            Robolectric.buildActivity(PermissionActivity::class.java).setup()   // the first one finished with its action
            assertTrue(Settings.ACTION_APPLICATION_DETAILS_SETTINGS in startedActions())
        } finally {
            AppContextHolder.cleanup()
        }
    }

    private fun startedActions() =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.map { it.action }.toList()
}
