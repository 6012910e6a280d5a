package app.talrafen.domain.model

/** Kind of account a transaction belongs to; stored by constant name. */
enum class AccountType {
    BANK,
    CARD,
    WALLET,
}
