package app.talrafen.data.repository

import app.talrafen.data.db.MessageEntity
import app.talrafen.data.db.MmsStatus

/** The message store the screens, receivers and workers use. */
interface MessageRepository {

    /** A stored incoming message; [duplicate] is true when an equal row already held its system id. */
    data class IncomingIngest(val entity: MessageEntity, val duplicate: Boolean)

    /** Stores an incoming SMS in its sender's thread with its category and derived data. */
    suspend fun ingestIncoming(sender: String, body: String, timestampMs: Long, systemSmsId: Long?): IncomingIngest

    suspend fun idsInThread(threadId: Long): List<Long>

    /** Bodies of the given messages, oldest first. */
    suspend fun bodiesInOrder(ids: List<Long>): List<String>

    suspend fun unreadCountInThreads(threadIds: List<Long>): Int

    suspend fun setReadForThreads(threadIds: List<Long>, read: Boolean)

    suspend fun pinnedCountInThreads(threadIds: List<Long>): Int

    suspend fun setPinned(threadIds: List<Long>, pinned: Boolean)

    suspend fun setArchived(threadIds: List<Long>, archived: Boolean)

    suspend fun draftFor(threadId: Long): String?

    /** Keeps [text] as the thread's draft; blank text drops the draft. */
    suspend fun saveDraft(threadId: Long, text: String)

    /** Hides the messages until the delete is committed or undone; returns the ids staged. */
    suspend fun stageDelete(ids: List<Long>): List<Long>

    suspend fun unstageDelete(ids: List<Long>)

    /** Ends a staged delete: into the recycle bin when [toBin], else for good. */
    suspend fun commitDelete(ids: List<Long>, toBin: Boolean)

    suspend fun binnedIds(): List<Long>

    suspend fun restoreFromBin(ids: List<Long>): BinRestoreResult

    suspend fun deleteForever(ids: List<Long>)

    suspend fun emptyBin()

    /** Deletes for good what has been in the bin since before [cutoffMs]; returns how many. */
    suspend fun purgeBinOlderThan(cutoffMs: Long): Int

    /** Flags or unflags the stored messages of a normalized sender as blocked. */
    suspend fun setSenderBlocked(normalizedSender: String, blocked: Boolean)

    /** Deletes OTP messages older than [cutoffMs]; returns how many. */
    suspend fun deleteOtpOlderThan(cutoffMs: Long): Int

    /** Deletes OTP messages received since [sinceMs]; returns how many. */
    suspend fun deleteOtpSince(sinceMs: Long): Int

    /** Stores a PENDING placeholder in the sender's thread for an MMS a WAP push announced. */
    suspend fun insertMmsNotification(sender: String, timestampMs: Long, transactionId: String?, contentLocation: String?): MessageEntity

    /**
     * Fills the placeholder [messageId] with the downloaded MMS (its sender, or the placeholder's
     * when null) and marks it DOWNLOADED; null when the placeholder is gone.
     */
    suspend fun completeMmsDownload(messageId: Long, sender: String?, recipients: List<String>, body: String, attachments: List<MmsAttachmentDraft>): MessageEntity?

    suspend fun setMmsStatus(messageId: Long, status: MmsStatus)

    suspend fun message(id: Long): MessageEntity?
}
