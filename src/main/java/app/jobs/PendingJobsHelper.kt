/*
 * Returns all of this app's pending jobs from the given scheduler.
 */
package app.jobs

import android.app.job.JobInfo
import android.app.job.JobScheduler

internal object PendingJobsHelper {
    fun listPendingJobs(jobScheduler: JobScheduler): List<JobInfo> =
	jobScheduler.allPendingJobs
}
