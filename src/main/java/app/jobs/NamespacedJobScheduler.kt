/*
 * Gives a job scheduler view limited to the namespace string named below.
 */
package app.jobs

import android.app.job.JobScheduler

internal object NamespacedJobScheduler {
    fun forWorkManagerNamespace(jobScheduler: JobScheduler): JobScheduler =
	jobScheduler.forNamespace("androidx.work.systemjobscheduler")
}
