package app.talrafen.work

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.work.WorkManager
import app.talrafen.data.db.MessageDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Runs the import of the phone's SMS whenever the default-SMS role is found held, and, when the
 * role has just come back, a catch-up that notifies what arrived while another app held it.
 */
class CatchUpSyncScheduler(
    private val context: Context,
    private val messageDao: MessageDao,
    private val workManager: WorkManager,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /** [acquired]: the role is held now; [wasGranted]: it was not held at the check before. */
    suspend fun onRoleChecked(acquired: Boolean, wasGranted: Boolean) {
        // Without the role (and the READ_SMS it brings) the provider can't be read.
        if (!acquired || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) return
        // What is newer than the newest stored message came while the app was not the default.
        val notifyAfter = if (wasGranted) withContext(ioDispatcher) { messageDao.latestIncomingTimestamp() ?: 0L }
        else CatchUpSyncWorker.NO_CATCH_UP
        CatchUpSyncWorker.enqueue(workManager, notifyAfter)
    }
}
