// Bridge: SystemJobScheduler's private getPendingJobs and cancelJobById, and the work scheduler's job
// namespace on API 34 and above (getWmJobScheduler), for the library branch (21) of MainActivityLambda1.
package r8.androidx.work.impl.background.systemjob

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.os.Build

private val OWNER = androidx.work.impl.background.systemjob.SystemJobScheduler::class.java

object SystemJobScheduler {
    @Suppress("UNCHECKED_CAST")
    fun getPendingJobs(context: Context, jobScheduler: JobScheduler): List<JobInfo>? =
        OWNER.getDeclaredMethod("getPendingJobs", Context::class.java, JobScheduler::class.java)
            .apply { isAccessible = true }.invoke(null, context, jobScheduler) as List<JobInfo>?

    fun cancelJobById(jobScheduler: JobScheduler, id: Int) {
        OWNER.getDeclaredMethod("cancelJobById", JobScheduler::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(null, jobScheduler, id)
    }
}

/** The JobScheduler in WorkManager's own namespace (API 34+), else the default one. */
fun Context.getWmJobScheduler(): JobScheduler {
    val scheduler = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
    return if (Build.VERSION.SDK_INT >= 34) scheduler.forNamespace("androidx.work.systemjobscheduler") else scheduler
}
