package app.talrafen.domain.parser

import app.talrafen.domain.model.AccountType

/**
 * A balance statement of an account. It carries a [balance] and an account reference but no
 * due date and no payment.
 */
data class BalanceStatement(
    val balance: Double,
    val accountLast4: String?,
    val bankName: String?,
    val accountType: AccountType,
)
