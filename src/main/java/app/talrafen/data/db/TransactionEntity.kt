package app.talrafen.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.talrafen.domain.model.MerchantCategory
import app.talrafen.domain.model.TransactionType

/** One debit or credit read from a bank, card or wallet message ([rawSmsId]). */
@Entity(tableName = "transactions")
data class TransactionEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val amount: Double,
    val type: TransactionType,
    val merchantName: String?,
    /** Masked account or card number, e.g. "xx1234"; empty when unknown. */
    val accountNumber: String,
    val bankName: String,
    val accountId: Long? = null,
    val timestamp: Long,
    val balance: Double?,
    val referenceNumber: String?,
    val category: MerchantCategory,
    val rawSmsId: Long,
    val note: String? = null,
)
