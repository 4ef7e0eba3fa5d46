package storage

import android.content.Context
import android.os.Parcelable
import app.support.ParcelMarshaller
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A detector's messages to the paired watch (start/stop/pause/resume with the detector's name or
 * listening settings), sent through the Wearable message API.
 */
class LocalDataStore(context: Context) {
    val appContext: Context = context.applicationContext ?: context

    /** The watches connected now, or null when they can't be looked up (no Play services). */
    suspend fun getConnectedWearables(): List<Node>? = withContext(Dispatchers.IO) {
        try {
            Tasks.await(Wearable.getNodeClient(appContext).connectedNodes, TIMEOUT_SECONDS, TimeUnit.SECONDS)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Sends [payload] on [path] to [nodeId] when that node is connected, else to every connected
     * node. Failures (no watch, no Play services) are dropped: the phone detects on its own.
     */
    suspend fun sendMessage(path: String, nodeId: String?, payload: Parcelable?) {
        val data = payload?.let { ParcelMarshaller.marshall(it) } ?: ByteArray(0)
        try {
            val nodes = getConnectedWearables().orEmpty().map { it.id }.toSet()
            val targets = if (nodeId != null && nodeId in nodes) setOf(nodeId) else nodes
            targets.forEach { id ->
                Tasks.await(Wearable.getMessageClient(appContext).sendMessage(id, path, data), TIMEOUT_SECONDS, TimeUnit.SECONDS)
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        /** How long a node query or a send may take before the watch is taken as absent. */
        const val TIMEOUT_SECONDS = 5L
    }
}
