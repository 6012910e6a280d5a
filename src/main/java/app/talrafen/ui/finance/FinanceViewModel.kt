package app.talrafen.ui.finance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talrafen.data.db.AccountEntity
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.db.TransactionEntity
import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.data.repository.FinanceRepositoryImpl
import app.talrafen.domain.model.AccountType
import app.talrafen.domain.model.FinanceTab
import app.talrafen.domain.model.TransactionType
import app.talrafen.ui.inbox.financeState
import java.time.Instant
import java.time.YearMonth
import java.time.ZoneId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * The finance screen: this month's summary, bank accounts and cards (long-quiet ones behind a
 * show-older row), the latest transactions thirty more at a time, and balances that stay masked
 * until the screen lock reveals them.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class FinanceViewModel(
    val financeRepository: FinanceRepositoryImpl,
    val settings: SettingsRepository,
    val messageLookup: suspend (Long) -> MessageEntity?,
    val balanceVisibility: BalanceVisibility,
    val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val repository = settings as SettingsRepositoryImpl

    private val selectedTabFlow = MutableStateFlow<FinanceTab?>(null)

    /** The picked tab, else the default finance tab of the settings. */
    val selectedTab: StateFlow<FinanceTab> = combine(repository.defaultFinanceFilter, selectedTabFlow) { default, picked -> picked ?: default }
        .stateIn(viewModelScope, SharingStarted.Eagerly, FinanceTab.ACCOUNTS)

    val summaryExpandedFlow = MutableStateFlow(false)
    val summaryExpanded: StateFlow<Boolean> = summaryExpandedFlow
    val showOlderAccountsFlow = MutableStateFlow(false)
    val showOlderAccounts: StateFlow<Boolean> = showOlderAccountsFlow
    val showOlderCardsFlow = MutableStateFlow(false)
    val showOlderCards: StateFlow<Boolean> = showOlderCardsFlow

    /** How many recent transactions the list holds; loadMore adds thirty. */
    val txLimit = MutableStateFlow(PAGE)
    val loadingMore = MutableStateFlow(false)

    val uiState: StateFlow<FinanceUiState> = combine(
        txLimit.flatMapLatest { limit -> financeState(limit) }.flowOn(ioDispatcher).onEach { loadingMore.value = false },
        balanceVisibility.revealedFlow,
        repository.showRichAvatars,
        repository.financePillOrder,
    ) { state, revealed, richAvatars, pillOrder ->
        // Amounts stay masked until the screen lock reveals them; no setting reveals them.
        state.copy(balanceGated = true, balancesRevealed = revealed, showRichAvatars = richAvatars, pillOrder = pillOrder)
    }.combine(loadingMore) { state, loading -> state.copy(isLoadingMore = loading) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, FinanceUiState())

    fun setTab(tab: FinanceTab) {
        selectedTabFlow.value = tab
    }

    fun toggleSummaryBreakdown() {
        summaryExpandedFlow.value = !summaryExpandedFlow.value
    }

    fun toggleShowOlderAccounts() {
        showOlderAccountsFlow.value = !showOlderAccountsFlow.value
    }

    fun toggleShowOlderCards() {
        showOlderCardsFlow.value = !showOlderCardsFlow.value
    }

    /** Called once the screen lock has been passed. */
    fun revealBalances() {
        balanceVisibility.revealedFlow.value = true
    }

    fun concealBalances() {
        balanceVisibility.revealedFlow.value = false
    }

    fun loadMore() {
        if (loadingMore.value || !uiState.value.hasMoreTransactions) return
        loadingMore.value = true
        txLimit.value += PAGE
    }

    /** The body of the message a transaction was read from; null once it is gone. */
    suspend fun smsBodyFor(tx: TransactionEntity): String? = messageLookup(tx.rawSmsId)?.body

    suspend fun sourceMessageFor(rawSmsId: Long): MessageRef? = SourceMessageResolver.resolve(messageLookup(rawSmsId))

    /** [rawSmsId] is the id of the message the transaction was read from. */
    suspend fun messageRefForTransaction(rawSmsId: Long): MessageRef? = sourceMessageFor(rawSmsId)

    suspend fun messageRefForRecharge(rawSmsId: Long): MessageRef? = sourceMessageFor(rawSmsId)

    /** The message of the account's newest transaction. */
    suspend fun sourceMessageForAccount(account: AccountEntity): MessageRef? =
        financeRepository.getAccountTransactions(account.accountNumber, account.bankName, 1).first().firstOrNull()?.let { sourceMessageFor(it.rawSmsId) }

    /** The state from the stored rows; the settings' parts are laid over it by [uiState]. */
    fun buildUiState(transactions: List<TransactionEntity>, accounts: List<AccountEntity>, recent: List<TransactionEntity>): FinanceUiState {
        val zone = ZoneId.systemDefault()
        val thisMonth = YearMonth.now(zone)
        val month = transactions.filter { YearMonth.from(Instant.ofEpochMilli(it.timestamp).atZone(zone)) == thisMonth }
        val debits = month.filter { it.type == TransactionType.DEBIT }
        val credits = month.filter { it.type == TransactionType.CREDIT }
        // An account's last activity is its newest transaction, else its last update.
        val latest = transactions.groupBy { it.accountNumber to it.bankName }.mapValues { (_, txs) -> txs.maxOf { it.timestamp } }
        val lastSeen = { a: AccountEntity -> latest[a.accountNumber to a.bankName] ?: a.lastUpdated }
        val now = System.currentTimeMillis()
        val banks = StaleAccounts.partition(accounts.filter { it.type != AccountType.CARD }, now, lastSeen)
        val cards = StaleAccounts.partition(accounts.filter { it.type == AccountType.CARD }, now, lastSeen)
        val cardItems = cards.active.map { CreditCardItem(it, cardFigures(it)) }
        return FinanceUiState(
            monthNet = credits.sumOf { it.amount } - debits.sumOf { it.amount },
            monthDebits = debits.sumOf { it.amount },
            monthCredits = credits.sumOf { it.amount },
            monthTxCount = month.size,
            monthDebitCount = debits.size,
            monthCreditCount = credits.size,
            bankAccounts = banks.active,
            staleBankAccounts = banks.stale,
            creditCards = cardItems,
            staleCreditCards = cards.stale.map { CreditCardItem(it, cardFigures(it)) },
            cardsAboveSafeLimit = cardItems.count { it.figures.level != UtilizationLevel.NORMAL },
            latestTransactions = recent,
            hasMoreTransactions = recent.size >= txLimit.value,
            pillCounts = mapOf(
                FinanceTab.ACCOUNTS to banks.active.size + banks.stale.size,
                FinanceTab.CARDS to cards.active.size + cards.stale.size,
                FinanceTab.LATEST to recent.size,
                FinanceTab.RECHARGES to 0,
            ),
            loaded = true,
        )
    }

    companion object {
        const val PAGE = 30

        /**
         * A card's outstanding is its last statement balance; utilization is outstanding over the
         * limit, safe below 30% and dangerous from 70%.
         */
        fun cardFigures(card: AccountEntity): CardFigures {
            val outstanding = card.lastKnownBalance
            val limit = card.creditLimit?.takeIf { it > 0 }
            val available = card.availableLimit ?: if (limit != null && outstanding != null) limit - outstanding else null
            val utilization = if (limit != null && outstanding != null) (outstanding / limit).toFloat() else null
            val level = when {
                utilization == null || utilization < 0.3f -> UtilizationLevel.NORMAL
                utilization < 0.7f -> UtilizationLevel.WARNING
                else -> UtilizationLevel.DANGER
            }
            return CardFigures(available, outstanding, utilization, level)
        }
    }
}
