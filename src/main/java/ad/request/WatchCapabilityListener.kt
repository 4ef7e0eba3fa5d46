package ad.request

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent

/**
 * WatchCapabilityListener removes itself from the [client] on the first message it receives and resumes the [continuation]
 * with true or false when the message path is the tap-tap capability true or false path, or with null for any other path.
 *
 * @property client reference to the MessageClient object used for sending and receiving data between the device and the watch.
 * @property continuation continuation resumed with the capability result.
 */
internal class WatchCapabilityListener(
    private val client: MessageClient,
    private val continuation: CancellableContinuation<Boolean?>) : MessageClient.OnMessageReceivedListener {

    override fun onMessageReceived(messageEvent: MessageEvent) {
        // Detaching before resuming means only the first message is handled; a second resume of
        // the same continuation would throw.
        client.removeListener(this)
        // Any path other than the two capability paths resumes with null, so callers must treat
        // null as "unknown".
        when (messageEvent.path) {
            "/watch-tap-tap_capability_true" -> continuation.resume(true)
            "/watch-tap-tap_capability_false" -> continuation.resume(false)
            else -> continuation.resume(null)
        }
    }
}
