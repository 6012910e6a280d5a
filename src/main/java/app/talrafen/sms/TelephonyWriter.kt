package app.talrafen.sms

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.Telephony
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.repository.SystemSmsDeleter
import app.talrafen.data.repository.SystemSmsReadMarker
import app.talrafen.data.repository.SystemSmsRestorer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Writes to the system SMS provider: received messages, outgoing rows and their box, read state, deletes and restores of its rows by their ids. */
class TelephonyWriter(private val context: Context) : SystemSmsReadMarker, SystemSmsDeleter, SystemSmsRestorer {

    override suspend fun markRead(systemSmsIds: List<Long>, read: Boolean) {
        val values = ContentValues().apply { put(Telephony.Sms.READ, if (read) 1 else 0) }
        forChunks(systemSmsIds) { selection, args ->
            context.contentResolver.update(Telephony.Sms.CONTENT_URI, values, selection, args)
        }
    }

    override suspend fun delete(systemSmsIds: List<Long>) = forChunks(systemSmsIds) { selection, args ->
        context.contentResolver.delete(Telephony.Sms.CONTENT_URI, selection, args)
    }

    override suspend fun reinsert(message: MessageEntity): Long? = withContext(Dispatchers.IO) {
        val values = ContentValues().apply {
            put(Telephony.Sms.ADDRESS, message.sender)
            put(Telephony.Sms.BODY, message.body)
            put(Telephony.Sms.DATE, message.timestamp)
            put(Telephony.Sms.READ, if (message.isRead) 1 else 0)
            if (message.subscriptionId != null) put(Telephony.Sms.SUBSCRIPTION_ID, message.subscriptionId)
        }
        val box = if (message.isOutgoing) Telephony.Sms.Sent.CONTENT_URI else Telephony.Sms.Inbox.CONTENT_URI
        context.contentResolver.insert(box, values)?.let { ContentUris.parseId(it) }
    }

    /**
     * Puts an outgoing message in the provider's outbox: a new row, or its own row again when it
     * already has one (a resend). Returns the row's id.
     */
    suspend fun writeOutgoing(message: MessageEntity): Long? = withContext(Dispatchers.IO) {
        val systemSmsId = message.systemSmsId
        if (systemSmsId != null) {
            setType(systemSmsId, Telephony.Sms.MESSAGE_TYPE_OUTBOX)
            return@withContext systemSmsId
        }
        val values = ContentValues().apply {
            put(Telephony.Sms.ADDRESS, message.sender)
            put(Telephony.Sms.BODY, message.body)
            put(Telephony.Sms.DATE, message.timestamp)
            put(Telephony.Sms.READ, 1)
            put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_OUTBOX)
            if (message.subscriptionId != null) put(Telephony.Sms.SUBSCRIPTION_ID, message.subscriptionId)
        }
        context.contentResolver.insert(Telephony.Sms.Outbox.CONTENT_URI, values)?.let { ContentUris.parseId(it) }
    }

    /** Moves the provider row to another box, e.g. [Telephony.Sms.MESSAGE_TYPE_SENT] or `MESSAGE_TYPE_FAILED`. */
    suspend fun setType(systemSmsId: Long, type: Int) {
        val values = ContentValues().apply { put(Telephony.Sms.TYPE, type) }
        forChunks(listOf(systemSmsId)) { selection, args ->
            context.contentResolver.update(Telephony.Sms.CONTENT_URI, values, selection, args)
        }
    }

    /**
     * Writes a received message to the provider's inbox, as the default SMS app must, and returns
     * its row id; a message already there (same address, sent time and body) keeps its row. The
     * row is dated with the sent time, which the app stores it under, so an import knows it.
     */
    suspend fun insertIncoming(sender: String, body: String, sentAtMs: Long, subscriptionId: Int?): Long? = withContext(Dispatchers.IO) {
        val resolver = context.contentResolver
        resolver.query(Telephony.Sms.Inbox.CONTENT_URI, arrayOf(Telephony.Sms._ID),
            "${Telephony.Sms.ADDRESS} = ? AND ${Telephony.Sms.DATE_SENT} = ? AND ${Telephony.Sms.BODY} = ?",
            arrayOf(sender, sentAtMs.toString(), body), null)?.use { if (it.moveToFirst()) return@withContext it.getLong(0) }
        val values = ContentValues().apply {
            put(Telephony.Sms.ADDRESS, sender)
            put(Telephony.Sms.BODY, body)
            put(Telephony.Sms.DATE, sentAtMs)
            put(Telephony.Sms.DATE_SENT, sentAtMs)
            put(Telephony.Sms.READ, 0)
            put(Telephony.Sms.SEEN, 0)
            if (subscriptionId != null) put(Telephony.Sms.SUBSCRIPTION_ID, subscriptionId)
        }
        resolver.insert(Telephony.Sms.Inbox.CONTENT_URI, values)?.let { ContentUris.parseId(it) }
    }

    /** Runs [write] with an `_id IN (…)` selection for each chunk of [ids], kept under SQLite's bound-argument limit. */
    private suspend fun forChunks(ids: List<Long>, write: (String, Array<String>) -> Int) = withContext(Dispatchers.IO) {
        ids.chunked(900).forEach { chunk ->
            write("${Telephony.Sms._ID} IN (${chunk.joinToString(",") { "?" }})", chunk.map { it.toString() }.toTypedArray())
        }
    }
}
