/*
 * Turns the account named by the saved-state arguments into one StateFlow of screen state. The
 * transaction limit drives the query flow from accountDetailState, which is combined with the
 * balance-reveal flag, the rich-avatar setting and a loading flag. loadMore raises the limit by
 * one page, and the next query result clears the loading flag.
 */
package app.talrafen.ui.finance

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talrafen.data.db.AccountEntity
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.db.TransactionEntity
import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.data.repository.FinanceRepositoryImpl
import app.talrafen.ui.inbox.accountDetailState
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * One account (the route's accountNumber and bankName): its transactions by month, thirty more
 * at a time, filtered to debits or credits, with a daily flow chart and notes on transactions.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class AccountDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val financeRepository: FinanceRepositoryImpl,
    val settings: SettingsRepository,
    val messageLookup: suspend (Long) -> MessageEntity?,
    val balanceVisibility: BalanceVisibility,
    val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * A missing argument becomes an empty string rather than null.
     */
    val accountNumber: String = savedStateHandle.get<String>("accountNumber").orEmpty()
    val bankName: String = savedStateHandle.get<String>("bankName").orEmpty()

    /**
     * showRichAvatars is read from this implementation, so constructing the view model with any
     * other SettingsRepository throws ClassCastException.
     */
    private val repository = settings as SettingsRepositoryImpl

    val filter = MutableStateFlow(TxFilter.ALL)
    val txLimit = MutableStateFlow(FinanceViewModel.PAGE)
    val loadingMore = MutableStateFlow(false)

    /**
     * flatMapLatest cancels the previous limit's query when the limit changes, and flowOn moves
     * only the query onto ioDispatcher. Until all four flows have emitted, readers see the initial
     * state built from the route arguments.
     */
    val uiState: StateFlow<AccountDetailUiState> = combine(
        txLimit.flatMapLatest { limit -> accountDetailState(limit) }.flowOn(ioDispatcher).onEach { loadingMore.value = false },
        balanceVisibility.revealedFlow,
        repository.showRichAvatars,
        loadingMore,
    ) { state, revealed, richAvatars, loading ->
        // The same concealment as the finance screen: masked until the screen lock reveals them.
        state.copy(balanceGated = true, balancesRevealed = revealed, showRichAvatars = richAvatars, isLoadingMore = loading)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, AccountDetailUiState(accountNumber, bankName))

    /**
     * hasMoreTransactions compares the unfiltered count with the current limit. With a limit of
     * 30, 30 rows means another page may exist, and 12 rows means the account is exhausted.
     */
    fun buildUiState(summary: AccountEntity?, transactions: List<TransactionEntity>, filter: TxFilter): AccountDetailUiState {
        // Filtering happens after loading, so loadedCount and the more flag count hidden rows too.
        // The chart and the groups show only the matching rows.
        val shown = transactions.filter { filter.matches(it) }
        return AccountDetailUiState(
            accountNumber = summary?.accountNumber ?: accountNumber,
            bankName = summary?.bankName ?: bankName,
            filter = filter,
            chart = FinanceFormat.dayFlows(shown, LocalDate.now(), CHART_DAYS),
            groups = FinanceFormat.dateGroups(shown),
            hasMoreTransactions = transactions.size >= txLimit.value,
            loadedCount = transactions.size,
            loaded = true,
        )
    }

    fun loadMore() {
        // Taps while a page is still loading, or once the list is exhausted, do nothing.
        if (loadingMore.value || !uiState.value.hasMoreTransactions) return
        // This is set before the limit changes, so the combined state shows loading straight away.
        loadingMore.value = true
        txLimit.value += FinanceViewModel.PAGE
    }

    suspend fun smsBodyFor(rawSmsId: Long): String? = messageLookup(rawSmsId)?.body

    suspend fun loadSms(tx: TransactionEntity): String? = smsBodyFor(tx.rawSmsId)

    /**
     * AccountDetailScreenOpenTransaction shows the source-deleted snackbar when this returns null.
     */
    suspend fun sourceMessageFor(rawSmsId: Long): MessageRef? = SourceMessageResolver.resolve(messageLookup(rawSmsId))

    /** Keeps the user's note on a transaction; a blank note clears it. */
    fun addNote(transactionId: Long, note: String) {
        // The write runs on viewModelScope and is cancelled with the view model. For example, "
        // ok " is stored as "ok", and "   " is stored as null.
        viewModelScope.launch(ioDispatcher) { financeRepository.addNote(transactionId, note.trim().ifEmpty { null }) }
    }

    private companion object {
        /**
         * dayFlows keeps the days after today minus 30, up to and including today. On 31 March
         * that is 2 to 31 March, which is thirty days.
         */
        const val CHART_DAYS = 30L
    }
}
