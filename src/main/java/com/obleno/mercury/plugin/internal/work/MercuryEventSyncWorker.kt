/*
 * WorkManager calls doWork on a background thread. Each run builds a fresh MercuryDependencies and
 * returns whatever the upload action's run reports.
 */
package com.obleno.mercury.plugin.internal.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.obleno.mercury.di.MercuryDependencies
import com.obleno.mercury.upload.EventUploadAction

/**
 * Uploads the stored Mercury events to the endpoint the scheduler put in its input data; without
 * an endpoint there is nowhere to send them and the work fails.
 */
class MercuryEventSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        // The work fails rather than retries, since retrying cannot supply a missing endpoint.
        val url = inputData.getString("mercury_endpoint") ?: return Result.failure()
        return EventUploadAction(this, url, MercuryDependencies(applicationContext)).run()
    }
}
