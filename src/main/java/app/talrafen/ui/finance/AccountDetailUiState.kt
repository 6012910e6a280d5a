package app.talrafen.ui.finance

/** Immutable account-detail screen state. */
data class AccountDetailUiState(
    val accountNumber: String = "",
    val bankName: String = "",
    val filter: TxFilter = TxFilter.ALL,
    val chart: List<FinanceFormat.DayFlow> = emptyList(),
    val groups: List<FinanceFormat.DateGroup> = emptyList(),
    val hasMoreTransactions: Boolean = false,
    val loadedCount: Int = 0,
    val isLoadingMore: Boolean = false,
    val showRichAvatars: Boolean = true,
    val balanceGated: Boolean = false,
    val balancesRevealed: Boolean = true,
    val loaded: Boolean = false,
)
