// Stand-in for androidx.work:work-multiprocess (RemoteWorkManager), which the registry does not
// serve. It has no remote process to talk to: the work is handed to this process's WorkManager.
package androidx.work.multiprocess;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public final class RemoteWorkManager {
    private final WorkManager workManager;

    private RemoteWorkManager(WorkManager workManager) {
        this.workManager = workManager;
    }

    /** Throws IllegalStateException, as the real one does, when WorkManager is not initialized. */
    public static RemoteWorkManager getInstance(Context context) {
        return new RemoteWorkManager(WorkManager.getInstance(context));
    }

    public RemoteWorkContinuation beginUniqueWork(String uniqueWorkName, ExistingWorkPolicy existingWorkPolicy,
            OneTimeWorkRequest work) {
        return new RemoteWorkContinuation(workManager.beginUniqueWork(uniqueWorkName, existingWorkPolicy, work));
    }
}
