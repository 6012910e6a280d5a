package app.talrafen.ui.finance

import app.talrafen.data.db.TransactionEntity
import app.talrafen.domain.model.TransactionType

/** The filter pills of the account detail screen. */
enum class TxFilter {
    ALL,
    DEBITS,
    CREDITS;

    fun matches(tx: TransactionEntity): Boolean = when (this) {
        ALL -> true
        DEBITS -> tx.type == TransactionType.DEBIT
        CREDITS -> tx.type == TransactionType.CREDIT
    }
}
