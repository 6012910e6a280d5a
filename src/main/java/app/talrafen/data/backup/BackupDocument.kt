package app.talrafen.data.backup

import kotlinx.serialization.Serializable

// Top-level structure of a backup file; every section except exportedAtMillis may be omitted.
@Serializable
data class BackupDocument(
    val formatVersion: Int = 1,
    val exportedAtMillis: Long,
    val messages: List<MessageBackup> = emptyList(),
    val accounts: List<AccountBackup> = emptyList(),
    val transactions: List<TransactionBackup> = emptyList(),
    val rules: List<RuleBackup> = emptyList(),
    val reminders: List<ReminderBackup> = emptyList(),
    val pins: List<PinBackup> = emptyList()
)
