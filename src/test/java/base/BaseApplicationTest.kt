/*
 * Runs BaseApplication under Robolectric and checks that ActivityLifecycleTracker exposes the
 * application as its context, then follows the newest activity and that activity's latest
 * lifecycle state.
 */
package base

import android.app.Activity
import app.context2.ActivityLifecycleTracker
import com.renvolia.framework.base.core.lifecycle.AIMActivityLifecycleState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app's base Application: from onCreate on, the tracker answers with the app context and
 * follows every activity's lifecycle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplicationTest.App::class)
class BaseApplicationTest {

    class App : BaseApplication()

    @Test
    fun tracksTheContextAndEveryActivity() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, ActivityLifecycleTracker.context)

        val first = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(first.get(), ActivityLifecycleTracker.currentActivity)
        assertEquals(AIMActivityLifecycleState.ON_RESUME, ActivityLifecycleTracker.currentActivityLifecycleState)

        /**
         * The first activity is paused before the second starts, as when one screen replaces
         * another, and the tracker then reports the second one.
         */
        first.pause()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(second.get(), ActivityLifecycleTracker.currentActivity)
        /**
         * After the second activity is paused and then stopped, the tracker's state is ON_STOP,
         * the last callback it received.
         */
        second.pause().stop()
        assertEquals(AIMActivityLifecycleState.ON_STOP, ActivityLifecycleTracker.currentActivityLifecycleState)
    }
}
