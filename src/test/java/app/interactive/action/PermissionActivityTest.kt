/*
 * Works directly on PermissionRegistry's shared state. It registers a PermissionActivityListener
 * under the next count key and sets activityIsCreating, as a waiting action would, then builds
 * PermissionActivity with Robolectric. Creating the activity must store it in the registry, clear
 * activityIsCreating and call onActivityCreated after the activity has been stored. After that, a
 * result listener added to listenerList must receive onRequestPermissionsResult's arguments
 * unchanged. The @After method clears the map and the counter, because the registry's state
 * outlives each test.
 */
package app.interactive.action

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import com.obleno.interactivead.internal.action.PermissionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
        // Reset to 0, so that the next test's first listener is again stored under key 0.
        PermissionRegistry.count = 0
    }

    @Test
    fun waitingActionsGetTheActivityAndEveryAttachedActionHearsTheAnswers() {
        // an action asked for the activity while none existed
        PermissionRegistry.permissionActivityListenerMap[PermissionRegistry.count++] = object : PermissionActivityListener {
            // Records whether the registry already holds the activity when the callback runs, so
            // "created true" shows it is stored before listeners are told.
            override fun onActivityCreated() { calls += "created ${PermissionRegistry.permissionActivity != null}" }
        }
        PermissionRegistry.activityIsCreating = true

        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        assertSame(activity, PermissionRegistry.permissionActivity)
        assertFalse(PermissionRegistry.activityIsCreating)
        assertEquals(listOf("created true"), calls)

        val listener = object : PermissionResultListener {
            override fun onRequestResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
                calls += "$requestCode ${permissions.toList()} ${grantResults.toList()}"
            }
        }
        // Result listeners are held only through WeakReference entries in the activity's list.
        activity.listenerList.add(WeakReference(listener))
        activity.onRequestPermissionsResult(0, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // PERMISSION_GRANTED is 0, so the grant results print as [0].
        assertEquals("0 [${Manifest.permission.CAMERA}] [0]", calls.last())
    }
}
