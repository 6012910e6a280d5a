/*
 * Room access to the transactions table: inserts leave conflicting rows as they are, finds and
 * counts are suspend queries, and the whole-table read, clear and bulk insert serve backup and
 * restore.
 */
package app.talrafen.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.talrafen.domain.model.MerchantCategory
import app.talrafen.domain.model.TransactionType
import kotlinx.coroutines.flow.Flow

@Dao
interface TransactionDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(transaction: TransactionEntity): Long?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIgnore(transaction: TransactionEntity): Long?

    @Update
    suspend fun update(transaction: TransactionEntity)

    fun getTransactions(
        fromTs: Long,
        toTs: Long,
        category: MerchantCategory?,
        type: TransactionType?,
        bankName: String?,
    ): Flow<List<TransactionEntity>>

    fun getTransactionsFlow(
        fromTs: Long,
        toTs: Long,
        type: TransactionType?,
        category: MerchantCategory?,
        accountNumber: String?,
        bankName: String?,
    ): Flow<List<TransactionEntity>>

    suspend fun findMatchingForTransfer(
        amount: Double,
        type: TransactionType,
        accountNumber: String,
        windowStart: Long,
        windowEnd: Long,
    ): List<TransactionEntity>

    suspend fun countByBankAndTail(bankName: String, accountNumber: String, accountId: Long): Int

    /**
     * Newest first; rows with the same timestamp come in no fixed order.
     */
    @Query("SELECT * FROM transactions ORDER BY timestamp DESC LIMIT :limit")
    suspend fun getRecentTransactions(limit: Int): List<TransactionEntity>

    suspend fun findTransferPair(
        amount: Double,
        debitAccountNumber: String,
        creditAccountNumber: String,
        windowStart: Long,
        windowEnd: Long,
    ): List<TransactionEntity>

    suspend fun searchTransactions(accountNumber: String, bankName: String, limit: Int): List<TransactionEntity>

    @Query("SELECT * FROM transactions")
    suspend fun getAllForBackup(): List<TransactionEntity>

    @Query("DELETE FROM transactions")
    suspend fun deleteAll()

    /**
     * Restore order matters: after deleteAll every id is free, while in a filled table any row
     * whose id already exists is skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(transactions: List<TransactionEntity>)

    /** Transactions linked to the account [accountId]. */
    @Query("SELECT COUNT(*) FROM transactions WHERE accountId = :accountId AND id != :excludedId")
    suspend fun countFor(accountId: Long, excludedId: Long = -1): Int

    @Query("SELECT COUNT(*) FROM transactions WHERE bankName = :bankName AND accountNumber = :accountNumber AND id != :excludedId")
    suspend fun countForAccountNumber(bankName: String, accountNumber: String, excludedId: Long): Int

    /**
     * When several rows share one message, LIMIT 1 without ORDER BY returns any one of them; the
     * delete below removes all of them.
     */
    @Query("SELECT * FROM transactions WHERE rawSmsId = :rawSmsId LIMIT 1")
    suspend fun findByRawSmsId(rawSmsId: Long): TransactionEntity?

    @Query("DELETE FROM transactions WHERE rawSmsId = :rawSmsId")
    suspend fun deleteByRawSmsId(rawSmsId: Long)

    /**
     * Changes only the note; an unknown id changes nothing.
     */
    @Query("UPDATE transactions SET note = :note WHERE id = :id")
    suspend fun updateNote(id: Long, note: String?)
}
