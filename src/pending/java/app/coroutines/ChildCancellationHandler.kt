package app.coroutines

import kotlinx.coroutines.Job
import kotlinx.coroutines.JobImpl
import kotlinx.coroutines.handleCoroutineException

/**
 * Coroutine context element that allows handling cancellation of any of the children jobs.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class ChildCancellationHandler(
    parent: Job? = null,
    val onChildCancellation: (Throwable) -> Unit
) : JobImpl(parent) {

    /**
     * Calls the callback for each cancelled child.
     */
    public override fun childCancelled(cause: Throwable): Boolean {
        try {
            onChildCancellation(cause)
        } catch (t: Throwable) {
            // Keeps a failure in the callback attached to the cause instead of losing it.
            cause.addSuppressed(t)
            handleCoroutineException(this, cause)
        }
        // Returning false means this job is not cancelled along with the child.
        return false
    }

}
