package app.talrafen.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.talrafen.notification.CatchUpNotifier
import app.talrafen.sms.SystemSmsImporter

/**
 * The unique work [WORK_NAME]: imports what the phone's SMS provider holds beyond the checkpoint,
 * reporting progress as "imported" of "total" (the onboarding's sync step shows it). For a
 * catch-up it then notifies the received messages newer than [KEY_NOTIFY_AFTER]: those that
 * arrived while another app was the default SMS app.
 */
class CatchUpSyncWorker(
    context: Context,
    params: WorkerParameters,
    private val importer: SystemSmsImporter,
    private val notifier: CatchUpNotifier,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val stored = importer.importNew { imported, total -> setProgress(workDataOf(KEY_IMPORTED to imported, KEY_TOTAL to total)) }
        val notifyAfter = inputData.getLong(KEY_NOTIFY_AFTER, NO_CATCH_UP)
        if (notifyAfter != NO_CATCH_UP) {
            notifier.notifyCaughtUp(stored.filter { !it.isOutgoing && !it.isRead && it.deletedAt == null && it.timestamp > notifyAfter })
        }
        return Result.success()
    }

    companion object {
        const val WORK_NAME = "sms_import"
        const val KEY_IMPORTED = "imported"
        const val KEY_TOTAL = "total"
        const val KEY_NOTIFY_AFTER = "notify_after"
        const val NO_CATCH_UP = -1L

        /**
         * Starts an import unless one is running; with [notifyAfterMs] (a time, not [NO_CATCH_UP])
         * it is a catch-up that notifies what arrived after it.
         */
        fun enqueue(workManager: WorkManager, notifyAfterMs: Long = NO_CATCH_UP) {
            workManager.enqueueUniqueWork(
                WORK_NAME,
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.Builder(CatchUpSyncWorker::class.java)
                    .setInputData(workDataOf(KEY_NOTIFY_AFTER to notifyAfterMs)).build(),
            )
        }
    }
}
