package app.talrafen.ui.finance

import app.talrafen.data.db.AccountEntity
import app.talrafen.data.db.TransactionEntity
import app.talrafen.domain.model.FinanceTab

/**
 * Every field defaults to zero or empty, so a default instance looks like a month with no
 * activity. The loaded flag, false by default, is the only field that tells the two apart. Nothing
 * here keeps counts, totals and lists consistent with each other.
 */
data class FinanceUiState(
    val monthNet: Double = 0.0,
    val monthDebits: Double = 0.0,
    val monthCredits: Double = 0.0,
    val monthTxCount: Int = 0,
    /** Debit/credit transaction counts and excluded transactions for the month. */
    val monthDebitCount: Int = 0,
    val monthCreditCount: Int = 0,
    val monthExcludedCount: Int = 0,
    val monthExcludedTotal: Double = 0.0,
    val bankAccounts: List<AccountEntity> = emptyList(),
    /** Bank accounts that have not sent any alerts recently. */
    val staleBankAccounts: List<AccountEntity> = emptyList(),
    val creditCards: List<CreditCardItem> = emptyList(),
    val staleCreditCards: List<CreditCardItem> = emptyList(),
    val cardsAboveSafeLimit: Int = 0,
    val latestTransactions: List<TransactionEntity> = emptyList(),
    /** Recharge transactions, kept apart from the transaction list. */
    val rechargeTransactions: List<TransactionEntity> = emptyList(),
    /** Whether more transactions may be available. */
    val hasMoreTransactions: Boolean = false,
    /** True while more transactions are being loaded. */
    val isLoadingMore: Boolean = false,
    /** Count per pill. */
    val pillCounts: Map<FinanceTab, Int> = emptyMap(),
    /** Pills in display order. */
    val pillOrder: List<FinanceTab> = emptyList(),
    /** Show sender avatars at all. */
    val showRichAvatars: Boolean = true,
    /** Balances are hidden behind a privacy setting. */
    val balanceGated: Boolean = false,
    /** Balances currently visible. */
    val balancesRevealed: Boolean = true,
    val loaded: Boolean = false,
)
