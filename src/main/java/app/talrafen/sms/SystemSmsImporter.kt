package app.talrafen.sms

import android.content.Context
import android.provider.Telephony
import app.talrafen.data.db.DeliveryStatus
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.repository.MessageRepositoryImpl
import app.talrafen.data.repository.SenderNormalizer
import app.talrafen.domain.model.Category
import app.talrafen.work.SyncCheckpointStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Imports the messages of the phone's SMS provider into the database: received ones sorted and
 * read like an incoming SMS (with the transactions and reminders they yield), sent ones into
 * their threads. It goes through the provider in id order after the checkpoint, saving the
 * checkpoint after each page, so an interrupted import resumes where it stopped; rows already
 * stored are recognised by their provider id.
 */
class SystemSmsImporter(
    private val context: Context,
    private val repository: MessageRepositoryImpl,
    private val checkpoints: SyncCheckpointStore,
    private val ioDispatcher: CoroutineDispatcher,
) {
    private class Row(val id: Long, val type: Int, val address: String?, val body: String?, val date: Long, val read: Boolean, val status: Int)

    /**
     * Imports the provider rows after the checkpoint, reporting how many of them are done after
     * each page; returns the messages it stored that were not stored before.
     */
    suspend fun importNew(onProgress: suspend (imported: Int, total: Int) -> Unit): List<MessageEntity> = withContext(ioDispatcher) {
        var afterId = checkpoints.lastImportedSmsId()
        val total = context.contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms._ID), "_id > ?",
            arrayOf(afterId.toString()), null)?.use { it.count } ?: 0
        val stored = ArrayList<MessageEntity>()
        var imported = 0
        onProgress(0, total)
        while (true) {
            val page = page(afterId)
            if (page.isEmpty()) break
            for (row in page) store(row)?.let(stored::add)
            afterId = page.last().id
            checkpoints.setLastImportedSmsId(afterId)
            imported += page.size
            onProgress(minOf(imported, total), total)
        }
        stored
    }

    private fun page(afterId: Long): List<Row> =
        context.contentResolver.query(
            Telephony.Sms.CONTENT_URI,
            arrayOf(Telephony.Sms._ID, Telephony.Sms.TYPE, Telephony.Sms.ADDRESS, Telephony.Sms.BODY, Telephony.Sms.DATE,
                Telephony.Sms.READ, Telephony.Sms.STATUS),
            "_id > ?",
            arrayOf(afterId.toString()),
            "_id ASC LIMIT 500",
        )?.use { c ->
            buildList {
                while (c.moveToNext()) {
                    add(Row(c.getLong(0), c.getInt(1), c.getString(2), c.getString(3), c.getLong(4), c.getInt(5) == 1,
                        if (c.isNull(6)) Telephony.Sms.STATUS_NONE else c.getInt(6)))
                }
            }
        } ?: emptyList()

    /** Stores one provider row; null when it was stored already or is neither received nor sent. */
    private suspend fun store(row: Row): MessageEntity? {
        val address = row.address ?: return null
        val body = row.body.orEmpty()
        val dao = repository.database.messageDao()
        when (row.type) {
            Telephony.Sms.MESSAGE_TYPE_INBOX -> {
                val ingest = repository.ingestIncoming(address, body, row.date, row.id)
                if (ingest.duplicate) return null
                if (row.read && !ingest.entity.isRead) dao.setRead(ingest.entity.id, true)
                return ingest.entity.copy(isRead = ingest.entity.isRead || row.read)
            }
            Telephony.Sms.MESSAGE_TYPE_SENT -> {
                val normalized = SenderNormalizer.normalize(address)
                val entity = MessageEntity(
                    threadId = dao.threadIdFor(normalized) ?: ((dao.maxThreadId() ?: 0L) + 1L),
                    sender = address,
                    normalizedSender = normalized,
                    body = body,
                    timestamp = row.date,
                    isRead = true,
                    category = Category.PERSONAL,
                    systemSmsId = row.id,
                    isOutgoing = true,
                    // The provider's status is STATUS_COMPLETE once the delivery report came.
                    deliveryStatus = if (row.status == Telephony.Sms.STATUS_COMPLETE) DeliveryStatus.DELIVERED else DeliveryStatus.SENT,
                )
                // -1: a row already holds this provider id.
                val id = dao.insertOrIgnore(entity)
                return if (id == -1L) null else entity.copy(id = id)
            }
            else -> return null
        }
    }
}
