/*
 * Maps the reminders table for Room, with separate indexes on dueDate, rawSmsId and dismissedAt.
 */
package app.talrafen.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.talrafen.domain.model.ReminderType

/** A bill, due date or delivery read from the message [rawSmsId]. */
@Entity(
    tableName = "reminders",
    indices = [Index("dueDate"), Index("rawSmsId"), Index("dismissedAt")],
)
/**
 * id 0 lets Room generate the key on insert; label and dismissedAt default to null when not given.
 */
data class ReminderEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val type: ReminderType,
    val dueDate: Long?,
    val totalDue: Double?,
    val minDue: Double?,
    val accountLast4: String?,
    val bankName: String?,
    val label: String? = null,
    val rawSmsId: Long,
    val createdAt: Long,
    val dismissedAt: Long? = null,
)
