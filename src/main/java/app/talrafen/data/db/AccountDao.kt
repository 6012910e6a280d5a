/*
 * Declares the Room queries on the `accounts` table: single inserts and updates, look-up by number
 * and bank or by id, listing, single deletes, and a bulk read, wipe and re-insert of every row.
 */
package app.talrafen.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface AccountDao {
    /**
     * REPLACE with an id of 0 inserts a new row and returns its row id. An existing id replaces
     * that row, so two rows with the same number and bank are never merged here.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(account: AccountEntity): Long

    @Update
    suspend fun update(account: AccountEntity)

    /**
     * LIMIT 1 returns one of several rows that share the number and bank, or null when none does.
     */
    @Query("SELECT * FROM accounts WHERE accountNumber = :number AND bankName = :bankName LIMIT 1")
    suspend fun findByNumberAndBank(number: String, bankName: String): AccountEntity?

    @Query("SELECT * FROM accounts ORDER BY id ASC")
    suspend fun getAll(): List<AccountEntity>

    @Query("SELECT * FROM accounts WHERE id = :id LIMIT 1")
    suspend fun getById(id: Long): AccountEntity?

    @Query("DELETE FROM accounts WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("SELECT * FROM accounts")
    suspend fun getAllForBackup(): List<AccountEntity>

    @Query("DELETE FROM accounts")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(accounts: List<AccountEntity>)
}
