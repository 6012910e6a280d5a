/*
 * Stores and manages SMS and MMS messages in the app's database, and keeps the system SMS
 * provider, notifications and attachments in step with it. Incoming text first passes a
 * blocked-sender and keyword check, then goes through enrich, which runs the enabled rules through
 * the categorizer and, for non-personal messages, the transaction, reminder, delivery, balance and
 * limit parsers. Deletion takes two steps: stageDelete marks rows and clears their notifications,
 * then commitDelete either removes only the provider copies, leaving the rows in the bin, or hands
 * off to deleteForever. restoreFromBin later brings binned rows back and gives them new provider
 * copies when they had one. Bulk actions on thread or message ids split the ids into chunks of at
 * most 900 before querying.
 */
package app.talrafen.data.repository

import app.talrafen.data.db.DraftEntity
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.db.MmsStatus
import app.talrafen.data.db.TalraFenDatabase
import app.talrafen.data.db.ThreadPinEntity
import app.talrafen.data.rules.BundledRuleLoader
import app.talrafen.data.rules.toDefinition
import app.talrafen.domain.categorizer.MessageCategorizer
import app.talrafen.domain.model.CategorizationResult
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.ParsedDelivery
import app.talrafen.domain.model.ParsedReminder
import app.talrafen.domain.model.ParsedTransaction
import app.talrafen.domain.parser.BalanceStatement
import app.talrafen.domain.parser.DeliveryParser
import app.talrafen.domain.parser.ReminderParser
import app.talrafen.domain.parser.TotalLimitStatement
import app.talrafen.domain.parser.SenderNameResolver
import app.talrafen.domain.parser.TransactionParser
import app.talrafen.notification.NotificationDismisser
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.util.Locale

/**
 * The settings gates are cast where they are used: blockedSenders and blockedKeywords must yield a
 * Set, with String keywords, and recycleBinEnabled must yield a Boolean, or the cast throws.
 * attachmentDeleter receives exactly the message ids passed to deleteForever.
 */
class MessageRepositoryImpl(
    val database: TalraFenDatabase,
    private val categorizer: MessageCategorizer,
    private val bundledRuleLoader: BundledRuleLoader,
    val json: Json,
    private val readMarker: SystemSmsReadMarker,
    private val deleter: SystemSmsDeleter,
    private val restorer: SystemSmsRestorer,
    private val notificationDismisser: NotificationDismisser,
    /** Hot gates on the settings: each returns the current value once the first has arrived. */
    private val blockedKeywords: suspend () -> Any?,
    private val blockedSenders: suspend () -> Any?,
    private val recycleBinEnabled: suspend () -> Any?,
    private val attachmentDeleter: (List<Long>) -> Unit,
) : MessageRepository {

    /**
     * Holds everything enrich derives from one sender and body: the categorizer result, a mutable
     * copy of its extracted fields, the OTP taken from those fields, and the parser outputs, each
     * of which is null for a personal message.
     */
    internal data class Enriched(
        val result: CategorizationResult,
        val extracted: LinkedHashMap<String, String?>,
        val otpCode: String?,
        val transaction: ParsedTransaction?,
        val reminder: ParsedReminder?,
        val delivery: ParsedDelivery?,
        val balanceStatement: BalanceStatement?,
        val totalLimit: TotalLimitStatement?
    )

    override suspend fun ingestIncoming(sender: String, body: String, timestampMs: Long, systemSmsId: Long?): MessageRepository.IncomingIngest {
        val normalized = SenderNormalizer.normalize(sender)
        val senderBlocked = isSenderBlocked(normalized)
        /**
         * The sender check runs first, and the keyword check runs only when the sender passes.
         * Only senderBlocked is recorded on the row, so a keyword hit alone leaves isBlockedSender
         * false.
         */
        if (senderBlocked || hasBlockedKeyword(body)) {
            // Blocked messages go straight to the recycle bin, read, with nothing derived from them.
            val entity = MessageEntity(
                threadId = 0L,
                sender = sender,
                normalizedSender = normalized,
                body = body,
                timestamp = timestampMs,
                isRead = true,
                category = enrich(sender, body).result.category,
                isBlockedSender = senderBlocked,
                systemSmsId = systemSmsId,
                deletedAt = timestampMs,
            )
            // They are never notified, so a repeat needs no duplicate flag.
            return MessageRepository.IncomingIngest(ingestBornDeletedStored(normalized, entity, systemSmsId, body, timestampMs), false)
        }
        return ingestIncomingStored(normalized, enrich(sender, body), sender, body, timestampMs, systemSmsId)
    }

    /**
     * This is an exact match on the normalized form, so callers must pass SenderNormalizer output
     * rather than the raw sender.
     */
    internal suspend fun isSenderBlocked(normalized: String): Boolean =
        (blockedSenders() as Set<*>).contains(normalized)

    /**
     * This is a case-insensitive substring match, so a keyword "win" blocks "You WIN a prize" and
     * also "windy day".
     */
    private suspend fun hasBlockedKeyword(body: String): Boolean =
        (blockedKeywords() as Set<*>).any { body.contains(it as String, ignoreCase = true) }

    private suspend fun enrich(sender: String, body: String): Enriched {
        // ensureLoaded is awaited before the rule table is read. The rules are read again on every
        // call, so a rule edit applies to the next message.
        bundledRuleLoader.ensureLoaded()
        // Disabled rules are skipped, and so are rows whose toDefinition returns null.
        val rules = database.ruleDao().getAll().filter { it.enabled }.mapNotNull { it.toDefinition(json) }
        val result = categorizer.categorize(sender, body, rules)
        // The copy keeps the iteration order of the result's fields, so encodeExtracted writes the
        // JSON keys in that order.
        val extracted = LinkedHashMap<String, String?>(result.extracted)
        // A personal message is never read as a bank, bill or delivery notice.
        val personal = result.category == Category.PERSONAL
        return Enriched(
            result = result,
            extracted = extracted,
            otpCode = extracted[MessageCategorizer.OTP_FIELD],
            transaction = if (personal) null else TransactionParser.parse(sender, body),
            reminder = if (personal) null else ReminderParser.parse(sender, body),
            delivery = if (personal) null else DeliveryParser.parse(body),
            balanceStatement = if (personal) null else TransactionParser.parseBalance(sender, body),
            totalLimit = if (personal) null else TransactionParser.parseTotalLimit(sender, body),
        )
    }

    /**
     * Sorts the stored messages of the senders whose core is [core] again with the current rules;
     * returns how many there were.
     */
    suspend fun recategorizeSenderCore(core: String): Int =
        recategorize({ SenderNameResolver.senderCore(it.sender) == core.uppercase(Locale.ROOT) })

    /**
     * Sorts every stored incoming message again with the current rules, reporting how many of the
     * total are done after each page; returns how many there were.
     */
    suspend fun recategorizeAll(onProgress: suspend (processed: Int, total: Int) -> Unit): Int {
        // total is taken once, before any work, and (0, total) is reported before the first page.
        val total = database.messageDao().incomingCount()
        onProgress(0, total)
        return recategorize({ true }) { processed -> onProgress(processed, total) }
    }

    /**
     * Walks the table by an id cursor in pages of 500 instead of loading it whole. Outgoing rows
     * are skipped. Each matching incoming row is enriched again and updated in place with its new
     * category, sub-category, OTP and extracted JSON; the parser results are not stored here. For
     * example, 1,200 rows give pages of 500, 500 and 200, and the empty page that follows ends the
     * loop.
     */
    private suspend fun recategorize(matches: (MessageEntity) -> Boolean, onPage: suspend (Int) -> Unit = {}): Int {
        val dao = database.messageDao()
        var count = 0
        var afterId = 0L
        while (true) {
            val page = dao.pageAfter(afterId, 500)
            if (page.isEmpty()) return count
            // The cursor moves past the whole page, filtered rows included, so the next query
            // starts after the last row fetched. This relies on pages coming back in ascending id
            // order.
            afterId = page.last().id
            for (message in page.filter { !it.isOutgoing && matches(it) }) {
                val enriched = enrich(message.sender, message.body)
                dao.update(
                    message.copy(
                        category = enriched.result.category,
                        subCategory = enriched.result.subCategory,
                        extractedOtp = enriched.otpCode,
                        extractedDataJson = encodeExtracted(enriched.extracted),
                    )
                )
                count++
            }
            // Called once per non-empty page with the running count of updated rows, even when
            // that page updated none.
            onPage(count)
        }
    }

    /** The extracted values as a JSON object, or null when there are none. */
    internal fun encodeExtracted(extracted: LinkedHashMap<String, String?>): String? =
        if (extracted.isEmpty()) null
        else json.encodeToString(MapSerializer(String.serializer(), String.serializer().nullable), extracted)

    override suspend fun idsInThread(threadId: Long): List<Long> = database.messageDao().idsInThread(threadId)

    /**
     * Ids with no row are dropped. The rest are ordered by timestamp, with id breaking ties, so
     * two messages from the same millisecond keep their id order.
     */
    override suspend fun bodiesInOrder(ids: List<Long>): List<String> =
        ids.mapNotNull { database.messageDao().getById(it) }.sortedWith(compareBy({ it.timestamp }, { it.id })).map { it.body }

    /**
     * Sums the unread ids found in each chunk of at most 900 thread ids.
     */
    override suspend fun unreadCountInThreads(threadIds: List<Long>): Int =
        threadIds.chunked(900).sumOf { database.messageDao().unreadIdsInThreads(it).size }

    override suspend fun setReadForThreads(threadIds: List<Long>, read: Boolean) {
        // Notifications are cancelled only when marking read, and only for the ids that were
        // unread. The provider read flag is mirrored in both directions.
        val (systemSmsIds, unreadIds) = setReadForThreads(threadIds.chunked(900), read)
        if (read) notificationDismisser.cancelFor(unreadIds)
        readMarker.markRead(systemSmsIds, read)
    }

    /** Read state of one message, mirrored to the provider; reading it clears its notification. */
    suspend fun markRead(id: Long, read: Boolean) {
        val dao = database.messageDao()
        dao.setRead(id, read)
        if (read) notificationDismisser.cancelFor(listOf(id))
        readMarker.markRead(dao.systemSmsIdsFor(listOf(id)), read)
    }

    /**
     * Threads are first mapped to their normalized senders, because pins are stored per sender.
     */
    override suspend fun pinnedCountInThreads(threadIds: List<Long>): Int =
        database.threadPinDao().pinnedCount(database.messageDao().normalizedSendersForThreads(threadIds))

    /** Pins are kept per normalized sender, the key of a thread. */
    override suspend fun setPinned(threadIds: List<Long>, pinned: Boolean) {
        val senders = database.messageDao().normalizedSendersForThreads(threadIds)
        val now = System.currentTimeMillis()
        // All senders pinned in one call get the same pin time.
        if (pinned) senders.forEach { database.threadPinDao().pin(ThreadPinEntity(it, now)) }
        else database.threadPinDao().unpin(senders)
    }

    override suspend fun setArchived(threadIds: List<Long>, archived: Boolean) {
        threadIds.chunked(900).forEach { database.messageDao().updateArchivedForThreads(archived, it) }
    }

    override suspend fun draftFor(threadId: Long): String? = database.draftDao().get(threadId)?.text

    override suspend fun saveDraft(threadId: Long, text: String) {
        // Blank text, such as only spaces, deletes the draft instead of saving it.
        if (text.isBlank()) database.draftDao().delete(threadId)
        else database.draftDao().upsert(DraftEntity(threadId, text, System.currentTimeMillis()))
    }

    override suspend fun stageDelete(ids: List<Long>): List<Long> {
        // The second value from stageDeleteMessages is ignored. Only the ids actually staged have
        // their notifications cancelled and are returned.
        val (staged, _) = stageDeleteMessages(ids.chunked(900), System.currentTimeMillis())
        notificationDismisser.cancelFor(staged)
        return staged
    }

    override suspend fun unstageDelete(ids: List<Long>) = undoStagedDelete(ids)

    override suspend fun commitDelete(ids: List<Long>, toBin: Boolean) {
        // Without the bin, committing goes straight to permanent deletion.
        if (!toBin) return deleteForever(ids)
        // Staged rows already carry deletedAt, which keeps them in the bin; only the provider
        // copies go now, and a restore writes them back.
        deleter.delete(ids.chunked(900).flatMap { database.messageDao().systemSmsIdsFor(it) })
    }

    /**
     * Passing Long.MAX_VALUE as the cutoff makes every binned message count as expired, so all of
     * them are returned.
     */
    override suspend fun binnedIds(): List<Long> = database.messageDao().expiredBinIds(Long.MAX_VALUE)

    override suspend fun restoreFromBin(ids: List<Long>): BinRestoreResult {
        val dao = database.messageDao()
        var restored = 0
        var reinserted = 0
        // Ids with no row, and rows not in the bin, are skipped and not counted.
        for (message in ids.mapNotNull { dao.getById(it) }.filter { it.deletedAt != null }) {
            // A message that had a provider copy gets a new one, since the bin commit deleted it.
            val systemSmsId = if (message.systemSmsId != null) restorer.reinsert(message) else null
            dao.restore(message.id, systemSmsId)
            restored++
            if (systemSmsId != null) reinserted++
        }
        // For example, take three ids where one has no row and one of the other two had a provider
        // copy for which reinsert returned an id. The result is restored 2, reinserted 1.
        return BinRestoreResult(restored, reinserted)
    }

    override suspend fun deleteForever(ids: List<Long>) {
        // Empty input returns before any database, attachment or provider call.
        if (ids.isEmpty()) return
        // Rows are deleted first, which yields their provider ids and thread ids. Attachments,
        // provider copies and thread notifications are then cleared in that order.
        val (systemSmsIds, threadIds) = deleteMessagesChunks(ids.chunked(900))
        attachmentDeleter(ids)
        deleter.delete(systemSmsIds)
        notificationDismisser.cancelThreads(threadIds)
    }

    override suspend fun emptyBin() = deleteForever(binnedIds())

    override suspend fun purgeBinOlderThan(cutoffMs: Long): Int {
        val expired = database.messageDao().expiredBinIds(cutoffMs)
        deleteForever(expired)
        // Returns the number of expired ids found, all of which were passed to deleteForever.
        return expired.size
    }

    override suspend fun setSenderBlocked(normalizedSender: String, blocked: Boolean) =
        database.messageDao().setBlockedSender(normalizedSender, blocked)

    override suspend fun deleteOtpOlderThan(cutoffMs: Long): Int = deleteOtps(database.messageDao().otpIdsOlderThan(cutoffMs))

    override suspend fun deleteOtpSince(sinceMs: Long): Int = deleteOtps(database.messageDao().otpIdsSince(sinceMs))

    /** Deletes the OTP messages [ids], into the bin when it is on; returns how many. */
    private suspend fun deleteOtps(ids: List<Long>): Int {
        // With the bin on, the OTP messages are staged and committed in one go, so they land in
        // the bin with no undo window; otherwise they are removed for good. The returned count is
        // ids.size even if fewer were staged.
        if (recycleBinEnabled() as Boolean) commitDelete(stageDelete(ids), true) else deleteForever(ids)
        return ids.size
    }

    /**
     * The sender is normalized here, so the stored row keys on the same form that incoming SMS
     * use.
     */
    override suspend fun insertMmsNotification(sender: String, timestampMs: Long, transactionId: String?, contentLocation: String?): MessageEntity =
        insertMmsNotificationBlock(SenderNormalizer.normalize(sender), sender, timestampMs, transactionId, contentLocation)

    override suspend fun completeMmsDownload(messageId: Long, sender: String?, recipients: List<String>, body: String, attachments: List<MmsAttachmentDraft>): MessageEntity? {
        // Falls back to the stored sender when none is given, and returns null when neither
        // exists.
        val effectiveSender = sender ?: database.messageDao().getById(messageId)?.sender ?: return null
        val normalized = SenderNormalizer.normalize(effectiveSender)
        // Blocked as an SMS is: by its sender or a keyword of its text.
        val blocked = isSenderBlocked(normalized) || hasBlockedKeyword(body)
        // Enrichment runs even for a blocked MMS, and the blocked flag is passed on to the storing
        // step.
        return completeMmsDownloadCompleted(messageId, normalized, blocked, enrich(effectiveSender, body), recipients, attachments, effectiveSender, body)
    }

    override suspend fun setMmsStatus(messageId: Long, status: MmsStatus) = database.messageDao().setMmsStatus(messageId, status)

    override suspend fun message(id: Long): MessageEntity? = database.messageDao().getById(id)
}
