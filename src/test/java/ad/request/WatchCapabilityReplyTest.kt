/*
 * Tests WatchCapabilityListener and TaskCompleteListener by resuming a real cancellable
 * continuation inside runBlocking: suspendCancellableCoroutine returns whatever the listener
 * resumes it with, and runBlocking hands that value back as the answer. The MessageClient is a
 * Mockito mock, so the only effect checked on it is that the listener removes itself.
 */
package ad.request

import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Node
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.verify
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The watch's answer to the tap-tap capability question: the first reply decides (true, false, or
 * unknown for any other path) and the listener leaves the message client; when registering the
 * listener fails the answer is unknown at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WatchCapabilityReplyTest {
    private val client: MessageClient = mock(MessageClient::class.java)

    /**
     * If the listener did not resume the continuation, runBlocking would wait forever, so each
     * call also proves that the reply ended the wait.
     */
    private fun reply(path: String): Boolean? = runBlocking {
        suspendCancellableCoroutine { cont ->
            val listener = WatchCapabilityListener(client, cont)
            // Only the event's path is stubbed; every other getter returns Mockito's default.
            listener.onMessageReceived(mock(MessageEvent::class.java).also { `when`(it.path).thenReturn(path) })
            verify(client).removeListener(listener)
        }
    }

    @Test
    fun firstReplyGivesTheCapability() {
        assertEquals(true, reply("/watch-tap-tap_capability_true"))
        assertEquals(false, reply("/watch-tap-tap_capability_false"))
        assertNull(reply("/something_else"))
    }

    @Test
    fun failedRegistrationGivesUnknown() {
        val answer: Boolean? = runBlocking {
            suspendCancellableCoroutine { cont ->
                val listener = WatchCapabilityListener(client, cont)
                // Completing with a failed task stands for a registration that the wearable API
                // refused.
                TaskCompleteListener(client, listener, cont, RuntimeEnvironment.getApplication(), mock(Node::class.java))
                    .onComplete(Tasks.forException(IllegalStateException("no wearable API")))
                verify(client).removeListener(listener)
            }
        }
        assertNull(answer)
    }
}
