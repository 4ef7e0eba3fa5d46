package app.device

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The device class the adverts URL reports ("tablet" or "phone") follows the screen's smallest width.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabletDeviceTest {

    @Test
    @Config(qualifiers = "sw360dp")
    fun aPhoneIsNoTablet() {
        assertFalse(isTabletDevice(RuntimeEnvironment.getApplication()))
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun aSevenInchScreenIsATablet() {
        assertTrue(isTabletDevice(RuntimeEnvironment.getApplication()))
    }
}
