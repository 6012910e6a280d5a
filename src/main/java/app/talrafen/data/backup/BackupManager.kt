package app.talrafen.data.backup

import androidx.room.withTransaction
import app.talrafen.data.db.AccountEntity
import app.talrafen.data.db.TalraFenDatabase
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.db.ReminderEntity
import app.talrafen.data.db.RuleEntity
import app.talrafen.data.db.ThreadPinEntity
import app.talrafen.data.db.TransactionEntity
import app.talrafen.domain.model.AccountType
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.MerchantCategory
import app.talrafen.domain.model.ReminderType
import app.talrafen.domain.model.SubCategory
import app.talrafen.domain.model.TransactionType
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

/** Serializes the local store to a backup file and restores from one. */
class BackupManager(
    val database: TalraFenDatabase,
    val json: Json,
) {

    /**
     * Write a backup to [stream]. Deleted messages are left out; when
     * [otpCutoffMillis] is given, OTP messages older than it are left out too.
     */
    suspend fun exportTo(stream: OutputStream, otpCutoffMillis: Long?) {
        // Rows with a non-null deletedAt are soft-deleted messages, and they are dropped before
        // any other filtering.
        val rawMessages = database.messageDao().getAllForBackup()
            .filter { m -> m.deletedAt == null }
        val messages = buildList {
            for (m in rawMessages) {
                // A null cutoff keeps every OTP message. The comparison is strict: with a cutoff
                // of 1000, an OTP message at 999 is skipped and one at 1000 is kept.
                if (otpCutoffMillis != null && m.category == Category.OTP &&
                    m.timestamp < otpCutoffMillis
                ) {
                    continue // old OTP messages are not exported
                }
                // Enum fields are written by their name strings, because restore matches them back
                // by name and can then cope with names the running app doesn't know.
                add(
                    MessageBackup(
                        id = m.id, threadId = m.threadId, sender = m.sender,
                        normalizedSender = m.normalizedSender, body = m.body,
                        timestamp = m.timestamp, isRead = m.isRead, isArchived = m.isArchived,
                        category = m.category.name, subCategory = m.subCategory?.name,
                        extractedOtp = m.extractedOtp, extractedDataJson = m.extractedDataJson,
                        isBlockedSender = m.isBlockedSender,
                    ),
                )
            }
        }
        // Every rule is exported whatever its source, although importFrom restores only rules
        // whose source is "user".
        val document = BackupDocument(
            exportedAtMillis = System.currentTimeMillis(),
            messages = messages,
            accounts = database.accountDao().getAllForBackup().map { a ->
                AccountBackup(a.id, a.accountNumber, a.bankName, a.type.name,
                    a.lastKnownBalance, a.creditLimit, a.lastUpdated)
            },
            transactions = database.transactionDao().getAllForBackup().map { t ->
                TransactionBackup(t.id, t.amount, t.type.name, t.merchantName, t.accountNumber,
                    t.bankName, t.timestamp, t.balance, t.referenceNumber, t.category.name,
                    t.rawSmsId, t.note)
            },
            rules = database.ruleDao().getAllForBackup().map { r ->
                RuleBackup(r.id, r.name, r.priority, r.matchJson, r.actionJson,
                    r.isUserDefined, r.source, r.createdAt)
            },
            reminders = database.reminderDao().getAllForBackup().map { r ->
                ReminderBackup(r.id, r.type.name, r.dueDate, r.totalDue, r.minDue,
                    r.accountLast4, r.bankName, r.rawSmsId, r.createdAt, r.dismissedAt)
            },
            pins = database.threadPinDao().getAllForBackup().map {
                // A pin stores only the normalized sender and the time it was pinned, so it is
                // matched to its thread by sender and not by thread id.
                PinBackup(it.normalizedSender, it.pinnedAt)
            },
        )
        // The document is serialized straight into the caller's stream with the same Json instance
        // that importFrom decodes with.
        json.encodeToStream(BackupDocument.serializer(), document, stream)
    }

    /**
     * Replace the local store (of rules, only the user's own) with the contents
     * of the backup read from [stream], in one transaction. Decodes the whole
     * document *before* touching local data, so a bad file never destroys the
     * current store.
     */
    suspend fun importFrom(stream: InputStream): RestoreResult {
        // Any decoding failure, such as malformed JSON or a missing required field, is rethrown as
        // IllegalArgumentException with the original as its cause, before any local data is
        // touched.
        val document = try {
            json.decodeFromStream(BackupDocument.serializer(), stream)
        } catch (e: Exception) {
            throw IllegalArgumentException("Not a valid backup file", e)
        }
        val version = document.formatVersion
        // A version above 1 is rejected with a message asking the user to update the app. The
        // check below rejects 0 or negative versions as invalid files, so only exactly 1 gets
        // through.
        require(version <= 1) {
            "Backup format $version is newer than this app supports " +
                "(up to 1); update the app before restoring"
        }
        require(version >= 1) { "Not a valid backup file (format $version)" }

        // This counts unrecognized enum names that were replaced by a fallback or dropped to null.
        // The restored rows are still kept.
        var defaultedValues = 0
        // This counts whole transactions left out because their type name is unknown.
        var skippedRows = 0

        val messages = document.messages.map { m ->
            MessageEntity(
                id = m.id, threadId = m.threadId, sender = m.sender,
                normalizedSender = m.normalizedSender, body = m.body,
                timestamp = m.timestamp, isRead = m.isRead, isArchived = m.isArchived,
                category = Category.entries.find { it.name == m.category }
                    ?: Category.UNKNOWN.also { defaultedValues++ },
                subCategory = m.subCategory?.let {
                    // An unknown subcategory name becomes null, not a default value, and is still
                    // counted. A subcategory that was already null in the backup stays null and is
                    // not counted.
                    SubCategory.entries.find { s -> s.name == it }
                        .also { s -> if (s == null) defaultedValues++ }
                },
                extractedOtp = m.extractedOtp, extractedDataJson = m.extractedDataJson,
                isBlockedSender = m.isBlockedSender,
            )
        }
        // An unknown account type falls back to BANK and the account is kept.
        val accounts = document.accounts.map { a ->
            AccountEntity(
                id = a.id, accountNumber = a.accountNumber, bankName = a.bankName,
                type = AccountType.entries.find { it.name == a.type }
                    ?: AccountType.BANK.also { defaultedValues++ },
                lastKnownBalance = a.lastKnownBalance, creditLimit = a.creditLimit,
                lastUpdated = a.lastUpdated,
            )
        }
        // Type is the one field that drops a row instead of defaulting. For example, if three
        // transactions come in and one has type "FOO", two are inserted and skippedRows is 1. An
        // unknown category only falls back to OTHER.
        val transactions = document.transactions.mapNotNull { t ->
            val type = TransactionType.entries.find { it.name == t.type }
            if (type == null) {
                skippedRows++
                null
            } else {
                TransactionEntity(
                    id = t.id, amount = t.amount, type = type,
                    merchantName = t.merchantName, accountNumber = t.accountNumber,
                    bankName = t.bankName, timestamp = t.timestamp, balance = t.balance,
                    referenceNumber = t.referenceNumber,
                    category = MerchantCategory.entries.find { it.name == t.category }
                        ?: MerchantCategory.OTHER.also { defaultedValues++ },
                    rawSmsId = t.rawSmsId, note = t.note,
                )
            }
        }
        // Only user-made rules are restored; their ids always carry the "user:" prefix.
        val rules = document.rules.filter { it.source == "user" }.map { r ->
            RuleEntity(
                r.id.ifStartsWith("user:"),
                r.name, r.priority, r.matchJson,
                r.actionJson, true, "user",
                r.createdAt, true,
            )
        }
        // An unknown reminder type falls back to OTHER and the reminder is kept.
        val reminders = document.reminders.map { r ->
            ReminderEntity(
                id = r.id,
                type = ReminderType.entries.find { it.name == r.type }
                    ?: ReminderType.OTHER.also { defaultedValues++ },
                dueDate = r.dueDate, totalDue = r.totalDue, minDue = r.minDue,
                accountLast4 = r.accountLast4, bankName = r.bankName,
                rawSmsId = r.rawSmsId, createdAt = r.createdAt, dismissedAt = r.dismissedAt,
            )
        }
        // Pins need no enum mapping, so they are neither defaulted nor skipped.
        val pins = document.pins.map { ThreadPinEntity(it.normalizedSender, it.pinnedAt) }

        // All deletes and inserts run in a single Room transaction. If any step throws, the whole
        // transaction rolls back and the earlier deletes are undone as well.
        database.withTransaction {
            database.messageDao().deleteAll()
            database.accountDao().deleteAll()
            database.transactionDao().deleteAll()
            // Only user-source rules are removed, so rules from every other source survive the
            // restore, which matches the user-only filter above.
            database.ruleDao().deleteBySource("user")
            database.reminderDao().deleteAll()
            database.threadPinDao().deleteAll()
            // Inserts come only after all the deletes, so the restored rows never meet the old
            // local rows.
            database.messageDao().insertAll(messages)
            database.accountDao().insertAll(accounts)
            database.transactionDao().insertAll(transactions)
            database.ruleDao().insertAll(rules)
            database.reminderDao().insertAll(reminders)
            database.threadPinDao().insertAll(pins)
        }

        // The counts are the sizes of the lists passed to the inserts, after skipped transactions
        // and non-user rules have been removed. Pins are inserted but not counted.
        return RestoreResult(
            messages.size,
            accounts.size,
            transactions.size,
            rules.size,
            reminders.size,
            defaultedValues,
            skippedRows,
        )
    }

    /**
     * This adds the prefix only when it is missing. For example, "abc" becomes "user:abc", while
     * "user:abc" is returned unchanged, so restoring the same rule again never stacks prefixes.
     */
    private fun String.ifStartsWith(prefix: String): String =
        if (startsWith(prefix)) this else "$prefix$this"
}
