package app.talrafen.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.talrafen.data.backup.BackupManager
import app.talrafen.data.backup.SettingsBackupManager
import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.ui.common.UiPrefs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * The unique periodic work "periodic_backup": writes a full backup and a settings backup into the
 * folder picked for automatic backups. Does nothing while no folder is picked.
 */
class BackupWorker(
    context: Context,
    params: WorkerParameters,
    private val backupManager: BackupManager,
    private val settingsBackupManager: SettingsBackupManager,
    private val uiPrefs: UiPrefs,
    private val settings: SettingsRepository,
    private val storeFactory: BackupDocumentStore.Factory,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val folder = uiPrefs.backupDirectoryUri.first() ?: return Result.success()
        val now = System.currentTimeMillis()
        // OTP messages that the auto-delete policy would have removed by now are left out.
        val otpCutoff = (settings as SettingsRepositoryImpl).otpAutoDeletePolicy.first().maxAgeMillis?.let { now - it }
        val stamp = SimpleDateFormat("yyyy-MM-dd-HHmm", Locale.US).format(Date(now))
        return try {
            withContext(Dispatchers.IO) {
                val store = storeFactory.create(folder)
                store.create("talrafen-backup-$stamp.json", "application/json").use { backupManager.exportTo(it, otpCutoff) }
                store.create("talrafen-settings-$stamp.json", "application/json").use { settingsBackupManager.exportTo(it) }
            }
            uiPrefs.setBackupDirectoryError(false)
            Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The folder is gone or its permission was revoked; settings shows the error until a
            // backup succeeds again.
            uiPrefs.setBackupDirectoryError(true)
            Result.failure()
        }
    }
}
