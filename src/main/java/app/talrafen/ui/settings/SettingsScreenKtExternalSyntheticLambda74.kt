package app.talrafen.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.compose.runtime.MutableState
import androidx.core.app.RemoteInput
import androidx.work.ForegroundInfo
import androidx.work.Logger
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.utils.WakeLocks
import androidx.work.impl.utils.WorkForegroundUpdater

import app.talrafen.data.db.MessageDao
import app.talrafen.data.prefs.BlockedKeywords

import java.util.UUID

import kotlin.text.RegexKt

/**
 * Action with four untyped captures whose meaning depends on id. Id 0 adds a blocked keyword; any
 * other id moves a WorkSpec to the foreground.
 */
class SettingsScreenKtExternalSyntheticLambda74(
    val f0: Any?,
    val f1: Any?,
    val f2: Any?,
    val f3: Any?,
    val id: Int,
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val currentEntries = f0 as List<*>
                val onAdd = f1 as Function1<Any?, Any?>
                val inputState = f2 as MutableState<Any?>
                val errorState = f3 as MutableState<Any?>
                val value = inputState.value as String
                val set = currentEntries.toSet()
                // Validate the trimmed keyword against the existing entries
                val trimmed = value.trim()
                var error: BlockedKeywords.ValidationError? = null
                // Rules run in order and the first failure wins: under 2 characters after
                // trimming, then a case-insensitive match, then 100 or more entries. For example,
                // " ab " trims to "ab" and passes the length rule, but it is a duplicate if "AB"
                // exists.
                if (trimmed.length < 2) {
                    error = BlockedKeywords.ValidationError.TOO_SHORT
                } else if (set.any { (it as String).equals(trimmed, ignoreCase = true) }) {
                    error = BlockedKeywords.ValidationError.DUPLICATE
                } else if (set.size >= 100) {
                    error = BlockedKeywords.ValidationError.LIMIT_REACHED
                }
                // Always written, so a successful add clears an earlier error.
                errorState.value = error
                if (error == null) {
                    onAdd.invoke((inputState.value as String).trim())
                    // The field is cleared only after a successful add. On error the text stays
                    // for editing.
                    inputState.value = ""
                }
                return Unit
            }
            else -> {
                val workForegroundUpdater = f0 as WorkForegroundUpdater
                val uuid = f1 as UUID
                val foregroundInfo = f2 as ForegroundInfo
                val context = f3 as Context
                val workSpecId = uuid.toString()
                val workSpec = workForegroundUpdater.mWorkSpecDao.getWorkSpec(workSpecId)
                // A missing or finished WorkSpec is rejected, because the foreground request must
                // come before the work completes.
                if (workSpec == null || MessageDao._CC._isFinished(workSpec.state)) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val processor = workForegroundUpdater.mForegroundProcessor
                // The lock keeps the move from the enqueued map to the foreground map atomic.
                synchronized(processor.mLock) {
                    Logger.LogcatLogger.get().info(Processor.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground")
                    val workerWrapper = processor.mEnqueuedWorkMap.remove(workSpecId) as WorkerWrapper?
                    if (workerWrapper != null) {
                        // One wake lock serves all foreground workers. It is created and acquired
                        // only when none is held.
                        if (processor.mForegroundLock == null) {
                            val wakeLock = WakeLocks.newWakeLock(processor.mAppContext, "ProcessorForegroundLck")
                            processor.mForegroundLock = wakeLock
                            wakeLock.acquire()
                        }
                        processor.mForegroundWorkMap.put(workSpecId, workerWrapper)
                        val intent = SystemForegroundDispatcher.createStartForegroundIntent(processor.mAppContext,
                            RegexKt.generationalId(workerWrapper.workSpec), foregroundInfo)
                        val appContext = processor.mAppContext
                        // API 26 and later need startForegroundService; older versions use
                        // startService.
                        if (Build.VERSION.SDK_INT >= 26) {
                            RemoteInput.Api26Impl.startForegroundService(appContext, intent)
                        } else {
                            appContext.startService(intent)
                        }
                    }
                }
                // The notify intent is sent even when no enqueued worker was found.
                val generationalId = RegexKt.generationalId(workSpec)
                val tag = SystemForegroundDispatcher.TAG
                val notifyIntent = Intent(context, SystemForegroundService::class.java)
                notifyIntent.setAction("ACTION_NOTIFY")
                notifyIntent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.mNotificationId)
                notifyIntent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.mForegroundServiceType)
                notifyIntent.putExtra("KEY_NOTIFICATION", foregroundInfo.mNotification)
                notifyIntent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId)
                notifyIntent.putExtra("KEY_GENERATION", generationalId.generation)
                context.startService(notifyIntent)
                // Returns null, while id 0 returns Unit.
                return null
            }
        }
    }
}
