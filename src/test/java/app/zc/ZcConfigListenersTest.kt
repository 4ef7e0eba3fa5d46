/*
 * Checks how ZcConfigHolder's listener list handles removal during notification. One listener
 * removes itself inside its callback, and the listener registered after it must still hear the
 * same notifyListeners call, in registration order. The holder is shared, so the remaining
 * listener is removed in finally even if the assertion fails, leaving no listener for other tests.
 */
package app.zc

import android.app.Application
import com.obleno.core.zc.ZCEventType
import com.obleno.core.zc.model.ZCConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Listeners of the SDK's remote config hear each change, even when one of them unsubscribes as it hears it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZcConfigListenersTest {

    @Test
    fun aListenerThatRemovesItselfDoesNotStopTheOthersBeingNotified() {
        val heard = mutableListOf<String>()
        val once = object : ZcConfigListener {
            override fun onReceiveZCEvent(zcConfig: ZCConfig, event: ZCEventType) {
                heard += "once"
                // Removing here changes the list while it is being walked; the test requires that
                // this neither skips the next listener nor throws.
                ZcConfigHolder.removeListener(this)
            }
        }
        val always = object : ZcConfigListener {
            override fun onReceiveZCEvent(zcConfig: ZCConfig, event: ZCEventType) { heard += "always" }
        }
        ZcConfigHolder.addListener(once)
        ZcConfigHolder.addListener(always)
        try {
            ZcConfigHolder.notifyListeners(1)
            assertEquals(listOf("once", "always"), heard)
        } finally {
            ZcConfigHolder.removeListener(always)
        }
    }
}
