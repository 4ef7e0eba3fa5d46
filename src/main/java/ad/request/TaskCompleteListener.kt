package ad.request

import android.content.Context

import com.obleno.core.identity.WatchTapTapCapabilityRequest

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.Node

/**
 * Task listener: if the task is successful it executes the [WatchTapTapCapabilityRequest] request, else it removes
 * [listener] from [client] and resumes the continuation with null.
 *
 * @property client reference to the MessageClient object used for sending and receiving data between the device and the watch.
 * @property listener reference to a WatchCapabilityListener waiting for the capability reply.
 * @property continuation continuation resumed with null when the task fails.
 * @property context reference to Context object used by the capability request.
 * @property node reference to the node the request is sent to.
 */
internal class TaskCompleteListener(
    private val client: MessageClient,
    private val listener: WatchCapabilityListener,
    private val continuation: CancellableContinuation<Boolean?>,
    private val context: Context,
    private val node: Node,
) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            // The request runs inside runBlocking, so this callback's thread is held until it
            // returns.
            runBlocking {
                WatchTapTapCapabilityRequest(context, node).send()
            }
        } else {
            // On failure the capability listener is detached first so a late reply cannot resume
            // the continuation a second time after null is delivered here.
            client.removeListener(listener)
            continuation.resume(null)

        }
    }
}
