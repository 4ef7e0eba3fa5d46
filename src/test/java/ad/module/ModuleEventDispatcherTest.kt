/*
 * Registers three listeners on the shared ModuleEventDispatcher, the first of which removes itself
 * while it handles the event. The test then checks that one dispatch still reaches all three in
 * registration order. The dispatcher is process-wide, so tearDown removes every listener again so
 * that later tests receive no events from this one.
 */
package ad.module

import ad.playback.AdBreakManager
import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackEvent
import module.event.ModuleEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The dispatcher hands each module event to every registered listener, also when a listener
 * unregisters itself from its own callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ModuleEventDispatcherTest {
    private val received = mutableListOf<String>()

    private inner class Listener(val name: String, val leaves: Boolean = false) : ModuleEventListener {
        override fun onEventReceived(event: ModuleAdEvent) {
            received += name
            // Removing during the callback changes the dispatcher's listener set while that set is
            // being walked; b and c must still be reached.
            if (leaves) ModuleEventDispatcher.remove(this)
        }
        override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) {}
    }

    private val listeners = listOf(Listener("a", leaves = true), Listener("b"), Listener("c"))

    @After
    fun tearDown() = listeners.forEach { ModuleEventDispatcher.remove(it) }

    @Test
    fun aListenerCanUnregisterItselfFromItsCallback() {
        listeners.forEach { ModuleEventDispatcher.add(it) }
        val manager = AdBreakManager()
        ModuleEventDispatcher.onModuleEventReceived(manager, ModuleEvent(PlaybackEvent.Initialized, manager, null))

        assertEquals(listOf("a", "b", "c"), received)
    }
}
