/*
 * Room queries for stored MMS parts: a bulk insert, reads by message or by thread, and a bulk
 * delete by message ids.
 */
package app.talrafen.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AttachmentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(attachments: List<AttachmentEntity>)

    @Query("SELECT * FROM attachments WHERE messageId = :messageId ORDER BY id ASC")
    suspend fun forMessageOnce(messageId: Long): List<AttachmentEntity>

    /**
     * The join keeps only parts whose message is in the thread and not in the recycle bin, that
     * is, deletedAt is null.
     */
    @Query("SELECT a.* FROM attachments a INNER JOIN messages m ON m.id = a.messageId WHERE m.threadId = :threadId AND m.deletedAt IS NULL ORDER BY a.id ASC")
    suspend fun forThreadOnce(threadId: Long): List<AttachmentEntity>

    @Query("DELETE FROM attachments WHERE messageId IN (:messageIds)")
    suspend fun deleteForMessages(messageIds: List<Long>)
}
