package app.talrafen.data.backup

import kotlinx.serialization.Serializable

/** Backup form of one message; enums are stored by name. */
@Serializable
data class MessageBackup(
    val id: Long,
    val threadId: Long,
    val sender: String,
    val normalizedSender: String,
    val body: String,
    val timestamp: Long,
    val isRead: Boolean = false,
    val isArchived: Boolean = false,
    val category: String,
    val subCategory: String? = null,
    val extractedOtp: String? = null,
    val extractedDataJson: String? = null,
    val isBlockedSender: Boolean = false,
)
