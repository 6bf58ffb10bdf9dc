/*
 * Makes a job require the given network request by passing it to the builder.
 */
package app.jobs

import android.app.job.JobInfo
import android.net.NetworkRequest

fun applyNetworkRequest(builder: JobInfo.Builder, request: NetworkRequest?) {
    builder.setRequiredNetwork(request)
}
