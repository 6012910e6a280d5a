package app.talrafen.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.data.repository.MessageRepositoryImpl
import kotlinx.coroutines.flow.first

/**
 * The unique periodic work "otp_auto_delete" (every 6 hours): deletes the OTP messages older than
 * the auto-delete policy allows, into the recycle bin when it is on. The policy NEVER deletes none.
 */
class OtpAutoDeleteWorker(
    context: Context,
    params: WorkerParameters,
    private val settings: SettingsRepository,
    private val repository: MessageRepositoryImpl,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val maxAge = (settings as SettingsRepositoryImpl).otpAutoDeletePolicy.first().maxAgeMillis ?: return Result.success()
        repository.deleteOtpOlderThan(System.currentTimeMillis() - maxAge)
        return Result.success()
    }
}
