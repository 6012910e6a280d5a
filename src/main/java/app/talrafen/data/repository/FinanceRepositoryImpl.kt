package app.talrafen.data.repository

import app.talrafen.data.db.AccountDao_Impl
import app.talrafen.data.db.AccountEntity
import app.talrafen.data.db.ReminderDao_Impl
import app.talrafen.data.db.ReminderEntity
import app.talrafen.data.db.TransactionDao_Impl
import app.talrafen.data.db.TransactionEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Accounts and transactions for the finance screens, each a flow that follows the tables. */
class FinanceRepositoryImpl(
    private val transactionDao: TransactionDao_Impl,
    private val accountDao: AccountDao_Impl,
    private val reminderDao: ReminderDao_Impl,
) {

    /**
     * Runs [query] at once and again after every write to the transactions or accounts table; a
     * balance or card-limit message writes only the account.
     */
    private fun <T> watch(query: suspend () -> T): Flow<T> =
        transactionDao.__db.invalidationTracker.createFlow("transactions", "accounts").map { query() }

    fun getAccounts(): Flow<List<AccountEntity>> = watch { accountDao.getAll() }

    /** The account of this number and bank, or null while none is stored. */
    fun getAccountSummary(accountNumber: String, bankName: String): Flow<AccountEntity?> =
        watch { accountDao.findByNumberAndBank(accountNumber, bankName) }

    /** The account's newest transactions, at most [limit]. */
    fun getAccountTransactions(accountNumber: String, bankName: String, limit: Int): Flow<List<TransactionEntity>> =
        watch { transactionDao.searchTransactions(accountNumber, bankName, limit) }

    /** Every transaction, newest first. */
    fun getAllTransactions(): Flow<List<TransactionEntity>> =
        transactionDao.getTransactionsFlow(0L, Long.MAX_VALUE, null, null, null, null)

    fun getRecentTransactions(limit: Int): Flow<List<TransactionEntity>> =
        watch { transactionDao.getRecentTransactions(limit) }

    /** Every reminder, following the reminders table. */
    fun observeReminders(): Flow<List<ReminderEntity>> = reminderDao.observeAll()

    suspend fun dismissReminder(id: Long) = reminderDao.dismiss(id, System.currentTimeMillis())

    suspend fun restoreReminder(id: Long) = reminderDao.restore(id)

    suspend fun deleteReminder(id: Long) = reminderDao.deleteById(id)

    /** Sets the note the user keeps on a transaction; null clears it. */
    suspend fun addNote(transactionId: Long, note: String?) = transactionDao.updateNote(transactionId, note)
}
