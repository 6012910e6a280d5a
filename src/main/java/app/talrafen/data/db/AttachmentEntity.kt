package app.talrafen.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** One stored MMS part of the message [messageId]. */
@Entity(tableName = "attachments", indices = [Index("messageId")])
data class AttachmentEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val messageId: Long,
    val sizeBytes: Long,
    val mimeType: String,
    val fileName: String,
)
