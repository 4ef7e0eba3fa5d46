package app.display

import android.app.Application
import android.view.Display
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplay

/**
 * Widgets are refreshed straight away only while the screen is on; a dozing or dark screen counts
 * as off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DisplayStateTest {

    @Test
    fun followsTheScreenState() {
        val context = RuntimeEnvironment.getApplication()
        val display = shadowOf(ShadowDisplay.getDefaultDisplay())

        assertTrue(DisplayState.isDisplayOn(context))

        display.setState(Display.STATE_DOZE)
        assertFalse(DisplayState.isDisplayOn(context))

        display.setState(Display.STATE_OFF)
        assertFalse(DisplayState.isDisplayOn(context))
    }
}
