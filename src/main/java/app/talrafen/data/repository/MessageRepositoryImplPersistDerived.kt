/*
 * Turns the parts of a parsed message into rows: its transaction, a balance statement, a card
 * limit, a bill reminder and a delivery, each handled only when present. Every account write goes
 * through updateAccount, which finds or creates the account by masked number and bank and skips a
 * change older than the account's last update. A transaction is checked against stored ones of the
 * same amount, type and account within a day either side. A match is merged into the stored row
 * instead of adding a new one.
 */
package app.talrafen.data.repository

import app.talrafen.data.db.AccountEntity
import app.talrafen.data.db.ReminderEntity
import app.talrafen.data.db.TransactionEntity
import app.talrafen.domain.model.AccountType
import app.talrafen.domain.model.ReminderType
import java.time.LocalDate
import java.time.ZoneId

/**
 * Stores what a newly stored message yields: its transaction (merged into a stored copy of the
 * same movement when there is one), the balance or card limit of its account, and its bill
 * reminder or delivery.
 */
internal suspend fun MessageRepositoryImpl.persistDerived(
    messageId: Long,
    timestampMs: Long,
    enriched: MessageRepositoryImpl.Enriched,
) {
    // Example: last4 "1234" gives "xx1234". Without last4 the number is "", no account is touched
    // and accountId stays null.
    enriched.transaction?.let { parsed ->
        val accountNumber = parsed.accountLast4?.let { "xx$it" }.orEmpty()
        val bankName = parsed.bankName.orEmpty()
        val account = if (accountNumber.isEmpty()) null else {
            // A null parsed balance keeps the balance the account already had.
            updateAccount(accountNumber, bankName, AccountType.BANK, timestampMs) { it.copy(lastKnownBalance = parsed.balance ?: it.lastKnownBalance) }
        }
        val transaction = TransactionEntity(
            amount = parsed.amount,
            type = parsed.type,
            merchantName = parsed.merchant,
            accountNumber = accountNumber,
            bankName = bankName,
            accountId = account?.id,
            timestamp = timestampMs,
            balance = parsed.balance,
            referenceNumber = parsed.referenceNumber,
            category = parsed.category,
            rawSmsId = messageId,
        )
        val transactions = database.transactionDao()
        // Copies of one movement lie within a day of each other (a cross-bank echo by reference).
        val copy = transactions.findMatchingForTransfer(parsed.amount, parsed.type, accountNumber, timestampMs - DAY_MS, timestampMs + DAY_MS)
            .firstOrNull { known ->
                TransactionDeduplication.isReferenceDuplicate(known, transaction) ||
                    TransactionDeduplication.isNearDuplicateAlert(known, transaction) ||
                    TransactionDeduplication.isCrossBankReferenceEcho(known, transaction) ||
                    TransactionDeduplication.isCrossBankNearEcho(known, transaction)
            }
        // The merged row takes the stored row's id, so update overwrites that row and the table
        // gains no row.
        if (copy == null) transactions.insert(transaction)
        else transactions.update(TransactionDeduplication.collapse(copy, transaction).copy(id = copy.id))
    }
    // A statement without last4 updates no account.
    enriched.balanceStatement?.let { statement ->
        statement.accountLast4?.let { last4 ->
            updateAccount("xx$last4", statement.bankName.orEmpty(), statement.accountType, timestampMs) { it.copy(lastKnownBalance = statement.balance) }
        }
    }
    // The CARD type applies only when the account is created; an existing account keeps its type
    // and gets the new creditLimit.
    enriched.totalLimit?.let { limit ->
        limit.accountLast4?.let { last4 ->
            updateAccount("xx$last4", limit.bankName.orEmpty(), AccountType.CARD, timestampMs) { it.copy(creditLimit = limit.totalLimit) }
        }
    }
    val reminders = database.reminderDao()
    // The due date becomes the start of that day in the device's zone.
    enriched.reminder?.let { parsed ->
        reminders.insert(
            ReminderEntity(
                type = parsed.type,
                dueDate = parsed.dueDate?.let(::startOfDayMs),
                totalDue = parsed.totalDue,
                minDue = parsed.minDue,
                accountLast4 = parsed.accountLast4,
                bankName = parsed.bankName,
                label = parsed.label,
                rawSmsId = messageId,
                createdAt = timestampMs,
            )
        )
    }
    // An explicit date wins over relativeDays; with neither, the reminder has no due date.
    enriched.delivery?.let { parsed ->
        // A delivery "in 2 days" is due two days after the message.
        val due = parsed.explicitDate?.let(::startOfDayMs) ?: parsed.relativeDays?.let { timestampMs + it * DAY_MS }
        reminders.insert(
            ReminderEntity(
                type = ReminderType.DELIVERY,
                dueDate = due,
                totalDue = null,
                minDue = null,
                accountLast4 = null,
                bankName = null,
                label = parsed.merchant ?: parsed.reference,
                rawSmsId = messageId,
                createdAt = timestampMs,
            )
        )
    }
}

/**
 * The stored account of this number and bank, made when missing; [change] is applied unless a
 * newer message already updated it.
 */
private suspend fun MessageRepositoryImpl.updateAccount(
    accountNumber: String,
    bankName: String,
    type: AccountType,
    timestampMs: Long,
    change: (AccountEntity) -> AccountEntity,
): AccountEntity {
    val accounts = database.accountDao()
    val known = accounts.findByNumberAndBank(accountNumber, bankName)
        ?: AccountEntity(accountNumber = accountNumber, bankName = bankName, type = type, lastKnownBalance = null, creditLimit = null, lastUpdated = 0L)
    // Example: with a stored lastUpdated of 1,000, a message at 900 returns the stored account
    // unchanged, while a message at 1,000 or later applies change. A new account (id 0) always
    // applies it.
    if (known.id != 0L && known.lastUpdated > timestampMs) return known
    val updated = change(known).copy(lastUpdated = timestampMs)
    // A new row is saved by upsert, and the returned copy carries the id upsert gives back, so
    // persistDerived can link the transaction to it.
    return if (known.id == 0L) updated.copy(id = accounts.upsert(updated)) else updated.also { accounts.update(it) }
}

private fun startOfDayMs(date: LocalDate): Long = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

/**
 * A fixed 24 hours: two relative days add 172,800,000 ms, so the due time falls at the message's
 * time of day, not at midnight.
 */
private const val DAY_MS = 86_400_000L
