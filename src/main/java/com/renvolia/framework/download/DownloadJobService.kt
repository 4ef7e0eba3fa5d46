/*
 * Keeps the JobParameters of the running job from onStartJob until it ends, because jobFinished
 * needs them; the manager calls finishJob from clearDown once nothing is left to download.
 */
package com.renvolia.framework.download

import android.app.job.JobParameters
import android.app.job.JobService

/**
 * Runs the queued downloads as a job when the app is in the background, where a service may not
 * be started. The job ends when the [DownloadManager] has processed its requests.
 */
class DownloadJobService : JobService() {

    var params: JobParameters? = null
        private set

    override fun onStartJob(params: JobParameters?): Boolean {
        this.params = params
        DownloadManager.onServiceStarted(this)
        // The downloads go on after this returns
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        DownloadManager.onServiceStopped(this)
        this.params = null
        // The requests stay queued with the manager; rescheduling is left to the next request
        return false
    }

    /** the downloads of this job are done */
    fun finishJob() {
        // false asks the scheduler not to reschedule; once params is cleared, a repeat call only
        // tells the manager again.
        params?.let { jobFinished(it, false) }
        params = null
        DownloadManager.onServiceStopped(this)
    }
}
