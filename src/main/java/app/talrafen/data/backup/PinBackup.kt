/*
 * Holds one pinned sender and its pin time as a kotlinx-serializable record.
 */
package app.talrafen.data.backup

import kotlinx.serialization.Serializable

@Serializable
data class PinBackup(
    val normalizedSender: String,
    val pinnedAt: Long,
)
