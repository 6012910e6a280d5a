/*
 * Serializable snapshot of one account inside a backup document; balance and credit limit decode
 * as null when absent.
 */
package app.talrafen.data.backup

import kotlinx.serialization.Serializable

@Serializable
data class AccountBackup(
    val id: Long,
    val accountNumber: String,
    val bankName: String,
    val type: String,
    val lastKnownBalance: Double? = null,
    val creditLimit: Double? = null,
    val lastUpdated: Long
)
