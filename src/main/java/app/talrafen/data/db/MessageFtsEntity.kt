package app.talrafen.data.db

import androidx.room.Entity
import androidx.room.Fts4

/** Full-text index over the sender and body of `messages`, kept in step by Room's triggers. */
@Fts4(contentEntity = MessageEntity::class)
@Entity(tableName = "messages_fts")
data class MessageFtsEntity(
    val sender: String,
    val body: String,
)
