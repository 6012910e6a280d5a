/*
 * Stores thread pins as rows of thread_pins matched by normalized sender. Single pins and restored
 * backups both replace a conflicting row instead of failing.
 */
package app.talrafen.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ThreadPinDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun pin(pin: ThreadPinEntity)

    @Query("DELETE FROM thread_pins WHERE normalizedSender IN (:senders)")
    suspend fun unpin(senders: List<String>)

    /**
     * Counts the rows among the given senders; an empty list gives 0.
     */
    @Query("SELECT COUNT(*) FROM thread_pins WHERE normalizedSender IN (:senders)")
    suspend fun pinnedCount(senders: List<String>): Int

    @Query("SELECT * FROM thread_pins")
    suspend fun getAllForBackup(): List<ThreadPinEntity>

    @Query("DELETE FROM thread_pins")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(pins: List<ThreadPinEntity>)
}
