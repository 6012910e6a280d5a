package app.talrafen.domain.model

/** Direction of money in a transaction; stored by constant name ('DEBIT', 'CREDIT' in SQL). */
enum class TransactionType {
    DEBIT,
    CREDIT,
}
