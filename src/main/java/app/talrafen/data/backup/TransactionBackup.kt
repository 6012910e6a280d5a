package app.talrafen.data.backup

import kotlinx.serialization.Serializable

/** Backup form of one transaction; type and category are stored by name. */
@Serializable
data class TransactionBackup(
    val id: Long,
    val amount: Double,
    val type: String,
    val merchantName: String? = null,
    val accountNumber: String,
    val bankName: String,
    val timestamp: Long,
    val balance: Double? = null,
    val referenceNumber: String? = null,
    val category: String,
    val rawSmsId: Long,
    val note: String? = null,
)
