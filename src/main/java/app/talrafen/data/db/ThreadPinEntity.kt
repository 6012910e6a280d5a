package app.talrafen.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per normalized sender, so each sender holds at most one pin.
 */
@Entity(tableName = "thread_pins")
data class ThreadPinEntity(
    /** Normalized sender id. */
    @PrimaryKey val normalizedSender: String,
    /** Time in ms when the pin was set. */
    val pinnedAt: Long,
)
