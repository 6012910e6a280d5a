package app.talrafen.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A half-written SMS/MMS message for a thread.
 */
@Entity(tableName = "drafts")
data class DraftEntity(
    @PrimaryKey val threadId: Long,
    /** The unsent body text. */
    val text: String,
    val updatedAt: Long,
)
