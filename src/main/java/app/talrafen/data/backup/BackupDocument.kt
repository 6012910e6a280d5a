package app.talrafen.data.backup

import kotlinx.serialization.Serializable

// Top-level structure of a backup file; every section except createdAt may be omitted.
@Serializable
data class BackupDocument(
    val formatVersion: Int = 1,
    val createdAt: Long,
    val messages: List<SmsBackup> = emptyList(),
    val accounts: List<AccountBackup> = emptyList(),
    val transactions: List<TxBackup> = emptyList(),
    val rules: List<SenderRuleBackup> = emptyList(),
    val reminders: List<ReminderBackup> = emptyList(),
    val pins: List<PinnedSenderBackup> = emptyList()
)
