/*
 * Copies sent timestamps from the system SMS provider into stored incoming messages that have
 * none, reading inbox rows in pages of at most 500. runIfNeeded checks a done flag and a saved
 * provider-id cursor in DataStore, queries rows after that id, matches them by system SMS id to
 * stored messages, and writes the matches in batches. The cursor is saved after every page, so an
 * interrupted run resumes where it stopped. The done flag is set only when a query returns no
 * rows, or when no cursor exists and no stored message has a system SMS id.
 */
package app.talrafen.work

import android.provider.Telephony
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import app.talrafen.data.db.DateSentUpdate
import app.talrafen.data.db.MessageDao
import app.talrafen.diagnostics.Diag
import app.talrafen.sms.ProviderSentTimeSource
import app.talrafen.sms.SystemProviderSentTimeSource
import app.talrafen.sms.sentTimestampOrNull
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Lazily copies sent timestamps from the system SMS provider into already-imported rows.
 *
 * It processes bounded pages behind a persistent cursor (the last provider id handled).
 */
class SentTimeBackfill(
    private val dataStore: DataStore<Preferences>,
    private val messageDao: MessageDao,
    private val source: SystemProviderSentTimeSource,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Returns how many messages this call updated, or 0 once the backfill is marked done.
     */
    suspend fun runIfNeeded(): Int = withContext(ioDispatcher) {
        val prefs = dataStore.data.first()
        // Any done version of 1 or higher makes every later call return 0 without touching the
        // provider.
        if ((prefs[KEY_DONE_VERSION] ?: 0) >= 1) return@withContext 0

        var lastProviderId = prefs[KEY_LAST_PROVIDER_ID] ?: 0L
        // With no saved cursor and no stored message carrying a system SMS id, nothing could ever
        // match, so the run finishes at once.
        if (lastProviderId == 0L && messageDao.countWithSystemSmsId() == 0) {
            markDone()
            return@withContext 0
        }

        var updated = 0
        while (true) {
            // Next page of inbox rows after the saved provider id; a read failure ends this run without marking it done.
            val page: List<ProviderSentTimeSource.ProviderSentTime> = try {
                source.context.contentResolver.query(
                    Telephony.Sms.CONTENT_URI,
                    SystemProviderSentTimeSource.PROJECTION,
                    "_id > ? AND type = 1",
                    arrayOf(lastProviderId.toString()),
                    "_id ASC LIMIT 500",
                )?.use { cursor ->
                    val idIndex = cursor.getColumnIndex("_id")
                    // A missing column gives index -1, which leads to a null body, a date of 0 or
                    // a null sent time for every row.
                    val bodyIndex = cursor.getColumnIndex("body")
                    val dateIndex = cursor.getColumnIndex("date")
                    val dateSentIndex = cursor.getColumnIndex("date_sent")
                    // Without an id column the page is treated as empty, which ends the loop
                    // below.
                    if (idIndex < 0) {
                        emptyList()
                    } else {
                        buildList {
                            while (cursor.moveToNext()) {
                                add(
                                    ProviderSentTimeSource.ProviderSentTime(
                                        cursor.getLong(idIndex),
                                        if (bodyIndex >= 0) cursor.getString(bodyIndex) else null,
                                        if (dateIndex >= 0) cursor.getLong(dateIndex) else 0L,
                                        if (dateSentIndex >= 0 && !cursor.isNull(dateSentIndex)) {
                                            // When sentTimestampOrNull returns null, the row is
                                            // excluded from matching.
                                            sentTimestampOrNull(cursor.getLong(dateSentIndex))
                                        } else {
                                            null
                                        },
                                    )
                                )
                            }
                        }
                    }
                } ?: emptyList()
            } catch (e: Exception) {
                Diag.w(
                    "SystemProviderSentTimeSource",
                    "cannot read the system SMS provider; sent-time backfill will retry later",
                    e,
                )
                // Pages finished before the failure keep their saved cursor, so the next call
                // starts after the last completed page.
                return@withContext updated
            }
            // An empty page means every inbox row up to the newest id has been seen.
            if (page.isEmpty()) break

            // Only rows with both a body and a sent time can produce an update.
            val sentById = page.filter { it.dateSentMs != null && it.body != null }.associateBy { it.id }
            if (sentById.isEmpty()) {
                // A page with no usable rows still advances the cursor. For example, 500 rows that
                // all lack date_sent move it to the 500th id.
                lastProviderId = page.last().id
                dataStore.edit { it[KEY_LAST_PROVIDER_ID] = lastProviderId }
                continue
            }

            val updates = mutableListOf<DateSentUpdate>()
            // Pages hold at most 500 rows, so this always produces a single id list here.
            sentById.keys.chunked(900).forEach { ids ->
                messageDao.bySystemSmsIds(ids).forEach { message ->
                    // A missing or provider-disagreeing timestamp leaves dateSent NULL.
                    if (!message.isOutgoing && message.dateSent == null) {
                        val sent = sentById[message.systemSmsId]
                        val body = sent?.body
                        val sentMs = sent?.dateSentMs
                        // The stored message must also agree with the provider body and received
                        // date through isSameMessageAs.
                        if (sent != null && body != null && sentMs != null &&
                            message.isSameMessageAs(body, sent.dateMs)
                        ) {
                            updates += DateSentUpdate(message.id, sentMs)
                        }
                    }
                }
            }
            updates.chunked(900).forEach { messageDao.setDateSent(it) }

            // The cursor is saved after the writes. If a run stops in between, the page is read
            // again, and the dateSent null check skips rows that were already filled.
            lastProviderId = page.last().id
            dataStore.edit { it[KEY_LAST_PROVIDER_ID] = lastProviderId }
            updated += updates.size
        }

        // Reached only after a query returns no rows.
        markDone()
        updated
    }

    private suspend fun markDone() {
        dataStore.edit { it[KEY_DONE_VERSION] = 1 }
    }

    private companion object {
        val KEY_LAST_PROVIDER_ID = longPreferencesKey("sent_time_backfill_last_provider_id")
        val KEY_DONE_VERSION = intPreferencesKey("sent_time_backfill_done_version")
    }
}
