// Stand-in for androidx.work:work-multiprocess (RemoteWorkContinuation), which the registry does not
// serve: enqueues the continuation on this process's WorkManager.
package androidx.work.multiprocess;

import androidx.work.WorkContinuation;

public final class RemoteWorkContinuation {
    private final WorkContinuation continuation;

    RemoteWorkContinuation(WorkContinuation continuation) {
        this.continuation = continuation;
    }

    /**
     * Returns nothing here; the library's enqueue returns a ListenableFuture.
     */
    public void enqueue() {
        continuation.enqueue();
    }
}
