package app.talrafen.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.talrafen.data.repository.MessageRepositoryImpl

/**
 * The unique work "recategorize": sorts every stored message again with the current rules. Its
 * progress ([KEY_PROCESSED] of [KEY_TOTAL]) feeds the sorting banner.
 */
class RecategorizeWorker(
    context: Context,
    params: WorkerParameters,
    private val repository: MessageRepositoryImpl,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        repository.recategorizeAll { processed, total ->
            setProgress(workDataOf(KEY_PROCESSED to processed, KEY_TOTAL to total))
        }
        return Result.success()
    }

    companion object {
        const val WORK_NAME = "recategorize"
        const val KEY_PROCESSED = "processed"
        const val KEY_TOTAL = "total"

        /**
         * Starts a sort. With [keepRunning] a sort already running goes on (the automatic sort
         * after an update); otherwise it is replaced, so the new run uses the rules as they are now.
         */
        fun enqueue(workManager: WorkManager, keepRunning: Boolean) {
            workManager.enqueueUniqueWork(
                WORK_NAME,
                if (keepRunning) ExistingWorkPolicy.KEEP else ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(RecategorizeWorker::class.java).build(),
            )
        }
    }
}
