// Bridge: R8's EnqueueRunnable.enqueue(continuation); hands on to the library's EnqueueRunnable, which
// adds the continuation's work to the database and schedules it.
package r8.androidx.work.impl.utils

import androidx.work.impl.WorkContinuationImpl

object EnqueueRunnable {
    fun enqueue(continuation: WorkContinuationImpl) = androidx.work.impl.utils.EnqueueRunnable(continuation).run()
}
