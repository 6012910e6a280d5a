package app.talrafen.data.backup

import kotlinx.serialization.Serializable

/** Backup form of one reminder; the type is stored by name. */
@Serializable
data class ReminderBackup(
    val id: Long,
    val type: String,
    val dueDate: Long? = null,
    val totalDue: Double? = null,
    val minDue: Double? = null,
    val accountLast4: String? = null,
    val bankName: String? = null,
    val rawSmsId: Long,
    val createdAt: Long,
    val dismissedAt: Long? = null,
)
