package app.talrafen.domain.model

/** A debit or credit read from a bank, card or wallet message. */
data class ParsedTransaction(
    val amount: Double,
    val type: TransactionType,
    val accountLast4: String?,
    val bankName: String?,
    val merchant: String?,
    val balance: Double?,
    val referenceNumber: String?,
    val category: MerchantCategory,
)
