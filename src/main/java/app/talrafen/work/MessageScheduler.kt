package app.talrafen.work

import android.app.AlarmManager
import app.talrafen.data.db.DeliveryStatus
import app.talrafen.data.db.MessageDao
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.repository.SenderNormalizer
import app.talrafen.domain.model.Category
import app.talrafen.sms.AccentFold
import app.talrafen.sms.SmsSender
import app.talrafen.ui.common.UiPrefs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class MessageScheduler(
    val messageDao: MessageDao,
    val smsSender: SmsSender,
    val alarms: ScheduledSendAlarms,
    val uiPrefs: UiPrefs,
    val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Persists `body` to `destination` as a scheduled row and arms an exact
     * alarm to fire it at `scheduledAtMs`. Returns the new row id.
     *
     * `subscriptionId` captures the user's SIM selection at schedule time.
     */
    suspend fun schedule(
        body: String,
        destination: String,
        scheduledAtMs: Long,
        subscriptionId: Int?,
    ): Long = withContext(ioDispatcher) {
        // Accents are folded here, so the stored text is what later gets sent, even if the setting
        // changes before the alarm fires.
        val storedBody =
            if (uiPrefs.stripAccents.first()) AccentFold.foldIfItSaves(body) else body
        val normalized = SenderNormalizer.normalize(destination)
        // Rows to the same normalized address share a thread; otherwise a new id one past the
        // highest is used, e.g. max 7 gives 8, and an empty table gives 1.
        val threadId = messageDao.threadIdFor(normalized)
            ?: ((messageDao.maxThreadId() ?: 0L) + 1L)
        val entity = MessageEntity(
            threadId = threadId,
            sender = destination,
            normalizedSender = normalized,
            body = storedBody,
            timestamp = scheduledAtMs,
            isOutgoing = true,
            isRead = false,
            category = Category.PERSONAL,
            deliveryStatus = DeliveryStatus.SCHEDULED,
            subscriptionId = subscriptionId,
            scheduledAt = scheduledAtMs,
        )
        val id = messageDao.insert(entity)
        // The alarm is armed only after the insert, because it is keyed by the new row id.
        alarms.arm(messageId = id, scheduledAtMs = scheduledAtMs)
        id
    }

    /** Removes a scheduled row + its alarm. No-op if the row no longer exists. */
    suspend fun cancel(messageId: Long) {
        withContext(ioDispatcher) {
            val alarmManager = alarms.context.getSystemService(AlarmManager::class.java)
            alarmManager?.cancel(alarms.pendingIntent(messageId))
            val row = messageDao.getById(messageId)
            // Only rows still SCHEDULED are deleted, so a row already sent or failed stays in the
            // thread.
            if (row != null && row.deliveryStatus == DeliveryStatus.SCHEDULED) {
                messageDao.deleteScheduled(messageId)
            }
        }
    }

    /**
     * Cancels any pending alarm for `messageId` and sends the row right now
     * (via [SmsSender.sendScheduled]).
     */
    suspend fun sendNow(messageId: Long): Boolean = withContext(ioDispatcher) {
        val alarmManager = alarms.context.getSystemService(AlarmManager::class.java)
        // The pending alarm is cancelled first, so it cannot send this row a second time.
        alarmManager?.cancel(alarms.pendingIntent(messageId))
        smsSender.sendScheduled(messageId)
    }

    /** Sends a scheduled row when its alarm fires. */
    suspend fun fire(messageId: Long): Boolean = withContext(ioDispatcher) {
        smsSender.sendScheduled(messageId)
    }

    /**
     * Updates a scheduled row's send time and re-arms its alarm, but only if
     * the row is still in [DeliveryStatus.SCHEDULED].
     */
    suspend fun reschedule(messageId: Long, scheduledAtMs: Long) {
        withContext(ioDispatcher) {
            val updated =
                messageDao.updateScheduledAt(messageId, scheduledAtMs, DeliveryStatus.SCHEDULED)
            // A zero count means the row is gone or no longer SCHEDULED, and no alarm is re-armed
            // for it.
            if (updated > 0) {
                alarms.arm(messageId = messageId, scheduledAtMs = scheduledAtMs)
            }
        }
    }

    /**
     * Re-arms alarms for every SCHEDULED row, or fires immediately if the
     * target time is already in the past.
     */
    suspend fun rearmAll(nowMs: Long = System.currentTimeMillis()) {
        withContext(ioDispatcher) {
            val scheduled = messageDao.scheduledRows(DeliveryStatus.SCHEDULED)
            for (row in scheduled) {
                // Rows without a send time are skipped.
                val firesAt = row.scheduledAt ?: continue
                // A time equal to now counts as due and is sent at once.
                if (firesAt <= nowMs) {
                    smsSender.sendScheduled(row.id)
                } else {
                    alarms.arm(messageId = row.id, scheduledAtMs = firesAt)
                }
            }
        }
    }
}
